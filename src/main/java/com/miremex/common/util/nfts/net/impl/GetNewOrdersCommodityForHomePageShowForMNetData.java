/*
 * Loads the home page section of newly ordered commodities from
 * "GetNewOrdersCommodityForHomePageShowForM" as a HomeShowBean, one page per call.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetNewOrdersCommodityForHomePageShowForMNetData extends BaseNet<HomeShowBean> {


    public GetNewOrdersCommodityForHomePageShowForMNetData(Context mContext) {
        super(mContext, HomeShowBean.class);
    }

    @Override
    protected String getApi() {
        return "GetNewOrdersCommodityForHomePageShowForM";
    }

    public void getData(int iPageIndex, int iPageSize) {
        // The keys here are iPageIndex and iPageSize, without the p_ prefix the brand-exclusive
        // request uses; the names must match what this endpoint reads.
        NftsRequestParams requestParams = new NftsRequestParams();
        requestParams.add("iPageIndex", iPageIndex);
        requestParams.add("iPageSize", iPageSize);
        setParams(requestParams);
        getData();
    }
}
