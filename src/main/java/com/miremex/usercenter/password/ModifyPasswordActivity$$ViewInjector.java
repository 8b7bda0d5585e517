/*
 * Binds seven views of ModifyPasswordActivity's layout to its fields by id. These are the code
 * field, the get-code button, the new, confirm and old password fields, and the code row layout.
 * Each id must exist in the layout, and castView converts the found view to the field's type.
 * reset nulls the same seven fields, so that the activity no longer refers to its views.
 */
package com.miremex.usercenter.password;

import android.view.View;

import butterknife.ButterKnife;

import com.miremex.R;

public class ModifyPasswordActivity$$ViewInjector<T extends ModifyPasswordActivity>
		implements
			ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each field takes a lookup followed by a cast, and the quoted name identifies the field
		// in any binding error.
		view = finder.findRequiredView(source,
				R.id.code_et_activity_modify_password, "field 'code_et'");
		target.code_et = finder.castView(view,
				R.id.code_et_activity_modify_password, "field 'code_et'");
		view = finder.findRequiredView(source,
				R.id.getcode_bn_activity_modify_password,
				"field 'getCodeButton'");
		target.getCodeButton = finder.castView(view,
				R.id.getcode_bn_activity_modify_password, "field 'getCodeButton'");
		view = finder.findRequiredView(source,
				R.id.password_et_activity_modify_password, "field 'password_et'");
		target.password_et = finder.castView(view,
				R.id.password_et_activity_modify_password, "field 'password_et'");
		view = finder.findRequiredView(source,
				R.id.password_confirm_et_activity_modify_password,
				"field 'password_confirm_et'");
		target.password_confirm_et = finder.castView(view,
				R.id.password_confirm_et_activity_modify_password,
				"field 'password_confirm_et'");
		view = finder.findRequiredView(source,
				R.id.code_layout_activity_modify_password, "field 'code_layout'");
		target.code_layout = finder.castView(view,
				R.id.code_layout_activity_modify_password, "field 'code_layout'");
		view = finder.findRequiredView(source,
				R.id.old_password_et_activity_modify_password,
				"field 'old_password_et'");
		target.old_password_et = finder.castView(view,
				R.id.old_password_et_activity_modify_password,
				"field 'old_password_et'");
		view = finder.findRequiredView(source,
				R.id.confirm_bn_activity_modify_password, "field 'confirm_bn'");
		target.confirm_bn = finder.castView(view,
				R.id.confirm_bn_activity_modify_password, "field 'confirm_bn'");
	}

	/**
	 * Must clear the same fields that inject sets; a field added to inject belongs here too.
	 */
	@Override
	public void reset(T target) {
		target.code_et = null;
		target.getCodeButton = null;
		target.password_et = null;
		target.password_confirm_et = null;
		target.code_layout = null;
		target.old_password_et = null;
		target.confirm_bn = null;
	}

}
