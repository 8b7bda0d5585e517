/*
 * Asks the user for a phone number, user name or email and sends it to GetFindPasswordTypeNetData.
 * This activity receives that helper's callbacks and picks the next screen from the type the
 * server returns. A progress dialog is opened before each request, and onComplete closes it. The
 * next button's enabled state follows the text in account_et. The activity registers with
 * AppManager on create, which lets ModifyPasswordActivity finish it by class after a successful
 * reset, and it is removed again on destroy.
 */
package com.miremex.usercenter.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.bean.usercenter.FindPasswordTypeBean;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.impl.GetFindPasswordTypeNetData;
import com.miremex.common.util.nfts.net.inter.ObjectNetDataCallBackV2;
import com.miremex.library.AppManager;
import com.miremex.usercenter.ReSetPassWordEmailActivity;
import com.miremex.widget.EditText.EditTextWithClearBn;
import com.miremex.widget.EditText.TextWatcher;

/**
 * 忘记密码
 *
 * 获取找回类型，手机号则进入修改密码页面，否则跳转到邮箱重置密码页面
 *
 */
public class ForgetPasswordActivity extends BackBnBaseActivityV2 implements ObjectNetDataCallBackV2<FindPasswordTypeBean>,TextWatcher {

    /**
     * The view injector fills these from the layout ids; onCreate uses account_et right after
     * setContentLayout, so binding must have happened by then.
     */
    @InjectView(R.id.multiaccount_et_activity_forget_password)
    EditTextWithClearBn account_et;
    @InjectView(R.id.next_bn_activity_forget_password)
    Button next_bn;

    // 短信验证 邮箱找回
    private GetFindPasswordTypeNetData getFindPasswordTypeNetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_forget_password);
        setTitle("找回密码");

        account_et.setBackgroundResource(R.drawable.shape_white_greyborder_corner);

        // Built before initEvent, because initEvent attaches this activity as the helper's
        // callback and would otherwise dereference null.
        getFindPasswordTypeNetData = new GetFindPasswordTypeNetData(mActivity);

        initEvent();
        // Registering here is what allows AppManager.finishActivity(ForgetPasswordActivity.class)
        // in ModifyPasswordActivity to close this screen.
        AppManager.getAppManager().addActivity(this);
    }

    private void initEvent() {

        getFindPasswordTypeNetData.setObjectNetDataCallBackV2(this);

        account_et.addTextChangedListener(this);


        next_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = account_et.getText().toString();
                // Guards the request even when the button is enabled with an empty field, for
                // example before onTextChanged has run for the first time.
                if(TextUtils.isEmpty(account)){
                    UIHelper.showToast(mActivity,"请输入手机号、用户名或邮箱");
                }else{
                    //获取找回密码方式
                    showPGDialog("");
                    // The dialog opened just above stays up until onComplete dismisses it.
                    getFindPasswordTypeNetData.getData(account);
                }
            }
        });
    }

    @Override
    public void onSuccess(FindPasswordTypeBean findPasswordTypeBean) {
        // Only type 1 takes the phone path; any other value, unknown ones included, is treated as
        // email and passes param along as the address.
        if(findPasswordTypeBean.getType()==1){
            //手机验证
            UIHelper.showModifyPasswordActivity(mActivity,findPasswordTypeBean.getParam());
        }else{
            //邮箱找回
            String email = findPasswordTypeBean.getParam();
            Intent i = new Intent(mActivity, ReSetPassWordEmailActivity.class);
            i.putExtra(ReSetPassWordEmailActivity.EMAIL_KEY, email);
            startActivity(i);
        }
    }

    /**
     * An empty response gives the user no feedback here.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onFailure(String msg) {
        UIHelper.showAlertDialogSingleBtn(mActivity,"提示",msg,"确定",null);
    }

    @Override
    public void onComplete() {
        dismissPGDialog();
    }

    @Override
    public void onTimeOut() {
        UIHelper.showNetErrorToast(mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from AppManager and closes any progress dialog left open if the
        // screen is destroyed during a request.
        AppManager.getAppManager().finishActivity(this);
        dismissPGDialog();
    }

    @Override
    public void onTextChanged(View view, CharSequence s, int start, int before, int count) {
        // Keeps next_bn disabled while the account field is empty. For example, clearing "abc"
        // back to "" disables the button.
        if (account_et.isEmpty()) {
            next_bn.setEnabled(false);
        } else {
            next_bn.setEnabled(true);
        }
    }
}
