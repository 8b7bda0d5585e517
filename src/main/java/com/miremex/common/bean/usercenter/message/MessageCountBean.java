package com.miremex.common.bean.usercenter.message;

/**
 * Unread message count of the logged-in user (API.GetUserMessageCountQueryForNoReadV2).
 */
public class MessageCountBean {
    private int messageCount;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
