/*
 * Serializable address form that is both submitted when adding or changing an address and passed
 * between screens. Every field has a getter and a setter; zzSendFlag alone is a boxed Boolean, so
 * it stays null until set, and its getter reads null as false.
 */
package com.zenrotor.mall.old.MyUtils;

import java.io.Serializable;

/**
 * 新增 / 修改地址的提交内容，也作为新增地址页的入参
 */
public class PutAddressBean implements Serializable {
    private String addressId;
    private String receiveName;
    private String receivePhone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Its getter is named getDef, not isDef.
     */
    private boolean def;
    private boolean virtualNumFlag;
    /** 只在页面间传递，不提交（null 时 Gson 不输出） */
    private Boolean zzSendFlag;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean getDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }

    public boolean isVirtualNumFlag() {
        return virtualNumFlag;
    }

    public void setVirtualNumFlag(boolean virtualNumFlag) {
        this.virtualNumFlag = virtualNumFlag;
    }

    public boolean isZzSendFlag() {
        // Boolean.TRUE.equals returns false for null instead of unboxing it, so reading an unset
        // flag cannot throw.
        return Boolean.TRUE.equals(zzSendFlag);
    }

    /**
     * Takes a primitive, so once called the field is never null again and is no longer left out of
     * the submitted JSON.
     */
    public void setZzSendFlag(boolean zzSendFlag) {
        this.zzSendFlag = zzSendFlag;
    }
}
