/*
 * Mutable data holder for an order: the order id, text content, an images string, lists of
 * uploaded picture and video file beans, and two nested groups of string values, one tied to the
 * brand and one to a staff member. Every field is set and read through plain getters and setters
 * with no checks, so any field may stay null until a caller fills it. The nested classes are
 * static and are built and attached separately from the outer object.
 */
package com.zenrotor.mall.old.bean;

import com.zenrotor.mall.module.order.entity.UploadFileBean;

import java.util.List;

public class PostOrdpjBean {
    private String  orderId;
    private String content;
    /**
     * images is a single String while pictures also arrive as a list in picJson; the two are
     * stored separately and nothing here keeps them in step.
     */
    private String images;
    /**
     * The setters store the caller's list itself, so later changes to that list show through this
     * bean.
     */
    private List<UploadFileBean> picJson;
    private List<UploadFileBean> videoJson;
    /**
     * Both groups default to null; a caller that needs them must build the nested instance and
     * pass it in through the setter.
     */
    private brandModel brandModel;
    private staffModel staffModel;
    /**
     * This is the only field with a non-null default: it starts true and changes only through
     * setNewFalse, whose parameter is named confirm.
     */
    private boolean newFalse =true;

    public boolean isNewFalse() {
        return newFalse;
    }

    public void setNewFalse(boolean confirm) {
        this.newFalse = confirm;
    }

    public List<UploadFileBean> getPicJson() {
        return picJson;
    }

    public void setPicJson(List<UploadFileBean> picJson) {
        this.picJson = picJson;
    }

    public List<UploadFileBean> getVideoJson() {
        return videoJson;
    }

    public void setVideoJson(List<UploadFileBean> videoJson) {
        this.videoJson = videoJson;
    }
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public PostOrdpjBean.brandModel getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(PostOrdpjBean.brandModel brandModel) {
        this.brandModel = brandModel;
    }

    public PostOrdpjBean.staffModel getStaffModel() {
        return staffModel;
    }

    public void setStaffModel(PostOrdpjBean.staffModel staffModel) {
        this.staffModel = staffModel;
    }



    /**
     * Holds four brand-level values as strings, so any number must be turned into text by the
     * caller before it is set.
     */
    public static class brandModel{
        private String onlineSpeed;
        private String fashionBeauty;
        private String qualityGood;
        private String goodProducts;

        public String getOnlineSpeed() {
            return onlineSpeed;
        }

        public void setOnlineSpeed(String onlineSpeed) {
            this.onlineSpeed = onlineSpeed;
        }

        public String getFashionBeauty() {
            return fashionBeauty;
        }

        public void setFashionBeauty(String fashionBeauty) {
            this.fashionBeauty = fashionBeauty;
        }

        public String getQualityGood() {
            return qualityGood;
        }

        public void setQualityGood(String qualityGood) {
            this.qualityGood = qualityGood;
        }

        public String getGoodProducts() {
            return goodProducts;
        }

        public void setGoodProducts(String goodProducts) {
            this.goodProducts = goodProducts;
        }
    }

    /**
     * Pairs a staff id with five more staff-level string values, none of which is checked or given
     * a default.
     */
    public static class staffModel{
        private String handleQuestion;
        private String replySpeed;
        private String staffId;
        private String handleManner;
        private String returnVisit;
        private String staffContent;

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getReplySpeed() {
            return replySpeed;
        }

        public void setReplySpeed(String replySpeed) {
            this.replySpeed = replySpeed;
        }

        public String getHandleQuestion() {
            return handleQuestion;
        }

        public void setHandleQuestion(String handleQuestion) {
            this.handleQuestion = handleQuestion;
        }

        public String getHandleManner() {
            return handleManner;
        }

        public void setHandleManner(String handleManner) {
            this.handleManner = handleManner;
        }

        public String getReturnVisit() {
            return returnVisit;
        }

        public void setReturnVisit(String returnVisit) {
            this.returnVisit = returnVisit;
        }

        public String getStaffContent() {
            return staffContent;
        }

        public void setStaffContent(String staffContent) {
            this.staffContent = staffContent;
        }
    }

}
