package com.miremex.common.base.usercenter;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

import com.miremex.R;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.usercenter.address.adapter.BaseCommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseListActivity's list as a fragment of a host A. getLayoutID() may give a layout holding the
 * list's views (ids base_swipe_list, base_listview); 0 takes the plain list. The list loads when
 * first shown.
 */
public abstract class BaseListFragment<T, A extends Activity> extends BaseFragmentV2 implements SwipeRefreshLayout.OnRefreshListener {

    protected List<T> listData = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean isLoading, canLoadMore;

    public abstract int getLayoutID();

    protected abstract BaseCommonAdapter<T> getListAdapter();

    public abstract void beginRefresh();

    public abstract void beginLoadMore();

    @Override
    protected int getContentViewLayoutID() {
        return getLayoutID() == 0 ? R.layout.base_list : getLayoutID();
    }

    @Override
    protected void initViewsAndEvents() {
        swipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.base_swipe_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        ListView listView = (ListView) contentView.findViewById(R.id.base_listview);
        listView.setAdapter(getListAdapter());
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (canLoadMore && !isLoading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    isLoading = true;
                    beginLoadMore();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        isLoading = true;
        canLoadMore = true;
        beginRefresh();
    }

    /**
     * Subclasses call this when a page has arrived or failed; noMore stops further load-more.
     */
    protected void onLoadFinished(boolean noMore) {
        isLoading = false;
        canLoadMore = canLoadMore && !noMore;
        swipeRefreshLayout.setRefreshing(false);
        hideLoadingBar();
    }

    @Override
    protected void onFirstUserVisible() {
        showLoadingBar();
        onRefresh();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }
}
