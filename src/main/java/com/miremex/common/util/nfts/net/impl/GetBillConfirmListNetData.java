/*
 * Requests line fees for a list of commodities from "GetOrderTransferLineFeeByCommodityList" and
 * maps the reply to BillPriceConfirmResultBean. Callers pass either a request bean or a JSON
 * string that is already built.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.buying.bill_confirm_page.BillPriceConfirmRequestBean;
import com.miremex.common.bean.buying.bill_confirm_page.BillPriceConfirmResultBean;
import com.miremex.common.util.nfts.net.base.BaseObjectNetV2;

public class GetBillConfirmListNetData extends BaseObjectNetV2<BillPriceConfirmResultBean> {

    public GetBillConfirmListNetData(Context mContext) {
        super(mContext, BillPriceConfirmResultBean.class);
        // Passes 30 for all three timeout arguments of this instance's HTTP client; it is done in
        // the constructor so it applies before any getData call.
        nftsOKhttpClient.setTimeOut(30,30,30);
    }

    @Override
    protected String getApi() {
        return "GetOrderTransferLineFeeByCommodityList";
    }


    public void getData(BillPriceConfirmRequestBean requestBean) {
        setParams(requestBean.toJsonString());
        getData();
    }

    /**
     * The string becomes the body unchanged, so it must already be the JSON this endpoint expects.
     */
    public void getData(String paramsJsonStr) {
        setParams(paramsJsonStr);
        getData();
    }
}
