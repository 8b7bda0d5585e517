/*
 * Shows the specials as a paged list. The base fragment gets its layout, list view, adapter and
 * network loader from the overrides here, and calls requestRefresh to load the first page. Tapping
 * a row opens one of two screens, chosen by the special's level.
 */
package com.miremex.commodity.home.specialview;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.miremex.R;
import com.miremex.commodity.home.PagedListFragment;
import com.miremex.commodity.topic.TopicAdapter;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.base.BaseListNet;
import com.miremex.common.util.nfts.net.impl.GetSpecialList;

/**
 * The top-level specials, paged.
 */
public class HomeShowZhuanchangFragment extends PagedListFragment<Special> {

    /**
     * Set only by createListNet and reused by requestRefresh, so a refresh before createListNet
     * has run would find it null.
     */
    private GetSpecialList getSpecialList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_zhuanchang;
    }

    @Override
    protected int getListViewID() {
        return R.id.list_home_zhuanchang;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The adapter reads the base class's datas list directly, so rows reflect whatever the
        // loader puts into that list.
        return new TopicAdapter(mContext, datas);
    }

    @Override
    protected BaseListNet<Special> createListNet() {
        getSpecialList = new GetSpecialList(mContext, null, null);
        return getSpecialList;
    }

    @Override
    protected void requestRefresh() {
        // Always asks for page 0, so a refresh starts the list over.
        getSpecialList.refresh(0);
    }

    @Override
    protected void onItemClick(Special special) {
        // Level 1 goes to the commodity screen and any other level goes to the topic screen. Both
        // get the special's name and id, and both need mContext to be an Activity for the cast.
        if (special.getBtSpecialLevel() == 1) {
            UIHelper.showTopicCommodityActivity((Activity) mContext, special.getStrSpecialName(), special.getiSpecialID());
        } else {
            UIHelper.showTopicActivity((Activity) mContext, special.getStrSpecialName(), special.getiSpecialID());
        }
    }
}
