/*
 * Static helpers that post directly through NftsOKhttpClient, outside the base request classes, to
 * fetch an info detail or its translation by id. Each builds the endpoint URL from APIUtil with
 * the global context and posts the id as a string parameter. It then parses the text response with
 * fastjson and reports to the caller's callback. A null callback means the response is only
 * logged.
 */
package com.miremex.commodity.infodetail.net;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.infodetail.InfoDetailModelV32;
import com.miremex.common.bean.infodetail.TranslateModel;
import com.miremex.common.util.GlobalContext;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.LogUtils;
import com.miremex.library.net.APIUtil;

public class InfoDetailPostUtil {

    public static void getInfoDetailUseOkHttp(final int infoID, final GetInfoDetailCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("GetNewInfoDetial");
        NftsOKhttpClient httpClient = new NftsOKhttpClient();
        NftsRequestParams nftsRequestParams = new NftsRequestParams();
        // The id is sent as a string here, while GetInfoDetailV32 adds the int under the same
        // "iInfoID" key.
        nftsRequestParams.add("iInfoID", "" + infoID);

        httpClient.post(url, nftsRequestParams, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d(response);
                if (callback != null) {
                    // onSuccess runs inside the try, so an exception thrown by the callback itself
                    // is also caught. The callback then gets onFailure with the parse-error text
                    // after onSuccess.
                    try {
                        InfoDetailModelV32 infoDetailBean = JSON.parseObject(response, InfoDetailModelV32.class);
                        callback.onSuccess(infoDetailBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("解析错误");
                    }
                }
            }

            @Override
            public void onFailure() {
                LogUtils.d("getInfoDetailUseOkHttp failure");
                if (callback != null) {
                    callback.onFailure("getInfoDetailUseOkHttp failure");
                }
            }
        });
    }

    public static void getTranslateResultUseOkHttp(final int infoID, final GetTranslateCallback callback) {
        String url = APIUtil.getApiUtil(GlobalContext.getInstance()).getUrlWithApi("TransLateContent");
        NftsOKhttpClient httpClient = new NftsOKhttpClient();
        NftsRequestParams nftsRequestParams = new NftsRequestParams();
        // Key is "infoID" here, not "iInfoID" as in the detail request.
        nftsRequestParams.add("infoID", "" + infoID);

        httpClient.post(url, nftsRequestParams, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d(response);
                if (callback != null) {
                    try {
                        TranslateModel translateModel = JSON.parseObject(response, TranslateModel.class);
                        callback.onSuccess(translateModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFailure("解析错误");
                    }
                }
            }

            @Override
            public void onFailure() {
                LogUtils.d("getTranslateResult failure");
                if (callback != null) {
                    callback.onFailure("getTranslateResult failure");
                }
            }
        });
    }


    /**
     * onFailure receives either the fixed parse-error text or the fixed network-failure message,
     * never the server's response.
     */
    public interface GetInfoDetailCallback {
        void onSuccess(InfoDetailModelV32 infoDetailModelV32);

        void onFailure(String msg);
    }

    /**
     * Same failure rules as the detail callback, with TranslateModel as the success result.
     */
    public interface GetTranslateCallback {
        void onSuccess(TranslateModel translateModel);

        void onFailure(String msg);
    }

}
