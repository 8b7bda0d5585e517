/*
 * Fetches the size reference list for one product from "findBrandSizeList" and returns
 * SizeReferenceBean entries through the array-typed base class.
 */
package com.miremex.common.util.nfts.net.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.buying.commodity.SizeReferenceBean;
import com.miremex.common.util.nfts.net.base.BaseArrayNetV3;

import java.util.HashMap;
import java.util.Map;

public class FindBrandSizeListNetData extends BaseArrayNetV3<SizeReferenceBean> {

    public FindBrandSizeListNetData(Context mContext) {
        super(mContext, SizeReferenceBean.class);
    }

    @Override
    protected String getApi() {
        return "findBrandSizeList";
    }

    /**
     * 不使用分页，直接获取全部数据
     *
     * @param infoId
     */
    public void getData(String infoId) {
        // infoId is sent under the key "productId"; the request starts through beginRefresh, and
        // no page index or page size is added to the body.
        Map<String, Object> param = new HashMap<>();
        param.put("productId", infoId);
        setParams(JSON.toJSONString(param));
        beginRefresh();
    }
}
