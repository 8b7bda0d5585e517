/*
 * List item for the info list request. It carries the inherited commodity fields plus mall,
 * category and brand URLs, the same three URL kinds that GetInfoList sends as request fields.
 */
package com.miremex.library.model;

import com.miremex.common.bean.homeshow.HotCommoditysBean;

public class InfoListModel extends HotCommoditysBean {

    private String mallUrl;
    private String catUrl;
    private String brandUrl;

    public String getMallUrl() {
        return mallUrl;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    public String getCatUrl() {
        return catUrl;
    }

    public void setCatUrl(String catUrl) {
        this.catUrl = catUrl;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }
}
