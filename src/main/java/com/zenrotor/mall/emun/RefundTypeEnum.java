/*
 * Maps refund type codes to two display texts, desc and statusDesc; for example refund_admin maps
 * to 主动退款 and 主动退款成功. Both static lookups scan values() by code, return null for an unknown code
 * and throw NullPointerException for a null one.
 */
package com.zenrotor.mall.emun;

public enum RefundTypeEnum {
    REFUND("refund_only", "申请退款", "退款"),
    REPLACE("replace", "申请换货", "换货"),
    REFUND_ADMIN("refund_admin", "主动退款", "主动退款成功"),
    CANCEL("cancel", "申请退货退款", "退货退款");

    private String status;
    private String desc;
    private String statusDesc;

    RefundTypeEnum(String status, String desc, String statusDesc) {
        this.status = status;
        this.desc = desc;
        this.statusDesc = statusDesc;
    }

    public static String getDesc(String status) {
        for (RefundTypeEnum rte : RefundTypeEnum.values()) {
            if (status.equals(rte.getStatus())) {
                return rte.getDesc();
            }
        }
        return null;
    }

    /**
     * This is the same scan as getDesc, returning the other field; for cancel it gives 退货退款 where
     * getDesc gives 申请退货退款.
     */
    public static String getStatusDesc(String status) {
        for (RefundTypeEnum rte : RefundTypeEnum.values()) {
            if (status.equals(rte.getStatus())) {
                return rte.getStatusDesc();
            }
        }
        return null;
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

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
