package com.zenrotor.mall.old.bean;

/**
 * 申请退款、退货、换货提交的内容
 */
public class PostTuikuan {
    private String reFundType;
    private String reason;
    private String buyerRemark;
    private String imagesJson;

    public void setReFundType(String reFundType) {
        this.reFundType = reFundType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public void setImagesJson(String imagesJson) {
        this.imagesJson = imagesJson;
    }
}
