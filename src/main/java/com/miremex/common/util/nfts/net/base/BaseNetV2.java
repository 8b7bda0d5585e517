/*
 * Posts a JSON string body to the URL built from the subclass's API name. The body is set through
 * setParams before sending, and the reply comes back through a TextHttpCallBack.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.net.APIUtil;

/**
 * JSON-style request: the whole envelope is parsed into T.
 */
public abstract class BaseNetV2<T> extends BaseNet<T> {
    /**
     * Sent as is; it stays the empty JSON object until a subclass calls setParams.
     */
    private String params = "{}";

    public BaseNetV2(Context context, Class<T> clazz) {
        super(context, clazz);
    }

    protected void setParams(String params) {
        this.params = params;
    }

    @Override
    protected void send(TextHttpCallBack callBack) {
        nftsOKhttpClient.postJson(APIUtil.getApiUtil(mContext).getUrlWithApi(getApi()), params, callBack);
    }
}
