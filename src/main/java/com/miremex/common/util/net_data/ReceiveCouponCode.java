/*
 * Binds a coupon code to the user by posting the shared coupon fields plus couponCode to
 * BindUserAndCouponCode, reusing the params and post helpers of GetCouponListByCommodity. A reply
 * with iResultCode 0 gives the bound coupon. Any other code passes the server's
 * strResultDescription to onFail, and network or parse failures pass the shared network message.
 * Unlike GetCouponListByCommodity, no callback is stored on the instance and delivery cannot be
 * cancelled.
 */
package com.miremex.common.util.net_data;

import com.alibaba.fastjson.JSONObject;
import com.miremex.common.bean.coupon.Coupon;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

public class ReceiveCouponCode {
    private NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();

    public interface Callback {
        void onSuccess(Coupon coupon);

        void onFail(String msg);
    }

    public void send(String commodityList, String couponCode, String fremdnessCouponList, String bybCouponList,
                     String cashCouponList, String userId, String password, String addressNumber, String appId,
                     String appName, String clientLanType, final Callback callback) {
        NftsRequestParams params = GetCouponListByCommodity.params(commodityList, fremdnessCouponList, bybCouponList,
                cashCouponList, userId, password, addressNumber, appId, appName, clientLanType);
        params.add("couponCode", couponCode);
        GetCouponListByCommodity.post(nftsOKhttpClient, "BindUserAndCouponCode", params, new GetCouponListByCommodity.Reply() {
            @Override
            public void onResult(JSONObject result) {
                // fastjson's getIntValue yields 0 when the field is absent, so a reply without
                // iResultCode is treated as success.
                if (result.getIntValue("iResultCode") == 0) {
                    callback.onSuccess(result.getObject("coupon", Coupon.class));
                } else {
                    callback.onFail(result.getString("strResultDescription"));
                }
            }

            @Override
            public void onFail(String msg) {
                // The callback is called directly, so send needs a non-null callback.
                callback.onFail(msg);
            }
        });
    }
}
