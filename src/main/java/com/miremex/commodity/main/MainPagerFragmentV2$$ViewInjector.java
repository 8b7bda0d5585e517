/*
 * Fills the fragment's tab strip, view pager and message button from its view by resource id, and
 * reset clears those three references.
 */
package com.miremex.commodity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class MainPagerFragmentV2$$ViewInjector<T extends MainPagerFragmentV2> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the id is missing, and castView
        // casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.tab_main, "field 'tabStrip'");
        target.tabStrip = finder.castView(view, R.id.tab_main, "field 'tabStrip'");
        view = finder.findRequiredView(source, R.id.viewpager_main, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager_main, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.msg_bn_mainpager, "field 'msgcenter_bn'");
        target.msgcenter_bn = finder.castView(view, R.id.msg_bn_mainpager, "field 'msgcenter_bn'");
    }

    /**
     * Nulling the fields lets the fragment drop its views when they are destroyed.
     */
    @Override public void reset(T target) {
        target.tabStrip = null;
        target.viewPager = null;
        target.msgcenter_bn = null;
    }
}
