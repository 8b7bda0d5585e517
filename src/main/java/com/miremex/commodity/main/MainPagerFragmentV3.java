/*
 * Home tab fragment with a search bar, a message-center badge and a pager whose last tab opens the
 * hot-sell activity instead of showing content. Pages come either from a fixed set of four or from
 * tab definitions read through ChildAppUtil, falling back to the fixed set when there are none.
 * Setup runs in initViewsAndEvents. preIndex remembers the last real page so that, when the
 * fragment becomes visible again on the last tab, the pager moves back to that page.
 */
package com.miremex.commodity.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.HomeShowFragmentV4;
import com.miremex.commodity.home.HomeShowListViewFragmentV2;
import com.miremex.commodity.home.MultiColumnListFragment;
import com.miremex.commodity.home.specialview.HomeShowZhuanchangFragment;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.homeshow.TabDataBean;
import com.miremex.common.bean.usercenter.InfoListParams;
import com.miremex.common.util.ChildAppUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.MyViewPager;
import com.miremex.widget.hintview.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class MainPagerFragmentV3 extends BaseFragmentV2 {
    private final String TAG = "MainPagerFragmentV2";
    @InjectView(R.id.tab_main)
    PagerSlidingTabStrip tabStrip;
    @InjectView(R.id.viewpager_main)
    MyViewPager viewPager;
    @InjectView(R.id.badge_msgcenter)
    BadgeView badgeView;
    @InjectView(R.id.ll_msg_center)
    ViewGroup msg_center;
    @InjectView(R.id.search_bar_layout_merge)
    ViewGroup searchBar;
    /**
     * Typed as a plain Activity because it is only passed to ChildAppUtil and UIHelper.
     */
    private Activity mainActivity;
    private List<Fragment> fragments;
    private Fragment homeShowFragment; //首页面
    private List<String> titles;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main_pager_v3;
    }

    @Override
    protected void initViewsAndEvents() {
        mainActivity = (Activity) mContext;
        initDatas();
        initViews();
    }

    public void setMessageCount(int count) {
        // Guarded for calls made while the badge view is not bound.
        if (badgeView != null)
            badgeView.setBadgeCount(count);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
        // A logged-out user always sees a zero badge whenever the fragment becomes visible.
        if (!userDataUtil.isLogin()) {
            badgeView.setBadgeCount(0);
        }
        if (viewPager != null) {
            // When the last tab is current, having been selected to launch the hot-sell activity,
            // the pager jumps back to preIndex without animation so the blank page is not left
            // showing.
            if (viewPager.getCurrentItem() == fragments.size() - 1) {
                viewPager.setCurrentItem(preIndex, false);
            }
        }
    }

    @Override
    protected void onUserInvisible() {
    }

    private void initDatas() {
        fragments = new ArrayList<>();
        // The flag is static on ChildAppUtil, and initChildAppData also sets it to true when no
        // tab data exists.
        if (ChildAppUtil.IS_USE_MAINAPP_CAT_PAGE) {
            titles = new ArrayList<>();
            titles.add("推荐");
            titles.add("最新");
            titles.add("专场");
            titles.add("榜单");

            homeShowFragment = new HomeShowFragmentV4();
            fragments.add(homeShowFragment);
            fragments.add(new HomeShowListViewFragmentV2());
            fragments.add(new HomeShowZhuanchangFragment());
            // Blank placeholder for the last tab; selecting the last position launches the
            // hot-sell activity instead of showing it.
            fragments.add(new Fragment());

        } else {
            initChildAppData();
        }
    }

    private void initChildAppData() {

        List<TabDataBean> tabDataBeanList = ChildAppUtil.getTabData(mainActivity);
        // Null tab data sets the shared static flag to true and re-enters initDatas, which then
        // builds the fixed set. Every later reader of the flag also sees true.
        if (tabDataBeanList == null) {
            ChildAppUtil.IS_USE_MAINAPP_CAT_PAGE = true;
            initDatas();
        } else {
            titles = new ArrayList<>();
            for (TabDataBean tabDataBean : tabDataBeanList) {
                titles.add(tabDataBean.getTabName());
                Fragment fragment = null;
                // A tab type matched by no case leaves fragment null, and the null is still added,
                // keeping fragments one-to-one with titles.
                switch (tabDataBean.getTabType()) {
                    case ChildAppUtil.TabType.MALL://商城分类
                        MultiColumnListFragment mallFragment = new MultiColumnListFragment();
                        // Every list tab uses channel id 0, with the tab parameter read as the
                        // mall URL here and as the category URL or keyword below.
                        mallFragment.setArgumensWithInfoListParams(InfoListParams
                                .creatWithChanelIDAndMallUrl(0, tabDataBean.getTabParam()));
                        fragment = mallFragment;
                        break;
                    case ChildAppUtil.TabType.CATURL://分类
                        MultiColumnListFragment catFragment = new MultiColumnListFragment();
                        catFragment.setArgumensWithInfoListParams(InfoListParams.creatWithChanelIDAndCatUrl(0, tabDataBean.getTabParam()));
                        fragment = catFragment;
                        break;
                    case ChildAppUtil.TabType.KEYWORD:// 关键字
                        MultiColumnListFragment keyWordFragment = new MultiColumnListFragment();
                        keyWordFragment.setArgumensWithInfoListParams(InfoListParams.creatWithChanelIDAndKeyWord(0, tabDataBean.getTabParam()));
                        fragment = keyWordFragment;
                        break;
                    case ChildAppUtil.TabType.SPECIAL://专场
                        fragment = new HomeShowZhuanchangFragment();
                        break;
                    case ChildAppUtil.TabType.HOTSELL://榜单
                        // The hot-sell activity opens only if this tab sits at the last position,
                        // because the listener checks position, not tab type.
                        fragment = new Fragment();
                        break;
                    default:
                        break;
                }
                fragments.add(fragment);
            }
        }
    }

    /**
     * Last selected page other than the final tab; starts at 0, so the first page is the return
     * target until another is chosen.
     */
    private int preIndex = 0;

    private void initViews() {
        NftsPagerAdapter pagerAdapter = new NftsPagerAdapter(getChildFragmentManager(), fragments, viewPager, titles);
        viewPager.setAdapter(pagerAdapter);
        // With four fixed pages, a limit of 5 keeps all of them alive once created.
        viewPager.setOffscreenPageLimit(5);
        tabStrip.setTextSize(15);
        tabStrip.setTabTextSelectedColorResource(R.color.barcolor);
        tabStrip.setTextColorResource(R.color.textcolor_828282);
        tabStrip.setShouldWrapIndicatorWidth(true);
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Worked case with four tabs: selecting index 3 launches the hot-sell activity and
                // leaves preIndex at the earlier page, say 1, which onUserVisible restores.
                if (position == fragments.size() - 1) {
                    UIHelper.showHotSellBoardActivity(mainActivity);
                } else {
                    preIndex = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSearchHistoryActivityV2(mainActivity, "");
            }
        });
        msg_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showMessageCenter(mainActivity);
            }
        });


    }

    public MyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set only when the fixed page set is built, so results are forwarded only on that path.
        if (homeShowFragment != null)
            homeShowFragment.onActivityResult(requestCode, resultCode, data);

    }
}
