/*
 * Loads home page promotions from "GetPromotionsListWithInfoNationJsonHomePageShowForM" into a
 * HomeShowBean, selected by a mall url and an infoNation number.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.util.nfts.net.base.BaseNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class GetPromotionsListWithInfoNationJsonHomePageShowForMNetData extends BaseNet<HomeShowBean> {
    public GetPromotionsListWithInfoNationJsonHomePageShowForMNetData(Context mContext) {
        super(mContext, HomeShowBean.class);
    }

    @Override
    protected String getApi() {
        return "GetPromotionsListWithInfoNationJsonHomePageShowForM";
    }

    public void getData(String mallUrl, int infoNation) {
        // Both values are added under their own parameter names, and infoNation stays an int in
        // the params.
        NftsRequestParams requestParams = new NftsRequestParams();
        requestParams.add("mallUrl", mallUrl);
        requestParams.add("infoNation", infoNation);
        setParams(requestParams);
        getData();
    }
}
