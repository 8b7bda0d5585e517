// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata): keeps its settings and logs the events it gets.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {

    public static boolean LOG_ON = true;

    private static Context context;
    private static boolean reportUncaughtExceptions;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void setReportUncaughtExceptions(boolean report) {
        reportUncaughtExceptions = report;
    }

    public static void onEvent(Context ctx, String eventId) {
        Log.i("TCAgent", "event " + eventId);
    }

    public static void onEvent(Context ctx, String eventId, String eventLabel, Map map) {
        Log.i("TCAgent", "event " + eventId + " " + eventLabel + " " + map);
    }

    public static void onPageStart(Context ctx, String pageName) {
        Log.i("TCAgent", "page start " + pageName);
    }

    public static void onPageEnd(Context ctx, String pageName) {
        Log.i("TCAgent", "page end " + pageName);
    }
}
