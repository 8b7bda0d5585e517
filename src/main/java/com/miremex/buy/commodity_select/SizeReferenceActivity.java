/*
 * Shows a vertical, single-page list of size reference entries for the item whose id comes in the
 * "infoId" intent extra, and opens an image zoom dialog for the tapped entry. onCreate builds the
 * network loader, hooks it to the base activity's array callback, turns off load-more and starts
 * the first refresh. beginRefresh is the one place a request is sent. The adapter is created
 * lazily over the base class's getListDatas() list, so the rows and the click handler read the
 * same list. The loader's listener is closed in onDestroy.
 */
package com.miremex.buy.commodity_select;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.miremex.buy.commodity_select.adapter.SizeReferenceAdapter;
import com.miremex.common.adapter.CommonBaseRecyclerAdapter;
import com.miremex.common.base.common.BaseRecyclerViewActivity;
import com.miremex.common.bean.buying.commodity.SizeReferenceBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.FindBrandSizeListNetData;

public class SizeReferenceActivity extends BaseRecyclerViewActivity<SizeReferenceBean> {



    private FindBrandSizeListNetData findBrandSizeListNetData;
    private SizeReferenceAdapter sizeReferenceAdapter;

    private String infoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("尺码参考");
        findBrandSizeListNetData = new FindBrandSizeListNetData(mActivity);
        // Responses go to the base activity's array callback, not to code in this class.
        findBrandSizeListNetData.setArrayNetDataCallBack(getArrayNetDataCallBackV2());
        // Load-more is off, which matches the empty beginLoadMore below.
        recyclerView.setCanLoadMore(false);

        // infoId must be read before beginRefresh below, because that call sends it as the request
        // argument. A missing extra gives null.
        infoId =getIntent().getStringExtra("infoId");
        showLoadingBar();
        beginRefresh();


    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected CommonBaseRecyclerAdapter<SizeReferenceBean> getRecyclerAdapter() {
        // Lazy creation returns the same instance on every call, so repeated calls never replace
        // the adapter bound to getListDatas().
        if (sizeReferenceAdapter==null){
            sizeReferenceAdapter=new SizeReferenceAdapter(mActivity,getListDatas());
        }
        return sizeReferenceAdapter;
    }

    @Override
    public void beginRefresh() {
        findBrandSizeListNetData.getData(infoId);
    }

    @Override
    public void beginLoadMore() {

    }

    @Override
    public void setAdapterListener() {
        sizeReferenceAdapter.setOnItemClickListener(new CommonBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list the adapter shows, so the tapped row and its
                // bean match.
                SizeReferenceBean sizeReferenceBean= getListDatas().get(position);
                UIHelper.showImageZoomDialog(mActivity,sizeReferenceBean.getSizeImage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loader's listener when the screen is destroyed.
        findBrandSizeListNetData.closeListener();
    }
}
