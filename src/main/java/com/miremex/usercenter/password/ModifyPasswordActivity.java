/*
 * Resets a forgotten password with an SMS code, or changes the password of a logged-in user. The
 * mode depends on whether a mobile number arrives in the intent. In recovery mode, an image
 * captcha is requested first; confirming it asks for an SMS code, and the reset is posted with
 * mobile, code and the two new passwords. In change mode, the code row is hidden and the old and
 * new passwords are posted with the user id; on success, the RSA-encrypted new password is stored
 * locally. Four network helpers are created in onCreate and get their listeners in initEvent. Each
 * request opens a progress dialog that the matching onComplete closes.
 */
package com.miremex.usercenter.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.AppResultBean;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.inter.OnImageCaptchaDialogClick;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.impl.GetPhoneValidCodeNetDataV2;
import com.miremex.common.util.nfts.net.impl.GetValidPhoneCodeNetData;
import com.miremex.common.util.nfts.net.impl.ModifyPasswordByMobileNetData;
import com.miremex.common.util.nfts.net.impl.ModifyPasswordByOldPasswordNetData;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;
import com.miremex.common.util.nfts.net.inter.OnBeanDataListener;
import com.miremex.library.AppManager;
import com.miremex.library.DebugUtil;
import com.miremex.library.RSAUtil;
import com.miremex.usercenter.login.ImageCaptchaDialog;
import com.miremex.widget.EditText.EditTextForPassword;
import com.miremex.widget.EditText.EditTextWithClearBn;
import com.miremex.widget.EditText.TextWatcher;
import com.miremex.widget.button.GetCodeButton;

/**
 * 修改(找回)密码
 *
 * 找回密码时，如果传入了手机号，那么界面显示验证码的输入
 * 修改密码这里，手机验证码的输入区不显示
 */
public class ModifyPasswordActivity extends BackBnBaseActivityV2 implements TextWatcher{

    /**
     * Intent extra key; a non-empty value under it switches the screen into recovery mode.
     */
    public static final String MOBILE_KEY = "mobile";

    @InjectView(R.id.code_et_activity_modify_password)
    EditTextWithClearBn code_et;

    @InjectView(R.id.getcode_bn_activity_modify_password)
    GetCodeButton getCodeButton;

    @InjectView(R.id.password_et_activity_modify_password)
    EditTextForPassword password_et;

    @InjectView(R.id.password_confirm_et_activity_modify_password)
    EditTextForPassword password_confirm_et;

    @InjectView(R.id.code_layout_activity_modify_password)
    LinearLayout code_layout;

    @InjectView(R.id.old_password_et_activity_modify_password)
    EditTextForPassword old_password_et;

    @InjectView(R.id.confirm_bn_activity_modify_password)
    Button confirm_bn;

    /**
     * Null or empty means change mode; onCreate, the confirm click and onTextChanged all branch on
     * this same test.
     */
    private String mobile;

    private GetPhoneValidCodeNetDataV2 getPhoneValidCodeNetData;
    private GetValidPhoneCodeNetData getValidPhoneCodeNetData;

    private ModifyPasswordByMobileNetData modifyPasswordByMobileNetData;
    private ModifyPasswordByOldPasswordNetData modifyPasswordByOldPasswordNetData;

