/*
 * Sends a nickname change for one user to "editNickNameByUserId". It packs the user id, password
 * and new nickname into a JSON body, then starts the inherited request, whose reply is parsed as
 * BaseNetDataObjectBean.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.net.base.BaseNetV2;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;

import java.util.HashMap;
import java.util.Map;

public class EditNickNameByUserIdNetData extends BaseNetV2<BaseNetDataObjectBean>{
	public EditNickNameByUserIdNetData(Context context) {
		super(context, BaseNetDataObjectBean.class);
	}

	public void send(String userId, String appPwd, String nickName) {

		// The body is built and set before getData starts the request; appPwd is placed under the
		// key "password" exactly as passed in.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("password", appPwd);
		params.put("nickName", nickName);
		setParams(JSON.toJSONString(params));
		getData();
	}


	@Override
	protected String getApi() {
		return "editNickNameByUserId";
	}
}
