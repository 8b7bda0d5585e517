package com.miremex.common.util.nfts.net.inter;

/**
 * The success payload is an ArrayList of the page's items; onLoadMoreListDataEmpty ends the list.
 */
public interface OnLoadMoreListDataListener {
    void onLoadMoreListDataSuccess(Object data);

    void onLoadMoreListDataEmpty();

    void onLoadMoreListDataTimeOut();
}
