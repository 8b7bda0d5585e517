/*
 * Collects app-wide switches and fixed values, and loads the home tab definitions from the bundled
 * asset tabdata.json. The boolean flags are public static, and all but IS_TOO_MUCH_IN_HOMEPAGE are
 * non-final, so any caller can change them at runtime for every reader. getTabData reads the asset
 * line by line into one string, then hands it to fastjson to build TabDataBean objects.
 */
package com.miremex.common.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.homeshow.TabDataBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 子appUtil后期很多需要改动升级的地方集中
 */

public class ChildAppUtil {

    /**
     * 如果商店tab过多，底部就会变成滚动
     */

    public static final boolean IS_TOO_MUCH_IN_HOMEPAGE=true;
    public static boolean IS_HOMEPAGE_NOTOP=true;
    public static boolean IS_USE_MAINAPP_HOMEPAGE =false;
    public static String HOME_PAGE_TUIJIAN_URL = null;
    public static boolean IS_USE_MAINAPP_CAT_PAGE =false;

    public static boolean IS_USE_SHARE_ORDER_PAGE =true;

    public static boolean IS_USE_GUIDE =true;

    public static boolean IS_USE_DINGYUE_PAGE =true;

    public static class Cat{
        /**
         * "peishi" is also one of the strTagUrl values in the CatUrl group of Const.categoryJson.
         */
        public static final String Url = "peishi";
        public static final String Name = "配饰";
        public static final boolean isSecondLevel = false;
    }

    /**
     * 推送订阅用
     */
    public static class Push{
        public static final String Tag = "";
    }

    /**
     * 首页仿抽屉用
     */
    public static class TabType{
        public static final int MALL = 1;
        public static final int CATURL = 2;
        public static final int KEYWORD = 3;
        public static final int SPECIAL = 4;
        public static final int HOTSELL = 5;
    }

    public static boolean IS_USE_HOTSELL_BOARD_ACTIVITY = true;

    /**
     * Returns null, not an empty list, when the asset cannot be opened or read, so callers must
     * null-check. A fastjson parse error is a runtime exception, not an IOException, so it is not
     * caught here and reaches the caller.
     */
    public static List<TabDataBean> getTabData(Context context){
        List<TabDataBean> list = null;
        try {
            InputStream is = context.getAssets().open("tabdata.json");
            BufferedReader bf = new BufferedReader(new InputStreamReader(is, "utf-8"));

            StringBuffer sb = new StringBuffer();
            String thisLine;
            while ((thisLine = bf.readLine()) != null) {
                // readLine strips line endings, so a newline is added back after each line before
                // parsing.
                sb.append(thisLine).append("\n");
            }
            bf.close();

            list = JSON.parseArray(sb.toString(), TabDataBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  list;
    }
}
