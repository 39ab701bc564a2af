/*
 * Read-only result of ModuleOrderApi.getDiscountsAndActivity for the order confirmation screen.
 * Several getter types match OrderConfirmView callbacks: address matches bindDefalutAddressToUI,
 * orderPoint matches bindOrderIntegralGetDataToUI, the redemption and suggested lists match their
 * bind methods, goodsGroupOpt matches showSuggestedMatchDialog and memberWithSuperTeam matches
 * showJoinSuperGroupNotice. The class has no setters, so any field never assigned keeps its Java
 * default: null for objects and lists, 0 for numbers.
 */
package com.zenrotor.mall.module.order.entity;

import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.view.entity.MineCouponBean;

import java.util.List;

/**
 * 确认订单页的计算结果：收货地址、运费、各项优惠、可用优惠券、可得积分、换购和推荐搭配商品
 */
public class DiscountsAndActivityBean {
    private AddressBean address;
    private PostFeeBean postFeeInfo;
    private String activityName;
    /**
     * Each discount is its own double, and this class stores no total of them.
     */
    private double concessionsAmount;
    private double discountAmount;
    private double goodsDiscountFee;
    private double superTeamDiscountPrice;
    private double pointsReductionFee;
    private String pointsReductionString;
    private double suitDiscountAmount;
    private String deliveryDesc;
    /**
     * List getters return the stored list itself, so a change one caller makes is seen by every
     * other holder of this bean.
     */
    private List<MineCouponBean> couponList;
    private int orderPoint;
    private List<RedeptionGoodsBean> redeptionGoodsList;
    private List<HomeGoodsBean.GoodsBean> suggestedGoodsList;
    private List<GoodsGroupOptBean> goodsGroupOpt;
    private GoodsDetailsBean.MemberWithSuperTeamBean memberWithSuperTeam;
    private String orderNonceStr;
    /**
     * Super-team data comes as a type code, an id and a count, kept apart from
     * memberWithSuperTeam.
     */
    private int superTeamType;
    private String superTeamId;
    private int superTeamCount;

    public AddressBean getAddress() {
        return address;
    }

    public PostFeeBean getPostFeeInfo() {
        return postFeeInfo;
    }

    public String getActivityName() {
        return activityName;
    }

    public double getConcessionsAmount() {
        return concessionsAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getGoodsDiscountFee() {
        return goodsDiscountFee;
    }

    public double getSuperTeamDiscountPrice() {
        return superTeamDiscountPrice;
    }

    public double getPointsReductionFee() {
        return pointsReductionFee;
    }

    public String getPointsReductionString() {
        return pointsReductionString;
    }

    public double getSuitDiscountAmount() {
        return suitDiscountAmount;
    }

    public String getDeliveryDesc() {
        return deliveryDesc;
    }

    public List<MineCouponBean> getCouponList() {
        return couponList;
    }

    public int getOrderPoint() {
        return orderPoint;
    }

    public List<RedeptionGoodsBean> getRedeptionGoodsList() {
        return redeptionGoodsList;
    }

    public List<HomeGoodsBean.GoodsBean> getSuggestedGoodsList() {
        return suggestedGoodsList;
    }

    public List<GoodsGroupOptBean> getGoodsGroupOpt() {
        return goodsGroupOpt;
    }

    public GoodsDetailsBean.MemberWithSuperTeamBean getMemberWithSuperTeam() {
        return memberWithSuperTeam;
    }

    public String getOrderNonceStr() {
        return orderNonceStr;
    }

    public int getSuperTeamType() {
        return superTeamType;
    }

    public String getSuperTeamId() {
        return superTeamId;
    }

    public int getSuperTeamCount() {
        return superTeamCount;
    }

    /**
     * 可凑成的搭配套装
     */
    public static class GoodsGroupOptBean {
        /**
         * Holds only a name and a discount description, both display strings; a list of these is
         * what showSuggestedMatchDialog receives.
         */
        private String goodsGroupName;
        private String discountDesc;

        public String getGoodsGroupName() {
            return goodsGroupName;
        }

        public String getDiscountDesc() {
            return discountDesc;
        }
    }
}
