package com.miremex.commodity.main;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.library.widget.PagerSlidingTabStrip;
import com.miremex.widget.MyViewPager;

public class MainPagerFragmentV2$$ViewInjector<T extends MainPagerFragmentV2> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tab_main, "field 'tabStrip'");
        target.tabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.tab_main, "field 'tabStrip'");
        view = (View) finder.findRequiredView(source, R.id.viewpager_main, "field 'viewPager'");
        target.viewPager = (MyViewPager) finder.castView(view, R.id.viewpager_main, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.msg_bn_mainpager, "field 'msgcenter_bn'");
        target.msgcenter_bn = (Button) finder.castView(view, R.id.msg_bn_mainpager, "field 'msgcenter_bn'");
    }

    @Override public void reset(T target) {
        target.tabStrip = null;
        target.viewPager = null;
        target.msgcenter_bn = null;
    }
}
