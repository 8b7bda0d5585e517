/*
 * JSON request events: onFailure carries message text, while onTimeOut marks transport failure.
 */
package com.miremex.common.util.nfts.net.inter;

public interface ObjectNetDataCallBackV2<T> {
    void onSuccess(T t);

    void onEmpty();

    void onFailure(String msg);

    void onComplete();

    void onTimeOut();
}
