package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.net.APIUtil;

/**
 * Form-style request whose reply is one bare JSON object; a reply that is no JSON object goes to
 * onMessage.
 */
public abstract class BaseBeanNet<T> {
    protected Context mContext;
    protected NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
    private Class<T> clazz;
    private NftsRequestParams params = new NftsRequestParams();
    private OnBeanDataListener<T> onBeanDataListener;

    public BaseBeanNet(Context context, Class<T> clazz) {
        this.mContext = context;
        this.clazz = clazz;
    }

    protected abstract String getApi();

    protected void setParams(NftsRequestParams params) {
        this.params = params;
    }

    public void setOnBeanDataListener(OnBeanDataListener<T> onBeanDataListener) {
        this.onBeanDataListener = onBeanDataListener;
    }

    public void closeListener() {
        onBeanDataListener = null;
    }

    public void getData() {
        nftsOKhttpClient.post(APIUtil.getApiUtil(mContext).getUrlWithApi(getApi()), params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                OnBeanDataListener<T> listener = onBeanDataListener;
                if (listener == null) {
                    return;
                }
                T bean = null;
                try {
                    bean = JSON.parseObject(response, clazz);
                } catch (Exception e) {
                    listener.onMessage(response);
                    listener.onComplete();
                    return;
                }
                if (bean == null) {
                    listener.onEmpty();
                } else {
                    listener.onSuccess(bean);
                }
                listener.onComplete();
            }

            @Override
            public void onFailure() {
                OnBeanDataListener<T> listener = onBeanDataListener;
                if (listener != null) {
                    listener.onTimeout();
                    listener.onComplete();
                }
            }
        });
    }
}
