package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.Special.Special;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

/**
 * Paged list of the specials under one parent special.
 */
public class GetSpecialList extends BaseListNet<Special> {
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
        pageIndex = 1;
        setParams(getParams());
        beginRefresh();
    }

    public void loadMore() {
        setParams(getParams());
        beginLoadMore();
    }

    private NftsRequestParams getParams() {
        NftsRequestParams params = new NftsRequestParams();
        params.add("parentSpecialID", parentSpecialID);
        params.add("pageIndex", pageIndex);
        params.add("pageSize", pageSize);
        return params;
    }
}
