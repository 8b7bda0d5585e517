/*
 * Builds a request body from a user id and a list of Commodity entries; toJsonString turns the
 * whole object into JSON.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class BillPriceConfirmRequestBean {

    private String userId;
    private List<Commodity> commodityList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Commodity> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<Commodity> commodityList) {
        this.commodityList = commodityList;
    }

    /**
     * One entry of commodityList, with its id, price, count and mallUrl; it is nested under
     * commodityList when serialized.
     */
    public static class Commodity {

        private int commodityID;
        private double price;
        private int count;
        private String mallUrl;

        public int getCommodityID() {
            return commodityID;
        }

        public void setCommodityID(int commodityID) {
            this.commodityID = commodityID;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getMallUrl() {
            return mallUrl;
        }

        public void setMallUrl(String mallUrl) {
            this.mallUrl = mallUrl;
        }
    }

    /**
     * Uses fastjson, which reads the public getters, so each Commodity becomes a JSON object
     * inside the commodityList array. Under fastjson's default settings, a null userId or
     * commodityList is left out rather than written as null.
     */
    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
