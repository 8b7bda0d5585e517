/*
 * Shows a ranking board. A row of category types sits over a two-column grid of hot commodities.
 * Startup loads the types; when they arrive, the first type is selected, and that refreshes the
 * grid with the type's category URL. Scrolling to the end loads more pages through the same list
 * loader. goods is shared by the adapter and the callbacks, and selectedType tracks the
 * highlighted type view.
 */
package com.miremex.commodity.hotsell;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.commodity.home.adapter.CommodityGridViewHolder;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.Special.HotSellTagBean;
import com.miremex.common.bean.homeshow.HotCommoditysBean;
import com.miremex.common.util.OrderSourceUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetHotCommoditysListByTypeNetData;
import com.miremex.common.util.nfts.net.impl.GetHotCommoditysType;
import com.miremex.common.util.nfts.net.inter.ArrayNetDataCallBackV2;
import com.miremex.widget.recyclerview.LoadMoreRecyclerViewV2;

import java.util.ArrayList;
import java.util.List;

public class HotSellBoardActivity extends BackBnBaseActivityV2 {

    private GetHotCommoditysType getHotCommoditysType;
    private GetHotCommoditysListByTypeNetData getHotCommoditysList;
    /**
     * The same list object the adapter was built on. Callbacks change it in place and then notify
     * the adapter.
     */
    private List<HotCommoditysBean> goods = new ArrayList<>();
    private CommonBaseRecyclerAdapter<HotCommoditysBean> adapter;
    private ViewGroup types_layout;
    private LoadMoreRecyclerViewV2 recyclerView;
    /**
     * The highlighted type view; null until the first selection.
     */
    private View selectedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_hotsellboard);
        setTitle("榜单");
        types_layout = (ViewGroup) findViewById(R.id.types_layout_hotsellboard);
        recyclerView = (LoadMoreRecyclerViewV2) findViewById(R.id.recyclerview_hotsellboard);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CommonBaseRecyclerAdapter<HotCommoditysBean>(this, goods) {
            @Override
            public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
                return new CommodityGridViewHolder(mContext, parent);
            }

            @Override
            public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, HotCommoditysBean bean) {
                ((CommodityGridViewHolder) holder).setDatas(bean.getInfoImage(), bean.getInfoTitle(), bean.getInfoPrice());
            }
        };
        // position indexes goods, so it matches the row the adapter bound.
        adapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HotCommoditysBean bean = goods.get(position);
                UIHelper.showInfoDetailActivity(mActivity, bean.getInfoID(), bean.getInfoType(), OrderSourceUtil.SourceType.HOTSELL);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(new LoadMoreRecyclerViewV2.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No category is passed here; only selectType gives the list loader a category,
                // through refreshData.
                getHotCommoditysList.loadMoreData();
            }
        });

        getHotCommoditysType = new GetHotCommoditysType(this);
        getHotCommoditysType.setArrayNetDataCallBack(new ArrayNetDataCallBackV2<HotSellTagBean>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onRefreshNoMore() {
                // With no type views there will be no list request to hide the bar, so it is
                // hidden here. Otherwise the list callback's onComplete hides it.
                if (types_layout.getChildCount() == 0) {
                    hideLoadingBar();
                }
            }

            @Override
            public void onRefreshTimeout() {
                // The error view's click runs loadTypes again, which shows the bar and re-requests
                // the types.
                showNetErrorView(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTypes();
                    }
                });
            }

            @Override
            public void onRefreshSuccess(List<HotSellTagBean> newList) {
                addTypes(newList);
            }

            @Override
            public void onLoadMoreNoMore() {
            }

            @Override
            public void onLoadMoreTimeout() {
            }

            @Override
            public void onLoadMoreSuccess(List<HotSellTagBean> newList) {
            }
        });

        getHotCommoditysList = new GetHotCommoditysListByTypeNetData(this);
        getHotCommoditysList.setArrayNetDataCallBack(new ArrayNetDataCallBackV2<HotCommoditysBean>() {
            @Override
            public void onComplete() {
                // Runs after every list response, hiding the full-screen bar and ending the grid's
                // load-more indicator.
                hideLoadingBar();
                recyclerView.onLoadingComplete();
            }

            @Override
            public void onRefreshNoMore() {
                // Stops further load-more calls until selectType turns it back on for the next
                // type.
                recyclerView.setCanLoadMore(false);
            }

            @Override
            public void onRefreshTimeout() {
                UIHelper.showNetErrorToast(mActivity);
            }

            @Override
            public void onRefreshSuccess(List<HotCommoditysBean> newList) {
                // A refresh replaces the grid's contents, while load-more success only appends.
                goods.clear();
                goods.addAll(newList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMoreNoMore() {
                recyclerView.setCanLoadMore(false);
            }

            @Override
            public void onLoadMoreTimeout() {
                UIHelper.showNetErrorToast(mActivity);
            }

            @Override
            public void onLoadMoreSuccess(List<HotCommoditysBean> newList) {
                goods.addAll(newList);
                adapter.notifyDataSetChanged();
            }
        });
        // Called last, after both callbacks are set, so the types response always finds its
        // handler.
        loadTypes();
    }

    private void loadTypes() {
        showLoadingBar();
        // The type request takes an empty argument; the types are not filtered.
        getHotCommoditysType.refreshData("");
    }

    private void addTypes(List<HotSellTagBean> types) {
        // Clearing first means a retry or a repeated success rebuilds the row instead of adding
        // duplicates.
        types_layout.removeAllViews();
        for (final HotSellTagBean type : types) {
            TextView type_tv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_hotsell_type, types_layout, false);
            type_tv.setText(type.getStrCatName());
            type_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectType(v, type);
                }
            });
            types_layout.addView(type_tv);
        }
        // The first type is selected automatically, which starts the first grid load. It reads
        // index 0 of both the views and the types.
        selectType(types_layout.getChildAt(0), types.get(0));
    }

    /**
     * Moves the highlight to type_tv and starts a fresh load of that type's commodities.
     */
    private void selectType(View type_tv, HotSellTagBean type) {
        if (selectedType != null) {
            selectedType.setSelected(false);
        }
        selectedType = type_tv;
        type_tv.setSelected(true);
        // Emptying the grid right away keeps the previous type's items off screen while the new
        // page loads.
        goods.clear();
        adapter.notifyDataSetChanged();
        // Re-enables load-more, which a previous type may have switched off on its last page.
        recyclerView.setCanLoadMore(true);
        showLoadingBar();
        getHotCommoditysList.refreshData(type.getStrCatUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both loaders' listeners are closed so late responses don't reach views of a destroyed
        // activity.
        getHotCommoditysType.closeListener();
        getHotCommoditysList.closeListener();
    }
}
