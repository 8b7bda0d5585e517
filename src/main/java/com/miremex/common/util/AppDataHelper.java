/*
 * Helper around a context: reads the app ID and name from metadata, builds API URLs, checks JSON
 * validity, and posts requests. The HTTP client's success and failure outcomes are mapped onto a
 * StringDataListener.
 */
package com.miremex.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.AppMetaData;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.Interface.StringDataListener;
import com.miremex.library.net.APIUtil;

public class AppDataHelper {
    private Context mContext;
    private NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();

    private AppDataHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Returns a new instance on each call, each with its own NftsOKhttpClient; nothing is cached
     * between calls.
     */
    public static AppDataHelper getAppDataHelper(Context context) {
        return new AppDataHelper(context);
    }

    public int getAppID() {
        return AppMetaData.getAppMetaData(mContext).getAppID();
    }

    public String getAppName() {
        return AppMetaData.getAppMetaData(mContext).getAppName();
    }

    public int getClientLanType() {
        return 1;
    }

    public String getUrlWithApi(String api) {
        return APIUtil.getApiUtil(mContext).getUrlWithApi(api);
    }

    /**
     * False for null or for text fastjson cannot parse; true only for valid JSON.
     */
    public static boolean checkResultForJson(String result) {
        return result != null && JSON.isValid(result);
    }

    /**
     * A null or empty body reports onQueryEmpty, and a client failure reports onQueryTimeout.
     * onQueryComplete is called last on both paths, so shared cleanup belongs there.
     */
    public void postStringQuery(NftsRequestParams params, String url, final StringDataListener listener) {
        nftsOKhttpClient.post(url, params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    listener.onQueryEmpty();
                } else {
                    listener.onQuerySuccess(response);
                }
                listener.onQueryComplete();
            }

            @Override
            public void onFailure() {
                listener.onQueryTimeout();
                listener.onQueryComplete();
            }
        });
    }
}
