/*
 * Read-only model of one page of the order list: the page holds rows, each row is one order with
 * receiver, money, time and status fields plus its goods lines. No constructor or setter assigns
 * any field, so every value stays at its Java default (null, 0, false) unless it is set from
 * outside the class. OrderFragment passes getRows() to its list adapter, and uses each row's
 * getOrderCode() both to open details and to find the row to delete.
 */
package com.zenrotor.mall.module.order.entity;

import com.zenrotor.mall.module.main.entity.EggsMapBean;

import java.util.List;

/**
 * 订单列表
 */
public class OrderBean {
    /**
     * On page 1 OrderFragment replaces its list with this even when it is null; on later pages it
     * appends this only when it is not null.
     */
    private List<RowsBean> rows;
    private EggsMapBean eggsMap;

    public List<RowsBean> getRows() {
        return rows;
    }

    public EggsMapBean getEggsMap() {
        return eggsMap;
    }

    /**
     * One order. Amounts are doubles, times are longs and statuses are strings, so statuses
     * compare by string equality, not numerically.
     */
    public static class RowsBean {
        /**
         * OrderFragment keys navigation and deletion on orderCode, not on this field.
         */
        private String orderId;
        private String orderCode;
        private String status;
        private String erpStatus;
        private String refundStatus;
        private String reFundType;
        private String receiverName;
        private String receiverTelephone;
        private String addressProvince;
        private String addressCity;
        private String addressArea;
        private String address;
        private String expressComparyName;
        private String sendcode;
        private String payType;
        private String closeLimitedOn;
        private String orderMark;
        private String closeReason;
        /**
         * False when not provided, so a missing flag reads the same as an explicit false.
         */
        private boolean payedPartFlag;
        /**
         * Money fields default to 0.0 when absent, which cannot be told apart from a real zero
         * amount.
         */
        private double price;
        private double postFee;
        private double insuranceFreightFee;
        private double reFundPirce;
        private double originalPrice;
        private double superTeamPrice;
        private double pointsReductionFee;
        private double goodsDiscountFee;
        private double groupDiscountPrice;
        /**
         * 0 when not provided.
         */
        private int count;
        /**
         * Timestamps are longs and read 0 when absent; nothing here converts them.
         */
        private long createTime;
        private long payedTime;
        private long postedOutTime;
        private long closedTime;
        /**
         * May be null; code iterating the goods must check before looping.
         */
        private List<GoodsListBean> goodsList;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getStatus() {
            return status;
        }

        public String getErpStatus() {
            return erpStatus;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getReFundType() {
            return reFundType;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverTelephone() {
            return receiverTelephone;
        }

        public String getAddressProvince() {
            return addressProvince;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public String getAddressArea() {
            return addressArea;
        }

        public String getAddress() {
            return address;
        }

        public String getExpressComparyName() {
            return expressComparyName;
        }

        public String getSendcode() {
            return sendcode;
        }

        public String getPayType() {
            return payType;
        }

        public String getCloseLimitedOn() {
            return closeLimitedOn;
        }

        public String getOrderMark() {
            return orderMark;
        }

        public String getCloseReason() {
            return closeReason;
        }

        public boolean isPayedPartFlag() {
            return payedPartFlag;
        }

        public double getPrice() {
            return price;
        }

        public double getPostFee() {
            return postFee;
        }

        public double getInsuranceFreightFee() {
            return insuranceFreightFee;
        }

        public double getReFundPirce() {
            return reFundPirce;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getSuperTeamPrice() {
            return superTeamPrice;
        }

        public double getPointsReductionFee() {
            return pointsReductionFee;
        }

        public double getGoodsDiscountFee() {
            return goodsDiscountFee;
        }

        public double getGroupDiscountPrice() {
            return groupDiscountPrice;
        }

        public int getCount() {
            return count;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPayedTime() {
            return payedTime;
        }

        public long getPostedOutTime() {
            return postedOutTime;
        }

        public long getClosedTime() {
            return closedTime;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * One goods line inside an order; like the row, it has getters only and keeps default
         * values for anything not provided.
         */
        public static class GoodsListBean {
            private String goodsName;
            private double price;
            private String replaceAddress;
            private String repostSendcode;
            private String repostExpressName;
            private String originalOrderCode;
            /**
             * Integer count, 0 when absent; the other fields of this line are strings or doubles
             * that read null or 0.0 when missing.
             */
            private int refundCount;
            private String reason;
            private String reclaimExpressName;
            private String reclaimSendcode;
            private String buyerRemark;
            private double commissions;
            private double discountPrice;
            private String refundAddress;
            private String refundReason;
            private String recvAccount;

            public String getGoodsName() {
                return goodsName;
            }

            public double getPrice() {
                return price;
            }

            public String getReplaceAddress() {
                return replaceAddress;
            }

            public String getRepostSendcode() {
                return repostSendcode;
            }

            public String getRepostExpressName() {
                return repostExpressName;
            }

            public String getOriginalOrderCode() {
                return originalOrderCode;
            }

            public int getRefundCount() {
                return refundCount;
            }

            public String getReason() {
                return reason;
            }

            public String getReclaimExpressName() {
                return reclaimExpressName;
            }

            public String getReclaimSendcode() {
                return reclaimSendcode;
            }

            public String getBuyerRemark() {
                return buyerRemark;
            }

            public double getCommissions() {
                return commissions;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public String getRefundAddress() {
                return refundAddress;
            }

            public String getRefundReason() {
                return refundReason;
            }

            public String getRecvAccount() {
                return recvAccount;
            }
        }
    }
}
