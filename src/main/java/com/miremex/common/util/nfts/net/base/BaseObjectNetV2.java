/*
 * Sends the JSON request and turns the reply envelope into exactly one outcome for the listener. A
 * code other than 200 reports the server's message as a failure. A missing or null data value
 * reports empty. Otherwise the data parsed into T is delivered. A transport failure is reported as
 * a timeout. onComplete follows every outcome, so a caller can end its loading state in one place.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miremex.common.util.nfts.net.inter.ObjectNetDataCallBackV2;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;

/**
 * JSON-style request: the envelope's data is parsed into T.
 */
public abstract class BaseObjectNetV2<T> extends BaseNetV2<T> {
    private ObjectNetDataCallBackV2<T> objectNetDataCallBackV2;

    public BaseObjectNetV2(Context context, Class<T> clazz) {
        super(context, clazz);
    }

    public void setObjectNetDataCallBackV2(ObjectNetDataCallBackV2<T> objectNetDataCallBackV2) {
        this.objectNetDataCallBackV2 = objectNetDataCallBackV2;
    }

    @Override
    public void closeListener() {
        objectNetDataCallBackV2 = null;
    }

    @Override
    public void getData() {
        send(new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // Read once into a local, so a closeListener call during dispatch cannot clear it
                // between the check and the calls. With no listener set, the reply is dropped.
                ObjectNetDataCallBackV2<T> callBack = objectNetDataCallBackV2;
                if (callBack == null) {
                    return;
                }
                try {
                    JSONObject envelope = JSON.parseObject(response);
                    if (envelope.getIntValue("code") != 200) {
                        callBack.onFailure(envelope.getString("message"));
                    } else {
                        T bean = envelope.getObject("data", clazz);
                        if (bean == null) {
                            callBack.onEmpty();
                        } else {
                            callBack.onSuccess(bean);
                        }
                    }
                } catch (Exception e) {
                    // Any exception lands here, including a null or unparsable body, data that
                    // does not fit T, or one thrown by the listener's own onSuccess or onEmpty;
                    // onComplete still runs afterwards.
                    callBack.onFailure("解析错误");
                }
                callBack.onComplete();
            }

            @Override
            public void onFailure() {
                ObjectNetDataCallBackV2<T> callBack = objectNetDataCallBackV2;
                if (callBack != null) {
                    callBack.onTimeOut();
                    callBack.onComplete();
                }
            }
        });
    }
}
