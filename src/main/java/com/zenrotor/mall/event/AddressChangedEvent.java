/*
 * Event carrying an AddressBean; the bean is stored as passed and handed back by the getter.
 */
package com.zenrotor.mall.event;

import com.zenrotor.mall.module.order.entity.AddressBean;

/**
 * 选中或修改了收货地址
 */
public class AddressChangedEvent {
    private AddressBean addressBean;

    public AddressChangedEvent(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }
}
