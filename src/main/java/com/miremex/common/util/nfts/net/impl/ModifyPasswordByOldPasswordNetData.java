/*
 * Changes a user's password through "editPasswordByOldPass". The user id is sent as is. The old
 * password, the new one and its confirmation each pass through RSAUtil.encryptPassword before
 * fastjson builds the body and getData sends it.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.net.base.BaseNetV2;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.library.RSAUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordByOldPasswordNetData extends BaseNetV2<BaseNetDataObjectBean>{

	public ModifyPasswordByOldPasswordNetData(Context context) {
		super(context,BaseNetDataObjectBean.class);
	}

	@Override
	protected String getApi() {
		return "editPasswordByOldPass";
	}
	
	public void post(
            String userId,
            String oldPassword,
            String password,
            String password_confirm){
		
		Map<String,Object> param = new HashMap<String,Object>();
		
		param.put("userId", userId);
		
		// temp holds each encrypted value in turn; put stores the reference, so reassigning temp
		// later leaves earlier map entries unchanged.
		String temp = RSAUtil.encryptPassword(oldPassword);
		param.put("oldPassword", temp);
		
		temp = RSAUtil.encryptPassword(password);
		param.put("password", temp);
		
		temp = RSAUtil.encryptPassword(password_confirm);
		param.put("retryPassword", temp);
		
		setParams(JSON.toJSONString(param));
		getData();

	}

}
