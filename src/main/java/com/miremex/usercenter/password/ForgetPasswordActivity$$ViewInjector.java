/*
 * Binds the two views of ForgetPasswordActivity's layout to its account_et and next_bn fields by
 * layout id, then clears them again in reset. Each lookup is required, and the quoted field name
 * labels the error ButterKnife raises when a view is missing.
 */
package com.miremex.usercenter.password;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class ForgetPasswordActivity$$ViewInjector<T extends ForgetPasswordActivity>
		implements
			ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source,
				R.id.multiaccount_et_activity_forget_password,
				"field 'account_et'");
		target.account_et = finder.castView(view,
				R.id.multiaccount_et_activity_forget_password,
				"field 'account_et'");
		view = finder.findRequiredView(source,
				R.id.next_bn_activity_forget_password, "field 'next_bn'");
		target.next_bn = finder.castView(view,
				R.id.next_bn_activity_forget_password, "field 'next_bn'");
	}

	/**
	 * Nulls both fields so that the activity stops holding its views.
	 */
	@Override
	public void reset(T target) {
		target.account_et = null;
		target.next_bn = null;
	}

}
