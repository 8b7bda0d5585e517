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

/**
 * Binds a coupon code to the user; the new coupon, or the server's reason, comes on the main
 * thread.
 */
public class ReceiveCouponCode {
    private NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();

    public interface Callback {
        void onSuccess(Coupon coupon);

        void onFail(String msg);
    }

    public void send(String commodityList, String couponCode, String fremdnessCouponList, String bybCouponList,
                     String cashCouponList, String userId, String password, String addressNumber, String appId,
                     String appName, String clientLanType, final Callback callback) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("commodityList", commodityList);
        params.add("couponCode", couponCode);
        params.add("fremdnessCouponList", fremdnessCouponList);
        params.add("bybCouponList", bybCouponList);
        params.add("cashCouponList", cashCouponList);
        params.add("userId", userId);
        params.add("password", password);
        params.add("addressNumber", addressNumber);
        params.add("appId", appId);
        params.add("appName", appName);
        params.add("clientLanType", clientLanType);
        final GlobalContext context = GlobalContext.getInstance();
        nftsOKhttpClient.post(APIUtil.getApiUtil(context).getUrlWithApi("BindUserAndCouponCode"), params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                JSONObject result;
                try {
                    result = JSON.parseObject(response);
                } catch (Exception e) {
                    result = null;
                }
                if (result == null) {
                    onFailure();
                } else if (result.getIntValue("iResultCode") == 0) {
                    callback.onSuccess(result.getObject("coupon", Coupon.class));
                } else {
                    callback.onFail(result.getString("strResultDescription"));
                }
            }

            @Override
            public void onFailure() {
                callback.onFail(context.getString(R.string.wangluobugeili));
            }
        });
    }
}
