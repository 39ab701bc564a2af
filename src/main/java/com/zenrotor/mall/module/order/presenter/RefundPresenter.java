/*
 * Runs the refund and return application screen. It picks the reason list for a request type and
 * order status, fetches pre-refund details for an order, and submits the application. When images
 * are attached, submission takes two steps. mutilyImageUpload uploads the files and writes the
 * returned image paths as a JSON array into the PostTuikuan. It then hands that same object to
 * orderChangeGoods, which posts it serialized with Gson. Results reach the RefundView through its
 * callbacks, and server messages appear as toasts.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.RefundView;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.bean.PostTuikuan;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退货退款
 */
public class RefundPresenter extends KBasePresenter<RefundView> {
    public RefundPresenter(RefundView view) {
        super(view);
    }

    /**
     * 退货原因
     */
    public List<RefundOrReturnReasonBean> getRefundReason(String type, String status) {
        // A "refund_only" request on a PAYED order gets the reasons for goods not yet sent. The
        // same request on a posted-out, received, closed or safeguarding order gets the reasons
        // for goods awaiting receipt. A "cancel" request has reasons only for those four later
        // statuses.
        if ("refund_only".equals(type)) {
            if (OrderStatusEnum.PAYED.getStatus().equals(status)) {
                return RefundOrReturnReasonBean.getRefundReasonDataForWaitSend();
            } else if (OrderStatusEnum.POSTED_OUT.getStatus().equals(status)
                    || OrderStatusEnum.RECEIVED.getStatus().equals(status)
                    || OrderStatusEnum.CLOSED.getStatus().equals(status)
                    || OrderStatusEnum.SAFEGUARDING.getStatus().equals(status)) {
                return RefundOrReturnReasonBean.getRefundReasonDataForWaitReceiver();
            }
        } else if ("cancel".equals(type)) {
            if (OrderStatusEnum.POSTED_OUT.getStatus().equals(status)
                    || OrderStatusEnum.RECEIVED.getStatus().equals(status)
                    || OrderStatusEnum.CLOSED.getStatus().equals(status)
                    || OrderStatusEnum.SAFEGUARDING.getStatus().equals(status)) {
                return RefundOrReturnReasonBean.getRefundGoodsAndMoneyReasonDataForWaitReceiver();
            }
        }
        // Any other type or status falls through to here, including null. Callers must handle a
        // null list.
        return null;
    }

    //    获取预退款信息
    public void getPreRefundInfo(String orderId) {
        ModuleOrderApi.orderRefundGoodsInfo(orderId, new JsonCallback<BQJResponse<PreRefundInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PreRefundInfoBean>> response) {
                // view is read when the response arrives, not when the request was made, so it is
                // checked again here.
                if (view == null) return;
                // Only code 0 passes the data on. Any other code shows the server message and does
                // not notify the view.
                if (response.body().getCode() == 0) {
                    view.getPreRefundSuccess(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 上传图片
     */
    public void mutilyImageUpload(List<File> files, final PostTuikuan data, final String orderUserId) {
        ModuleOrderApi.mutilyImageUpload(files, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                // Both code 0 and status 200 are required. Otherwise nothing is shown and the
                // application is never submitted.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view == null) return;
                    List<String> urls = new ArrayList<>();
                    // Null or empty data leaves urls empty, so imagesJson becomes "[]" and the
                    // application is still sent. With two uploaded files, urls holds their two
                    // image paths in response order.
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            urls.add(response.body().getData().get(i).getImagePath());
                        }
                    }
                    // The caller's PostTuikuan is changed in place before serialization. The image
                    // list travels as a JSON string nested inside the posted JSON.
                    data.setImagesJson(new Gson().toJson(urls));
                    // Chaining the call here means an application with images is sent only after
                    // the upload succeeds.
                    orderChangeGoods(data, orderUserId);
                }
            }
        });
    }


    //申请退货
    public void orderChangeGoods(PostTuikuan data, String orderUserId) {
        // The whole PostTuikuan is serialized with Gson, including any imagesJson set by
        // mutilyImageUpload.
        ModuleOrderApi.orderChangeGoods(orderUserId, new Gson().toJson(data), new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view==null)return;
                // The server message is shown for success and failure alike. Only code 0 then
                // tells the view the refund was accepted.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.orderRefundSuccess();
                }
            }
        });
    }

    /**
     * Nothing is set up here; all work starts from the public calls above.
     */
    @Override
    protected void init() {

    }
}
