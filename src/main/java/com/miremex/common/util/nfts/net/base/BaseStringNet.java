/*
 * Base for form-posted requests whose reply is handed on as raw text. A subclass names the
 * endpoint and fills an NftsRequestParams, and getData posts it. The outcome goes to the
 * registered StringDataListener as success, empty or timeout, and each outcome is followed by
 * onQueryComplete. The class also implements StringDataListener with empty methods, so an instance
 * can register itself and override only the events it needs.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.net.APIUtil;

/**
 * Form-style request whose reply is plain text.
 */
public abstract class BaseStringNet implements StringDataListener {
    protected Context mContext;
    protected NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
    /**
     * Starts empty, so getData without a prior setParams posts no fields.
     */
    private NftsRequestParams params = new NftsRequestParams();
    private StringDataListener onStringDataListener;

    public BaseStringNet(Context context) {
        this.mContext = context;
    }

    protected abstract String getApi();

    protected void setParams(NftsRequestParams params) {
        this.params = params;
    }

    public void setOnStringDataListener(StringDataListener onStringDataListener) {
        this.onStringDataListener = onStringDataListener;
    }

    public void closeListener() {
        onStringDataListener = null;
    }

    public void getData() {
        nftsOKhttpClient.post(APIUtil.getApiUtil(mContext).getUrlWithApi(getApi()), params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // The local copy keeps a closeListener call from clearing the listener
                // mid-dispatch. Once closeListener has run, no event is delivered.
                StringDataListener listener = onStringDataListener;
                if (listener != null) {
                    // A null body and a zero-length body both count as empty; whitespace is a
                    // success.
                    if (TextUtils.isEmpty(response)) {
                        listener.onQueryEmpty();
                    } else {
                        listener.onQuerySuccess(response);
                    }
                    listener.onQueryComplete();
                }
            }

            @Override
            public void onFailure() {
                StringDataListener listener = onStringDataListener;
                if (listener != null) {
                    listener.onQueryTimeout();
                    listener.onQueryComplete();
                }
            }
        });
    }

    @Override
    public void onQuerySuccess(String strData) {
    }

    @Override
    public void onQueryTimeout() {
    }

    @Override
    public void onQueryEmpty() {
    }

    @Override
    public void onQueryComplete() {
    }
}
