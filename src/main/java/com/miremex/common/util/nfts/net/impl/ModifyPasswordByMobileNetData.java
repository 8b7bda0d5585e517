/*
 * Resets a password through "editPasswordByValidCode" using an SMS validation code. The mobile
 * number and code go out as plain strings. The new password and its confirmation are each
 * encrypted with RSAUtil.encryptPassword before the JSON body is set and the request starts.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.net.base.BaseNetV2;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.library.RSAUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordByMobileNetData extends BaseNetV2<BaseNetDataObjectBean>{

	public ModifyPasswordByMobileNetData(Context context) {
		super(context,BaseNetDataObjectBean.class);
	}

	@Override
	protected String getApi() {
		return "editPasswordByValidCode";
	}
	
	public void post(
            String mobile,
            String captcha,
            String password,
            String password_confirm){
		
		Map<String,Object> param = new HashMap<String,Object>();
		
		param.put("mobile", mobile);
		param.put("validCode", captcha);

		// temp is reused for both values; the confirmation is encrypted on its own rather than
		// copied from the first result, so both typed values reach the server.
		String temp = RSAUtil.encryptPassword(password);
		param.put("password", temp);
		
		temp = RSAUtil.encryptPassword(password_confirm);
		param.put("retryPassword", temp);
		
		setParams(JSON.toJSONString(param));
		getData();

	}

}
