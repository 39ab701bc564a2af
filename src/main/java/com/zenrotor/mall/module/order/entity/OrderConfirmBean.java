/*
 * Result of submitting an order, read by OrderConfirmPresenter: orderConfirm stores the whole
 * object, and wxScorePayQueryResult later hands either its orderId or the whole object back to the
 * page. Fields have getters only and keep Java defaults unless set from outside the class; the two
 * nested types are optional parts of the same result.
 */
package com.zenrotor.mall.module.order.entity;

import java.util.List;

/**
 * 提交订单的结果：订单号和金额；走微信支付分时带查询串；有商品库存不足时列出这些商品
 */
public class OrderConfirmBean {
    private String orderId;
    private double price;
    /**
     * 0 when not provided; UpdateAddressResultBean carries a field with the same name.
     */
    private int drdRemindType;
    /**
     * May be null; check it before calling getWxPayScoreQuery().
     */
    private WxPayScoreMapBean wxPayScoreMap;
    /**
     * May be null as well as empty; code listing blocked goods must handle both.
     */
    private List<GoodsIdsBean> notEnoughGoodsIds;

    public String getOrderId() {
        return orderId;
    }

    public double getPrice() {
        return price;
    }

    public int getDrdRemindType() {
        return drdRemindType;
    }

    public WxPayScoreMapBean getWxPayScoreMap() {
        return wxPayScoreMap;
    }

    public List<GoodsIdsBean> getNotEnoughGoodsIds() {
        return notEnoughGoodsIds;
    }

    public static class WxPayScoreMapBean {
        private String wxPayScoreQuery;

        public String getWxPayScoreQuery() {
            return wxPayScoreQuery;
        }
    }

    /**
     * 不能下单的商品：removeType 为 exchange（不可换购）或 inventory（库存不足）
     */
    public static class GoodsIdsBean {
        /**
         * count and the four spec strings describe the blocked item; specs an item lacks stay
         * null.
         */
        private int count;
        private String spec0;
        private String spec1;
        private String spec2;
        private String spec3;
        private String name;
        private String removeType;
        private String image;
        private String goodsType;

        public int getCount() {
            return count;
        }

        public String getSpec0() {
            return spec0;
        }

        public String getSpec1() {
            return spec1;
        }

        public String getSpec2() {
            return spec2;
        }

        public String getSpec3() {
            return spec3;
        }

        public String getName() {
            return name;
        }

        public String getRemoveType() {
            return removeType;
        }

        public String getImage() {
            return image;
        }

        public String getGoodsType() {
            return goodsType;
        }
    }
}
