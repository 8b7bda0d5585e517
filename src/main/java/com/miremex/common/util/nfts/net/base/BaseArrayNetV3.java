/*
 * Base for paged list requests that post a JSON string and expect an envelope object holding a
 * numeric code and a list. A subclass supplies the API name through getApi and the body through
 * setParams. It may override getList to take the array from another field. beginRefresh and
 * beginLoadMore post the same body. pageIndex only grows here and is never written into the body,
 * so a subclass that pages has to rebuild params from it before each call. Results go to one
 * ArrayNetDataCallBackV2, which is read when each reply arrives.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.net.APIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON-style paged list: the envelope's data is the list.
 */
public abstract class BaseArrayNetV3<T> {
    protected Context mContext;
    protected NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
    /**
     * Starts at 1 and rises by one after every reply that parses, whether from a refresh or a
     * load-more. Nothing here resets it.
     */
    protected int pageIndex = 1;
    /**
     * A page with fewer items than this signals that no more data follows.
     */
    protected int pageSize = 20;
    private Class<T> clazz;
    /**
     * Defaults to an empty JSON object until setParams is called.
     */
    private String params = "{}";
    private ArrayNetDataCallBackV2<T> arrayNetDataCallBack;

    public BaseArrayNetV3(Context context, Class<T> clazz) {
        this.mContext = context;
        this.clazz = clazz;
    }

    protected abstract String getApi();

    protected void setParams(String params) {
        this.params = params;
    }

    public void setArrayNetDataCallBack(ArrayNetDataCallBackV2<T> arrayNetDataCallBack) {
        this.arrayNetDataCallBack = arrayNetDataCallBack;
    }

    public void closeListener() {
        // Replies that arrive after this call are dropped, since the callback is read only when
        // the reply arrives.
        arrayNetDataCallBack = null;
    }

    public void beginRefresh() {
        send(true);
    }

    public void beginLoadMore() {
        send(false);
    }

    protected JSONArray getList(JSONObject envelope) {
        return envelope.getJSONArray("data");
    }

    private void send(final boolean isRefresh) {
        nftsOKhttpClient.postJson(APIUtil.getApiUtil(mContext).getUrlWithApi(getApi()), params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                ArrayNetDataCallBackV2<T> callBack = arrayNetDataCallBack;
                if (callBack == null) {
                    return;
                }
                List<T> list;
                try {
                    // A code other than 200, or any exception while parsing or converting, is
                    // routed to onFailure, so the caller gets the timeout callbacks.
                    JSONObject envelope = JSON.parseObject(response);
                    if (envelope.getIntValue("code") != 200) {
                        onFailure();
                        return;
                    }
                    JSONArray array = getList(envelope);
                    // A missing data array counts as an empty page, not as a failure.
                    list = array == null ? new ArrayList<T>() : array.toJavaList(clazz);
                } catch (Exception e) {
                    onFailure();
                    return;
                }
                pageIndex++;
                // With pageSize 20: 20 items call only the success method. 7 items call success
                // and then NoMore. 0 items call only NoMore. onComplete always comes last.
                if (list.size() > 0) {
                    if (isRefresh) {
                        callBack.onRefreshSuccess(list);
                    } else {
                        callBack.onLoadMoreSuccess(list);
                    }
                }
                if (list.size() < pageSize) {
                    if (isRefresh) {
                        callBack.onRefreshNoMore();
                    } else {
                        callBack.onLoadMoreNoMore();
                    }
                }
                callBack.onComplete();
            }

            @Override
            public void onFailure() {
                ArrayNetDataCallBackV2<T> callBack = arrayNetDataCallBack;
                if (callBack == null) {
                    return;
                }
                // Every failure, including a bad code or a parse error, is reported through the
                // timeout methods.
                if (isRefresh) {
                    callBack.onRefreshTimeout();
                } else {
                    callBack.onLoadMoreTimeout();
                }
                callBack.onComplete();
            }
        });
    }
}
