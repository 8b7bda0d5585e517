/*
 * Loads the brand-exclusive home page section from
 * "BrandExclusiveListQueryWithInfoHomePageShowForM" one page per call and parses the reply as
 * HomeShowBean.
 */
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
     * Endpoint name kept as a constant; getApi returns it for every request.
     */
    private static final String BrandExclusiveListQueryWithInfoHomePageShowForM = "BrandExclusiveListQueryWithInfoHomePageShowForM";

    @Override
    protected String getApi() {
        return BrandExclusiveListQueryWithInfoHomePageShowForM;
    }

    public void getData(int p_iPageIndex, int p_iPageSize) {
        // Page index and size go out under the keys p_iPageIndex and p_iPageSize exactly as
        // passed, with no range check, so the caller decides whether paging starts at 0 or 1.
        NftsRequestParams requestParams = new NftsRequestParams();
        requestParams.add("p_iPageIndex", p_iPageIndex);
        requestParams.add("p_iPageSize", p_iPageSize);
        setParams(requestParams);
        getData();
    }
}
