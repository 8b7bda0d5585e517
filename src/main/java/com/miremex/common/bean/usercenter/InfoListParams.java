/*
 * Filter set for an item list: channel ID, category, brand and mall URLs, keyword and sort order.
 * Every static creat method funnels into the five-argument factory, and Serializable lets an
 * instance travel in an Intent extra or Bundle.
 */
package com.miremex.common.bean.usercenter;

import java.io.Serializable;

public class InfoListParams implements Serializable {

    private int chanelID;
    private String catUrl;
    private String brandUrl;
    private String mallUrl;
    private String keyWord;
    private int orderBy;

    /**
     * Each filter a shorter factory does not take is set to the empty string, not null. For
     * example, creatWithChanelIDAndCatUrl(3, "a") yields catUrl "a" and "" for brand, mall and
     * keyword.
     */
    public static InfoListParams creatWithChanelID(int chanelID) {
        return creatWithChanelIDAndCatUrlAndBrandUrlAndMallUrlAndKeyword(chanelID, "", "", "", "");
    }

    public static InfoListParams creatWithChanelIDAndMallUrl(int chanelID, String mallUrl) {
        return creatWithChanelIDAndCatUrlAndBrandUrlAndMallUrlAndKeyword(chanelID, "", "", mallUrl, "");
    }

    public static InfoListParams creatWithChanelIDAndCatUrl(int chanelID, String catUrl) {
        return creatWithChanelIDAndCatUrlAndBrandUrlAndMallUrlAndKeyword(chanelID, catUrl, "", "", "");
    }

    public static InfoListParams creatWithChanelIDAndKeyWord(int chanelID, String keyWord) {
        return creatWithChanelIDAndCatUrlAndBrandUrlAndMallUrlAndKeyword(chanelID, "", "", "", keyWord);
    }

    public static InfoListParams creatWithChanelIDAndCatUrlAndBrandUrlAndMallUrlAndKeyword(int chanelID, String catUrl,
            String brandUrl, String mallUrl, String keyWord) {
        // No factory sets orderBy, so it stays 0 until setOrderBy is called.
        InfoListParams params = new InfoListParams();
        params.chanelID = chanelID;
        params.catUrl = catUrl;
        params.brandUrl = brandUrl;
        params.mallUrl = mallUrl;
        params.keyWord = keyWord;
        return params;
    }

    public int getChanelID() {
        return chanelID;
    }

    public void setChanelID(int chanelID) {
        this.chanelID = chanelID;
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

    public String getMallUrl() {
        return mallUrl;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }
}
