package com.miremex.usercenter.order;

/**
 * Plain data holder for one row of the order list: id, status, product title and image, total and
 * creation time. All fields are strings, kept as set, with no parsing or checks.
 */
public class OrderBean {

	private String orderID;
	private String strOrderStatus;
	private String strCommodityTitle;
	private String strCommodityImage;
	/**
	 * Held as text, so the list shows it unformatted after its label.
	 */
	private String totalPrice;
	private String strCreateTime;

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getStrOrderStatus() {
		return strOrderStatus;
	}

	public void setStrOrderStatus(String strOrderStatus) {
		this.strOrderStatus = strOrderStatus;
	}

	public String getStrCommodityTitle() {
		return strCommodityTitle;
	}

	public void setStrCommodityTitle(String strCommodityTitle) {
		this.strCommodityTitle = strCommodityTitle;
	}

	public String getStrCommodityImage() {
		return strCommodityImage;
	}

	public void setStrCommodityImage(String strCommodityImage) {
		this.strCommodityImage = strCommodityImage;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getStrCreateTime() {
		return strCreateTime;
	}

	public void setStrCreateTime(String strCreateTime) {
		this.strCreateTime = strCreateTime;
	}
}
