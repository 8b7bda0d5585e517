/*
 * Fetches the app's popup page from "getAppPopupPage". It identifies the caller as the Android
 * platform and sends the app id from AppMetaData.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.net.base.BaseNetV2;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;

public class GetPopuWindowAdApiNetData extends BaseNetV2<BaseNetDataObjectBean> {

    public GetPopuWindowAdApiNetData(Context context) {
        super(context, BaseNetDataObjectBean.class);
    }

    @Override
    protected String getApi() {
        return "getAppPopupPage";
    }

    /**
     * Overrides the no-argument getData so each call builds its own body. The platform is fixed to
     * "android" and the app id comes from the context's metadata. The map is then serialized with
     * fastjson, and super.getData starts the request; a plain getData() call here would recurse.
     */
    @Override
    public void getData() {
        AppMetaData metaData = AppMetaData.getAppMetaData(mContext);

        NftsRequestParams params = new NftsRequestParams();
        params.put("platform", "android");
        params.put("appid", metaData.getAppID());

        setParams(JSON.toJSONString(params.getMap()));
        super.getData();
    }

}
