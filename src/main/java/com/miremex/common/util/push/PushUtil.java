/*
 * Keeps push-notification settings in a private SharedPreferences file and applies them to JPush.
 * The getters and setters persist the on/off switches, the quiet hours, a first-run flag and a
 * comma-joined tag list, and each setter writes through a fresh editor with apply(). initTag ties
 * the pieces together: it reads the saved tags, formatPushTag expands them into the prefixed set
 * plus fixed tags, setTag registers that set with an alias, and setStyleBasic builds the
 * notification builder from the current preferences. A preference changed later reaches JPush only
 * after setStyleBasic or setTag runs again.
 */
package com.miremex.common.util.push;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.DebugUtil;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushUtil
{
    /**
     * Name of the private preferences file. The constants down to ISFIRSTTIME are keys inside it,
     * so renaming any of them orphans values already saved on devices.
     */
    private final String PUSHUTIL = "pushUtil";
    private final String PUSHTAGKEY = "pushTagString";
    private final String PUSHQUIETSTARTTIMEKEY = "pushQuietStartTime";
    private final String PUSHQUIETENDTIMEKEY = "pushQuietEndTime";
    private final String PUSHSWITCHKEY = "pushSwitch";
    private final String PUSHQUIETSWITCHKEY = "pushQuietSwitch";
    private final String PUSHSOUNDSWITCHKEY = "pushSoundSwitch";
    private final String PUSHVIRBRATIONSWITCHKEY = "pushVirbrationSwitch";
    private final String ISFIRSTTIME = "isFirstTime";
    private SharedPreferences sp;
    /**
     * Overwritten by every setter with a fresh sp.edit(), so it carries no state from one call to
     * the next.
     */
    private SharedPreferences.Editor editor;
    private Set<String> tempPushTagSet;
    /**
     * Kept only for initTag, which passes it on to setTag and setStyleBasic; the other methods
     * take their own Context.
     */
    private Context context;

    public PushUtil(Context context)
    {
        sp = context.getSharedPreferences(PUSHUTIL,Context.MODE_PRIVATE);
        this.context = context;
    }

    public boolean isFirstTime()
    {
        // Returns true until setIsFirstTime stores a value, so a fresh install reports a first
        // run.
        return sp.getBoolean(ISFIRSTTIME,true);
    }

    public void setIsFirstTime(boolean value)
    {
        editor = sp.edit();
        editor.putBoolean(ISFIRSTTIME,value);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        editor.apply();
    }

    public void setQuietStartTime(int startTime)
    {
        editor = sp.edit();
        editor.putInt(PUSHQUIETSTARTTIMEKEY,startTime);
        editor.apply();
    }

    public void setQuietEndTime(int endTime)
    {
        editor = sp.edit();
        editor.putInt(PUSHQUIETENDTIMEKEY,endTime);
        editor.apply();
    }

    public int getQuietStartTime()
    {
        // With nothing stored, the quiet window starts at hour 23, which setStyleBasic passes as
        // the start hour.
        return sp.getInt(PUSHQUIETSTARTTIMEKEY,23);
    }

    public int getQuietEndTime()
    {
        return sp.getInt(PUSHQUIETENDTIMEKEY,8);
    }

    public void setPushQuietTimeSwitchState(boolean state){
        editor = sp.edit();
        editor.putBoolean(PUSHQUIETSWITCHKEY,state);
        editor.apply();
    }

    public boolean getPushQuietTimeSwitchState(){
        // The switch defaults to on, so together with the 23 and 8 defaults a fresh install is
        // silenced overnight.
        return sp.getBoolean(PUSHQUIETSWITCHKEY,true);
    }

    public void setPushSwitchState(boolean state){
        editor = sp.edit();
        editor.putBoolean(PUSHSWITCHKEY,state);
        editor.apply();
    }

    public boolean getPushSwitchState(){
        // Defaults to on; setTag also forces it on after a successful registration.
        return sp.getBoolean(PUSHSWITCHKEY,true);
    }

    public void setPushSoundState(boolean state)
    {
        editor = sp.edit();
        editor.putBoolean(PUSHSOUNDSWITCHKEY,state);
        editor.apply();
    }

    public boolean getPushSoundState()
    {
        return sp.getBoolean(PUSHSOUNDSWITCHKEY,true);
    }

    public void setPushVirbrationState(boolean state)
    {
        editor = sp.edit();
        editor.putBoolean(PUSHVIRBRATIONSWITCHKEY,state);
        editor.apply();
    }

    public boolean getPushVirbrationState()
    {
        // Sound and vibration both default to on, so an untouched install gets DEFAULT_SOUND |
        // DEFAULT_VIBRATE in setStyleBasic.
        return sp.getBoolean(PUSHVIRBRATIONSWITCHKEY,true);
    }

    public Set<String> getPushTagSet()
    {
        // Reverses applyPushTag. With nothing stored, or an empty string, the result is an empty
        // set. Duplicates collapse and first-seen order is kept, so "a,b,a" gives [a, b].
        String pushTagString = sp.getString(PUSHTAGKEY,"");
        Set<String> pushTagSet = new LinkedHashSet<String>();
        if(!TextUtils.isEmpty(pushTagString))
        {
            // split drops trailing empty strings but keeps inner ones, so "a,,b" yields a, "", b
            // and the set then holds an empty tag.
            String[] pushTagStringArray = pushTagString.split(",");
            for(String pushtag : pushTagStringArray)
            {
                pushTagSet.add(pushtag);
            }
        }
        return pushTagSet;
    }

    public void applyPushTag(Set<String> pushTagSet)
    {
        // Only persists; JPush hears nothing until setTag or initTag runs. A tag that itself
        // contains a comma comes back from getPushTagSet as two tags.
        String[] pushTagStringArray = pushTagSet.toArray(new String[pushTagSet.size()]);
        editor = sp.edit();
        StringBuffer sb = new StringBuffer();
        for(int i = 0 ; i < pushTagStringArray.length ; i++)
        {
            // Appends a comma after every element but the last, so [a, b] is stored as "a,b" and
            // an empty set as "".
            if(i != pushTagStringArray.length - 1)
            {
                sb.append(pushTagStringArray[i] + ",");
            }
            else
            {
                sb.append(pushTagStringArray[i]);
            }
        }
        editor.putString(PUSHTAGKEY,sb.toString());
        editor.apply();
    }

    private static final String TAG = "PushUtil";

    public static boolean isEmpty(String s)
    {
        // Whitespace-only input also counts as empty because of the trim check: " " gives true,
        // while " a " gives false.
        if (null == s)
            return true;

        if (s.length() == 0)
            return true;

        if (s.trim().length() == 0)
            return true;

        return false;
    }

    // 校验 Tag Alias 只能是数字,英文字母,中文,下划线和连字符
    public static boolean isValidTagAndAlias(String s)
    {
        // matches() requires the whole string to fit the class, and {0,} lets the empty string
        // pass. The Chinese range is U+4E00 to U+9FA5, and the hyphen placed last is literal. The
        // pattern is recompiled on every call.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    public static String GetVersion(Context context)
    {
        // If the package lookup throws NameNotFoundException, the exception is swallowed and
        // "Unknown" is returned.
        String version = "Unknown";
        try
        {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
        }
        return version;
    }

    public void setStyleBasic(Context context)
    {
        // The builder reflects the preferences as they are at this call, so later changes to
        // sound, vibration or quiet hours need another call.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            builder.statusBarDrawable = R.drawable.ic_launcher;
        }
        else
        {
            // A null manufacturer becomes "unknow", which is not inside the list string, so it
            // falls through to icon_pushstatus.
            String manufacturer = Build.MANUFACTURER == null ? "unknow" : Build.MANUFACTURER;
            // This is a substring test against one comma-joined string. "Samsung" lowercases to
            // "samsung", is found, and gets the launcher icon; "Google" is not found and gets
            // icon_pushstatus. Any fragment such as "sam", or an empty value, also matches.
            if("xiaomi,samsung,huawei,meizu,oppo,vivo,smartisan".contains(manufacturer.toLowerCase()))
            {
                builder.statusBarDrawable = R.drawable.ic_launcher;
            }
            else
            {
                builder.statusBarDrawable = R.drawable.icon_pushstatus;
            }
        }
        // Auto-cancel removes the notification once it is tapped.
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        boolean issounds = getPushSoundState();
        boolean isvibrate = getPushVirbrationState();
        if (issounds && isvibrate)
        {
            builder.notificationDefaults = Notification.DEFAULT_SOUND |
                    Notification.DEFAULT_VIBRATE;
        }
        else if (issounds)
        {
            builder.notificationDefaults = Notification.DEFAULT_SOUND;
        }
        else if (isvibrate)
        {
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE;
        }
        else
        {
            // With both switches off, only the lights default is set, so the notification neither
            // sounds nor vibrates.
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }
        // Replaces the builder JPush uses for notifications that name no builder of their own.
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        // The quiet window is set in whole hours with minutes fixed at 0, by default 23:00 to
        // 8:00; with the quiet switch off it is empty (0:00 to 0:00).
        boolean isquiet = getPushQuietTimeSwitchState();
        JPushInterface.setSilenceTime(context, isquiet ? getQuietStartTime() : 0, 0, isquiet ? getQuietEndTime() : 0, 0);
        // Tells JPush to keep only the two most recent notifications.
        JPushInterface.setLatestNotificationNumber(context, 2);
    }

    public Set<String> formatPushTag(Set<String> pushTagSet)
    {
        // Copies the argument so the caller's set is left untouched, and adds the fixed topic
        // "今日头条" to the copy.
        Set<String> temppushTagSet = new LinkedHashSet<String>();
        temppushTagSet.addAll(pushTagSet);
        Set<String> tempSet = new LinkedHashSet<String>();
        temppushTagSet.add("今日头条");
        String defaultPushTag = "";
        if(!TextUtils.isEmpty(defaultPushTag))
        {
            String[] tags = defaultPushTag.split(",");
            for(String tag : tags)
            {
                temppushTagSet.add(tag);
            }
        }
        // Prefixes every tag with "海淘_", so {"A"} becomes "海淘_A", "海淘_今日头条" and then "全体". Even an
        // empty input therefore yields two tags.
        if(temppushTagSet != null && temppushTagSet.size() > 0){
            for(String pushtag : temppushTagSet){
                tempSet.add("海淘_"+pushtag);
            }
        }

        // Added after the prefix loop, so this tag stays unprefixed and comes last in iteration
        // order.
        tempSet.add("全体");
        return tempSet;
    }

    /**
     * The alias is "miremex_" plus the user ID when logged in, otherwise empty. The tags sent are
     * always the formatted set, not the raw one.
     */
    public void setTag(Context context, Set<String> pushTagSet)
    {
        String alias;
        UserInfoModel userInfoModel = UserDataUtil.getInstance(context).getUserInfo();
        // With no stored user info, the alias sent is the empty string.
        if(userInfoModel != null){
            alias = "miremex"  + "_" + userInfoModel.getUserID();
        }else{
            alias = "";
        }
        // JPush calls gotResult once it knows the outcome of the registration.
        JPushInterface.setAliasAndTags(context, alias,formatPushTag(pushTagSet), new TagAliasCallback()
        {
            @Override
            public void gotResult(int code, String alias, Set<String> tags)
            {
                String logs;
                switch (code)
                {
                    // Code 0 means success; it is logged and the stored push switch is turned on.
                    // Any other code is only logged and leaves the switch unchanged.
                    case 0:
                        logs = "Set tag and alias onSuccess, alias = " + alias + "; tags = " + tags;
                        DebugUtil.i(TAG, logs);
                        setPushSwitchState(true);
                        break;

                    default:
                        logs = "Failed with errorCode = " + code + " alias = " + alias + "; tags = " + tags;
                        DebugUtil.e(TAG, logs);
                }
            }
        });
    }

    /**
     * Uses the Context from the constructor. It registers the saved tags, formatted, together with
     * the alias, and then installs the notification style from the stored preferences.
     */
    public void initTag(){
        setTag(context,getPushTagSet());
        setStyleBasic(context);
    }

}
