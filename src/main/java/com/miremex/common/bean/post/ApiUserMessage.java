package com.miremex.common.bean.post;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.common.util.nfts.AppMetaData;

public class ApiUserMessage {

    private int iAppID;
    private int iUserID;
    private int iMessageType;
    private int iPageIndex;
    private int iPageSize;
    private String iSubscription;

    public ApiUserMessage(Context context) {
        iAppID = AppMetaData.getAppMetaData(context).getAppID();
        UserInfoModel userInfo = UserDataUtil.getInstance(context).getUserInfo();
        if (userInfo != null) {
            iUserID = userInfo.getiUserID();
        }
    }

    public int getiAppID() {
        return iAppID;
    }

    public int getiUserID() {
        return iUserID;
    }

    public int getiMessageType() {
        return iMessageType;
    }

    public void setiMessageType(int iMessageType) {
        this.iMessageType = iMessageType;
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

    public String getiSubscription() {
        return iSubscription;
    }

    public void setiSubscription(String iSubscription) {
        this.iSubscription = iSubscription;
    }

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
