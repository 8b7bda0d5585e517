/*
 * Binds ModifyNickNameActivity's nickname_et: inject finds the required view by id and casts it
 * into the field, and reset sets the field back to null.
 */
package com.miremex.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class ModifyNickNameActivity$$ViewInjector<T extends ModifyNickNameActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nickname_et_activity_modify_nickname, "field 'nickname_et'");
        target.nickname_et = finder.castView(view, R.id.nickname_et_activity_modify_nickname, "field 'nickname_et'");
    }

    @Override public void reset(T target) {
        target.nickname_et = null;
    }
}
