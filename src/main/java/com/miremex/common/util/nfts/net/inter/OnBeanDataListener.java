/*
 * Result events for one bean, with onMessage carrying text.
 */
package com.miremex.common.util.nfts.net.inter;

public interface OnBeanDataListener<T> {
    void onSuccess(T t);

    void onEmpty();

    void onTimeout();

    void onMessage(String str);

    void onComplete();
}
