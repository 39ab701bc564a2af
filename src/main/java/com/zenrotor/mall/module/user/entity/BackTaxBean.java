/*
 * Describes one order whose commission was taken back: its code, the commission total and the
 * goods involved. Each goods row has a name, price, spec, quantity, picture, commission level and
 * commission.
 */
package com.zenrotor.mall.module.user.entity;

import java.util.List;

/**
 * 提成被收回的订单
 */
public class BackTaxBean {
    private String orderCode;
    /**
     * Read as sent; nothing here sums it from the rows' commission values.
     */
    private double totalCommission;
    private List<RecoverGoodsListBean> recoverGoodsList;

    public String getOrderCode() {
        return orderCode;
    }

    public double getTotalCommission() {
        return totalCommission;
    }

    public List<RecoverGoodsListBean> getRecoverGoodsList() {
        return recoverGoodsList;
    }

    public static class RecoverGoodsListBean {
        private String goodsName;
        /**
         * The price stays a string while commission is a double, so the price must be converted
         * before any arithmetic.
         */
        private String marketPrice;
        private String specTitle;
        private int amount;
        private String pic;
        private int commissionLevel;
        private double commission;

        public String getGoodsName() {
            return goodsName;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getSpecTitle() {
            return specTitle;
        }

        public int getAmount() {
            return amount;
        }

        public String getPic() {
            return pic;
        }

        public int getCommissionLevel() {
            return commissionLevel;
        }

        public double getCommission() {
            return commission;
        }
    }
}
