/*
 * Reads the application's manifest meta-data bundle and its versionName once, when the object is
 * built, and exposes fixed keys from that bundle. Each getter is a direct lookup with no caching
 * beyond the object itself, so callers can create one whenever needed. If the package lookup
 * throws NameNotFoundException, the fields keep their defaults: an empty bundle and an empty
 * version.
 */
package com.miremex.common.util.nfts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's manifest meta-data and its versionName.
 */
public class AppMetaData {
    private Bundle metaData = new Bundle();
    private String version = "";

    private AppMetaData(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Replaces the empty default bundle. If the next line throws, this bundle is kept but
            // version stays empty.
            metaData = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            version = pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static AppMetaData getAppMetaData(Context context) {
        return new AppMetaData(context);
    }

    public int getAppID() {
        // Bundle.getInt returns 0 when the key is absent or does not hold an int, so the manifest
        // entry has to be numeric.
        return metaData.getInt("APP_ID");
    }

    public String getAppName() {
        // This and the string getters below return null when their key is absent from the bundle.
        return metaData.getString("APP_NAME");
    }

    public String getVersion() {
        return version;
    }

    public String mallUrl() {
        return metaData.getString("MALL_URL");
    }

    public String weixin_AppID() {
        return metaData.getString("WEIXIN_APPID");
    }

    public String weixin_AppSecret() {
        return metaData.getString("WEIXIN_APPSECRET");
    }

    public String sina_AppKey() {
        return metaData.getString("SINA_APPKEY");
    }

    public String sina_AppSecret() {
        return metaData.getString("SINA_APPSECRET");
    }

    public String qq_AppKey() {
        return metaData.getString("QQ_APPKEY");
    }

    public String qq_AppSecret() {
        return metaData.getString("QQ_APPSECRET");
    }
}
