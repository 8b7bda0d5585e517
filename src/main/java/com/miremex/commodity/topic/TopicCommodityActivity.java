/*
 * Shows one item's commodities as a paged two-column grid. The base activity supplies the recycler
 * view, the shared list and the callback that fills it; this class supplies the grid, adapter and
 * paging loader. The four protected getters name the API, the id parameter, the Intent extra and
 * the source type, so a subclass can reuse the screen for another kind of id. Tapping a cell opens
 * the commodity detail with that source type.
 */
package com.miremex.commodity.topic;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.miremex.commodity.home.adapter.CommodityGridViewHolder;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.base.BaseArrayNetV3;
import com.miremex.data.API;
import com.miremex.library.model.InfoListModel;

/**
 * The commodities of one special as a two-column grid.
 */
public class TopicCommodityActivity extends BaseRecyclerViewActivity<InfoListModel> {

    private CommonBaseRecyclerAdapter<InfoListModel> adapter;
    private InfoListByIdNetData infoListNetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(UIHelper.BARTITLE_KEY));
        // The id comes from the extra named by getIdExtraKey and falls back to 0 if absent. The
        // loader is built here, so the getters must not depend on state set later.
        infoListNetData = new InfoListByIdNetData(this, getApiName(), getIdKey(), getIntent().getIntExtra(getIdExtraKey(), 0));
        infoListNetData.setArrayNetDataCallBack(getArrayNetDataCallBackV2());
        showLoadingBar();
        // Starts the first page with the loading bar already showing.
        beginRefresh();
    }

    protected String getApiName() {
        return API.SpecialInfoBySpecialID;
    }

    protected String getIdKey() {
        return "specialId";
    }

    protected String getIdExtraKey() {
        return UIHelper.SPECIALID_KEY;
    }

    protected int getSourceType() {
        // Passed unchanged as the source type when a commodity detail opens.
        return 4;
    }

    @Override
    public void beginRefresh() {
        // Re-enables load-more, which an earlier last page may have switched off.
        recyclerView.setCanLoadMore(true);
        infoListNetData.refresh();
    }

    @Override
    public void beginLoadMore() {
        infoListNetData.loadMore();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected CommonBaseRecyclerAdapter<InfoListModel> getRecyclerAdapter() {
        adapter = new CommonBaseRecyclerAdapter<InfoListModel>(this, getListDatas()) {
            @Override
            public RecyclerView.ViewHolder onCreateCommonViewHolder(ViewGroup parent, int viewType) {
                return new CommodityGridViewHolder(mContext, parent);
            }

            @Override
            public void onBindCommonViewHolder(RecyclerView.ViewHolder holder, int position, InfoListModel infoListModel) {
                ((CommodityGridViewHolder) holder).setDatas(infoListModel);
            }
        };
        // Kept in the field because setAdapterListener attaches the click handler to it, so this
        // must run first.
        return adapter;
    }

    @Override
    public void setAdapterListener() {
        adapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same list the adapter was built on.
                InfoListModel infoListModel = getListDatas().get(position);
                UIHelper.showInfoDetailActivity(mActivity, infoListModel.getInfoID(), infoListModel.getInfoType(), getSourceType());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loader's listener so late responses don't reach a destroyed activity.
        infoListNetData.closeListener();
    }

    /**
     * Pages through a list endpoint with one JSON body that holds the id, pageSize and pageIndex.
     * Only pageIndex changes between requests.
     */
    private static class InfoListByIdNetData extends BaseArrayNetV3<InfoListModel> {
        private String api;
        private JSONObject params = new JSONObject();

        InfoListByIdNetData(Context context, String api, String idKey, int id) {
            super(context, InfoListModel.class);
            this.api = api;
            // pageSize is read once, here, and kept for every later page.
            params.put(idKey, id);
            params.put("pageSize", pageSize);
        }

        @Override
        protected String getApi() {
            return api;
        }

        void refresh() {
            // Resetting to 1 before writing the params makes a refresh always ask for the first
            // page.
            pageIndex = 1;
            setPageParams();
            beginRefresh();
        }

        void loadMore() {
            // Sends pageIndex as it currently stands; this class only ever sets it, to 1, on
            // refresh.
            setPageParams();
            beginLoadMore();
        }

        private void setPageParams() {
            // Overwrites the previous pageIndex in the same object and serializes the whole body.
            // For id 12 after a refresh the body carries specialId 12, pageSize and pageIndex 1.
            params.put("pageIndex", pageIndex);
            setParams(params.toJSONString());
        }
    }
}
