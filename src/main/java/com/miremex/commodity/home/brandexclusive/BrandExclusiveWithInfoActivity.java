/*
 * Pages through brand exclusives ten at a time. Each row shows the exclusive's image and title,
 * plus a subtitle built from how many recommended items it has. Tapping a row opens that
 * exclusive's detail screen. The loading and paging logic comes from HomeShowListActivity.
 */
package com.miremex.commodity.home.brandexclusive;

import android.os.Bundle;

import com.miremex.R;
import com.miremex.commodity.home.HomeShowListActivity;
import com.miremex.commodity.home.newestorder.NewestOrderViewHolder;
import com.miremex.common.bean.homeshow.BrandExclusiveBean;
import com.miremex.common.bean.homeshow.HomeShowBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetBrandExclusiveListQueryWithInfoHomePageShowForMNetData;
import com.miremex.usercenter.address.adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.adapter.CommonViewHolder;

import java.util.List;

public class BrandExclusiveWithInfoActivity extends HomeShowListActivity<BrandExclusiveBean> {

    private GetBrandExclusiveListQueryWithInfoHomePageShowForMNetData getBrandExclusiveData;

    @Override
    protected BaseCommonAdapter<BrandExclusiveBean> getListAdapter() {
        return new BaseCommonAdapter<BrandExclusiveBean>(this, listData, R.layout.item_info_row) {
            @Override
            protected void convert(CommonViewHolder holder, BrandExclusiveBean item) {
                // A missing recommendation list counts as 0 items in the subtitle instead of
                // failing.
                int count = item.getListRecommendInfo() == null ? 0 : item.getListRecommendInfo().size();
                // Reuses the newest-order row binder, so this screen's rows look like the home
                // page rows.
                NewestOrderViewHolder.bindInfoRow(BrandExclusiveWithInfoActivity.this, holder.getItemView(),
                        item.getStrBrandExclusiveImage(), item.getStrBrandExclusiveTitle(),
                        getString(R.string.brandexclusive_sub, count));
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request object and its callback are set up before start(), because start leads to
        // requestPage, which uses this field.
        getBrandExclusiveData = new GetBrandExclusiveListQueryWithInfoHomePageShowForMNetData(this);
        getBrandExclusiveData.setBaseNetCallBack(getBaseNetCallBack());
        start("品牌专享");
    }

    @Override
    protected void requestPage(int pageIndex) {
        // The second argument of 10 is the page size.
        getBrandExclusiveData.getData(pageIndex, 10);
    }

    @Override
    protected List<BrandExclusiveBean> getList(HomeShowBean homeShowBean) {
        // The list comes straight from the bean; a null or empty list is treated as an empty page
        // by the shared callback.
        return homeShowBean.getBrandExclusiveBeanlist();
    }

    @Override
    protected void onItemClick(BrandExclusiveBean item, int position) {
        UIHelper.showBrandExclusiveDetailActivity(this, item.getiBrandExclusiveID(), item.getStrBrandExclusiveTitle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the response callback after the activity is destroyed, so a late response does
        // not call back into it.
        getBrandExclusiveData.closeListener();
    }
}
