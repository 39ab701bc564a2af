/*
 * Handles order evaluation: media is uploaded first, then the evaluation is submitted. Both upload
 * methods call the same upload endpoint, store the returned file list in the bean (picJson for
 * images, videoJson for video) and then call orderEvaluate. orderEvaluate serializes the whole
 * bean with Gson and posts it with the member id. A failed upload shows no toast and submits
 * nothing.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderEvaluateView;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.bean.PostOrdpjBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

public class OrderEvaluatePresenter extends KBasePresenter<OrderEvaluateView> {
    public OrderEvaluatePresenter(OrderEvaluateView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 图片批量上传
     */
    public void mutilyImageUpload(List<File> list, PostOrdpjBean postOrdpjBean) {
        // The evaluation is sent only when code is 0 and status is 200 and the view is still
        // attached; otherwise the callback does nothing.
        ModuleOrderApi.mutilyImageUpload(list, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view != null) {
                        postOrdpjBean.setPicJson(response.body().getData());
                        orderEvaluate(postOrdpjBean);
                    }
                }
            }
        });
    }

    /**
     * 视频上传
     */
    public void videoUpload(List<File> list,PostOrdpjBean postOrdpjBean) {
        // Uses the same upload endpoint as images; the returned list fills videoJson instead of
        // picJson.
        ModuleOrderApi.mutilyImageUpload(list, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view != null) {
                        postOrdpjBean.setVideoJson(response.body().getData());
                        orderEvaluate(postOrdpjBean);
                    }
                }
            }
        });
    }

    /**
     * 订单评价
     */
    public void orderEvaluate(PostOrdpjBean postOrdpjBean) {
        // The bean is serialized whole, so any file lists set by the upload callbacks go with it.
        // On code 0 it toasts and calls orderEvaluateSuccess; otherwise it toasts the server
        // message.
        ModuleOrderApi.orderEvaluate(BQJSPUtils.getMemberId(view.getContext()), new Gson().toJson(postOrdpjBean), new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "订单评价成功");
                    view.orderEvaluateSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
