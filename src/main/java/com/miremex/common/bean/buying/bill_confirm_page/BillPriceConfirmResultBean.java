/*
 * Holds Merchant and Transfer lists, a list of pay type strings, a logistics count and a total
 * fee. Every field is set through a setter. The outer class has a getter for each field, Merchant
 * has getters for all fields but commodityCount, and Transfer has setters only.
 */
package com.miremex.common.bean.buying.bill_confirm_page;

import java.util.List;

public class BillPriceConfirmResultBean {

    private List<Merchant> merchantList;
    private List<Transfer> transferList;
    /**
     * A plain int that stays 0 until setLogisticsCount runs; nothing here ties it to the size of
     * either list.
     */
    private int logisticsCount;
    /**
     * Pay types are plain strings, held as the list passed to the setter.
     */
    private List<String> payTypeList;
    private double totalFee;

    public List<Merchant> getMerchantList() {
        return merchantList;
    }

    public void setMerchantList(List<Merchant> merchantList) {
        this.merchantList = merchantList;
    }

    public List<Transfer> getTransferList() {
        return transferList;
    }

    public void setTransferList(List<Transfer> transferList) {
        this.transferList = transferList;
    }

    public int getLogisticsCount() {
        return logisticsCount;
    }

    public void setLogisticsCount(int logisticsCount) {
        this.logisticsCount = logisticsCount;
    }

    public List<String> getPayTypeList() {
        return payTypeList;
    }

    public void setPayTypeList(List<String> payTypeList) {
        this.payTypeList = payTypeList;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * One entry of merchantList, pairing a mallUrl and mallName with a commodity count and a
     * totalPrice.
     */
    public static class Merchant {

        private String mallUrl;
        private String mallName;
        private int commodityCount;
        private double totalPrice;

        public String getMallUrl() {
            return mallUrl;
        }

        public void setMallUrl(String mallUrl) {
            this.mallUrl = mallUrl;
        }

        public String getMallName() {
            return mallName;
        }

        public void setMallName(String mallName) {
            this.mallName = mallName;
        }

        public void setCommodityCount(int commodityCount) {
            this.commodityCount = commodityCount;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * One entry of transferList, with an int id, a name and a fee.
     */
    public static class Transfer {

        private int transferID;
        private String transferName;
        private double fee;

        public void setTransferID(int transferID) {
            this.transferID = transferID;
        }

        public void setTransferName(String transferName) {
            this.transferName = transferName;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }
    }
}
