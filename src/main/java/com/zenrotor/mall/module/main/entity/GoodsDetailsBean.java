/*
 * Response model for one goods detail page. The top level carries delivery type, cart count,
 * activity lines, a contact flag and recommendations, while GoodsDetailResultBean holds the item
 * itself with prices, stock, media, team-buy fields and a comment preview. Every class here has
 * getters only and no constructor, so values are whatever was written into the fields directly;
 * unset objects and lists stay null, ints 0 and booleans false. Nested classes are static, so each
 * can be created without an outer instance.
 */
package com.zenrotor.mall.module.main.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailsBean {
    /**
     * Null until filled; the goods name, prices and stock are reached only through it.
     */
    private GoodsDetailResultBean goodsDetailResult;
    private int drdType;
    private MemberWithSuperTeamBean memberWithSuperTeam;
    private int cartCount;
    /**
     * Each entry exposes one content string; the list itself is null when never filled, so check
     * it before iterating.
     */
    private List<ActivityListBean> activityList;
    private boolean contactFlag;
    /**
     * Reuses GoodsRecommendBean from the inside module rather than a type declared here.
     */
    private List<GoodsRecommendBean> recommendList;

    public GoodsDetailResultBean getGoodsDetailResult() {
        return goodsDetailResult;
    }

    public int getDrdType() {
        return drdType;
    }

    public MemberWithSuperTeamBean getMemberWithSuperTeam() {
        return memberWithSuperTeam;
    }

    public int getCartCount() {
        return cartCount;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public boolean isContactFlag() {
        return contactFlag;
    }

    public List<GoodsRecommendBean> getRecommendList() {
        return recommendList;
    }

    /**
     * One activity line; content is its only field.
     */
    public static class ActivityListBean {
        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * 可参与的超级团
     */
    public static class MemberWithSuperTeamBean {
        /**
         * nickName stays null and superTeamCount 0 when they were not written.
         */
        private String nickName;
        private int superTeamCount;

        public String getNickName() {
            return nickName;
        }

        public int getSuperTeamCount() {
            return superTeamCount;
        }
    }

    /**
     * The goods item itself; no value here is derived from another, each getter returns its own
     * field as stored.
     */
    public static class GoodsDetailResultBean {
        private String goodsId;
        private String name;
        /**
         * Five independent doubles; no relation such as minPrice <= price <= maxPrice is enforced
         * in this class.
         */
        private double price;
        private double maxPrice;
        private double minPrice;
        private double couponUsedPrice;
        private double mkPrice;
        private boolean stockFlag;
        /**
         * guangzhouInventory and zhengzhouInventory are kept apart from inventory and
         * oneTeamInventory; no total is computed here, so any sum must be built by the caller.
         */
        private int guangzhouInventory;
        private int zhengzhouInventory;
        private String videoUrl;
        private List<BannerBean> banner;
        private long countdown;
        /**
         * showStatus, goodsType and goodsStatus are Strings, so comparisons need equals rather
         * than ==.
         */
        private String showStatus;
        private String goodsType;
        private boolean superTeamFlag;
        private String goodsStatus;
        /**
         * Entries implement MultiItemEntity, so a multi-type adapter can pick a layout per entry
         * from getItemType.
         */
        private List<GoodsDescListBean> detailList;
        private List<String> groupGoodsPicList;
        private boolean intelligentRecommendationFlag;
        private String oneTeamActivityId;
        private double oneTeamPrice;
        private int compensateType;
        private int oneTeamTeamCount;
        private boolean payScoreFlag;
        private int payScoreType;
        /**
         * Held as a String, unlike the double prices, so it needs parsing before any arithmetic.
         */
        private String postFee;
        /**
         * Sold and remaining counts are kept separately for one-team and regular sales.
         */
        private int oneTeamSoldOut;
        private int oneTeamInventory;
        private int soldOut;
        private int inventory;
        private boolean focusGoods;
        /**
         * A single comment preview object, not a list, with ctotal and commentShowFlag stored
         * beside it.
         */
        private CommentResult commentResult;
        private boolean commentShowFlag;
        private int ctotal;
        private String goodsGroupId;
        private int activityType;
        private String priceTag;
        /**
         * Shares HomeGoodsBean.GoodsBean with the goods list, so fields added there also appear
         * here.
         */
        private List<HomeGoodsBean.GoodsBean> modelStyleList;

        public String getGoodsId() {
            return goodsId;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public double getCouponUsedPrice() {
            return couponUsedPrice;
        }

        public double getMkPrice() {
            return mkPrice;
        }

        public boolean isStockFlag() {
            return stockFlag;
        }

        public int getGuangzhouInventory() {
            return guangzhouInventory;
        }

        public int getZhengzhouInventory() {
            return zhengzhouInventory;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public long getCountdown() {
            return countdown;
        }

        public String getShowStatus() {
            return showStatus;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public boolean isSuperTeamFlag() {
            return superTeamFlag;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public List<GoodsDescListBean> getDetailList() {
            return detailList;
        }

        public List<String> getGroupGoodsPicList() {
            return groupGoodsPicList;
        }

        public boolean isIntelligentRecommendationFlag() {
            return intelligentRecommendationFlag;
        }

        public String getOneTeamActivityId() {
            return oneTeamActivityId;
        }

        public double getOneTeamPrice() {
            return oneTeamPrice;
        }

        public int getCompensateType() {
            return compensateType;
        }

        public int getOneTeamTeamCount() {
            return oneTeamTeamCount;
        }

        public boolean isPayScoreFlag() {
            return payScoreFlag;
        }

        public int getPayScoreType() {
            return payScoreType;
        }

        public String getPostFee() {
            return postFee;
        }

        public int getOneTeamSoldOut() {
            return oneTeamSoldOut;
        }

        public int getOneTeamInventory() {
            return oneTeamInventory;
        }

        public int getSoldOut() {
            return soldOut;
        }

        public int getInventory() {
            return inventory;
        }

        public boolean isFocusGoods() {
            return focusGoods;
        }

        public CommentResult getCommentResult() {
            return commentResult;
        }

        public boolean isCommentShowFlag() {
            return commentShowFlag;
        }

        public int getCtotal() {
            return ctotal;
        }

        public String getGoodsGroupId() {
            return goodsGroupId;
        }

        public int getActivityType() {
            return activityType;
        }

        public String getPriceTag() {
            return priceTag;
        }

        public List<HomeGoodsBean.GoodsBean> getModelStyleList() {
            return modelStyleList;
        }

        /**
         * One banner image path; the list order is the order the banner field was filled in.
         */
        public static class BannerBean {
            private String imagePath;

            public String getImagePath() {
                return imagePath;
            }
        }

        /**
         * 详情描述：0 文字，1 视频，2 图片
         */
        public static class GoodsDescListBean implements MultiItemEntity {
            /**
             * All three content fields exist on every entry whatever itemType holds; itemType is 0
             * when not written.
             */
            private int itemType;
            private String imgUrl;
            private String desc;
            private String videoUrl;

            /**
             * Read by the com.chad.library multi-item adapters to select the layout registered for
             * this value.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getDesc() {
                return desc;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }

        /**
         * Fields of one comment: avatar image URL, nickname and text.
         */
        public static class CommentResult {
            private String avatarImgUrl;
            private String nickName;
            private String content;

            public String getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
