/*
 * Logs under one fixed tag. Debug lines obey the public allowD switch, which is on by default;
 * errors always log.
 */
package com.miremex.library;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";
    public static boolean allowD = true;

    public static void d(String msg) {
        if (allowD) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