    /**
     * Kept so the SMS-code callback can dismiss or refresh the dialog; it stays null until the
     * first image-captcha request returns code 0.
     */
    private ImageCaptchaDialog imageCaptchaDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_modify_password);
        // This is the recovery title; change mode replaces it further down.
        setTitle("找回密码");

        code_et.setBackgroundResource(R.drawable.shape_white_greyborder_corner);
        password_et.setBackgroundResource(R.drawable.shape_white_greyborder_corner);
        password_confirm_et.setBackgroundResource(R.drawable.shape_white_greyborder_corner);
        getCodeButton.setBackgroundResource(R.drawable.shape_white_greyborder_corner);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike.
        mobile = intent.getStringExtra(MOBILE_KEY);

        getPhoneValidCodeNetData = new GetPhoneValidCodeNetDataV2(mActivity);
        getValidPhoneCodeNetData = new GetValidPhoneCodeNetData(mActivity);
        modifyPasswordByMobileNetData = new ModifyPasswordByMobileNetData(mActivity);
        modifyPasswordByOldPasswordNetData = new ModifyPasswordByOldPasswordNetData(mActivity);

        // Must run after the helpers are built and before the getData call below, so the
        // image-captcha listener is in place when the response arrives.
        initEvent();

        if (!TextUtils.isEmpty(mobile)) {

            // In recovery mode the image captcha is requested at once, unless the button is
            // counting down.
            if (getCodeButton.getCurrentState() != GetCodeButton.STATE_COUNTDOWN) {
                // All three captcha and SMS calls pass the same "3" value (the SMS call passes it
                // as an int), so change them together.
                getPhoneValidCodeNetData.getData(mobile, "3");
                getCodeButton.setGetCodeButtonEnabled(true);
                showPGDialog("");
            }
        } else {
            setTitle("修改密码");
            // Change mode needs no SMS code, so it swaps the code row for the old-password field.
            code_layout.setVisibility(View.GONE);
            old_password_et.setVisibility(View.VISIBLE);
            old_password_et.setBackgroundResource(R.drawable.shape_white_greyborder_corner);
        }
    }

    private void initEvent() {

        code_et.addTextChangedListener(this);
        password_et.addTextChangedListener(this);
        old_password_et.addTextChangedListener(this);
        password_confirm_et.addTextChangedListener(this);

        confirm_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = password_et.getText().toString();
                String password_confirm = password_confirm_et.getText().toString();

                // Same mode test as onCreate; recovery posts mobile and code, change mode posts
                // the user id and old password.
                if (!TextUtils.isEmpty(mobile)) {
                    //需要验证码
                    String captcha = code_et.getText().toString();
                    modifyPasswordByMobileNetData.post(mobile, captcha, password, password_confirm);

                } else {
                    String oldPassword = old_password_et.getText().toString();
                    // Relies on the inherited userInfoModel, so change mode needs a logged-in
                    // user.
                    String userId = userInfoModel.getUserID();
                    modifyPasswordByOldPasswordNetData.post(userId, oldPassword, password, password_confirm);
                }
                // Both branches post first and then open the dialog; each helper's onComplete
                // closes it.
                showPGDialog("");
            }
        });

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a fresh image captcha again; this button sits in the code row, which
                // change mode hides.
                getPhoneValidCodeNetData.getData(mobile, "3");
                showPGDialog("");
            }
        });

        //获取验证图片
        getPhoneValidCodeNetData.setOnBeanDataListener(new OnBeanDataListener<AppResultBean>() {
            @Override
            public void onSuccess(AppResultBean appResultBean) {
                // Only code 0 opens the captcha dialog. Code 105 and every other code show the
                // server's description in the same way.
                if (appResultBean.getiResultCode() == 0) {

                    imageCaptchaDialog = UIHelper.showImageCaptchaDialog(ModifyPasswordActivity.this,
                            mobile, appResultBean.getStrPhoneValidUrl(), "3",
                            new OnImageCaptchaDialogClick() {
                                @Override
                                public void onConfirmClick(String captcha) {
                                    DebugUtil.i(captcha);
                                    // Puts the button into its busy state before the request. The
                                    // SMS-code listener later moves it to countdown on code 0, or
                                    // to retry on any other outcome.
                                    getCodeButton.busy();
                                    getValidPhoneCodeNetData.getData(mobile, captcha, 3);
                                }
                            });
                } else if (appResultBean.getiResultCode() == 105) {
                    UIHelper.showToastAtCenter(mActivity, appResultBean.getStrResultDescription());
                } else {
                    UIHelper.showToastAtCenter(mActivity, appResultBean.getStrResultDescription());
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onTimeout() {
                UIHelper.showNetErrorToast(mActivity);
                // On a timeout, the button goes back to retry so the user can ask again.
                getCodeButton.changeToRetry();
            }

            @Override
            public void onMessage(String str) {

            }

            @Override
            public void onComplete() {
                dismissPGDialog();
            }
        });

        //获取短信验证码
        getValidPhoneCodeNetData.setOnBeanDataListener(new OnBeanDataListener<AppResultBean>() {

            @Override
            public void onSuccess(AppResultBean bean) {
                // On code 0 the captcha dialog closes and the countdown starts. On any other code
                // the captcha image is refreshed and the button shows retry. The server's
                // description is shown as a toast in both cases.
                if (bean.getiResultCode() == 0) {
                    //短信验证码已发送
                    if (imageCaptchaDialog != null) {
                        imageCaptchaDialog.dismissAllowingStateLoss();
                    }

                    getCodeButton.beginCountDown();
                } else {
                    if (imageCaptchaDialog != null) {
                        imageCaptchaDialog.refreshCaptCha();
                    }

                    getCodeButton.changeToRetry();
                }

                UIHelper.showToast(mActivity, bean.getStrResultDescription());

            }

            @Override
            public void onEmpty() {
                // An empty response also leaves the button in retry, so it does not stay busy.
                getCodeButton.changeToRetry();
            }

            @Override
            public void onTimeout() {
                if (imageCaptchaDialog != null) {
                    // The image is refreshed on timeout, so the captcha typed earlier is not
                    // reused.
                    imageCaptchaDialog.refreshCaptCha();
                }
                getCodeButton.changeToRetry();
            }

            @Override
            public void onMessage(String str) {

            }

            @Override
            public void onComplete() {
                dismissPGDialog();
            }
        });

        //找回密码
        modifyPasswordByMobileNetData.setBaseNetCallBack(new BaseNetCallBack<BaseNetDataObjectBean>() {
            @Override
            public void onSuccess(BaseNetDataObjectBean bean) {
                String msg = bean.getMessage();
                // 200 means the reset succeeded: ForgetPasswordActivity is closed through
                // AppManager and this screen finishes, so the user skips both screens.
                if (bean.getCode() == 200) {
                    UIHelper.showToastAtCenter(mActivity, msg);

                    //关闭ForgetPasswordActivity
                    AppManager.getAppManager().finishActivity(ForgetPasswordActivity.class);

                    finish();
                } else {
                    UIHelper.showAlertDialogSingleBtn(mActivity, "提示", msg, "确定", null);
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailure() {
                UIHelper.showNetErrorToast(mActivity);
            }

            @Override
            public void onComplete() {
                dismissPGDialog();
            }
        });

        //修改密码
        modifyPasswordByOldPasswordNetData.setBaseNetCallBack(new BaseNetCallBack<BaseNetDataObjectBean>() {

            @Override
            public void onSuccess(BaseNetDataObjectBean bean) {
                String msg = bean.getMessage();
                // Same success rule of code 200 as the recovery branch.
                if (bean.getCode() == 200) {
                    UIHelper.showToastAtCenter(mActivity, msg);
                    // The new password is read from the confirm field at response time, encrypted
                    // with RSAUtil, and written both through setAppPwd and into the stored user
                    // info, so the two copies match.
                    String password = password_confirm_et.getText().toString();
                    String rsaPassword = RSAUtil.encryptPassword(password);
                    userDataUtil.setAppPwd(rsaPassword);
                    UserInfoModel userInfoModel = userDataUtil.getUserInfo();
                    userInfoModel.setStrAPPPwd(rsaPassword);
                    userDataUtil.setUserInfo(userInfoModel);

                    // After a successful change, the app goes to the home view with the value 4.
                    UIHelper.gotoHomeView(mActivity, 4);

                } else {
                    UIHelper.showAlertDialogSingleBtn(mActivity, "提示", msg, "确定", null);
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailure() {
                UIHelper.showNetErrorToast(mActivity);
            }

            @Override
            public void onComplete() {
                dismissPGDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open if the activity is destroyed during a request.
        dismissPGDialog();
    }

    @Override
    public void onTextChanged(View view, CharSequence s, int start, int before, int count) {

        // Recovery mode needs code, new password and confirm to be non-empty, while change mode
        // checks the old password instead of the code. For example, recovery with code "1234" and
        // both passwords filled enables the button, and clearing the confirm field disables it
        // again.
        if (!TextUtils.isEmpty(mobile)) {
            if (
                    code_et.isEmpty()
                            || password_confirm_et.isEmpty()
                            || password_et.isEmpty()) {
                confirm_bn.setEnabled(false);

            } else {
                confirm_bn.setEnabled(true);
            }
        } else {
            //验证码不用做为空判断
            if (old_password_et.isEmpty()
                    || password_et.isEmpty()
                    || password_confirm_et.isEmpty()) {
                confirm_bn.setEnabled(false);
            } else {
                confirm_bn.setEnabled(true);
            }
        }
    }
}
