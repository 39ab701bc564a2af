/*
 * Maps each order status code to what an order screen shows for it: a description, an integer
 * group, up to three button texts and an optional extra menu entry. Every static lookup scans
 * values() and compares the given code with each constant's status, so a null code throws
 * NullPointerException and an unknown code gets a default that differs by method. Each constant is
 * a single shared instance, so the public setters change its data for every caller in the process.
 */
package com.zenrotor.mall.emun;

public enum OrderStatusEnum {
    /**
     * Arguments run: code, description, intStatus, button1, button2, button3, showMore flag, extra
     * menu text. An empty string marks an unused slot, unlike the null returned for an unknown
     * code.
     */
    SAFEGUARDING("refund_applied", "维权订单", 1, "", "", "", false, ""),
    CANCELED("canceled", "交易关闭", 1, "删除订单", "", "", false, ""),
    CLOSED("closed", "交易成功", 1, "查看评价", "查看物流", "加入购物车", true, "删除订单"),
    RECEIVED("received", "待评价", 2, "评价", "查看物流", "加入购物车", false, ""),
    POSTED_OUT("posted_out", "待收货", 2, "确认收货", "查看物流", "加入购物车", true, "延迟收货"),
    PAYED("payed", "待发货", 3, "提醒发货", "", "", false, ""),
    PENDING("pending", "待付款", 1, "付款", "取消订单", "", false, ""),
    ;

    private String status;
    private String desc;
    private int intStatus;
    private String button1;
    private String button2;
    private String button3;
    private boolean showMore;
    private String showMoreMenuTxt;

    OrderStatusEnum(String status, String desc, int intStatus, String button1, String button2, String button3, boolean showMore, String showMoreMenuTxt) {
        this.status = status;
        this.desc = desc;
        this.intStatus = intStatus;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.showMore = showMore;
        this.showMoreMenuTxt = showMoreMenuTxt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIntStatus() {
        return intStatus;
    }

    public void setIntStatus(int intStatus) {
        this.intStatus = intStatus;
    }

    public String getButton1() {
        return button1;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public String getButton2() {
        return button2;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
    }

    public String getButton3() {
        return button3;
    }

    public void setButton3(String button3) {
        this.button3 = button3;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public String getShowMoreMenuTxt() {
        return showMoreMenuTxt;
    }

    public void setShowMoreMenuTxt(String showMoreMenuTxt) {
        this.showMoreMenuTxt = showMoreMenuTxt;
    }

    /**
     * Only closed and posted_out, the two codes with showMore true, have non-empty text here;
     * every other known code gives the empty string and an unknown code gives null.
     */
    public static String showMoreTxt(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.getShowMoreMenuTxt();
            }
        }
        return null;
    }

    /**
     * An unknown code gives false, the same as a known code without the extra menu.
     */
    public static boolean showMore(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.isShowMore();
            }
        }
        return false;
    }

    /**
     * getButton1 to getButton3 share one pattern: a known code returns its slot, possibly the
     * empty string, and an unknown code returns null, so callers must handle both.
     */
    public static String getButton1(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.getButton1();
            }
        }
        return null;
    }

    public static String getButton2(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.getButton2();
            }
        }
        return null;
    }

    public static String getButton3(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.getButton3();
            }
        }
        return null;
    }

    /**
     * Tests four fixed codes instead of reading a field: payed, posted_out, received and closed
     * give true; pending, canceled, refund_applied and any unknown code give false.
     */
    public static boolean showButton4(String status) {
        return status.equals(PAYED.getStatus()) || status.equals(POSTED_OUT.getStatus())
                || status.equals(RECEIVED.getStatus()) || status.equals(CLOSED.getStatus());
    }

    public static String getDesc(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.getDesc();
            }
        }
        return null;
    }

    // Paid orders show a finer description in the order list: partly shipped or being packed
    public static String getDescByOrderList(String status, boolean isPartDelivered, String deliveryStatus) {
        // Part delivery wins: for payed with isPartDelivered true the part-shipped text comes back
        // whatever deliveryStatus holds. Only when it is false and deliveryStatus is exactly
        // "registed" does the packing text appear; otherwise the plain payed description is
        // returned. Other codes ignore both flags.
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                if (PAYED.status.equals(status)) {
                    if (isPartDelivered) {
                        return "部分发货";
                    }
                    if ("registed".equals(deliveryStatus)) {
                        return "配货中";
                    }
                    return ose.getDesc();
                }
                return ose.getDesc();
            }
        }
        return null;
    }

    /**
     * An unknown code returns 1, so it cannot be told apart from pending, canceled, closed or
     * refund_applied; for example "payed" gives 3 and "received" gives 2.
     */
    public static int getIntStatus(String status) {
        for (OrderStatusEnum ose : OrderStatusEnum.values()) {
            if (status.equals(ose.getStatus())) {
                return ose.getIntStatus();
            }
        }
        return 1;
    }
}
