/*
 * Returns one lazily created shared instance, built on the first call.
 */
package com.miremex.library;

import android.content.Context;

public class ConfigUtil {
    private static ConfigUtil configUtil;

    public static ConfigUtil getInstance(Context context) {
        if (configUtil == null) {
            configUtil = new ConfigUtil();
        }
        return configUtil;
    }
}
