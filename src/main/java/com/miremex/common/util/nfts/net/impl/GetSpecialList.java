/*
 * Paged list of specials under one parent special. The refresh and load-more listeners are
 * registered at construction. refresh stores the parent ID and restarts paging, and addPageParams
 * adds that ID to the request.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.Special.Special;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

public class GetSpecialList extends BaseListNet<Special> {
    /**
     * Defaults to 0 until the first refresh; addPageParams sends whatever value is stored at that
     * point.
     */
    private int parentSpecialID;

    public GetSpecialList(Context mContext, OnRefreshListDataListener onRefreshListDataListener,
                          OnLoadMoreListDataListener onLoadMoreListDataListener) {
        super(mContext, Special.class);
        setOnRefreshListDataListener(onRefreshListDataListener);
        setOnLoadMoreListDataListener(onLoadMoreListDataListener);
    }

    @Override
    protected String getApi() {
        return "SpecialListQuery";
    }

    public void refresh(int parentSpecialID) {
        this.parentSpecialID = parentSpecialID;
        refreshPage();
    }

    @Override
    protected void addPageParams(NftsRequestParams params) {
        params.add("parentSpecialID", parentSpecialID);
    }
}
