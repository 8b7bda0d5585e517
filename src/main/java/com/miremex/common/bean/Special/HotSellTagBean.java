/*
 * Holds a tag's strCatUrl and strCatName strings, which start null and change only through the
 * setters.
 */
package com.miremex.common.bean.Special;

public class HotSellTagBean {

    private String strCatUrl;
    private String strCatName;

    public String getStrCatUrl() {
        return strCatUrl;
    }

    public void setStrCatUrl(String strCatUrl) {
        this.strCatUrl = strCatUrl;
    }

    public String getStrCatName() {
        return strCatName;
    }

    public void setStrCatName(String strCatName) {
        this.strCatName = strCatName;
    }
}
