/*
 * Base request body holding the app ID and an optional page index, page size and category URL.
 * Subclasses add fields and reuse toJsonString, which lets fastjson serialise every getter-exposed
 * property, including those a subclass declares.
 */
package com.miremex.common.bean.post;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.util.nfts.AppMetaData;

public class HotSellBean {

    private int iAppID;
    private int iPageIndex;
    private int iPageSize;
    private String strCatUrl;

    /**
     * iAppID is fixed from the app metadata when the object is built and has no setter.
     */
    public HotSellBean(Context context) {
        iAppID = AppMetaData.getAppMetaData(context).getAppID();
    }

    public int getiAppID() {
        return iAppID;
    }

    public int getiPageIndex() {
        return iPageIndex;
    }

    public void setiPageIndex(int iPageIndex) {
        this.iPageIndex = iPageIndex;
    }

    public int getiPageSize() {
        return iPageSize;
    }

    public void setiPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public String getStrCatUrl() {
        return strCatUrl;
    }

    public void setStrCatUrl(String strCatUrl) {
        this.strCatUrl = strCatUrl;
    }

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
