/*
 * Looks up PayOKActivity's list view and its two buttons by id and assigns them to the activity's
 * fields. No click handlers are attached here.
 */
package com.miremex.buy.settlement;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class PayOKActivity$$ViewInjector<T extends PayOKActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview_payok, "field 'mlistView'");
        target.mlistView = finder.castView(view, R.id.listview_payok, "field 'mlistView'");
        view = finder.findRequiredView(source, R.id.btn_bill, "field 'btnBill'");
        target.btnBill = finder.castView(view, R.id.btn_bill, "field 'btnBill'");
        view = finder.findRequiredView(source, R.id.btn_main, "field 'btnMain'");
        target.btnMain = finder.castView(view, R.id.btn_main, "field 'btnMain'");
    }

    /**
     * Clears the three view references after unbinding; the views themselves are left untouched.
     */
    @Override public void reset(T target) {
        target.mlistView = null;
        target.btnBill = null;
        target.btnMain = null;
    }
}
