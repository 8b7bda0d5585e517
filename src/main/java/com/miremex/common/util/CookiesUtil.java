/*
 * Writes cookies into the WebView CookieManager store. synCookies is the shared path: it empties
 * the store, sets the given cookie text for the URL and its https form, then syncs. clearCookies
 * and synUserCookies only choose the URL and the cookie text before calling it.
 */
package com.miremex.common.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.miremex.library.DebugUtil;

public class CookiesUtil {


    public static void clearCookies(Context context) {

        String url = "http://.shopapp.example";

        // An empty string as the cookie text, so the call chiefly relies on the wipe inside
        // synCookies.
        String cookies = "";

        synCookies(context, url, cookies);

    }

    /**
     * 同步cookies
     *
     * @param context 上下文
     * @param url     需要同步cookies的url
     * @param cookies 需要同步的cookies字符串，多个cookies使用;分号隔开
     */
    public static void synCookies(Context context, String url, String cookies) {
        // createInstance must run before CookieSyncManager.getInstance() further down, which
        // throws IllegalStateException if no instance exists.
        CookieSyncManager.createInstance(context).sync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Both removals run before setCookie. removeAllCookie drops cookies for every host, not
        // just this URL, so the store ends up holding only what is set below.
        cookieManager.removeSessionCookie();// 移除
        cookieManager.removeAllCookie();
        cookieManager.setCookie(url, cookies);
        // 同时写入https地址
        String httpsUrl = url.replace("http://", "https://");
        cookieManager.setCookie(httpsUrl, cookies);

        CookieSyncManager.getInstance().sync();

        // Read back only to decide whether to print the debug log; the result is not returned.
        String cookie = cookieManager.getCookie(httpsUrl);
        // cookie检测
        if (cookie != null) {
            DebugUtil.i("MyCookie ", "url:" + httpsUrl
                    + " \ncookies set");

        }
    }


    /**
     * 保存登录成功的时候的用户信息，用作判断用户是否登录
     *
     * @param context
     * @param userName
     * @param appPwd
     */
    public static void synUserCookies(Context context, String userName, String appPwd) {

        String url = "http://.shopapp.example";

        // Because synCookies wipes the store first, this replaces every cookie set earlier, for
        // any host.
        CookiesUtil.synCookies(context, url, String.format("MiremexAppUser=username=%s&apppwd=%s; Secure", userName, appPwd));

    }

}
