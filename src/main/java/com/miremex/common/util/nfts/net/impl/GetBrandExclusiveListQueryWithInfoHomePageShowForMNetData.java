package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetBrandExclusiveListQueryWithInfoHomePageShowForMNetData extends BaseNet<HomeShowBean> {
    public GetBrandExclusiveListQueryWithInfoHomePageShowForMNetData(Context mContext) {
        super(mContext, HomeShowBean.class);
    }

    /**
     * This name is returned by getApi; it ends in ForM, but the constant's name does not.
     */
    private static final String BrandExclusiveListQueryWithInfoHomePageShow = "BrandExclusiveListQueryWithInfoHomePageShowForM";

    @Override
    protected String getApi() {
        return BrandExclusiveListQueryWithInfoHomePageShow;
    }

    /**
     * The keys keep the "p_" prefix, unlike the iPageIndex and iPageSize keys of the new-orders
     * request, and the values are sent without a range check.
     */
    public void getData(int p_iPageIndex, int p_iPageSize) {
        NftsRequestParams requestParams = new NftsRequestParams();
        requestParams.add("p_iPageIndex", p_iPageIndex);
        requestParams.add("p_iPageSize", p_iPageSize);
        setParams(requestParams);
        getData();
    }
}
