package com.miremex.library;

import android.content.Context;

/**
 * Holder of the app's resource configuration, one per process.
 */
public class ConfigUtil {
    private static ConfigUtil configUtil;

    public static ConfigUtil getInstance(Context context) {
        if (configUtil == null) {
            configUtil = new ConfigUtil();
        }
        return configUtil;
    }
}
