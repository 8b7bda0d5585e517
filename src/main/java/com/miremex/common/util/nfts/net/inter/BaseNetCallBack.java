/*
 * Generic result events: a parsed value, failure, empty, and completion.
 */
package com.miremex.common.util.nfts.net.inter;

public interface BaseNetCallBack<T> {
    void onSuccess(T t);

    void onFailure();

    void onComplete();

    void onEmpty();
}
