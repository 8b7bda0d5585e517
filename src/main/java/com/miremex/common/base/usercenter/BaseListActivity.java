/*
 * Runs a swipe-refresh ListView whose rows come from listData and pages in more rows when the user
 * scrolls to its end. Two flags gate paging: isLoading blocks a second request while one runs, and
 * canLoadMore stops paging after an empty page. onRefresh and the scroll listener set these flags
 * and call the subclass's beginRefresh or beginLoadMore. The subclass's request reports back
 * through the listeners from getOnRefreshListDataListener and getOnLoadMoreListDataListener; each
 * callback first calls loadFinished, then updates listData and the adapter.
 */
package com.miremex.common.base.usercenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;
import com.miremex.usercenter.address.adapter.BaseCommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pull-to-refresh ListView over listData that asks for the next page at its end.
 */
public abstract class BaseListActivity<T> extends BackBnBaseActivityV2 implements SwipeRefreshLayout.OnRefreshListener {

    protected List<T> listData = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private BaseCommonAdapter<T> adapter;
    /**
     * Both flags start false, so scrolling to the end requests nothing until onRefresh has run
     * once and set canLoadMore.
     */
    private boolean isLoading, canLoadMore;

    protected abstract BaseCommonAdapter<T> getListAdapter();

    public abstract void beginRefresh();

    public abstract void beginLoadMore();

    protected void onItemClick(T item, int position) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_list);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.base_swipe_list);
        swipeRefreshLayout.setOnRefreshListener(this);
        ListView listView = (ListView) findViewById(R.id.base_listview);
        adapter = getListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as the index into listData.
                BaseListActivity.this.onItemClick(listData.get(position), position);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires once the last row is visible: with firstVisibleItem 15, visibleItemCount 5
                // and totalItemCount 20, 15 + 5 >= 20 holds. totalItemCount > 0 keeps an empty
                // list from triggering. isLoading is set before the call, so later scroll events
                // during the same request start no second load.
                if (canLoadMore && !isLoading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    isLoading = true;
                    beginLoadMore();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Setting isLoading blocks scroll-end loads while the refresh runs, and setting
        // canLoadMore turns paging back on after an earlier empty page.
        isLoading = true;
        canLoadMore = true;
        beginRefresh();
    }

    /**
     * Every listener callback calls this first; it releases the isLoading guard and hides both the
     * swipe spinner and the loading bar.
     */
    private void loadFinished() {
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        hideLoadingBar();
    }

    protected OnRefreshListDataListener getOnRefreshListDataListener() {
        return new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object o) {
                loadFinished();
                listData.clear();
                // The unchecked cast requires o to be a List; anything else throws
                // ClassCastException here, after loadFinished has already run.
                listData.addAll((List<T>) o);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRefreshListDataEmpty() {
                loadFinished();
                // An empty refresh clears the shown rows and turns paging off until the next
                // onRefresh.
                canLoadMore = false;
                listData.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRefreshListDataTimeOut() {
                loadFinished();
                if (listData.isEmpty()) {
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingBar();
                            // Retries through onRefresh rather than beginRefresh, so the flags are
                            // reset just as for a pull.
                            onRefresh();
                        }
                    });
                } else {
                    Toast.makeText(mActivity, R.string.wangluobugeili, Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    protected OnLoadMoreListDataListener getOnLoadMoreListDataListener() {
        return new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object o) {
                loadFinished();
                listData.addAll((List<T>) o);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMoreListDataEmpty() {
                loadFinished();
                // Stops further scroll-end loads; the rows already shown stay as they are.
                canLoadMore = false;
            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                loadFinished();
                Toast.makeText(mActivity, R.string.wangluobugeili, Toast.LENGTH_SHORT).show();
            }
        };
    }
}
