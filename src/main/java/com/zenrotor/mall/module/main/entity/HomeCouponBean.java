/*
 * Models a home-screen coupon payload with two independent parts: a flop result describing coupons
 * and their receive details, and a pop-up content block holding one coupon. Every class, outer and
 * nested, is a mutable serializable holder with no logic beyond getters and setters, so values
 * come in only through setters and the parts share no state. Money amounts use BigDecimal in the
 * nested coupon and receive-detail beans, while the flop result keeps its largest discount as a
 * String, so callers must treat those two price forms differently.
 */
package com.zenrotor.mall.module.main.entity;

import com.zenrotor.mall.view.entity.MineCouponBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class HomeCouponBean implements Serializable {
    /**
     * Either part may be null, since nothing here requires them to be set.
     */
    private CouponFlopResultBean couponFlopResult;
    private HomePopContentBean homePopContent;

    public CouponFlopResultBean getCouponFlopResult() {
        return couponFlopResult;
    }

    public void setCouponFlopResult(CouponFlopResultBean couponFlopResult) {
        this.couponFlopResult = couponFlopResult;
    }

    public HomePopContentBean getHomePopContent() {
        return homePopContent;
    }

    public void setHomePopContent(HomePopContentBean homePopContent) {
        this.homePopContent = homePopContent;
    }

    /**
     * Wraps a single coupon; it has no list, so one pop-up carries at most one CouponBean.
     */
    public static class HomePopContentBean implements Serializable {
        private CouponBean   coupon;

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        /**
         * Static nested, so it can be created and serialized without an enclosing
         * HomePopContentBean instance.
         */
        public static class  CouponBean implements Serializable {
            /**
             * BigDecimal keeps decimal amounts exact, so sums and comparisons on prices avoid
             * binary rounding.
             */
            private BigDecimal disCountPrice;
            private BigDecimal singlePrice;
            /**
             * Kept as a long; the code here fixes no unit for it.
             */
            private long endCountDown;
            private String couponTemplateId;
            private String goodsRange;

            public BigDecimal getDisCountPrice() {
                return disCountPrice;
            }

            public void setDisCountPrice(BigDecimal disCountPrice) {
                this.disCountPrice = disCountPrice;
            }

            public BigDecimal getSinglePrice() {
                return singlePrice;
            }

            public void setSinglePrice(BigDecimal singlePrice) {
                this.singlePrice = singlePrice;
            }

            public long getEndCountDown() {
                return endCountDown;
            }

            /**
             * Accepts an int and widens it into the long field, so values set here lie in int
             * range while the getter returns long; for example setEndCountDown(90) reads back as
             * 90L.
             */
            public void setEndCountDown(int endCountDown) {
                this.endCountDown = endCountDown;
            }

            public String getCouponTemplateId() {
                return couponTemplateId;
            }

            public void setCouponTemplateId(String couponTemplateId) {
                this.couponTemplateId = couponTemplateId;
            }

            public String getGoodsRange() {
                return goodsRange;
            }

            public void setGoodsRange(String goodsRange) {
                this.goodsRange = goodsRange;
            }
        }
    }



    public static class CouponFlopResultBean implements Serializable {
        private String liveBannerPic;
        private String roomId;
        private String livePic;
        /**
         * An int defaulting to 0; it is not derived from the size of couponList or receiveDetail,
         * which are stored separately.
         */
        private int total;
        private String type;
        /**
         * Null until set; an empty list and null stay distinct because the setter stores whatever
         * it receives.
         */
        private List<ReceiveDetailBean> receiveDetail;
        private String showType;
        private int identityType;
        /**
         * Kept as text, unlike the BigDecimal amounts in the nested beans, so no arithmetic can be
         * done on it without parsing.
         */
        private String maxDiscountedPrice;
        private String receivedStr;
        /**
         * Holds the caller's list by reference; the getter returns that same list.
         */
        private List<MineCouponBean> couponList;

        public String getLiveBannerPic() {
            return liveBannerPic;
        }

        public void setLiveBannerPic(String liveBannerPic) {
            this.liveBannerPic = liveBannerPic;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getLivePic() {
            return livePic;
        }

        public void setLivePic(String livePic) {
            this.livePic = livePic;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ReceiveDetailBean> getReceiveDetail() {
            return receiveDetail;
        }

        public void setReceiveDetail(List<ReceiveDetailBean> receiveDetail) {
            this.receiveDetail = receiveDetail;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public int getIdentityType() {
            return identityType;
        }

        public void setIdentityType(int identityType) {
            this.identityType = identityType;
        }

        public String getMaxDiscountedPrice() {
            return maxDiscountedPrice;
        }

        public void setMaxDiscountedPrice(String maxDiscountedPrice) {
            this.maxDiscountedPrice = maxDiscountedPrice;
        }

        public String getReceivedStr() {
            return receivedStr;
        }

        public void setReceivedStr(String receivedStr) {
            this.receivedStr = receivedStr;
        }

        public List<MineCouponBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<MineCouponBean> couponList) {
            this.couponList = couponList;
        }

        /**
         * One received-coupon entry; its times are plain strings, so nothing here checks their
         * format or that startTime precedes effectiveTime.
         */
        public static class ReceiveDetailBean implements Serializable {

            private BigDecimal singlePrice;
            private BigDecimal discountedPrice;
            /**
             * A primitive boolean, so an entry whose validity was never set reads as false.
             */
            private boolean valid;
            private String effectiveTime;
            private String startTime;

            public BigDecimal getSinglePrice() {
                return singlePrice;
            }

            public void setSinglePrice(BigDecimal singlePrice) {
                this.singlePrice = singlePrice;
            }

            public BigDecimal getDiscountedPrice() {
                return discountedPrice;
            }

            public void setDiscountedPrice(BigDecimal discountedPrice) {
                this.discountedPrice = discountedPrice;
            }

            public boolean isValid() {
                return valid;
            }

            public void setValid(boolean valid) {
                this.valid = valid;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }
}
