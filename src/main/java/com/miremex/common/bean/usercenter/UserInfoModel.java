/*
 * Stored profile of the logged-in user, read for example by ApiUserMessage for the user ID. It
 * holds the numeric ID, names, contacts, a password field, login type and union ID. Two extra
 * getters expose the ID as text and the nickname without adding them to the JSON output.
 */
package com.miremex.common.bean.usercenter;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfoModel {

    private int iUserID;
    private String userName;
    private String strNickname;
    private String strMobile;
    private String strEmail;
    private String strAPPPwd;
    /**
     * Starts as the empty string rather than null, so a fresh object reports "" for the login
     * type.
     */
    private String loginType = "";
    private String unionID;

    /**
     * serialize=false keeps fastjson from writing this derived value as its own property; an unset
     * ID gives "0".
     */
    @JSONField(serialize = false)
    public String getUserID() {
        return String.valueOf(iUserID);
    }

    /**
     * Returns the same value as getStrNickname and is excluded from serialisation, so the nickname
     * is not written twice.
     */
    @JSONField(serialize = false)
    public String getNickname() {
        return strNickname;
    }

    public int getiUserID() {
        return iUserID;
    }

    public void setiUserID(int iUserID) {
        this.iUserID = iUserID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStrNickname() {
        return strNickname;
    }

    public void setStrNickname(String strNickname) {
        this.strNickname = strNickname;
    }

    public String getStrMobile() {
        return strMobile;
    }

    public void setStrMobile(String strMobile) {
        this.strMobile = strMobile;
    }

    public String getStrEmail() {
        return strEmail;
    }

    public void setStrEmail(String strEmail) {
        this.strEmail = strEmail;
    }

    public String getStrAPPPwd() {
        return strAPPPwd;
    }

    public void setStrAPPPwd(String strAPPPwd) {
        this.strAPPPwd = strAPPPwd;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }
}
