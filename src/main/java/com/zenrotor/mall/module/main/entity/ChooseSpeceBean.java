/*
 * Carries the state for one spec-choice request about a single goods item: identifiers, name,
 * entry-point codes, super-team and pay-score settings, and the GoodsSkuBean with its sku list. It
 * is a plain mutable holder that implements Serializable, so it can be passed whole wherever Java
 * serialization is used, and any non-null field it holds must also be serializable for that to
 * succeed. Two constructors fill the core identity fields and setters fill the rest, so a caller
 * that needs the other fields must set them after construction.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

public class ChooseSpeceBean  implements Serializable {
    private String specialActId;
    private int subGoodsType;
    private boolean stockFlag;
    private boolean payScoreFlag;
    private int payScoreType;
    private String address;
    private String videoId;
    private String videoType;
    private int type;
    private int goodsAccessEntrance;
    private String goodsId;
    private int accessEntrance;
    private String goodsName;
    private boolean superTeamGoodsFlag;
    private int superTeamCount;
    private int superTeamType;
    /**
     * Stored by reference in both constructors and the setter, so later changes the caller makes
     * to this sku bean are visible through this holder.
     */
    private GoodsSkuBean goodsSkuBean;

    /**
     * Set only through setDrdType; neither constructor touches it, so it stays 0 until set.
     */
    private int drdType;

    /**
     * Like drdType, filled only by its setter and null until then.
     */
    private String oneTeamActId;

    public String getSpecialActId() {
        return specialActId;
    }

    public void setSpecialActId(String specialActId) {
        this.specialActId = specialActId;
    }

    public int getSubGoodsType() {
        return subGoodsType;
    }

    public void setSubGoodsType(int subGoodsType) {
        this.subGoodsType = subGoodsType;
    }

    public int getPayScoreType() {
        return payScoreType;
    }

    public void setPayScoreType(int payScoreType) {
        this.payScoreType = payScoreType;
    }

    public boolean isPayScoreFlag() {
        return payScoreFlag;
    }

    public void setPayScoreFlag(boolean payScoreFlag) {
        this.payScoreFlag = payScoreFlag;
    }

    public boolean isStockFlag() {
        return stockFlag;
    }

    public void setStockFlag(boolean stockFlag) {
        this.stockFlag = stockFlag;
    }


    public int getDrdType() {
        return drdType;
    }

    public void setDrdType(int drdType) {
        this.drdType = drdType;
    }

    /**
     * Leaves every field at its Java default: 0 for ints, false for booleans and null for strings
     * and the sku bean.
     */
    public ChooseSpeceBean(){
    }

    /**
     * The goodsType argument is stored in goodsAccessEntrance, not in a field of its own, so for
     * example new ChooseSpeceBean(1, 2, id, name, sku, 3) yields getGoodsAccessEntrance() 2 and
     * getAccessEntrance() 3.
     */
    public ChooseSpeceBean(int type, int goodsType, String goodsId, String goodsName, GoodsSkuBean goodsSkuBean, int accessEntrance){
        this.type = type;
        this.goodsAccessEntrance = goodsType;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsSkuBean = goodsSkuBean;
        this.accessEntrance = accessEntrance;


    }
    /**
     * Same as the six-argument form without goodsType, so goodsAccessEntrance stays 0 here and
     * must be set with its setter if needed.
     */
    public ChooseSpeceBean(int type, String goodsId, String goodsName, GoodsSkuBean goodsSkuBean, int accessEntrance){
        this.type = type;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsSkuBean = goodsSkuBean;
        this.accessEntrance = accessEntrance;
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGoodsAccessEntrance() {
        return goodsAccessEntrance;
    }

    public void setGoodsAccessEntrance(int goodsAccessEntrance) {
        this.goodsAccessEntrance = goodsAccessEntrance;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getAccessEntrance() {
        return accessEntrance;
    }

    public void setAccessEntrance(int accessEntrance) {
        this.accessEntrance = accessEntrance;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSuperTeamType() {
        return superTeamType;
    }

    public void setSuperTeamType(int superTeamType) {
        this.superTeamType = superTeamType;
    }

    public boolean isSuperTeamGoodsFlag() {
        return superTeamGoodsFlag;
    }

    public void setSuperTeamGoodsFlag(boolean superTeamGoodsFlag) {
        this.superTeamGoodsFlag = superTeamGoodsFlag;
    }

    public int getSuperTeamCount() {
        return superTeamCount;
    }

    public void setSuperTeamCount(int superTeamCount) {
        this.superTeamCount = superTeamCount;
    }

    public GoodsSkuBean getGoodsSkuBean() {
        return goodsSkuBean;
    }

    public void setGoodsSkuBean(GoodsSkuBean goodsSkuBean) {
        this.goodsSkuBean = goodsSkuBean;
    }

    public String getOneTeamActId() {
        return oneTeamActId;
    }

    public void setOneTeamActId(String oneTeamActId) {
        this.oneTeamActId = oneTeamActId;
    }
}
