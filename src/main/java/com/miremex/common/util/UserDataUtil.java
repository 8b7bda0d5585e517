/*
 * Keeps the signed-in user's profile as one fastjson string under a single key in a private
 * SharedPreferences file. Being logged in means only that this key exists, so setUserInfo acts as
 * login and clearUserdate acts as logout. Each getter reads the stored string again and parses it,
 * and nothing is held in memory. A value written through one instance is therefore read by any
 * other.
 */
package com.miremex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.usercenter.UserInfoModel;

/**
 * 登录用户信息，以 JSON 存在 SharedPreferences 中
 */
public class UserDataUtil {

    private static final String PREFS_NAME = "userdata";
    private static final String KEY_USERINFO = "userinfo";

    private final SharedPreferences preferences;

    private UserDataUtil(Context context) {
        // The application context is used so the instance never holds on to an Activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static UserDataUtil getInstance(Context context) {
        return new UserDataUtil(context);
    }

    public boolean isLogin() {
        return preferences.contains(KEY_USERINFO);
    }

    public UserInfoModel getUserInfo() {
        String json = preferences.getString(KEY_USERINFO, null);
        return json == null ? null : JSON.parseObject(json, UserInfoModel.class);
    }

    public void setUserInfo(UserInfoModel userInfo) {
        preferences.edit().putString(KEY_USERINFO, JSON.toJSONString(userInfo)).apply();
    }

    public void setAppPwd(String appPwd) {
        // Reads, changes and writes back the whole profile. When no user is stored, nothing is
        // written.
        UserInfoModel userInfo = getUserInfo();
        if (userInfo != null) {
            userInfo.setStrAPPPwd(appPwd);
            setUserInfo(userInfo);
        }
    }

    /**
     * This method, getLoginType and isHasUnionID all expect a stored user. With none, getUserInfo
     * returns null and the chained call throws NullPointerException, so callers check isLogin
     * first.
     */
    public String getUserID() {
        return getUserInfo().getUserID();
    }

    public String getLoginType() {
        return getUserInfo().getLoginType();
    }

    public boolean isHasUnionID() {
        // True only when the union ID is neither null nor of length zero.
        return !TextUtils.isEmpty(getUserInfo().getUnionID());
    }

    public void clearUserdate() {
        preferences.edit().remove(KEY_USERINFO).apply();
    }
}
