/*
 * Outcome events for a load-more page: data, empty, or timeout.
 */
package com.miremex.common.util.nfts.net.inter;

public interface OnLoadMoreListDataListener {
    void onLoadMoreListDataSuccess(Object data);

    void onLoadMoreListDataEmpty();

    void onLoadMoreListDataTimeOut();
}
