/*
 * Nests the type for one cart line inside RowsBean; neither ShoppingCartBean nor RowsBean declares
 * a field, so only GoodsListBean carries data. GoodsListBean is Serializable, so a built line can
 * travel in an Intent extra or Bundle. No serialVersionUID is declared, so the runtime derives one
 * from the class shape; adding or removing fields changes it and data serialized before cannot be
 * read back.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * 购物车
 */
public class ShoppingCartBean {

    public static class RowsBean {

        /**
         * 下单的一件商品（一个规格）
         */
        public static class GoodsListBean implements Serializable {
            /**
             * Not set by the constructor, so lines built with it have a null cartId.
             */
            private String cartId;
            private String goodsId;
            private String mainGoodsId;
            private String goodsName;
            private String pic;
            private String specTitle;
            private double price;
            private int count;
            private String goodsType;
            private boolean oneTeamGoodsFlag;
            private boolean superTeamGoodsFlag;
            /**
             * Also left out of the constructor, so it stays 0.0 on constructed lines.
             */
            private double commission1Rate;
            private boolean stockFlag;
            private int goodsAccessEntrance;
            private int drdType;

            /**
             * Takes every field except cartId and commission1Rate, in declaration order. The
             * booleans oneTeamGoodsFlag, superTeamGoodsFlag and stockFlag are adjacent, as are the
             * trailing ints goodsAccessEntrance and drdType, so swapped arguments still compile;
             * check the order at each call.
             */
            public GoodsListBean(String goodsId, String mainGoodsId, String goodsName, String pic, String specTitle, double price, int count,
                                 String goodsType, boolean oneTeamGoodsFlag, boolean superTeamGoodsFlag, boolean stockFlag, int goodsAccessEntrance, int drdType) {
                this.goodsId = goodsId;
                this.mainGoodsId = mainGoodsId;
                this.goodsName = goodsName;
                this.pic = pic;
                this.specTitle = specTitle;
                this.price = price;
                this.count = count;
                this.goodsType = goodsType;
                this.oneTeamGoodsFlag = oneTeamGoodsFlag;
                this.superTeamGoodsFlag = superTeamGoodsFlag;
                this.stockFlag = stockFlag;
                this.goodsAccessEntrance = goodsAccessEntrance;
                this.drdType = drdType;
            }

            public String getCartId() {
                return cartId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getMainGoodsId() {
                return mainGoodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getPic() {
                return pic;
            }

            public String getSpecTitle() {
                return specTitle;
            }

            public double getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }

            /**
             * The only setter in the class: count is the one value that can change after
             * construction.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public boolean isOneTeamGoodsFlag() {
                return oneTeamGoodsFlag;
            }

            public boolean isSuperTeamGoodsFlag() {
                return superTeamGoodsFlag;
            }

            public double getCommission1Rate() {
                return commission1Rate;
            }

            public boolean isStockFlag() {
                return stockFlag;
            }

            public int getGoodsAccessEntrance() {
                return goodsAccessEntrance;
            }

            public int getDrdType() {
                return drdType;
            }
        }
    }
}
