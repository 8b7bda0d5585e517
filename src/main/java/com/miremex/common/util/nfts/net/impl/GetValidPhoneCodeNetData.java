/*
 * Asks the server to text a verification code to a mobile number. The three-argument getData fills
 * form fields from its arguments, sets them, and then sends.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.util.nfts.net.base.BaseBeanNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 发送短信验证码(需先通过图片验证码)
 */
public class GetValidPhoneCodeNetData extends BaseBeanNet<AppResultBean> {

    public GetValidPhoneCodeNetData(Context context) {
        super(context, AppResultBean.class);
    }

    @Override
    protected String getApi() {
        return "MobileSendCaptcha";
    }

    /**
     * Overload of the base getData. The inner call without arguments is the base request, not
     * recursion.
     */
    public void getData(String mobile, String captcha, int captchaType) {
        NftsRequestParams params = new NftsRequestParams();
        params.add("MobilePhone", mobile);
        params.add("captcha", captcha);
        params.add("captchaType", captchaType);
        setParams(params);
        getData();
    }
}
