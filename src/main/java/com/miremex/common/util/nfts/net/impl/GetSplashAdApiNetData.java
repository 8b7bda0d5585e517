/*
 * Fetches app start pages from "getAppStartPage" as an array-shaped BaseNetDataArrayBean. It sends
 * the caller's platform and the app id from AppMetaData.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.base.BaseNetV2;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataArrayBean;

public class GetSplashAdApiNetData extends BaseNetV2<BaseNetDataArrayBean>{

    public GetSplashAdApiNetData(Context context) {
        super(context, BaseNetDataArrayBean.class);
    }

    @Override
    protected String getApi() {
        return "getAppStartPage";
    }

    public void getData(String platform) {
        // Unlike the popup request, the platform value comes from the caller. fastjson turns the
        // params map into a JSON string before getData starts the request.
        AppMetaData metaData = AppMetaData.getAppMetaData(mContext);

        NftsRequestParams params = new NftsRequestParams();
        params.put("platform", platform);
        params.put("appid", metaData.getAppID());
        setParams(JSON.toJSONString(params.getMap()));
        getData();
    }

}
