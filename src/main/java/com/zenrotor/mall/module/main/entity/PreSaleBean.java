/*
 * Page of upcoming goods rows, each with id, image URL, name and price; rows is null until filled.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

/**
 * 新品预告（预售）列表
 */
public class PreSaleBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String goodsId;
        private String imgUrl;
        private String goodsName;
        /**
         * A String here, unlike the double price in HomeGoodsBean, so it is shown as given and
         * needs parsing for arithmetic.
         */
        private String price;

        public String getGoodsId() {
            return goodsId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }
    }
}
