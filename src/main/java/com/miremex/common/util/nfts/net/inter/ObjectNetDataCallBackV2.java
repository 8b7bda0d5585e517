package com.miremex.common.util.nfts.net.inter;

/**
 * onFailure carries the server's message (code other than 200); onTimeOut is a network failure.
 */
public interface ObjectNetDataCallBackV2<T> {
    void onSuccess(T t);

    void onEmpty();

    void onFailure(String msg);

    void onComplete();

    void onTimeOut();
}
