/*
 * Fetches the special-list home page section from "SpecialListQueryHomePageShowForM" as a
 * HomeShowBean; it adds no parameters and only names the endpoint.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.util.nfts.net.base.BaseNet;

public class GetSpecialListQueryHomePageShowForMNetData extends BaseNet<HomeShowBean> {

    public GetSpecialListQueryHomePageShowForMNetData(Context mContext) {
        super(mContext, HomeShowBean.class);
    }

    @Override
    protected String getApi() {
        return "SpecialListQueryHomePageShowForM";
    }
}
