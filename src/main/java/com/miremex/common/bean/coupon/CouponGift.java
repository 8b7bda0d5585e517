/*
 * Holds the gift that a Coupon carries: an int type, a name and an amount, with the amount kept as
 * a string exactly as set.
 */
package com.miremex.common.bean.coupon;

public class CouponGift {

    private int giftType;
    private String giftName;
    private String giftAmount;

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }
}
