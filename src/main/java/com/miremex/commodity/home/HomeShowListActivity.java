/*
 * Base activity for paged screens whose pages arrive as a HomeShowBean. Subclasses send the page
 * request and pull the item list out of each bean. The shared callback then routes that list to
 * the refresh or load-more listener, depending on which request is outstanding. pageIndex advances
 * only when a page comes back non-empty.
 */
package com.miremex.commodity.home;

import android.text.TextUtils;

import com.miremex.common.base.usercenter.BaseListActivity;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;

import java.util.List;

/**
 * A paged list of the entries of a home block request (a HomeShowBean per page).
 */
public abstract class HomeShowListActivity<T> extends BaseListActivity<T> {

    /**
     * Number of the last page that loaded with items; it stays put after an empty or failed
     * response.
     */
    private int pageIndex;
    /**
     * Tells the shared callback whether the pending response belongs to a refresh or a load-more,
     * since both use one callback object.
     */
    private boolean isRefresh;

    protected abstract void requestPage(int pageIndex);

    protected abstract List<T> getList(HomeShowBean homeShowBean);

    /**
     * The title comes from the intent extra when it is present and not empty, otherwise from
     * defaultTitle.
     */
    protected void start(String defaultTitle) {
        String title = getIntent().getStringExtra(UIHelper.BARTITLE_KEY);
        setTitle(TextUtils.isEmpty(title) ? defaultTitle : title);
        showLoadingBar();
        onRefresh();
    }

    @Override
    public void beginRefresh() {
        isRefresh = true;
        requestPage(1);
    }

    @Override
    public void beginLoadMore() {
        isRefresh = false;
        // With pageIndex at 2 this requests page 3; pageIndex becomes 3 only in onSuccess.
        requestPage(pageIndex + 1);
    }

    protected BaseNetCallBack<HomeShowBean> getBaseNetCallBack() {
        return new BaseNetCallBack<HomeShowBean>() {
            @Override
            public void onSuccess(HomeShowBean homeShowBean) {
                List<T> list = getList(homeShowBean);
                // Both a null list and an empty list go through onEmpty, so pageIndex is not
                // changed.
                if (list == null || list.isEmpty()) {
                    onEmpty();
                } else if (isRefresh) {
                    // A refresh always resets the counter to page 1, whatever was loaded before.
                    pageIndex = 1;
                    getOnRefreshListDataListener().onRefreshListDataSuccess(list);
                } else {
                    pageIndex++;
                    getOnLoadMoreListDataListener().onLoadMoreListDataSuccess(list);
                }
            }

            @Override
            public void onFailure() {
                if (isRefresh) {
                    getOnRefreshListDataListener().onRefreshListDataTimeOut();
                } else {
                    getOnLoadMoreListDataListener().onLoadMoreListDataTimeOut();
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onEmpty() {
                if (isRefresh) {
                    getOnRefreshListDataListener().onRefreshListDataEmpty();
                } else {
                    getOnLoadMoreListDataListener().onLoadMoreListDataEmpty();
                }
            }
        };
    }
}
