package com.miremex.common.util.nfts.net.inter;

/**
 * Outcome of one request: onSuccess, onEmpty or onFailure, then always onComplete.
 */
public interface BaseNetCallBack<T> {
    void onSuccess(T t);

    void onFailure();

    void onComplete();

    void onEmpty();
}
