/*
 * Postage result nested in the discount response. OrderConfirmPresenter reads only getPostFee()
 * when computing the payable amount, and treats a missing bean as postage 0.
 */
package com.zenrotor.mall.module.order.entity;

import java.util.List;

/**
 * 运费：总运费和每件商品的计费说明；popFlag 为 true 时不显示运费行
 */
public class PostFeeBean {
    /**
     * Defaults to false when not provided.
     */
    private boolean popFlag;
    private double postFee;
    /**
     * Per-goods breakdown; each entry has its own fee and a text on how it was calculated, and
     * nothing here checks that the entries add up to the total.
     */
    private List<PostFeeInstructions> postFeeInstructions;

    public boolean isPopFlag() {
        return popFlag;
    }

    public double getPostFee() {
        return postFee;
    }

    public List<PostFeeInstructions> getPostFeeInstructions() {
        return postFeeInstructions;
    }

    public static class PostFeeInstructions {
        private String goodsDesc;
        private double postFee;
        private String calculateDesc;

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public double getPostFee() {
            return postFee;
        }

        public String getCalculateDesc() {
            return calculateDesc;
        }
    }
}
