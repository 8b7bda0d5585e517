/*
 * Fetches home page function icon data from "GetFunctionIcoJsonHomePageShowForM" into a
 * HomeShowBean. It adds no parameters and only names the endpoint for the inherited getData.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.util.nfts.net.base.BaseNet;

public class GetFunctionIcoJsonHomePageShowForMNetData extends BaseNet<HomeShowBean> {

    public GetFunctionIcoJsonHomePageShowForMNetData(Context mContext) {
        super(mContext, HomeShowBean.class);
    }

    @Override
    protected String getApi() {
        return "GetFunctionIcoJsonHomePageShowForM";
    }
}
