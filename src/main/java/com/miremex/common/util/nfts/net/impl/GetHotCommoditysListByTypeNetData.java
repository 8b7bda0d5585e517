/*
 * Pages through hot-selling commodities for one category from "GetAppHotCommoditysListByType" and
 * reads items from the reply's "infolist" field as HotCommoditysBean. refreshData records the
 * category and restarts at page 1. loadMoreData reuses that category with the page index held by
 * the base class, so it depends on an earlier refresh.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.miremex.common.bean.homeshow.HotCommoditysBean;
import com.miremex.common.bean.post.HotSellBean;
import com.miremex.common.util.nfts.net.base.BaseObject2ArrayNetV3;

public class GetHotCommoditysListByTypeNetData extends BaseObject2ArrayNetV3<HotCommoditysBean> {

    public GetHotCommoditysListByTypeNetData(Context mContext) {
        super(mContext, "infolist", HotCommoditysBean.class);
    }

    @Override
    protected String getApi() {
        return "GetAppHotCommoditysListByType";
    }

    /**
     * Category remembered from the last refreshData call; it stays null until then, so a
     * loadMoreData call before any refresh sends a null category.
     */
    String catUrl;

    /**
     * 刷新商品
     *
     * @param catUrl 商品分类 catUrl
     */
    public void refreshData(String catUrl) {
        this.catUrl = catUrl;
        HotSellBean hotSellBean = new HotSellBean(mContext);
        // Resetting pageIndex to 1 here makes every refresh request the first page, whatever page
        // was loaded before.
        pageIndex = 1;
        hotSellBean.setiPageIndex(pageIndex);
        hotSellBean.setiPageSize(pageSize);
        hotSellBean.setStrCatUrl(catUrl);
        setParams(hotSellBean.toJsonString());
        beginRefresh();
    }

    /**
     * 加载更多商品
     */
    public void loadMoreData() {
        HotSellBean hotSellBean = new HotSellBean(mContext);
        // pageIndex is not changed here; the request uses whatever value the base class holds
        // after the previous load.
        hotSellBean.setiPageIndex(pageIndex);
        hotSellBean.setiPageSize(pageSize);
        hotSellBean.setStrCatUrl(catUrl);
        setParams(hotSellBean.toJsonString());
        beginLoadMore();
    }
}
