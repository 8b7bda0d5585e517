package com.miremex.common.util.nfts.net.inter;

/**
 * The success payload is an ArrayList of the page's items.
 */
public interface OnRefreshListDataListener {
    void onRefreshListDataSuccess(Object data);

    void onRefreshListDataEmpty();

    void onRefreshListDataTimeOut();
}
