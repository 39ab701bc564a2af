/*
 * Holds one delivery address as read-only values: the constructor fills nine of the eleven fields,
 * and the class exposes only getters.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 收货地址
 */
public class AddressBean {
    private String addressId;
    private String receiveName;
    private String receivePhone;
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    /**
     * The getter for this field is named getDef rather than isDef, which matters for any code or
     * mapping that looks the getter up by name.
     */
    private boolean def;
    private boolean zzSendFlag;
    private boolean location;

    /**
     * street and location are not parameters, so an object built here keeps null for street and
     * false for location.
     */
    public AddressBean(String addressId, String receiveName, String receivePhone, String province, String city, String area, String address, boolean def, boolean zzSendFlag) {
        this.addressId = addressId;
        this.receiveName = receiveName;
        this.receivePhone = receivePhone;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.def = def;
        this.zzSendFlag = zzSendFlag;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    /**
     * Returns null for any instance built only through the constructor, since nothing in this
     * class assigns street.
     */
    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public boolean getDef() {
        return def;
    }

    public boolean isZzSendFlag() {
        return zzSendFlag;
    }

    public boolean isLocation() {
        return location;
    }
}
