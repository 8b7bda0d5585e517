/*
 * Starts password recovery for an account by posting it to "sendValidCodeByFindPass" and reading
 * back a FindPasswordTypeBean.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.usercenter.FindPasswordTypeBean;
import com.miremex.common.util.nfts.net.base.BaseObjectNetV2;

import java.util.HashMap;
import java.util.Map;

public class GetFindPasswordTypeNetData extends BaseObjectNetV2<FindPasswordTypeBean> {
	public GetFindPasswordTypeNetData(Context context) {
		super(context, FindPasswordTypeBean.class);
	}

	public void getData(String account) {
		// The account string is sent unchanged under the key "destSend", in whatever form the
		// caller supplies.
		Map<String, Object> param = new HashMap<>();
		param.put("destSend", account);
		setParams(JSON.toJSONString(param));
		getData();
	}

	@Override
	protected String getApi() {
		return "sendValidCodeByFindPass";
	}
}
