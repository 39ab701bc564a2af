package com.zenrotor.mall.module.user.entity;

/**
 * 一键识别出的地址
 */
public class OneKeyAddressBean {
    private String receiveName;
    private String receivePhone;
    private String province;
    private String city;
    private String area;
    private String address;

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

    public String getAddress() {
        return address;
    }
}
