/*
 * Share offer shown after an order succeeds: a share flag, plus an image URL, description, link,
 * content, title and rules text, each a plain property with getter and setter.
 */
package com.miremex.common.bean.usercenter;

public class OrderSuccessShareCouponApp {

    /**
     * Int flag whose values this class does not interpret; 0 when unset.
     */
    private int isShare;
    /**
     * Nothing here checks these strings, so any of them is null if the source left it out.
     */
    private String imageUrl;
    private String shareDes;
    private String shareLink;
    private String shareContent;
    private String shareTitle;
    private String shareRule;

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareRule() {
        return shareRule;
    }

    public void setShareRule(String shareRule) {
        this.shareRule = shareRule;
    }
}
