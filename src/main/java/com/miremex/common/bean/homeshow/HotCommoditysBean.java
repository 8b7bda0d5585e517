/*
 * Holds an int id and an int type plus title, image and price strings. InfoDetailModelV32 extends
 * it with content and mallUrl strings.
 */
package com.miremex.common.bean.homeshow;

public class HotCommoditysBean {

    private int infoID;
    private int infoType;
    private String infoTitle;
    private String infoImage;
    /**
     * The price stays a string and is returned exactly as set.
     */
    private String infoPrice;

    public int getInfoID() {
        return infoID;
    }

    public void setInfoID(int infoID) {
        this.infoID = infoID;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoImage() {
        return infoImage;
    }

    public void setInfoImage(String infoImage) {
        this.infoImage = infoImage;
    }

    public String getInfoPrice() {
        return infoPrice;
    }

    public void setInfoPrice(String infoPrice) {
        this.infoPrice = infoPrice;
    }
}
