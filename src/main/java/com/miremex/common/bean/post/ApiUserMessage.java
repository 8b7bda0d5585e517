/*
 * Request body for a user message query. It carries the app ID and paging fields from HotSellBean,
 * plus the current user's ID, a message type and a subscription string, and is serialised through
 * the inherited toJsonString.
 */
package com.miremex.common.bean.post;

import android.content.Context;

import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;

public class ApiUserMessage extends HotSellBean {

    private int iUserID;
    private int iMessageType;
    private String iSubscription;

    /**
     * The user ID is read once, here, from the stored user info. With no stored user it stays 0,
     * and no setter can change it later.
     */
    public ApiUserMessage(Context context) {
        super(context);
        UserInfoModel userInfo = UserDataUtil.getInstance(context).getUserInfo();
        if (userInfo != null) {
            iUserID = userInfo.getiUserID();
        }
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

    public String getiSubscription() {
        return iSubscription;
    }

    public void setiSubscription(String iSubscription) {
        this.iSubscription = iSubscription;
    }
}
