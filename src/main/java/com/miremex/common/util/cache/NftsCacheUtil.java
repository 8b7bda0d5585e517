/*
 * Wraps the private "nfts_cache" SharedPreferences file as a store for long and string values by
 * key. Writes use apply(), so a later read sees the value at once while the write to disk happens
 * in the background.
 */
package com.miremex.common.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class NftsCacheUtil {

    private final SharedPreferences preferences;

    private NftsCacheUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("nfts_cache", Context.MODE_PRIVATE);
    }

    public static NftsCacheUtil getNftsCacheUtil(Context context) {
        return new NftsCacheUtil(context);
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Returns defValue when the key was never stored.
     */
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
