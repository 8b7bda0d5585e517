/*
 * One message entry with ID, type, title, content and creation time. The time is kept as a string,
 * and nothing here parses it.
 */
package com.miremex.common.bean.usercenter;

public class FaqMessagesModel {

    /**
     * Settable but not readable through any getter of this class.
     */
    private int iMessageID;
    private int iMessageType;
    private String strTitle;
    private String strContent;
    /**
     * Kept as the raw text received, so any ordering or formatting by time is the caller's job.
     */
    private String strCreateTime;

    public void setiMessageID(int iMessageID) {
        this.iMessageID = iMessageID;
    }

    public int getiMessageType() {
        return iMessageType;
    }

    public void setiMessageType(int iMessageType) {
        this.iMessageType = iMessageType;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    public String getStrCreateTime() {
        return strCreateTime;
    }

    public void setStrCreateTime(String strCreateTime) {
        this.strCreateTime = strCreateTime;
    }
}
