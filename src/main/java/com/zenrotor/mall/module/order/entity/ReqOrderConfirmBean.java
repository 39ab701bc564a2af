/*
 * Request body for submitting an order. It is filled field by field through setters and handed to
 * OrderConfirmPresenter.orderConfirm, which passes it to ModuleOrderApi.submitOrder together with
 * a separate accessEntrance argument. It has no getters, so nothing can be read back through the
 * class once set, and fields never set stay null, 0 or false. Each goods line is a GoodsListBeanX
 * whose values are all fixed when it is constructed.
 */
package com.zenrotor.mall.module.order.entity;

import java.util.List;

/**
 * 提交订单的请求体
 */
public class ReqOrderConfirmBean {
    /**
     * The address arrives in parts, with street and houseNumber separate, unlike the single
     * address string of ReqDiscountsGoodsInfoBean.
     */
    private String province;
    private String city;
    private String area;
    private String street;
    private String houseNumber;
    private String receiverName;
    private String receiverPhone;
    /**
     * Both flags default to false when their setters are not called.
     */
    private boolean zzSendFlag;
    private boolean wxPayScoreFlag;
    private int oneTeamType;
    /**
     * OrderConfirmPresenter.orderConfirm also receives an accessEntrance of its own and forwards
     * it to submitOrder; nothing here checks that the two values agree.
     */
    private int accessEntrance;
    /**
     * The amount is held as text, whereas OrderConfirmPresenter computes totalAmount as a double;
     * converting between them is left to the caller.
     */
    private String price;
    private String videoId;
    private String videoType;
    private String oneActId;
    private String orderNonceStr;
    /**
     * superTeamType and superTeamCount also appear, under the same names, in
     * ReqDiscountsGoodsInfoBean.
     */
    private int superTeamType;
    private String superTeamId;
    private String specialActId;
    private int superTeamCount;
    /**
     * Stays null unless setCouponId is called.
     */
    private String couponId;
    /**
     * Null unless setGoodsList is called; the setter stores the list reference it is given.
     */
    private List<GoodsListBeanX> goodsList;
    private String goodsGroupId;
    private String remark;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setZzSendFlag(boolean zzSendFlag) {
        this.zzSendFlag = zzSendFlag;
    }

    public void setWxPayScoreFlag(boolean wxPayScoreFlag) {
        this.wxPayScoreFlag = wxPayScoreFlag;
    }

    public void setOneTeamType(int oneTeamType) {
        this.oneTeamType = oneTeamType;
    }

    public void setAccessEntrance(int accessEntrance) {
        this.accessEntrance = accessEntrance;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setOneActId(String oneActId) {
        this.oneActId = oneActId;
    }

    public void setOrderNonceStr(String orderNonceStr) {
        this.orderNonceStr = orderNonceStr;
    }

    public void setSuperTeamType(int superTeamType) {
        this.superTeamType = superTeamType;
    }

    public void setSuperTeamId(String superTeamId) {
        this.superTeamId = superTeamId;
    }

    public void setSpecialActId(String specialActId) {
        this.specialActId = specialActId;
    }

    public void setSuperTeamCount(int superTeamCount) {
        this.superTeamCount = superTeamCount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setGoodsList(List<GoodsListBeanX> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGoodsGroupId(String goodsGroupId) {
        this.goodsGroupId = goodsGroupId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * One goods line of the order. All twelve fields come from the constructor, and nothing
     * changes them afterwards, since the class has neither setters nor getters.
     */
    public static class GoodsListBeanX {
        private String goodsId;
        private String goodsName;
        /**
         * Quantity as text, like DataBean.amount in the discount request.
         */
        private String count;
        private String pic;
        private String goodsType;
        private String mainGoodsId;
        private String specTitle;
        private int goodsAccessEntrance;
        private boolean superTeamGoodsFlag;
        private boolean oneTeamGoodsFlag;
        private int drdType;
        private boolean stockFlag;

        public GoodsListBeanX(String goodsId, String goodsName, String count, String pic, String goodsType, String mainGoodsId, String specTitle,
                              int goodsAccessEntrance, boolean superTeamGoodsFlag, boolean oneTeamGoodsFlag, int drdType, boolean stockFlag) {
            this.goodsId = goodsId;
            this.goodsName = goodsName;
            this.count = count;
            this.pic = pic;
            this.goodsType = goodsType;
            this.mainGoodsId = mainGoodsId;
            this.specTitle = specTitle;
            this.goodsAccessEntrance = goodsAccessEntrance;
            this.superTeamGoodsFlag = superTeamGoodsFlag;
            this.oneTeamGoodsFlag = oneTeamGoodsFlag;
            this.drdType = drdType;
            this.stockFlag = stockFlag;
        }
    }
}
