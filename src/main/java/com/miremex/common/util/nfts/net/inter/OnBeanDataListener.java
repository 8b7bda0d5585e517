package com.miremex.common.util.nfts.net.inter;

/**
 * onMessage gets a reply that is not a JSON object; onTimeout is a network failure.
 */
public interface OnBeanDataListener<T> {
    void onSuccess(T t);

    void onEmpty();

    void onTimeout();

    void onMessage(String str);

    void onComplete();
}
