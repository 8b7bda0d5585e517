/*
 * Replaces T with a space and cuts any fraction, so "12T34.5" becomes "12 34". Null gives an empty
 * string.
 */
package com.miremex.library;

public class TimeFormatUtil {

    public static String FormatTimeWithT(String time) {
        if (time == null) {
            return "";
        }
        time = time.replace("T", " ");
        int dot = time.indexOf('.');
        return dot > 0 ? time.substring(0, dot) : time;
    }
}
