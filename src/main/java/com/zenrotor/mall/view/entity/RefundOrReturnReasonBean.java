/*
 * Holds one refund or return reason string and provides three fixed reason lists, one for each
 * order situation, each built by the private of helper.
 */
package com.zenrotor.mall.view.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款、退货的原因
 */
public class RefundOrReturnReasonBean {
    private String reason;

    public RefundOrReturnReasonBean(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns a new ArrayList on every call, with items in argument order, so a caller can change
     * its list without affecting later calls.
     */
    private static List<RefundOrReturnReasonBean> of(String... reasons) {
        List<RefundOrReturnReasonBean> list = new ArrayList<>();
        for (String reason : reasons) {
            list.add(new RefundOrReturnReasonBean(reason));
        }
        return list;
    }

    /**
     * 待发货：仅退款
     */
    public static List<RefundOrReturnReasonBean> getRefundReasonDataForWaitSend() {
        return of("拍错/多拍/不想要", "地址信息填写错误", "协商一致退款", "未按约定时间发货", "其他");
    }

    /**
     * 已发货：仅退款
     */
    public static List<RefundOrReturnReasonBean> getRefundReasonDataForWaitReceiver() {
        return of("未收到货", "快递一直未送达", "货物破损已拒签", "协商一致退款", "其他");
    }

    /**
     * 已发货：退货退款
     */
    public static List<RefundOrReturnReasonBean> getRefundGoodsAndMoneyReasonDataForWaitReceiver() {
        return of("七天无理由退货", "质量问题", "商品与描述不符", "少件/漏发", "发错货", "其他");
    }
}
