/*
 * Asks the server which coupons apply to a set of commodities and an order amount, and returns
 * them in three lists. Its package-level helpers are also reused by ReceiveCouponCode: params
 * builds the ten shared form fields, and post sends them to a named API through NftsOKhttpClient.
 * post hands the outcome back through Reply, either as a parsed JSONObject or as a failure
 * message. A single lazily created instance holds the latest Callback, and cancel clears it so a
 * reply that arrives later is dropped.
 */
package com.miremex.common.util.net_data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.bean.coupon.Coupon;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.net.APIUtil;

import java.util.List;

/**
 * The coupons the user may use for an order, in three lists.
 */
public class GetCouponListByCommodity {
    /**
     * Shared by every caller of getInstance, so only one Callback can be held at a time.
     */
    private static GetCouponListByCommodity instance;
    private NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
    /**
     * Replaced on each send and set to null by cancel. A reply to an earlier send goes to
     * whichever callback is current when that reply arrives.
     */
    private Callback callback;

    public interface Callback {
        void onSuccess(List<Coupon> fremdnessCoupons, List<Coupon> cashCoupons, List<Coupon> bybCoupons);

        void onFail(String msg);
    }

    public static GetCouponListByCommodity getInstance() {
        if (instance == null) {
            instance = new GetCouponListByCommodity();
        }
        return instance;
    }

    public void send(String commodityList, String fremdnessCouponList, String bybCouponList, String cashCouponList,
                     String userId, String password, String addressNumber, String appId, String appName,
                     String clientLanType, String orderAmount, Callback callback) {
        this.callback = callback;
        NftsRequestParams params = params(commodityList, fremdnessCouponList, bybCouponList, cashCouponList, userId,
                password, addressNumber, appId, appName, clientLanType);
        params.add("orderAmount", orderAmount);
        post(nftsOKhttpClient, "GetGiftDetailJson", params, new Reply() {
            @Override
            public void onResult(JSONObject result) {
                // Read when the reply arrives, not captured when it was sent, so a cancel made in
                // between stops delivery.
                Callback cb = GetCouponListByCommodity.this.callback;
                if (cb != null) {
                    // The callback receives the lists in the order fremdness, cash, byb. This
                    // differs from the order of the request parameters.
                    cb.onSuccess(JSON.parseArray(result.getString("fremdnessCouponList"), Coupon.class),
                            JSON.parseArray(result.getString("cashCouponList"), Coupon.class),
                            JSON.parseArray(result.getString("bybCouponList"), Coupon.class));
                }
            }

            @Override
            public void onFail(String msg) {
                Callback cb = GetCouponListByCommodity.this.callback;
                if (cb != null) {
                    cb.onFail(msg);
                }
            }
        });
    }

    /**
     * Package-private bridge for ReceiveCouponCode. onResult only ever receives a non-null object,
     * and onFail receives a message ready to show.
     */
    interface Reply {
        void onResult(JSONObject result);

        void onFail(String msg);
    }

    /**
     * Each form key matches its argument's name. Null arguments are later sent as empty strings by
     * NftsOKhttpClient.post.
     */
    static NftsRequestParams params(String commodityList, String fremdnessCouponList, String bybCouponList,
                                    String cashCouponList, String userId, String password, String addressNumber,
                                    String appId, String appName, String clientLanType) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("commodityList", commodityList);
        params.add("fremdnessCouponList", fremdnessCouponList);
        params.add("bybCouponList", bybCouponList);
        params.add("cashCouponList", cashCouponList);
        params.add("userId", userId);
        params.add("password", password);
        params.add("addressNumber", addressNumber);
        params.add("appId", appId);
        params.add("appName", appName);
        params.add("clientLanType", clientLanType);
        return params;
    }

    /**
     * Resolves the API name to a URL through APIUtil and posts the form. Both reply paths run on
     * the main thread, because NftsOKhttpClient delivers there.
     */
    static void post(NftsOKhttpClient client, String api, NftsRequestParams params, final Reply reply) {
        final GlobalContext context = GlobalContext.getInstance();
        client.post(APIUtil.getApiUtil(context).getUrlWithApi(api), params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                JSONObject result;
                // A body that throws while parsing, or that parses to null, is sent down the same
                // path as a network failure. Callers therefore handle a single failure case.
                try {
                    result = JSON.parseObject(response);
                } catch (Exception e) {
                    result = null;
                }
                if (result == null) {
                    onFailure();
                } else {
                    reply.onResult(result);
                }
            }

            @Override
            public void onFailure() {
                // Every failure, whether from the network or from parsing, reports the same
                // wangluobugeili string resource.
                reply.onFail(context.getString(R.string.wangluobugeili));
            }
        });
    }

    public void cancel(Object tag) {
        // Only the delivery is suppressed; the HTTP call in flight keeps running.
        callback = null;
    }
}
