// Stand-in for the JPush client SDK (cn.jpush.android.api): keeps what it is told, answers
// setAliasAndTags on the main thread (0 = accepted, JPush's 600x codes otherwise) and opens no connection.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;
import java.util.Set;

public class JPushInterface {

    private static final String VALID = "^[\\w@!#$&*+=.|\\u4E00-\\u9FA5]*$";

    private static boolean debugMode;
    private static boolean inited;
    private static boolean stopped;
    private static int latestNotificationNumber;
    private static int[] silenceTime;
    private static BasicPushNotificationBuilder notificationBuilder;
    private static String alias;
    private static Set<String> tags;

    public static void init(Context context) {
        inited = true;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        latestNotificationNumber = maxNum;
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        notificationBuilder = builder;
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        silenceTime = new int[]{startHour, startMinute, endHour, endMinute};
    }

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
            final TagAliasCallback callback) {
        final int code = check(newAlias, newTags);
        if (code == 0) {
            alias = newAlias;
            tags = newTags;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, newAlias, newTags);
            }
        });
    }

    private static int check(String alias, Set<String> tags) {
        if (alias == null && tags == null) {
            return 6001;
        }
        if (alias != null && !alias.matches(VALID)) {
            return 6003;
        }
        if (alias != null && bytes(alias) > 40) {
            return 6004;
        }
        if (tags != null) {
            if (tags.size() > 1000) {
                return 6007;
            }
            for (String tag : tags) {
                if (tag == null || tag.isEmpty() || !tag.matches(VALID)) {
                    return 6005;
                }
                if (bytes(tag) > 40) {
                    return 6006;
                }
            }
        }
        return 0;
    }

    private static int bytes(String s) {
        return s.getBytes(Charset.forName("UTF-8")).length;
    }
}
