/*
 * Holds translateTitle and translateContent strings together with an int infoID, all set through
 * setters with no other logic.
 */
package com.miremex.common.bean.infodetail;

public class TranslateModel {

    private int infoID;
    private String translateTitle;
    private String translateContent;

    public int getInfoID() {
        return infoID;
    }

    public void setInfoID(int infoID) {
        this.infoID = infoID;
    }

    public String getTranslateTitle() {
        return translateTitle;
    }

    public void setTranslateTitle(String translateTitle) {
        this.translateTitle = translateTitle;
    }

    public String getTranslateContent() {
        return translateContent;
    }

    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }
}
