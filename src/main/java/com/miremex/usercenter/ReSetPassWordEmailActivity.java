/*
 * Screen that sends a password-reset mail to the address passed in the intent under EMAIL_KEY. The
 * send button shows a progress dialog and posts the address. The request reports back through this
 * activity's callbacks, which write the outcome into the result text, and onComplete closes the
 * dialog.
 */
package com.miremex.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.nfts.net.impl.ResetPassWordWithClientLanTypeJsonNetData;

public class ReSetPassWordEmailActivity extends BackBnBaseActivityV2 implements ResetPassWordWithClientLanTypeJsonNetData.ResultCallBack {

	public static final String EMAIL_KEY = "email";

	private TextView result_tv;
	private String email;
	private ResetPassWordWithClientLanTypeJsonNetData resetPassWordNetData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_reset_password_email);
		setTitle("找回密码");
		email = getIntent().getStringExtra(EMAIL_KEY);
		((TextView) findViewById(R.id.email_tv_activity_reset_password_email)).setText("重置密码邮件将发送至：" + email);
		result_tv = (TextView) findViewById(R.id.result_tv_activity_reset_password_email);

		resetPassWordNetData = new ResetPassWordWithClientLanTypeJsonNetData(this);
		// Registering before the click handler is set up ensures no reply arrives without a
		// receiver.
		resetPassWordNetData.setResultCallBack(this);
		findViewById(R.id.send_bn_activity_reset_password_email).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPGDialog("");
				resetPassWordNetData.post(email);
			}
		});
	}

	@Override
	public void onSuccess(String email) {
		// Shows the address that the callback returns, not the email field.
		result_tv.setText("重置密码邮件已发送至 " + email + "，请登录邮箱按提示重置密码");
	}

	@Override
	public void onFailure() {
		result_tv.setText("该用户不存在，无法发送重置密码邮件");
	}

	@Override
	public void onTimeout() {
		result_tv.setText("发送失败，请稍后重试");
	}

	@Override
	public void onComplete() {
		dismissPGDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the dialog in case the activity ends before onComplete arrives.
		dismissPGDialog();
	}
}
