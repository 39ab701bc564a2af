/*
 * Immutable row of order details: title, content and copy flag are all set by the constructor, and
 * there are no setters.
 */
package com.zenrotor.mall.module.order.entity;

/**
 * 订单信息的一行：名称、内容、能否复制
 */
public class OrderInfoBean {
    private String title;
    private String content;
    /**
     * Tells the row's display whether to offer copying of content.
     */
    private boolean copy;

    public OrderInfoBean(String title, String content, boolean copy) {
        this.title = title;
        this.content = content;
        this.copy = copy;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isCopy() {
        return copy;
    }
}
