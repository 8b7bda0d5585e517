/*
 * Fills a grid with InfoListModel items from GetInfoList, using the stored InfoListParams for each
 * refresh. A tapped item opens its info detail screen.
 */
package com.miremex.commodity.home;

import android.widget.BaseAdapter;

import com.miremex.R;
import com.miremex.common.adapter.MultiColumnListAdapter;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.impl.GetInfoList;
import com.miremex.library.model.InfoListModel;

public class MultiColumnListFragment extends PagedListFragment<InfoListModel> {

    private InfoListParams infoListParams;
    private GetInfoList getInfoList;

    /**
     * The params are kept and passed to every refresh. Set them before the fragment initialises
     * its views, because that is when PagedListFragment sends the first refresh.
     */
    public void setArgumensWithInfoListParams(InfoListParams infoListParams) {
        this.infoListParams = infoListParams;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_multi_column_list;
    }

    @Override
    protected int getListViewID() {
        return R.id.grid_multi_column_list;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new MultiColumnListAdapter(mContext, datas);
    }

    @Override
    protected BaseListNet<InfoListModel> createListNet() {
        // The concrete GetInfoList is kept so requestRefresh can pass the params to it.
        // PagedListFragment calls createListNet before its first refresh, so the field is set by
        // then.
        getInfoList = new GetInfoList(mContext);
        return getInfoList;
    }

    @Override
    protected void requestRefresh() {
        // Loading later pages goes through the list net's loadMore in PagedListFragment; only the
        // refresh needs the params here.
        getInfoList.refresh(infoListParams);
    }

    @Override
    protected void onItemClick(InfoListModel item) {
        UIHelper.showInfoDetailActivity(mContext, item.getInfoID(), item.getInfoType(), 1);
    }
}
