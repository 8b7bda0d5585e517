/*
 * Base fragment for a list or grid filled one page at a time. It creates the adapter and the list
 * net, registers refresh, load-more and complete listeners, then starts a refresh. Scrolling to
 * the last item asks for the next page. isLoading keeps to one request at a time, and isNoMore
 * stops paging after any empty response until the next refresh.
 */
package com.miremex.commodity.home;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.miremex.R;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.inter.OnLoadMoreListDataListener;
import com.miremex.common.util.nfts.net.inter.OnRefreshListDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list or grid over datas, filled by a paged request.
 */
public abstract class PagedListFragment<T> extends BaseFragmentV2 implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {

    /**
     * The same list instance is changed in place so the adapter, which subclasses build over
     * datas, sees each change after notifyDataSetChanged.
     */
    protected List<T> datas = new ArrayList<>();
    private BaseListNet<T> listNet;
    private BaseAdapter adapter;
    /**
     * Set when a request starts and cleared only by the complete listener.
     */
    private boolean isLoading;
    /**
     * Set by an empty refresh or an empty load-more; only refresh clears it.
     */
    private boolean isNoMore;

    protected abstract int getListViewID();

    protected abstract BaseAdapter createAdapter();

    protected abstract BaseListNet<T> createListNet();

    protected abstract void requestRefresh();

    protected abstract void onItemClick(T item);

    @Override
    protected void initViewsAndEvents() {
        // The list view must be an AbsListView, such as a ListView or a GridView, found in
        // contentView under the subclass's id.
        AbsListView listView = (AbsListView) contentView.findViewById(getListViewID());
        listView.setEmptyView(contentView.findViewById(R.id.empty_tv_multi_column_list));
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        listNet = createListNet();
        // The listeners are registered before refresh() at the end, so the first response always
        // has somewhere to go.
        listNet.setOnRefreshListDataListener(new OnRefreshListDataListener() {
            @Override
            public void onRefreshListDataSuccess(Object o) {
                hideLoadingBar();
                datas.clear();
                // The payload is cast to List<T> without a check, so the list net must deliver
                // lists of this fragment's item type.
                datas.addAll((List<T>) o);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRefreshListDataEmpty() {
                hideLoadingBar();
                // An empty refresh also blocks load-more, because the scroll check tests isNoMore.
                isNoMore = true;
                datas.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRefreshListDataTimeOut() {
                // A failed refresh shows an error view whose click starts a new refresh and resets
                // both flags.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh();
                    }
                });
            }
        });
        listNet.setOnLoadMoreListDataListener(new OnLoadMoreListDataListener() {
            @Override
            public void onLoadMoreListDataSuccess(Object o) {
                datas.addAll((List<T>) o);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMoreListDataEmpty() {
                isNoMore = true;
            }

            @Override
            public void onLoadMoreListDataTimeOut() {
                // A failed load-more shows only a toast and leaves isNoMore false, so scrolling to
                // the end again retries once the complete listener has cleared isLoading.
                UIHelper.showNetErrorToast(mContext);
            }
        });
        listNet.setOnCompleteListener(new BaseListNet.OnCompleteListener() {
            @Override
            public void onComplete() {
                isLoading = false;
            }
        });
        refresh();
    }

    /**
     * Sets isLoading before the request so a scroll event during the refresh cannot also start a
     * load-more.
     */
    private void refresh() {
        isLoading = true;
        isNoMore = false;
        showLoadingBar();
        requestRefresh();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires once the last item is visible. For example, with 20 items, the first visible item
        // at 14 and 6 visible, 14 + 6 >= 20 triggers it. totalItemCount > 0 stops it firing on an
        // empty list.
        if (!isLoading && !isNoMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            isLoading = true;
            listNet.loadMore();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map straight onto datas, because no header or footer views are added here.
        onItemClick(datas.get(position));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // listNet is still null if the views were never initialised.
        if (listNet != null) {
            listNet.closeListener();
        }
    }
}
