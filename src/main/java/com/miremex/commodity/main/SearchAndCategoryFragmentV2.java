/*
 * Search tab fragment with a search bar and a pager of category, brand and placeholder pages;
 * selecting the last tab opens the hot-sell activity instead of showing a page. Event wiring
 * happens in initViewsAndEvents, while the pages and adapter are created the first time the
 * fragment becomes visible. preIndex records the last real page, and onUserVisible moves the pager
 * back to it each later time the fragment shows.
 */
package com.miremex.commodity.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.miremex.R;
import com.miremex.commodity.search.BrandFragmentV2;
import com.miremex.commodity.search.CategoryFragment;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.bean.search.HotTagGroupListBean;
import com.miremex.common.util.Const;
import com.miremex.common.util.UIHelper;
import com.miremex.library.DebugUtil;
import com.miremex.library.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SearchAndCategoryFragmentV2 extends BaseFragmentV2 {


    /**
     * Filled only in onFirstUserVisible. Before that, size() - 1 is -1, so no selected position
     * counts as the last tab.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private final String[] TITLES = {"分类", "品牌", "榜单"};
    @InjectView(R.id.keyword_tv_searchbar)
    TextView keyword_tv;
    @InjectView(R.id.search_bar_layout_merge)
    LinearLayout search_bar_layout;
    @InjectView(R.id.tabs_fragment_searchandcategory_v2)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager_fragment_searchandcategory_v2)
    ViewPager pager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_searchandcategory_v2;
    }

    @Override
    protected void initViewsAndEvents() {
        // The keyword text is disabled, and clicks are handled by the enclosing search bar layout,
        // which opens search history.
        keyword_tv.setEnabled(false);
        search_bar_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showSearchHistoryActivityV2((Activity) mContext, "");
            }
        });
        // The listener is attached here, before the tab strip receives its pager in
        // onFirstUserVisible.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {

                if (position == fragments.size() - 1) {
                    UIHelper.showHotSellBoardActivity((Activity) mContext);
                } else {
                    preIndex = position;

                    // Each real-page selection parses the shared category JSON from Const, and the
                    // result is used only for debug logging.
                    DebugUtil.i("Const.categoryJson", Const.categoryJson);
                    List<HotTagGroupListBean> tempList = JSON.parseArray(Const.categoryJson, HotTagGroupListBean.class);
                    DebugUtil.i("tempList", tempList.toArray().toString());
                    DebugUtil.i("tempList.size()", tempList.size() + "");

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

    }

    /**
     * Defaults to 0, so the category page is the return target until another real page is chosen.
     */
    int preIndex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    protected void onFirstUserVisible() {

        setCustomHintView(contentView);
        fragments.add(new CategoryFragment());
        fragments.add(new BrandFragmentV2());
        fragments.add(new Fragment());
        // TITLES order must match the three fragments added just above: category, brand, then the
        // placeholder.
        NftsPagerAdapter adapter = new NftsPagerAdapter(getSupportFragmentManager(), fragments, pager, TITLES);
        pager.setAdapter(adapter);
        tabs.setTextSize(15);
        tabs.setViewPager(pager);
        tabs.setShouldWrapIndicatorWidth(true);
        tabs.setIndicatorColorResource(R.color.barcolor);

    }

    @Override
    protected void onUserVisible() {
        if (pager != null) {
            // Runs on later visibilities and always resets to preIndex, so after the last tab
            // launched the hot-sell activity the pager returns to the previous page without
            // animation.
            pager.setCurrentItem(preIndex, false);
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    private void complete() {
        hideLoadingBar();
    }

}
