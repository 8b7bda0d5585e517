/*
 * Lists brands fetched by a POST request, one info row each with image, name and description.
 * Tapping a row opens the search screen with that brand as its tag. The brands list is shared by
 * the adapter, the click handler and the response callback.
 */
package com.miremex.commodity.search;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.commodity.home.newestorder.NewestOrderViewHolder;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.search.HotTagGroupBean;
import com.miremex.common.util.nfts.NftsOKhttpClient;
import com.miremex.common.util.nfts.net.base.NftsRequestParams;
import com.miremex.common.util.nfts.net.inter.TextHttpCallBack;
import com.miremex.data.API;
import com.miremex.library.net.APIUtil;
import com.miremex.usercenter.address.adapter.BaseCommonAdapter;
import com.miremex.usercenter.address.adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BrandFragmentV2 extends BaseFragmentV2 {

    /**
     * The adapter's backing list. Click positions index it, so it must change only together with
     * notifyDataSetChanged.
     */
    private List<HotTagGroupBean> brands = new ArrayList<>();
    private BaseCommonAdapter<HotTagGroupBean> adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_brand_v2;
    }

    @Override
    protected void initViewsAndEvents() {
        ListView listView = (ListView) contentView.findViewById(R.id.list_brand_v2);
        // Each row uses the shared info-row layout, bound by the same helper the newest-order rows
        // use.
        adapter = new BaseCommonAdapter<HotTagGroupBean>(mContext, brands, R.layout.item_info_row) {
            @Override
            protected void convert(CommonViewHolder holder, HotTagGroupBean item) {
                NewestOrderViewHolder.bindInfoRow(mContext, holder.getItemView(), item.getStrTagImage(),
                        item.getStrTagName(), item.getStrTagDes());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight to brands because the list has no header rows.
                SearchHistoryActivityV2.showWithTag((Activity) mContext, brands.get(position));
            }
        });
        loadBrands();
    }

    private void loadBrands() {
        showLoadingBar();
        // Posts an empty parameter set to the brand-list endpoint.
        new NftsOKhttpClient().post(APIUtil.getApiUtil(mContext).getUrlWithApi(API.GetBrandList), new NftsRequestParams(),
                new TextHttpCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        hideLoadingBar();
                        // The parsed array replaces the old brands, so a retry never duplicates
                        // rows.
                        brands.clear();
                        brands.addAll(JSON.parseArray(response, HotTagGroupBean.class));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure() {
                        // On failure the error view's click runs the whole load again.
                        showNetErrorView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadBrands();
                            }
                        });
                    }
                });
    }
}
