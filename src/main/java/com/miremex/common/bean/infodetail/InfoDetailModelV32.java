/*
 * Extends the HotCommoditysBean fields with an infoContent string and a mallUrl string.
 */
package com.miremex.common.bean.infodetail;

import com.miremex.common.bean.homeshow.HotCommoditysBean;

public class InfoDetailModelV32 extends HotCommoditysBean {

    private String infoContent;
    private String mallUrl;

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public String getMallUrl() {
        return mallUrl;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }
}
