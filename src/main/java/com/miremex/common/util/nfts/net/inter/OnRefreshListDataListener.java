/*
 * Outcome events for a refreshed list: data, empty, or timeout.
 */
package com.miremex.common.util.nfts.net.inter;

public interface OnRefreshListDataListener {
    void onRefreshListDataSuccess(Object data);

    void onRefreshListDataEmpty();

    void onRefreshListDataTimeOut();
}
