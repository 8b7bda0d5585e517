/*
 * Shows a swipe-refresh layout around a load-more RecyclerView and turns network callbacks into
 * list updates. onCreate wires the views, asks the subclass for an adapter and sends pull and
 * scroll-end gestures to beginRefresh and beginLoadMore. The subclass starts its request and
 * passes it the callback from getArrayNetDataCallBackV2. That callback clears, appends to or keeps
 * listDatas and then notifies the adapter. newItemAdapter and bindItem give a subclass a
 * one-layout adapter over that list without writing a view holder.
 */
package com.miremex.common.base.common;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.miremex.R;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

import java.util.ArrayList;
import java.util.List;

/**
 * A pull-to-refresh, load-more list over getListDatas().
 */
public abstract class BaseRecyclerViewActivity<T> extends BackBnBaseActivityV2 {

    protected LoadMoreRecyclerViewV2 recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Final and only ever cleared or appended to, never reassigned. The list passed to
     * newItemAdapter's adapter and returned by getListDatas is therefore the one the callbacks
     * change.
     */
    private final List<T> listDatas = new ArrayList<>();
    private CommonBaseRecyclerAdapter<T> adapter;

    public abstract void beginRefresh();

    public abstract void beginLoadMore();

    protected abstract CommonBaseRecyclerAdapter<T> getRecyclerAdapter();

    /**
     * Defaults to a vertical LinearLayoutManager; override it for other layouts, since onCreate
     * sets it before attaching the adapter.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    /**
     * Hook run once in onCreate right after the adapter is attached to recyclerView and before the
     * refresh and load-more listeners are set.
     */
    public void setAdapterListener() {
    }

    protected CommonBaseRecyclerAdapter<T> newItemAdapter(final int layoutId) {
        return new CommonBaseRecyclerAdapter<T>(mActivity, listDatas) {
            @Override
            public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
                // Inflates with the parent but attachToRoot false, so the row gets the parent's
                // layout params without being added to it. The empty anonymous subclass is needed
                // because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false)) {
                };
            }

            @Override
            public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, T data) {
                bindItem(holder.itemView, data);
            }
        };
    }

    /**
     * No-op by default; the adapter from newItemAdapter calls it for each bound row with the row
     * view and that row's item.
     */
    protected void bindItem(View item, T data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, which look up views in this layout.
        setContentLayout(R.layout.base_recycler);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.base_swipe_recycler);
        recyclerView = (LoadMoreRecyclerViewV2) findViewById(R.id.base_recyclerview);
        recyclerView.setLayoutManager(getLayoutManager());
        adapter = getRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        setAdapterListener();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                beginRefresh();
            }
        });
        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerViewV2.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                beginLoadMore();
            }
        });
    }

    protected List<T> getListDatas() {
        return listDatas;
    }

    protected ArrayNetDataCallBackV2<T> getArrayNetDataCallBackV2() {
        return new ArrayNetDataCallBackV2<T>() {
            @Override
            public void onComplete() {
                // Stops both the swipe spinner and the load-more indicator whichever request
                // ended, so one callback serves both kinds of request.
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.onLoadingComplete();
            }

            @Override
            public void onRefreshNoMore() {
                hideLoadingBar();
                recyclerView.setCanLoadMore(false);
            }

            @Override
            public void onRefreshTimeout() {
                // With nothing on screen, a network error view replaces the list and retries on
                // click. With items shown, they stay and only a short toast with
                // R.string.wangluobugeili appears.
                if (listDatas.isEmpty()) {
                    showNetErrorView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingBar();
                            beginRefresh();
                        }
                    });
                } else {
                    hideLoadingBar();
                    Toast.makeText(mActivity, R.string.wangluobugeili, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRefreshSuccess(List<T> newList) {
                hideLoadingBar();
                // Replaces rather than merges: 20 shown items and a new list of 10 leave 10.
                listDatas.clear();
                listDatas.addAll(newList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMoreNoMore() {
                recyclerView.setCanLoadMore(false);
            }

            @Override
            public void onLoadMoreTimeout() {
                Toast.makeText(mActivity, R.string.wangluobugeili, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadMoreSuccess(List<T> newList) {
                // Appends the page: 20 shown items plus 10 new ones give 30.
                listDatas.addAll(newList);
                adapter.notifyDataSetChanged();
            }
        };
    }
}
