/*
 * Pages through recent orders twenty at a time, using the same row layout and binder as the
 * newest-orders block on the home page. Tapping a row opens the ordered item's info detail screen.
 * The loading and paging logic comes from HomeShowListActivity.
 */
package com.miremex.commodity.home.newestorder;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.commodity.home.HomeShowListActivity;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.bean.homeshow.NewestOrderBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetNewOrdersCommodityForHomePageShowForMNetData;
import com.miremex.usercenter.address.adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.adapter.CommonViewHolder;

import java.util.List;

public class NewestOrderCommodityActivity extends HomeShowListActivity<NewestOrderBean> {

    private GetNewOrdersCommodityForHomePageShowForMNetData getNewOrdersData;

    @Override
    protected BaseCommonAdapter<NewestOrderBean> getListAdapter() {
        return new BaseCommonAdapter<NewestOrderBean>(this, listData, R.layout.item_info_row) {
            @Override
            protected void convert(CommonViewHolder holder, NewestOrderBean item) {
                // Using the same static binder as the home block keeps both screens' rows the
                // same.
                NewestOrderViewHolder.bindRow(NewestOrderCommodityActivity.this, holder.getItemView(), item);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNewOrdersData = new GetNewOrdersCommodityForHomePageShowForMNetData(this);
        // The callback is attached before start(), because start leads to requestPage, which uses
        // getNewOrdersData.
        getNewOrdersData.setBaseNetCallBack(getBaseNetCallBack());
        start("最新订单");
    }

    @Override
    protected void requestPage(int pageIndex) {
        // Asks for 20 orders per page.
        getNewOrdersData.getData(pageIndex, 20);
    }

    @Override
    protected List<NewestOrderBean> getList(HomeShowBean homeShowBean) {
        // The orders are read from the bean's JSON array as NewestOrderBean items, and a null or
        // empty result counts as an empty page.
        return homeShowBean.getJsonArray(NewestOrderBean.class);
    }

    @Override
    protected void onItemClick(NewestOrderBean item, int position) {
        UIHelper.showInfoDetailActivity(this, item.getiInfoID(), item.getInfoType(), 8);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops response callbacks once the activity is gone.
        getNewOrdersData.closeListener();
    }
}
