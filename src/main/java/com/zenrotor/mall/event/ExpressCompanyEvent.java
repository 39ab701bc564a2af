/*
 * Event holding a company name string, set once in the constructor.
 */
package com.zenrotor.mall.event;

/**
 * 按快递单号识别出的快递公司
 */
public class ExpressCompanyEvent {
    private final String companyName;

    public ExpressCompanyEvent(String companyName) {
        this.companyName = companyName;
    }
}
