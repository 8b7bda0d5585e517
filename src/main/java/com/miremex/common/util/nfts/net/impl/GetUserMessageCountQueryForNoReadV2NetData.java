/*
 * Fetches a user's unread message count using a JSON body of user ID and password. send serialises
 * both with fastjson, stores the string through setParams, and then issues the request.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.net.base.BaseNetV2;
import com.miremex.common.util.nfts.net.bean.BaseNetDataObjectBean;
import com.miremex.data.API;

import java.util.HashMap;
import java.util.Map;

/**
 * Unread message count of one user; the response is read as a BaseNetDataObjectBean.
 */
public class GetUserMessageCountQueryForNoReadV2NetData extends BaseNetV2<BaseNetDataObjectBean> {
	public GetUserMessageCountQueryForNoReadV2NetData(Context context) {
		super(context, BaseNetDataObjectBean.class);
	}

	public void send(String userId, String appPwd) {
		// Built fresh on each call, so nothing from an earlier call is sent.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("password", appPwd);
		setParams(JSON.toJSONString(params));
		getData();
	}

	@Override
	protected String getApi() {
		return API.GetUserMessageCountQueryForNoReadV2;
	}
}
