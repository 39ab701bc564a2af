/*
 * Model for one short goods video with its owner, cover and like state. Only likeStatus and
 * likeCount have setters, so a like toggle can update the item in place while every other field
 * stays as first written.
 */
package com.zenrotor.mall.module.main.entity;

/**
 * 商品短视频
 */
public class GoodsShortVideoBean {
    private String id;
    private String goodsId;
    private String goodsName;
    private String title;
    private String videoUrlAli;
    private String mainPictureUrlAli;
    private String ownerName;
    private String ownerAvatar;
    private boolean likeStatus;
    /**
     * A long, so large like counts do not overflow an int.
     */
    private long likeCount;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrlAli() {
        return videoUrlAli;
    }

    public String getMainPictureUrlAli() {
        return mainPictureUrlAli;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public boolean isLikeStatus() {
        return likeStatus;
    }

    /**
     * Paired with setLikeCount: changing one without the other leaves the count out of step with
     * the liked state.
     */
    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }
}
