/*
 * A group of hot tags: group URL, names, image, display and order numbers, and the list of
 * HotTagGroupBean items that belong to it.
 */
package com.miremex.common.bean.search;

import java.util.List;

public class HotTagGroupListBean {

    private String strGroupUrl;
    private String strGroupName;
    private String strGroupEngName;
    private String strGroupImage;
    private int iShowType;
    private int iShowFlag;
    private int iOrderBy;
    /**
     * Null until setListHotTag runs, so code iterating it has to handle a group without tags.
     */
    private List<HotTagGroupBean> ListHotTag;

    public String getStrGroupUrl() {
        return strGroupUrl;
    }

    public void setStrGroupUrl(String strGroupUrl) {
        this.strGroupUrl = strGroupUrl;
    }

    public String getStrGroupName() {
        return strGroupName;
    }

    public void setStrGroupName(String strGroupName) {
        this.strGroupName = strGroupName;
    }

    /**
     * English name, image, show type, show flag and order have setters but no getters here, so
     * they can be filled, for example by a JSON parser, yet not read back through this class.
     */
    public void setStrGroupEngName(String strGroupEngName) {
        this.strGroupEngName = strGroupEngName;
    }

    public void setStrGroupImage(String strGroupImage) {
        this.strGroupImage = strGroupImage;
    }

    public void setiShowType(int iShowType) {
        this.iShowType = iShowType;
    }

    public void setiShowFlag(int iShowFlag) {
        this.iShowFlag = iShowFlag;
    }

    public void setiOrderBy(int iOrderBy) {
        this.iOrderBy = iOrderBy;
    }

    public List<HotTagGroupBean> getListHotTag() {
        return ListHotTag;
    }

    public void setListHotTag(List<HotTagGroupBean> ListHotTag) {
        this.ListHotTag = ListHotTag;
    }
}
