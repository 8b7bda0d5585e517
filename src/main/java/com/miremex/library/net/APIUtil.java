/*
 * Builds endpoint URLs from the URL prefix, the host from the app's string resources, a slash, and
 * then the API name. Each getApiUtil call creates a new instance that reads the host again.
 */
package com.miremex.library.net;

import android.content.Context;

import com.miremex.R;
import com.miremex.data.API;

public class APIUtil {
    private String host;

    private APIUtil(Context context) {
        host = context.getString(R.string.api_host);
    }

    public static APIUtil getApiUtil(Context context) {
        return new APIUtil(context);
    }

    public String getUrlWithApi(String api) {
        return API.URL_PREFIX + host + "/" + api;
    }
}
