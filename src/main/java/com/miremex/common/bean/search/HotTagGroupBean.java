/*
 * One tag within a hot tag group: the group and tag URLs, display names, description, image and an
 * ordering number, filled through setters or the four-argument constructor.
 */
package com.miremex.common.bean.search;

public class HotTagGroupBean {

    private String strGroupUrl;
    private String strTagUrl;
    private String strTagName;
    private String strTagEngName;
    private String strTagDes;
    private String strTagImage;
    /**
     * Plain int, so 0 whenever the source never set it.
     */
    private int orderby;

    public enum TagType {
        CatUrl, BrandUrl, MallUrl, KeyWord, Sort
    }

    /**
     * Leaves every field null or 0, for code that fills the bean afterwards through setters.
     */
    public HotTagGroupBean() {
    }

    /**
     * Sets only the two URLs and both names; description and image stay null and orderby stays 0
     * until their setters run.
     */
    public HotTagGroupBean(String strGroupUrl, String strTagUrl, String strTagName, String strTagEngName) {
        this.strGroupUrl = strGroupUrl;
        this.strTagUrl = strTagUrl;
        this.strTagName = strTagName;
        this.strTagEngName = strTagEngName;
    }

    public String getStrGroupUrl() {
        return strGroupUrl;
    }

    public void setStrGroupUrl(String strGroupUrl) {
        this.strGroupUrl = strGroupUrl;
    }

    public String getStrTagUrl() {
        return strTagUrl;
    }

    public void setStrTagUrl(String strTagUrl) {
        this.strTagUrl = strTagUrl;
    }

    public String getStrTagName() {
        return strTagName;
    }

    public void setStrTagName(String strTagName) {
        this.strTagName = strTagName;
    }

    public String getStrTagEngName() {
        return strTagEngName;
    }

    public void setStrTagEngName(String strTagEngName) {
        this.strTagEngName = strTagEngName;
    }

    public String getStrTagDes() {
        return strTagDes;
    }

    public void setStrTagDes(String strTagDes) {
        this.strTagDes = strTagDes;
    }

    public String getStrTagImage() {
        return strTagImage;
    }

    public void setStrTagImage(String strTagImage) {
        this.strTagImage = strTagImage;
    }

    public int getOrderby() {
        return orderby;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }
}
