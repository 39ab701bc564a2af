/*
 * Request built by the confirm page and passed to OrderConfirmPresenter.getDiscountAndActivity,
 * which sends it and also reads getData() locally to total the goods price. The constructor fixes
 * the order-level fields. Receiver address, name, phone and zzSendFlag arrive only through
 * setters, so without an address they stay null or false. Only data, amount and price have
 * getters; the other fields cannot be read back through the class.
 */
package com.zenrotor.mall.module.order.entity;

import java.util.List;

/**
 * 计算优惠、活动和运费的请求体：下单的商品，有收货地址时带上地址
 */
public class ReqDiscountsGoodsInfoBean {
    private boolean drawFlag;
    private String goodsGroupId;
    /**
     * Must not be null, because the presenter iterates it. Each entry needs numeric price and
     * amount strings: the presenter runs Double.parseDouble and Integer.parseInt on them, and
     * these throw NumberFormatException otherwise.
     */
    private List<DataBean> data;
    private int superTeamType;
    private int superTeamCount;
    private boolean inConfirmOrder;
    private String specialActId;
    private int accessEntrance;
    /**
     * The address is one string here, whereas ReqOrderConfirmBean splits it into street and
     * houseNumber.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private String receiveName;
    private String receivePhone;
    private boolean zzSendFlag;

    public ReqDiscountsGoodsInfoBean(boolean drawFlag, String goodsGroupId, List<DataBean> data, int superTeamType, int superTeamCount,
                                     boolean inConfirmOrder, String specialActId, int accessEntrance) {
        this.drawFlag = drawFlag;
        this.goodsGroupId = goodsGroupId;
        this.data = data;
        this.superTeamType = superTeamType;
        this.superTeamCount = superTeamCount;
        this.inConfirmOrder = inConfirmOrder;
        this.specialActId = specialActId;
        this.accessEntrance = accessEntrance;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setZzSendFlag(boolean zzSendFlag) {
        this.zzSendFlag = zzSendFlag;
    }

    /**
     * One goods line. Values are written through setters; only amount and price can be read back.
     */
    public static class DataBean {
        /**
         * Integer text, e.g. "2"; with price "12.50" the presenter adds 2 × 12.5 = 25.0 to the
         * goods total.
         */
        private String amount;
        private String goodsId;
        /**
         * Decimal text parsed with Double.parseDouble; "abc" or null would make the presenter's
         * total calculation throw.
         */
        private String price;
        private String mainGoodsId;
        private String goodsType;
        private boolean oneTeamGoodsFlag;
        private boolean superTeamGoodsFlag;
        private boolean stockFlag;
        /**
         * A double, unlike price, which is held as text.
         */
        private double commission1Rate;
        private int goodsAccessEntrance;
        private int drdType;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setMainGoodsId(String mainGoodsId) {
            this.mainGoodsId = mainGoodsId;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setOneTeamGoodsFlag(boolean oneTeamGoodsFlag) {
            this.oneTeamGoodsFlag = oneTeamGoodsFlag;
        }

        public void setSuperTeamGoodsFlag(boolean superTeamGoodsFlag) {
            this.superTeamGoodsFlag = superTeamGoodsFlag;
        }

        public void setStockFlag(boolean stockFlag) {
            this.stockFlag = stockFlag;
        }

        public void setCommission1Rate(double commission1Rate) {
            this.commission1Rate = commission1Rate;
        }

        public void setGoodsAccessEntrance(int goodsAccessEntrance) {
            this.goodsAccessEntrance = goodsAccessEntrance;
        }

        public void setDrdType(int drdType) {
            this.drdType = drdType;
        }
    }
}
