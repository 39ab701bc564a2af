/*
 * Holds the display text for each exchange after-sales status: a label, a message and up to three
 * button captions, keyed by a status code. Lookups by code scan values() in declaration order and
 * return the first exact match or null. getContent reads the order row for five statuses, filling
 * in the return address, the rejection reason, or a courier name and tracking code from the first
 * goods item. Every other status falls back to the constant's stored content.
 */
package com.zenrotor.mall.emun;

import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.utils.EmptyUtils;

public enum AfterSalesReplaceEnum {
    APPLIED("applied", "待卖家审核", "您的换货申请已提交，等待卖家审核。","维权中", "取消售后",""),
    /**
     * Uses the same code refund_successed as the refund enum. Its stored content is empty, so
     * getContent returns an empty string for it.
     */
    REFUND_SUCCESS("refund_successed", "主动退款成功", "","查看详情", "","" ),
    NEED_RECLAIM("need_reclaim", "待买家退货", "请您保持商品完好，退回至以下地址：", "填写快递", "取消售后","" ),
    REFUSED("refused", "驳回申请", "您的订单换货申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。", "重新申请","取消售后","联系客服" ),
    /**
     * The code is mixed-case and equals is case-sensitive, so the incoming status must read
     * exactly send_Confirmed to match.
     */
    SEND_CONFIRMED("send_Confirmed", "待卖家收货", "您已寄回（快递单号：中通速递 123456789886）换货商品，我们会及时处理您遇到的问题。","修改退货单号","","" ),
    CONFIRMED("confirmed", "卖家已收货", "卖家正在核对您的换货商品，请您耐心等待。", "维权中","","" ),
    REPLACED_OUT("replaced_out", "售后无货", "您的换货商品暂时无货，我们工作人员会在3-5天内电话与您取得联系，请保持电话畅通，谢谢合作！", "重新申请", "取消售后","" ),
    REFUND_POSTED_OUT("refund_posted_out", "待买家收货", "取物流信息最新的一条截取2行展示，随物流信息的变化而变化，此状态下增加“查看物流”按钮，按钮跳转至物流详情页。", "确认收货", "查看物流","" ),
    REPLACED("replaced", "换货完成", "您的换货申请已完成，感谢您的支持", "查看详情", "","" ),
    CLOSED("closed", "卖家拒绝售后", "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服", "联系客服", "取消售后","" );


    /**
     * The setters change the single shared constant, so every later lookup sees the new value.
     */
    private String status;
    private String showStatus;
    private String content;
    private String btn1Txt;
    private String btn2Txt;
    private String btn3Txt;

    AfterSalesReplaceEnum(String status, String showStatus, String content, String btn1Txt, String btn2Txt,
                             String btn3Txt) {
        this.status = status;
        this.showStatus = showStatus;
        this.content = content;
        this.btn1Txt = btn1Txt;
        this.btn2Txt = btn2Txt;
        this.btn3Txt = btn3Txt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtn1Txt() {
        return btn1Txt;
    }

    public void setBtn1Txt(String btn1Txt) {
        this.btn1Txt = btn1Txt;
    }

    public String getBtn2Txt() {
        return btn2Txt;
    }

    public void setBtn2Txt(String btn2Txt) {
        this.btn2Txt = btn2Txt;
    }

    public String getBtn3Txt() {
        return btn3Txt;
    }

    public void setBtn3Txt(String btn3Txt) {
        this.btn3Txt = btn3Txt;
    }

    /**
     * status must be non-null because equals is called on it. An unknown code yields null.
     */
    public static String getShowStatus(String status) {
        for (AfterSalesReplaceEnum asre : AfterSalesReplaceEnum.values()) {
            if (status.equals(asre.getStatus())) {
                return asre.getShowStatus();
            }
        }
        return null;
    }

    /**
     * Each special case before the fallback reads goodsList.get(0), so the row needs at least one
     * goods item for those statuses. Every code is distinct, so the order of the checks does not
     * change the result.
     */
    public static String getContent(OrderBean.RowsBean bean) {
        if (NEED_RECLAIM.getStatus().equals(bean.getRefundStatus())) {
            // The return address is placed on its own line after the fixed prompt.
            return "请您保持商品完好，退回至以下地址：\n" + bean.getGoodsList().get(0).getRefundAddress();
        }
        if (REFUSED.getStatus().equals(bean.getRefundStatus())) {
            if (!EmptyUtils.isEmpty(bean.getGoodsList().get(0).getRefundReason())) {
                // Unlike the refund enum, the rejection reason text itself is appended after a
                // line break.
                return "您的订单换货申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。\n拒绝原因:"
                        + bean.getGoodsList().get(0).getRefundReason();
            }
            return "您的订单换货申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。";
        }
        if (SEND_CONFIRMED.getStatus().equals(bean.getRefundStatus())) {
            // Courier name and tracking code are separated by two spaces inside the parentheses.
            return "您已寄回（快递单号：" + bean.getGoodsList().get(0).getReclaimExpressName() + "  " + bean.getGoodsList().get(0).getReclaimSendcode() + "）换货商品，我们会及时处理您遇到的问题。";
        }
        if (REFUND_POSTED_OUT.getStatus().equals(bean.getRefundStatus())) {
            // Courier name and tracking code are joined with no separator between them.
            return "您的换货商品已交付" + bean.getGoodsList().get(0).getRepostExpressName() +
                    bean.getGoodsList().get(0).getRepostSendcode() + "，请您及时关注物流信息。【查看物流】";
        }
        if (CLOSED.getStatus().equals(bean.getRefundStatus())) {
            if (!EmptyUtils.isEmpty(bean.getGoodsList().get(0).getRefundReason())) {
                return "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服。\n拒绝原因:"
                        + bean.getGoodsList().get(0).getRefundReason();
            }
            return "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服。";
        }
        // applied, refund_successed, confirmed, replaced_out and replaced return the stored
        // content. An unknown code gives null, and a null status throws on equals.
        AfterSalesReplaceEnum[] asres = AfterSalesReplaceEnum.values();
        for (AfterSalesReplaceEnum asre : asres) {
            if (bean.getRefundStatus().equals(asre.getStatus())) {
                return asre.getContent();
            }
        }
        return null;
    }

    /**
     * Returns the caption for a known code, an empty string for an unused slot, and null for an
     * unknown code.
     */
    public static String getBtn1Txt(String status) {
        for (AfterSalesReplaceEnum asre : AfterSalesReplaceEnum.values()) {
            if (status.equals(asre.getStatus())) {
                return asre.getBtn1Txt();
            }
        }
        return null;
    }

    public static String getBtn2Txt(String status) {
        for (AfterSalesReplaceEnum asre : AfterSalesReplaceEnum.values()) {
            if (status.equals(asre.getStatus())) {
                return asre.getBtn2Txt();
            }
        }
        return null;
    }

    public static String getBtn3Txt(String status) {
        for (AfterSalesReplaceEnum asre : AfterSalesReplaceEnum.values()) {
            if (status.equals(asre.getStatus())) {
                return asre.getBtn3Txt();
            }
        }
        return null;
    }
}
