/*
 * Base for single-object requests. A subclass supplies getApi and optionally setParams. getData
 * posts the params as form fields and parses the whole reply as one T. Parse errors are reported
 * like network failures, a null parse goes to onEmpty, and each reply ends with onComplete. The
 * callback is read when the reply arrives, so closeListener stops delivery. send is protected so
 * that BaseBeanNet can attach its own handling.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.net.APIUtil;

/**
 * Form-style request whose reply is one bare JSON object.
 */
public abstract class BaseNet<T> {
    protected Context mContext;
    protected NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
    protected Class<T> clazz;
    /**
     * Defaults to empty params, so getData without setParams posts an empty form.
     */
    private NftsRequestParams params = new NftsRequestParams();
    private BaseNetCallBack<T> baseNetCallBack;

    public BaseNet(Context context, Class<T> clazz) {
        this.mContext = context;
        this.clazz = clazz;
    }

    protected abstract String getApi();

    protected void setParams(NftsRequestParams params) {
        this.params = params;
    }

    public void setBaseNetCallBack(BaseNetCallBack<T> baseNetCallBack) {
        this.baseNetCallBack = baseNetCallBack;
    }

    public void closeListener() {
        baseNetCallBack = null;
    }

    public void getData() {
        send(new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                BaseNetCallBack<T> callBack = baseNetCallBack;
                if (callBack == null) {
                    return;
                }
                T bean;
                try {
                    bean = JSON.parseObject(response, clazz);
                } catch (Exception e) {
                    // A parse error reuses the failure path, so the callback receives onFailure
                    // and then onComplete.
                    onFailure();
                    return;
                }
                if (bean == null) {
                    callBack.onEmpty();
                } else {
                    callBack.onSuccess(bean);
                }
                callBack.onComplete();
            }

            @Override
            public void onFailure() {
                BaseNetCallBack<T> callBack = baseNetCallBack;
                if (callBack != null) {
                    callBack.onFailure();
                    callBack.onComplete();
                }
            }
        });
    }

    protected void send(TextHttpCallBack callBack) {
        // Resolves the API name through APIUtil each time, then posts the current params.
        nftsOKhttpClient.post(APIUtil.getApiUtil(mContext).getUrlWithApi(getApi()), params, callBack);
    }
}
