/*
 * Asks "GetPhoneValidCodeV2" to send an SMS verification code to a mobile number and parses the
 * reply as AppResultBean.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 获取短信验证码Controller
 *
 */
public class GetPhoneValidCodeNetDataV2 extends BaseBeanNet<AppResultBean>{
    public GetPhoneValidCodeNetDataV2(Context context) {
        super(context, AppResultBean.class);
    }

    @Override
    protected String getApi() {
        return "GetPhoneValidCodeV2";
    }

    public void getData(String mobile, String captchaType) {
        // mobile goes out under "MobilePhone" and captchaType under "captchaType"; both are passed
        // as given, without checks.
        NftsRequestParams params = new NftsRequestParams();
        params.add("MobilePhone", mobile);
        params.add("captchaType", captchaType);

        setParams(params);
        getData();
    }

}
