/*
 * Shows a paged list of topics under a parent topic id taken from the launching Intent, and relies
 * on the base list activity for refresh and load-more. GetSpecialList does the fetching:
 * beginRefresh reloads it for the parent id, and beginLoadMore asks for the next page. Results
 * come back through the base class's listeners. Tapping a level-1 topic opens its commodity
 * screen, a level-2 topic opens another instance of this screen for its children, and the right
 * bar button opens a share popup.
 */
package com.miremex.commodity.topic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.common.MainActivity;
import com.miremex.common.base.usercenter.BaseListActivity;
import com.miremex.common.bean.Special.Special;
import com.miremex.common.share.SharePopV2;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetSpecialList;
import com.miremex.library.AppManager;
import com.miremex.usercenter.address.adapter.BaseCommonAdapter;

public class TopicActivity extends BaseListActivity<Special> {
    public static String ParentSpecialIDKey = "ParentSpecialID";
    public static String BarTitleKey = "BarTitle";
    /**
     * Stays 0 when the Intent carries no parent id extra.
     */
    private int p_iParentSpecialID = 0;

    private String barTitle;

    private AppManager appManager = AppManager.getAppManager();

    private GetSpecialList getSpecialList;
    private SharePopV2 sharePop;
    private int from;

    @Override
    protected BaseCommonAdapter<Special> getListAdapter() {
        return new TopicAdapter(this, listData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("专题");
        ButterKnife.inject(this);
        from = getIntent().getIntExtra("from", 0);

        p_iParentSpecialID = getIntent().getIntExtra(ParentSpecialIDKey, 0);
        barTitle = getIntent().getStringExtra(BarTitleKey);

        if (TextUtils.isEmpty(barTitle)) {
            barTitle = "专题";
        }
        // Replaces the fixed default title set above with the Intent's bar title when one is
        // given.
        setTitle(barTitle);

        changeBarTheme(1);

        setRightbnImage(R.drawable.listitem_share);

        // Must be built before the first onRefresh, since beginRefresh and beginLoadMore use it.
        getSpecialList = new GetSpecialList(this, getOnRefreshListDataListener(), getOnLoadMoreListDataListener());
        showLoadingBar();
        onRefresh();
    }

    @Override
    public void clickRightbn() {
        super.clickRightbn();
        String shareUrl = "https://m.shop.example/special";
        String shareTitle = "优品汇-海外真货等你来淘！";
        String shareContent = "优品汇-海外真货等你来淘！精彩专题汇总。";

        // The popup is created once with fixed share text and reused on later taps.
        if (sharePop == null) {
            sharePop = new SharePopV2(this, shareUrl, shareContent, shareTitle, R.drawable.icon136);
        }

        sharePop.setCircleContent("优品汇-海外真货等你来淘！精彩专题汇总。");
        sharePop.showAtLocation(getRightbn_iv(), Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void beginRefresh() {
        // Each refresh requests the same parent id read in onCreate.
        getSpecialList.refresh(p_iParentSpecialID);
    }

    @Override
    public void beginLoadMore() {
        getSpecialList.loadMore();
    }

    @Override
    protected void onItemClick(Special item, int position) {
        // Levels other than 1 and 2 are ignored.
        if (item.getBtSpecialLevel() == 1) {
            UIHelper.showTopicCommodityActivity(this, item.getStrSpecialName(), item.getiSpecialID());
        } else if (item.getBtSpecialLevel() == 2) {
            UIHelper.showTopicActivity(this, item.getStrSpecialName(), item.getiSpecialID());
        }
    }

    @Override
    public void finish() {
        // Return to the app's entry point when no main screen is behind this one
        if (!appManager.isActivityExist(MainActivity.class)) {
            UIHelper.showSplashActivity(this);
        }
        super.finish();
    }
}
