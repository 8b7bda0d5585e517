/*
 * Screen where the user signs in. The button checks that both fields are filled, encrypts the
 * password, shows a progress dialog and sends the request through the nested UserLoginNetData,
 * whose results arrive in this activity's callback methods. On success it stores the user record,
 * the encrypted password and the cookies. It then finishes with RESULT_OK, passing back any
 * redirect URL it was started with.
 */
package com.miremex.usercenter.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.Const;
import com.miremex.common.util.CookiesUtil;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.base.BaseObjectNetV2;
import com.miremex.common.util.nfts.net.inter.ObjectNetDataCallBackV2;
import com.miremex.library.RSAUtil;
import com.miremex.usercenter.password.ForgetPasswordActivity;

/**
 * 登录：用户名、手机号或邮箱 + 密码（RSA加密后提交）
 */
public class LoginActivity extends BackBnBaseActivityV2 implements ObjectNetDataCallBackV2<UserInfoModel> {

	private EditText account_et;
	private EditText password_et;

	private UserLoginNetData userLoginNetData;
	private String redirectUrl;
	/**
	 * Encrypted password from the latest attempt; onSuccess reads it, so it is set before the
	 * request is sent.
	 */
	private String rsaPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_login);
		setTitle("登录");
		redirectUrl = getIntent().getStringExtra(Const.Bundle.REDIRECTURL);
		account_et = (EditText) findViewById(R.id.account_et_activity_login);
		password_et = (EditText) findViewById(R.id.password_et_activity_login);

		userLoginNetData = new UserLoginNetData(this);
		userLoginNetData.setObjectNetDataCallBackV2(this);

		findViewById(R.id.login_bn_activity_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String account = account_et.getText().toString().trim();
				// Unlike the account, the password is not trimmed, so leading or trailing spaces
				// are part of it.
				String password = password_et.getText().toString();
				if (TextUtils.isEmpty(account)) {
					UIHelper.showToast(mActivity, "请输入用户名、手机号或邮箱");
				} else if (TextUtils.isEmpty(password)) {
					UIHelper.showToast(mActivity, "请输入密码");
				} else {
					rsaPassword = RSAUtil.encryptPassword(password);
					showPGDialog("");
					userLoginNetData.login(account, rsaPassword);
				}
			}
		});
		findViewById(R.id.forget_tv_activity_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mActivity, ForgetPasswordActivity.class));
			}
		});
	}

	@Override
	public void onSuccess(UserInfoModel user) {
		// The encrypted form, not the typed text, is what gets stored and used for the cookies.
		user.setStrAPPPwd(rsaPassword);
		userDataUtil.setUserInfo(user);
		userDataUtil.setAppPwd(rsaPassword);
		CookiesUtil.synUserCookies(this, user.getUserName(), rsaPassword);
		Intent data = new Intent();
		// The redirect extra is added only when one was supplied, so callers see no extra when it
		// is absent.
		if (!TextUtils.isEmpty(redirectUrl)) {
			data.putExtra(Const.Bundle.REDIRECTURL, redirectUrl);
		}
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onEmpty() {
	}

	@Override
	public void onFailure(String msg) {
		UIHelper.showToast(mActivity, msg);
	}

	@Override
	public void onComplete() {
		// Closes the progress dialog opened when the request was sent.
		dismissPGDialog();
	}

	@Override
	public void onTimeOut() {
		UIHelper.showNetErrorToast(mActivity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Also closes the progress dialog here, in case the screen goes away while it is still
		// showing.
		dismissPGDialog();
	}

	private static class UserLoginNetData extends BaseObjectNetV2<UserInfoModel> {

		UserLoginNetData(Context context) {
			super(context, UserInfoModel.class);
		}

		@Override
		protected String getApi() {
			return "UserLogin";
		}

		/**
		 * Sends userName and the encrypted password as a JSON body to the UserLogin API. The
		 * params must be set before getData starts the request.
		 */
		void login(String userName, String rsaPassword) {
			JSONObject json = new JSONObject();
			json.put("userName", userName);
			json.put("password", rsaPassword);
			setParams(json.toJSONString());
			getData();
		}
	}
}
