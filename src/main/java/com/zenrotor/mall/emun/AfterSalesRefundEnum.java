/*
 * Maps a refund after-sales status code to what an order screen shows: a short label, a message
 * body and up to three button captions. The static lookups scan values(), match the code with
 * equals and return null when nothing matches. getContent instead reads the order row, builds
 * messages from its first goods item for three statuses, and falls back to the constant's stored
 * content for the rest.
 */
package com.zenrotor.mall.emun;

import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.utils.EmptyUtils;

public enum AfterSalesRefundEnum {
    APPLIED("applied", "待卖家审核", "您的退款申请已提交，等待卖家审核。","维权中", "取消售后",""),
    REFUNDING("refunding", "退款中", "您的订单正在退款中，我们会及时跟进您的订单状态并进行处理，详细信息您可联系客服进行咨询。", "退款中","","" ),
    REFUSED("refused", "驳回申请", "您的订单退款申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。", "重新申请", "取消售后","联系客服" ),
    REFUND_FAILED("refund_failed", "退款异常", "您的账户退款异常，请您联系客服进行处理", "联系客服", "取消售后","" ),
    REFUND_SUCCESSED("refund_successed", "退款成功", "成功退款至花呗账户，请注意查收", "查看详情","", "" ),
    CLOSED("closed", "卖家拒绝售后", "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服", "联系客服", "取消售后","" ),;

    /**
     * Lookup key compared with the order's refund status. The setters below change this shared
     * constant for every later caller.
     */
    private String status;
    private String showStatus;
    private String content;
    /**
     * Button captions in slot order. An empty string marks an unused slot; for example, REFUNDING
     * fills only the first.
     */
    private String btn1Txt;
    private String btn2Txt;
    private String btn3Txt;

    AfterSalesRefundEnum(String status, String showStatus, String content, String btn1Txt, String btn2Txt,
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
     * Returns the label of the first constant whose code equals status. status must be non-null
     * because equals is called on it.
     */
    public static String getShowStatus(String status) {
        for (AfterSalesRefundEnum asre : AfterSalesRefundEnum.values()) {
            if (status.equals(asre.getStatus())) {
                return asre.getShowStatus();
            }
        }
        return null;
    }

    /**
     * For the success, refused and closed cases the row needs at least one goods item, since each
     * reads element 0. On success, a non-empty receiving account from that item is spliced into
     * the message; otherwise a generic success line is returned.
     */
    public static String getContent(OrderBean.RowsBean bean) {
        if (REFUND_SUCCESSED.getStatus().equals(bean.getRefundStatus())) {
            if (!EmptyUtils.isEmpty(bean.getGoodsList().get(0).getRecvAccount())) {
                return "成功退款至" + bean.getGoodsList().get(0).getRecvAccount() + "账户，请注意查收";
            }
            return "退款成功，请注意查收";
        }
        // For refused and closed, only a marker for a viewable reason is appended when the first
        // item has a reason; the reason text itself is not included.
        if (REFUSED.getStatus().equals(bean.getRefundStatus())) {
            if (!EmptyUtils.isEmpty(bean.getGoodsList().get(0).getRefundReason())) {
                return "您的订单退款申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。【查看驳回原因】";
            }
            return "您的订单退款申请已被卖家驳回，如您的问题未得到解决，您可继续联系在线客服。";
        }
        if (CLOSED.getStatus().equals(bean.getRefundStatus())) {
            if (!EmptyUtils.isEmpty(bean.getGoodsList().get(0).getRefundReason())) {
                return "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服。【查看驳回原因】";
            }
            return "卖家已拒绝您的售后申请，如您的问题未得到解决，您可继续联系在线客服。";
        }
        // applied, refunding and refund_failed return the stored content. An unknown code gives
        // null, and a null refund status throws here.
        AfterSalesRefundEnum[] asres = AfterSalesRefundEnum.values();
        for (AfterSalesRefundEnum asre : asres) {
            if (bean.getRefundStatus().equals(asre.getStatus())) {
                return asre.getContent();
            }
        }
        return null;
    }

    /**
     * All three button lookups return null for an unknown code, unlike the empty string a known
     * status uses for an unused slot.
     */
    public static String getBtn1Txt(String status) {
        for (AfterSalesRefundEnum asre : AfterSalesRefundEnum.values()) {
            if (status.equals(asre.getStatus())) {
                return asre.getBtn1Txt();
            }
        }
        return null;
    }

    public static String getBtn2Txt(String status) {
        for (AfterSalesRefundEnum asre : AfterSalesRefundEnum.values()) {
            if (status.equals(asre.getStatus())) {
                return asre.getBtn2Txt();
            }
        }
        return null;
    }

    public static String getBtn3Txt(String status) {
        for (AfterSalesRefundEnum asre : AfterSalesRefundEnum.values()) {
            if (status.equals(asre.getStatus())) {
                return asre.getBtn3Txt();
            }
        }
        return null;
    }
}
