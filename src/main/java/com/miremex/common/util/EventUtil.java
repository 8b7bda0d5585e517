/*
 * Every method calls Umeng before TalkingData, and page tracking expects onResume and onPause to
 * be called as a pair.
 */
package com.miremex.common.util;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 统计事件，同时发给友盟和 TalkingData
 */
public class EventUtil {

    public static class EventID {
        public static final String Advertisement = "Advertisement";
        public static final String HomeFunctionClick = "HomeFunctionClick";
    }

    public static void onEvent(Context context, String eventID) {
        MobclickAgent.onEvent(context, eventID);
        TCAgent.onEvent(context, eventID);
    }

    public static void onEvent(Context context, String eventID, Map<String, String> map) {
        MobclickAgent.onEvent(context, eventID, map);
        // TalkingData's map form also takes a label, passed here as the empty string.
        TCAgent.onEvent(context, eventID, "", map);
    }

    /**
     * The page name is the context's simple class name, so onPause must get the same context for
     * the start and end to match.
     */
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
        TCAgent.onPageStart(context, context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
        TCAgent.onPageEnd(context, context.getClass().getSimpleName());
    }
}
