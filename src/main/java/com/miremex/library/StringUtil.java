package com.miremex.library;

public class StringUtil {

    /**
     * True for null and for text that is only whitespace.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
