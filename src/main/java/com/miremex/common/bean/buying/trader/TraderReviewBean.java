/*
 * Holds one review: an int type, the reviewer's nickname and head image, the content and a review
 * time, with only getters and setters.
 */
package com.miremex.common.bean.buying.trader;

public class TraderReviewBean {

    private int iReviewType;
    private String strNickname;
    private String strReviewContent;
    /**
     * The time is kept as the string received; no date parsing or formatting happens here.
     */
    private String dtReviewTime;
    private String strHeadImage;

    public int getiReviewType() {
        return iReviewType;
    }

    public void setiReviewType(int iReviewType) {
        this.iReviewType = iReviewType;
    }

    public String getStrNickname() {
        return strNickname;
    }

    public void setStrNickname(String strNickname) {
        this.strNickname = strNickname;
    }

    public String getStrReviewContent() {
        return strReviewContent;
    }

    public void setStrReviewContent(String strReviewContent) {
        this.strReviewContent = strReviewContent;
    }

    public String getDtReviewTime() {
        return dtReviewTime;
    }

    public void setDtReviewTime(String dtReviewTime) {
        this.dtReviewTime = dtReviewTime;
    }

    public String getStrHeadImage() {
        return strHeadImage;
    }

    public void setStrHeadImage(String strHeadImage) {
        this.strHeadImage = strHeadImage;
    }
}
