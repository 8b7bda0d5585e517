/*
 * Lets the logged-in user change their nickname. onCreate fills the field from the stored user
 * info and registers the request callback. The save button rejects an empty name, shows a progress
 * dialog and sends the user id, app password and new name. On code 200 the field text is written
 * into the stored user info, RESULT_OK is set and the screen closes; any other code or a network
 * failure only shows a toast. onComplete dismisses the dialog in either case, and onDestroy closes
 * the request listener.
 */
package com.miremex.usercenter;

import android.os.Bundle;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BackBnBaseActivityV2;
import com.miremex.common.util.UIHelper;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.common.util.nfts.net.impl.EditNickNameByUserIdNetData;
import com.miremex.common.util.nfts.net.inter.BaseNetCallBack;
import com.miremex.library.StringUtil;
import com.miremex.widget.EditText.EditTextWithClearBn;

public class ModifyNickNameActivity extends BackBnBaseActivityV2 {

	@InjectView(R.id.nickname_et_activity_modify_nickname)
	EditTextWithClearBn nickname_et;
	
	EditNickNameByUserIdNetData editNickNameByUserIdNetData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_modify_nickname);
		
		editNickNameByUserIdNetData = new EditNickNameByUserIdNetData(this);
		setTitle("修改昵称");
		setRightbnTitleAndImage("保存", 0);
		nickname_et.setBackgroundResource(R.drawable.shape_white_greyborder_corner);
		if(userInfoModel!=null){
			String nickNameStr = userInfoModel.getStrNickname();
			nickname_et.setText(nickNameStr);
			// Puts the cursor after the current nickname.
			nickname_et.setSelection(nickNameStr.length());
		}
		editNickNameByUserIdNetData.setBaseNetCallBack(new BaseNetCallBack<BaseNetDataObjectBean>() {

			@Override
			public void onSuccess(BaseNetDataObjectBean data) {
				// Only code 200 counts as saved; the server message is shown either way.
				if(data.getCode()==200){
					UIHelper.showToast(mActivity, data.getMessage());
					userInfoModel.setStrNickname(nickname_et.getText().toString());
					userDataUtil.setUserInfo(userInfoModel);
					setResult(RESULT_OK);
					finish();
				}else{
					UIHelper.showToast(mActivity, data.getMessage());
				}
				
			}

			@Override
			public void onFailure() {
				UIHelper.showNetErrorToast(mActivity);
			}

			@Override
			public void onComplete() {
				// Runs for both outcomes, pairing with showPGDialog in clickRightbn.
				dismissPGDialog();
			}

			@Override
			public void onEmpty() {
			}
		});
	}

	@Override
	public void clickRightbn() {
		super.clickRightbn();
		String nickName = nickname_et.getText().toString();
		// An empty field shows a prompt instead of sending a request.
		if(StringUtil.isEmpty(nickName)){
			UIHelper.showToast(mActivity, "请输入昵称");
		}else{
			showPGDialog("");
			editNickNameByUserIdNetData.send(userInfoModel.getUserID(), userInfoModel.getStrAPPPwd(), nickName);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		editNickNameByUserIdNetData.closeListener();
	}
	
}
