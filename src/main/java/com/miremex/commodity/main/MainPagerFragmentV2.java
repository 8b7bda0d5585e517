/*
 * Home tab fragment that hosts three child pages in a pager with a tab strip. Page setup waits
 * until the fragment first becomes visible to the user. initDatas builds the fragment list and
 * initViews then wires the adapter and tabs, so both run once, in that order. Activity results are
 * forwarded to the first page only.
 */
package com.miremex.commodity.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.home.HomeShowFragmentV4;
import com.miremex.commodity.home.HomeShowListViewFragmentV2;
import com.miremex.commodity.home.specialview.HomeShowZhuanchangFragment;
import com.miremex.common.MainActivity;
import com.miremex.common.adapter.NftsPagerAdapter;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainPagerFragmentV2 extends BaseFragmentV2 {

    private final String TAG = "MainPagerFragmentV2";
    @InjectView(R.id.tab_main)
    PagerSlidingTabStrip tabStrip;
    @InjectView(R.id.viewpager_main)
    MyViewPager viewPager;
    private MainActivity mainActivity;
    FragmentManager fm;
    private final String[] TITLES = new String[]{"推荐", "最新", "专场"};
    private List<Fragment> fragments;
    private Fragment homeShowFragment; //首页面
    @InjectView(R.id.msg_bn_mainpager)
    Button msgcenter_bn;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_main_pager_v2;
    }

    @Override
    protected void initViewsAndEvents() {
        // The cast requires the host context to be a MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity)mContext;
    }

    @Override
    protected void onFirstUserVisible() {
        initDatas();
        initViews();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private void initDatas(){
        fragments = new ArrayList<>();
        // Kept in its own field so onActivityResult can forward results to it.
        homeShowFragment = new HomeShowFragmentV4();
        fragments.add(homeShowFragment);
        fragments.add(new HomeShowListViewFragmentV2());
        fragments.add(new HomeShowZhuanchangFragment());
    }

    private void initViews(){


        // Child fragment manager scopes the pages to this fragment; TITLES order must match the
        // list order built in initDatas.
        NftsPagerAdapter pagerAdapter = new NftsPagerAdapter(getChildFragmentManager(), fragments, viewPager, TITLES);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 exceeds the three pages, so every page stays alive once created.
        viewPager.setOffscreenPageLimit(5);

        tabStrip.setTextSize(16);
        tabStrip.setTextColorResource(R.color.white);
        tabStrip.setShouldWrapIndicatorWidth(true);
        tabStrip.setViewPager(viewPager);

        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public MyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The other two pages receive no forwarded results.
        homeShowFragment.onActivityResult(requestCode,resultCode,data);

    }
}
