/*
 * Result of a server call: a numeric result code, its description text and a phone validation URL,
 * all filled through setters.
 */
package com.miremex.common.bean.usercenter;

public class AppResultBean {

    /**
     * Defaults to 0 when never set; the string fields default to null.
     */
    private int iResultCode;
    private String strResultDescription;
    private String strPhoneValidUrl;

    public int getiResultCode() {
        return iResultCode;
    }

    public void setiResultCode(int iResultCode) {
        this.iResultCode = iResultCode;
    }

    public String getStrResultDescription() {
        return strResultDescription;
    }

    public void setStrResultDescription(String strResultDescription) {
        this.strResultDescription = strResultDescription;
    }

    public String getStrPhoneValidUrl() {
        return strPhoneValidUrl;
    }

    public void setStrPhoneValidUrl(String strPhoneValidUrl) {
        this.strPhoneValidUrl = strPhoneValidUrl;
    }
}
