package com.miremex.library;

public class TimeFormatUtil {

    /**
     * "2016-05-01T12:30:00.123" becomes "2016-05-01 12:30:00".
     */
    public static String FormatTimeWithT(String time) {
        if (time == null) {
            return "";
        }
        time = time.replace("T", " ");
        int dot = time.indexOf('.');
        return dot > 0 ? time.substring(0, dot) : time;
    }
}
