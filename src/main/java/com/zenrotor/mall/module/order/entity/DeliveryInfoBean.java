/*
 * Carries one shipment's carrier code, mail number, insertion time and trace entries; the entry
 * list has the type that OrderDetailsView.bindDeliveryInfoDataToUI takes.
 */
package com.zenrotor.mall.module.order.entity;

import java.util.List;

/**
 * 物流信息
 */
public class DeliveryInfoBean {
    private String cpCode;
    private String mailNo;
    private String insertedOn;
    private List<TraceDetailDOBean> traceDetailDO;

    public String getCpCode() {
        return cpCode;
    }

    public String getMailNo() {
        return mailNo;
    }

    public String getInsertedOn() {
        return insertedOn;
    }

    public List<TraceDetailDOBean> getTraceDetailDO() {
        return traceDetailDO;
    }

    /**
     * This is the outer class's only setter, so callers can replace the trace list while the other
     * fields stay read-only.
     */
    public void setTraceDetailDO(List<TraceDetailDOBean> traceDetailDO) {
        this.traceDetailDO = traceDetailDO;
    }

    /**
     * Each entry pairs a remark with its time, and both are kept as strings with no parsing.
     */
    public static class TraceDetailDOBean {
        private String remark;
        private String time;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
