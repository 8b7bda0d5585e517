/*
 * Holds one coupon: an id, a title, a canUse string, a selected flag and a nested CouponGift that
 * stays null until set.
 */
package com.miremex.common.bean.coupon;

import com.alibaba.fastjson.annotation.JSONField;

public class Coupon {

    private String couponID;
    private String title;
    /**
     * canUse is a string, not a boolean, so callers must compare its text.
     */
    private String canUse;
    private boolean isSelected;
    private CouponGift gift;

    public String getCouponID() {
        return couponID;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCanUse() {
        return canUse;
    }

    public void setCanUse(String canUse) {
        this.canUse = canUse;
    }

    /**
     * Pins the JSON name to isSelected, because from the getter name alone fastjson would derive
     * the property selected.
     */
    @JSONField(name = "isSelected")
    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public CouponGift getGift() {
        return gift;
    }

    public void setGift(CouponGift gift) {
        this.gift = gift;
    }
}
