/*
 * Fills five fragment fields from its view by id, the tab strip, pager, badge, message-center area
 * and search bar, and reset nulls all five.
 */
package com.miremex.commodity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class MainPagerFragmentV3$$ViewInjector<T extends MainPagerFragmentV3> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_main, "field 'tabStrip'");
        target.tabStrip = finder.castView(view, R.id.tab_main, "field 'tabStrip'");
        view = finder.findRequiredView(source, R.id.viewpager_main, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager_main, "field 'viewPager'");
        // The badge and message-center ids differ from those of the older pager fragment, which
        // bound a single message button.
        view = finder.findRequiredView(source, R.id.badge_msgcenter, "field 'badgeView'");
        target.badgeView = finder.castView(view, R.id.badge_msgcenter, "field 'badgeView'");
        view = finder.findRequiredView(source, R.id.ll_msg_center, "field 'msg_center'");
        target.msg_center = finder.castView(view, R.id.ll_msg_center, "field 'msg_center'");
        view = finder.findRequiredView(source, R.id.search_bar_layout_merge, "field 'searchBar'");
        target.searchBar = finder.castView(view, R.id.search_bar_layout_merge, "field 'searchBar'");
    }

    /**
     * Cleared in the same set bound by inject, so none of the fragment's views stay referenced
     * after reset.
     */
    @Override public void reset(T target) {
        target.tabStrip = null;
        target.viewPager = null;
        target.badgeView = null;
        target.msg_center = null;
        target.searchBar = null;
    }
}
