/*
 * An AddressBean built with no arguments: the constructor passes null for seven references and
 * false for both flags.
 */
package com.zenrotor.mall.module.user.entity;

import com.zenrotor.mall.module.order.entity.AddressBean;

/**
 * 一键识别出的地址
 */
public class OneKeyAddressBean extends AddressBean {

    public OneKeyAddressBean() {
        super(null, null, null, null, null, null, null, false, false);
    }
}
