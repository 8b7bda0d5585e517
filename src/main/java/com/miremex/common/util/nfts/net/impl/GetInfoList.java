/*
 * Paged request for info items, filtered by channel, category, brand and mall URLs, keyword and
 * sort order. refresh stores the filter and restarts paging, and addPageParams copies that stored
 * filter into the request fields.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.library.model.InfoListModel;

public class GetInfoList extends BaseListNet<InfoListModel> {
    private InfoListParams infoListParams;

    public GetInfoList(Context mContext) {
        super(mContext, InfoListModel.class);
    }

    @Override
    protected String getApi() {
        return "GetInfoListCatAndBrandAndMallJson";
    }

    public void refresh(InfoListParams infoListParams) {
        this.infoListParams = infoListParams;
        refreshPage();
    }

    @Override
    protected void addPageParams(NftsRequestParams params) {
        // Reads the filter stored by refresh, so refresh must come first; a null filter throws
        // here.
        params.add("chanelID", infoListParams.getChanelID());
        params.add("catUrl", infoListParams.getCatUrl());
        params.add("brandUrl", infoListParams.getBrandUrl());
        params.add("mallUrl", infoListParams.getMallUrl());
        params.add("keyword", infoListParams.getKeyWord());
        params.add("orderBy", infoListParams.getOrderBy());
    }
}
