/*
 * Holds goods-sharing data. Every field is set through the single constructor and no field has a
 * setter. Getters cover ten of the thirteen fields.
 */
package com.zenrotor.mall.view.entity;

/**
 * 商品分享面板的数据（由 flutter 传入）
 */
public class ShareGoodsBean {
    private String goodsId;
    private String goodsName;
    private String pic;
    private String shareUrl;
    /**
     * The Integer, Double and Boolean fields may hold null. Unboxing the result of getSalesCount,
     * getGoodsPrice or getSourceType throws NullPointerException when the value is null.
     */
    private Integer salesCount;
    /**
     * The selling price is numeric, while marketPrice on the next line is kept as a string.
     */
    private Double goodsPrice;
    private String marketPrice;
    private String goodsType;
    private Integer sourceType;
    private String nickName;
    private Boolean insuranceFreightFlag;
    private String shareTitle;
    private Boolean videoFlag;

    /**
     * Arguments are stored as given, with no null checks; the parameter order follows the field
     * order above.
     */
    public ShareGoodsBean(String goodsId, String goodsName, String pic, String shareUrl, Integer salesCount, Double goodsPrice,
                          String marketPrice, String goodsType, Integer sourceType, String nickName,
                          Boolean insuranceFreightFlag, String shareTitle, Boolean videoFlag) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.pic = pic;
        this.shareUrl = shareUrl;
        this.salesCount = salesCount;
        this.goodsPrice = goodsPrice;
        this.marketPrice = marketPrice;
        this.goodsType = goodsType;
        this.sourceType = sourceType;
        this.nickName = nickName;
        this.insuranceFreightFlag = insuranceFreightFlag;
        this.shareTitle = shareTitle;
        this.videoFlag = videoFlag;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPic() {
        return pic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Integer getSalesCount() {
        return salesCount;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getShareTitle() {
        return shareTitle;
    }
}
