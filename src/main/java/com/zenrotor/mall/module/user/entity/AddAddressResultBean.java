/*
 * Holds the server's reply to adding or editing an address: the address id and one flag.
 */
package com.zenrotor.mall.module.user.entity;

/**
 * 新增 / 修改地址的结果
 */
public class AddAddressResultBean {
    private String addressId;
    private boolean zzSendFlag;

    public String getAddressId() {
        return addressId;
    }

    public boolean isZzSendFlag() {
        return zzSendFlag;
    }
}
