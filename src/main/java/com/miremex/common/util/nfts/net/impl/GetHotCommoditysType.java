/*
 * Pages through hot-sale category tags from "GetAppHotCommoditysType" and reads items from the
 * reply's "infolist" field as HotSellTagBean. refreshData stores the category and restarts at page
 * 1. loadMoreData sends the stored category with the base class's current page index and page
 * size.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.Special.HotSellTagBean;
import com.miremex.common.bean.post.HotSellTypeRequestBean;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;

/**
 * 获取热卖分类标签
 */
public class GetHotCommoditysType extends BaseObject2ArrayNetV3<HotSellTagBean> {
    public GetHotCommoditysType(Context mContext) {
        super(mContext, "infolist", HotSellTagBean.class);
    }

    /**
     * Starts as an empty string, so loadMoreData before any refresh sends "" as the category
     * rather than null.
     */
    String catUrl = "";


    @Override
    protected String getApi() {
        return "GetAppHotCommoditysType";
    }

    /**
     * 刷新标签
     *
     * @param catUrl 商品分类 catUrl
     */
    public void refreshData(String catUrl) {
        this.catUrl = catUrl;
        HotSellTypeRequestBean hotSellBean = new HotSellTypeRequestBean(mContext);
        // Forcing page 1 makes a refresh start over; pageSize is left as the base class holds it.
        pageIndex = 1;
        hotSellBean.setiPageIndex(pageIndex);
        hotSellBean.setiPageSize(pageSize);
        hotSellBean.setStrCatUrl(catUrl);
        setParams(hotSellBean.toJsonString());
        beginRefresh();
    }

    /**
     * 加载更多标签
     */
    public void loadMoreData() {
        HotSellTypeRequestBean hotSellBean = new HotSellTypeRequestBean(mContext);
        // pageIndex is not reset here; the value comes from the base class's state after the last
        // load.
        hotSellBean.setiPageIndex(pageIndex);
        hotSellBean.setiPageSize(pageSize);
        hotSellBean.setStrCatUrl(catUrl);
        setParams(hotSellBean.toJsonString());
        beginLoadMore();
    }
}
