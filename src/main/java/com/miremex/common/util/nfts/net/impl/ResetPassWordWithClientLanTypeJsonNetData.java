/*
 * Posts a user name or email to "ResetPassWordWithClientLanTypeJson" and reads the reply as a
 * plain string. The instance registers itself as its own string listener and turns each result
 * into one of the ResultCallBack events. If no callback has been set, those events are dropped.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.util.nfts.net.base.BaseStringNet;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;

/**
 * 忘记密码第1步(传入邮箱或者用户名)
 */
public class ResetPassWordWithClientLanTypeJsonNetData extends BaseStringNet {

    /**
     * Null until setResultCallBack is called; every handler checks it before calling out.
     */
    private ResultCallBack resultCallBack;

    public void setResultCallBack(ResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    public ResetPassWordWithClientLanTypeJsonNetData(Context context) {
        super(context);
        // Registers this object as the string listener, so the overrides below receive the query
        // results.
        setOnStringDataListener(this);
    }

    @Override
    protected String getApi() {
        return "ResetPassWordWithClientLanTypeJson";
    }

    public void post(String UserNameOrEmail) {
        NftsRequestParams params = new NftsRequestParams();

        params.add("UserNameOrEmail", UserNameOrEmail);

        // clientLanType is always sent as the string "1".
        params.add("clientLanType", "1");

        setParams(params);
        getData();
    }


    @Override
    public void onQuerySuccess(String strData) {
        // A reply that is exactly "userNull" is reported as onFailure.
        if ("userNull".equals(strData)) {
            if (resultCallBack != null)
                resultCallBack.onFailure();
        } else {
            try {
                String[] resultarr = strData.split(",");
                String email = resultarr[0];
                String isok = resultarr[1];
                if ("True".equals(isok)) {
                    if (resultCallBack != null)
                        resultCallBack.onSuccess(email);
                } else {
                    if (resultCallBack != null)
                        resultCallBack.onTimeout();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (resultCallBack != null)
                    resultCallBack.onTimeout();
            }

        }
    }

    /**
     * A timeout and an empty reply both map to onTimeout, so the callback cannot tell them apart
     * from a non-True flag.
     */
    @Override
    public void onQueryTimeout() {
        if (resultCallBack != null)
            resultCallBack.onTimeout();
    }

    @Override
    public void onQueryEmpty() {
        if (resultCallBack != null)
            resultCallBack.onTimeout();
    }

    @Override
    public void onQueryComplete() {
        if (resultCallBack != null)
            resultCallBack.onComplete();
    }

    /**
     * onSuccess carries the email taken from the reply. onTimeout covers timeouts, empty replies,
     * malformed replies and any flag other than "True". onComplete is forwarded from
     * onQueryComplete.
     */
    public interface ResultCallBack {
        void onSuccess(String email);

        void onFailure();

        void onTimeout();

        void onComplete();
    }
}
