/*
 * Requests the share-coupon offer for one user's order through the list base class. getData builds
 * parameters from the user and order IDs, hands them over with setParams, and then starts loading
 * with beginRefresh.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.OrderSuccessShareCouponApp;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * The share-coupon offer after an order: a one-element list.
 */
public class GetOrderSuccessShareCouponApp extends BaseListNet<OrderSuccessShareCouponApp> {

    public GetOrderSuccessShareCouponApp(Context mContext) {
        super(mContext, OrderSuccessShareCouponApp.class);
    }

    @Override
    protected String getApi() {
        return "OrderSuccessShareCouponApp";
    }

    public void getData(String userId, String orderId) {
        // A new object on each call, so no field from an earlier call carries over.
        NftsRequestParams params = new NftsRequestParams();
        params.add("userId", userId);
        params.add("orderId", orderId);
        setParams(params);
        beginRefresh();
    }
}
