/*
 * Request body for changing an order's delivery address; the constructor sets every value and
 * there are no setters. orderId has no getter, so in Java only the constructor sees it, while a
 * serializer that reads fields still writes it.
 */
package com.zenrotor.mall.old.bean;

/**
 * 修改订单收货地址
 */
public class PatchOrderBean {
    private String orderId;
    private String receiverName;
    private String receiverPhone;
    private String province;
    private String city;
    private String area;
    private String houseNumber;

    /**
     * All seven parameters are Strings, so swapped arguments still compile; the order is order id,
     * name, phone, province, city, area, then house number.
     */
    public PatchOrderBean(String orderId, String receiverName, String receiverPhone, String province, String city, String area, String houseNumber) {
        this.orderId = orderId;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.province = province;
        this.city = city;
        this.area = area;
        this.houseNumber = houseNumber;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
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

    public String getHouseNumber() {
        return houseNumber;
    }
}
