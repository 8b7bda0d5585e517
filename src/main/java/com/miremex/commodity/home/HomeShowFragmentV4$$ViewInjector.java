/*
 * Binds the fragment's three view fields to views found by resource ID in the inflated layout, and
 * sets them back to null on reset.
 */
package com.miremex.commodity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class HomeShowFragmentV4$$ViewInjector<T extends HomeShowFragmentV4> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the ID is missing from the layout, and the quoted field
        // name appears in that error. castView converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout_homeshow, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview_homeshow, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerview_homeshow, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
        target.hasNewInfo_tv = finder.castView(view, R.id.hasnewinfo_tv, "field 'hasNewInfo_tv'");
    }

    @Override public void reset(T target) {
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.hasNewInfo_tv = null;
    }
}
