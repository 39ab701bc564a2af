/*
 * Read-only withdrawal account holding an account string and a name, shown through
 * binWithDrawAccountToUI.
 */
package com.zenrotor.mall.module.inside.entity;

/**
 * 提现账户
 */
public class WithDrawAccountBean {
    private String account;
    private String name;

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }
}
