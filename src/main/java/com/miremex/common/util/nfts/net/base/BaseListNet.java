/*
 * Base for paged list requests sent as form fields, where the reply is a bare JSON array of T.
 * refreshPage resets pageIndex to 1, rebuilds the params from addPageParams plus pageIndex and
 * pageSize, and sends. loadMore rebuilds them with the current pageIndex. A page shorter than
 * pageSize sets isNoMore. After that, loadMore answers with an empty result and makes no request
 * until a refresh clears the flag. Results go to separate refresh and load-more listeners and then
 * to the completion listener, all on the main thread.
 */
package com.miremex.common.util.nfts.net.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.library.net.APIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Form-style paged list whose reply is a bare JSON array.
 */
public abstract class BaseListNet<T> {
    protected Context mContext;
    protected NftsOKhttpClient nftsOKhttpClient = new NftsOKhttpClient();
    /**
     * The next page to request. For example, refreshPage sends 1 and a reply raises it to 2, so
     * the next loadMore sends 2.
     */
    protected int pageIndex = 1;
    protected int pageSize = 20;
    private Class<T> clazz;
    private NftsRequestParams params = new NftsRequestParams();
    /**
     * Cleared by beginRefresh and set after each reply that parses.
     */
    private boolean isNoMore = false;
    /**
     * Lets a load-more that skips the network still report later, on the main thread, the same way
     * a real reply does.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private OnRefreshListDataListener onRefreshListDataListener;
    private OnLoadMoreListDataListener onLoadMoreListDataListener;
    private OnCompleteListener onCompleteListener;

    public interface OnCompleteListener {
        void onComplete();
    }

    public BaseListNet(Context context, Class<T> clazz) {
        this.mContext = context;
        this.clazz = clazz;
    }

    protected abstract String getApi();

    protected void setParams(NftsRequestParams params) {
        this.params = params;
    }

    public void setOnRefreshListDataListener(OnRefreshListDataListener onRefreshListDataListener) {
        this.onRefreshListDataListener = onRefreshListDataListener;
    }

    public void setOnLoadMoreListDataListener(OnLoadMoreListDataListener onLoadMoreListDataListener) {
        this.onLoadMoreListDataListener = onLoadMoreListDataListener;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public void closeListener() {
        onRefreshListDataListener = null;
        onLoadMoreListDataListener = null;
        onCompleteListener = null;
    }

    /**
     * Hook that adds subclass fields to a fresh params object. It is called before the paging
     * fields are added, on every refreshPage and loadMore.
     */
    protected void addPageParams(NftsRequestParams params) {
    }

    protected void refreshPage() {
        pageIndex = 1;
        setParams(pageParams());
        beginRefresh();
    }

    public void loadMore() {
        setParams(pageParams());
        beginLoadMore();
    }

    private NftsRequestParams pageParams() {
        NftsRequestParams params = new NftsRequestParams();
        addPageParams(params);
        params.add("pageIndex", pageIndex);
        params.add("pageSize", pageSize);
        return params;
    }

    /**
     * Sends whatever params are currently set. Calling it directly, rather than through
     * refreshPage, skips resetting and rebuilding the page fields.
     */
    protected void beginRefresh() {
        isNoMore = false;
        send(true);
    }

    protected void beginLoadMore() {
        if (isNoMore) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reported as an empty load-more, so the listener's empty callback marks the
                    // end of the list.
                    deliver(false, new ArrayList<T>(), false);
                }
            });
        } else {
            send(false);
        }
    }

    private void send(final boolean isRefresh) {
        nftsOKhttpClient.post(APIUtil.getApiUtil(mContext).getUrlWithApi(getApi()), params, new TextHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                List<T> list;
                try {
                    list = JSON.parseArray(response, clazz);
                } catch (Exception e) {
                    onFailure();
                    return;
                }
                // A null parse result becomes an empty page, so deliver never receives a null page
                // on success.
                ArrayList<T> page = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
                pageIndex++;
                // With pageSize 20: 20 items leave more to load. 5 items or 0 items end the list.
                isNoMore = page.size() < pageSize;
                deliver(isRefresh, page, false);
            }

            @Override
            public void onFailure() {
                // A null page is passed only together with isFailure true, so size() is never
                // called on null.
                deliver(isRefresh, null, true);
            }
        });
    }

    private void deliver(boolean isRefresh, ArrayList<T> page, boolean isFailure) {
        // When the listener for this mode is not set, only the completion listener runs.
        if (isRefresh && onRefreshListDataListener != null) {
            if (isFailure) {
                onRefreshListDataListener.onRefreshListDataTimeOut();
            } else if (page.size() == 0) {
                onRefreshListDataListener.onRefreshListDataEmpty();
            } else {
                onRefreshListDataListener.onRefreshListDataSuccess(page);
            }
        } else if (!isRefresh && onLoadMoreListDataListener != null) {
            if (isFailure) {
                onLoadMoreListDataListener.onLoadMoreListDataTimeOut();
            } else if (page.size() == 0) {
                onLoadMoreListDataListener.onLoadMoreListDataEmpty();
            } else {
                onLoadMoreListDataListener.onLoadMoreListDataSuccess(page);
            }
        }
        // Runs after every delivery, including failures and the load-more that skips the network.
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }
}
