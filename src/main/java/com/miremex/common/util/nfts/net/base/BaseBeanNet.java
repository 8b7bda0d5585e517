/*
 * A variant of BaseNet that reports to an OnBeanDataListener and reuses the parent's send, clazz
 * and params. A body that does not parse as T is not treated as a failure here. Its raw text goes
 * to onMessage, so a plain server message can reach the screen. A null parse goes to onEmpty, and
 * a transport failure goes to onTimeout. Every path ends with onComplete when a listener is set.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

/**
 * Form-style request whose reply is one bare JSON object.
 */
public abstract class BaseBeanNet<T> extends BaseNet<T> {
    private OnBeanDataListener<T> onBeanDataListener;

    public BaseBeanNet(Context context, Class<T> clazz) {
        super(context, clazz);
    }

    public void setOnBeanDataListener(OnBeanDataListener<T> onBeanDataListener) {
        this.onBeanDataListener = onBeanDataListener;
    }

    @Override
    public void closeListener() {
        onBeanDataListener = null;
    }

    @Override
    public void getData() {
        send(new TextHttpCallBack() {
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
                    // onComplete still closes this path, because the return below skips the shared
                    // one.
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
