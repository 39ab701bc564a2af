/*
 * Page of goods rows; GoodsBean is the shared row type, also used by
 * GoodsClassView.bindGoodsListDataToUI and by GoodsDetailsBean's modelStyleList. All fields are
 * read through getters only, so a row cannot be changed after it is filled.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * 商品列表
 */
public class HomeGoodsBean {
    /**
     * Null until filled, so callers must check before iterating or passing it on.
     */
    private List<GoodsBean> rows;

    public List<GoodsBean> getRows() {
        return rows;
    }

    public static class GoodsBean {
        /**
         * goodsId and mainGoodsId are separate ids, as name and goodsName are separate strings;
         * this class never copies one into the other, so one may be set while its partner is null.
         */
        private String goodsId;
        private String mainGoodsId;
        private String name;
        private String goodsName;
        private String pic;
        private String goodsType;
        private String goodsStatus;
        private double price;
        private double marketPrice;
        private int inventoryAmount;
        private int payedCount;
        private boolean arrivalNoticeFlag;
        private boolean stockFlag;
        /**
         * Three longs whose unit is not stated in this class; each is 0 when not written.
         */
        private long unshiftedOn;
        private long shiftedOn;
        private long dateTime;

        public String getGoodsId() {
            return goodsId;
        }

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public String getName() {
            return name;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPic() {
            return pic;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public double getPrice() {
            return price;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public int getInventoryAmount() {
            return inventoryAmount;
        }

        public int getPayedCount() {
            return payedCount;
        }

        public boolean isArrivalNoticeFlag() {
            return arrivalNoticeFlag;
        }

        public boolean isStockFlag() {
            return stockFlag;
        }

        public long getUnshiftedOn() {
            return unshiftedOn;
        }

        public long getShiftedOn() {
            return shiftedOn;
        }

        public long getDateTime() {
            return dateTime;
        }
    }
}
