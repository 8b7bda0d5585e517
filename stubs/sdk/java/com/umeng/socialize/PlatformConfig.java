// Stand-in for the Umeng share SDK (com.umeng.socialize): keeps the platform keys.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    public static final Map<SHARE_MEDIA, String[]> configs = new HashMap<SHARE_MEDIA, String[]>();

    public static void setWeixin(String appId, String appSecret) {
        configs.put(SHARE_MEDIA.WEIXIN, new String[]{appId, appSecret});
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
        configs.put(SHARE_MEDIA.SINA, new String[]{appKey, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put(SHARE_MEDIA.QQ, new String[]{appId, appKey});
    }
}
