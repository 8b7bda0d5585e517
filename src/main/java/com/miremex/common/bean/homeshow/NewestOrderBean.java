/*
 * Adds a user name string to the fields inherited from listRecommendInfo.
 */
package com.miremex.common.bean.homeshow;

import com.miremex.common.bean.Special.listRecommendInfo;

public class NewestOrderBean extends listRecommendInfo {

    private String strUserName;

    public String getStrUserName() {
        return strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }
}
