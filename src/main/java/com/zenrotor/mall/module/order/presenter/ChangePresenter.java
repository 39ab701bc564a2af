/*
 * Submits an exchange-goods request in two steps. First it uploads the picked image files, then it
 * writes the returned server paths into the PostTuikuan as one comma-separated string and sends
 * the whole object as JSON. The second step runs only when the upload reply has code 0 and status
 * 200 and view is still set; otherwise the chain stops with no message.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.ChangeView;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.bean.PostTuikuan;
import com.zenrotor.mall.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

public class ChangePresenter extends KBasePresenter<ChangeView> {
    public ChangePresenter(ChangeView view) {
        super(view);
    }



    public void mutilyImageUpload(List<File> files,PostTuikuan postTuikuan,String orderUserid){

        ModuleOrderApi.mutilyImageUpload(files, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200 && view != null){

                    StringBuffer stringBuffer = new StringBuffer();
                    // Example: returned paths p1 and p2 build "p1,p2," before trimming. An empty
                    // or null list leaves the buffer empty, so imagesJson becomes "" and the
                    // request is still sent.
                    if (response.body().getData() != null && response.body().getData().size() > 0){
                        for (int i=0;i<response.body().getData().size();i++){
                            stringBuffer.append(response.body().getData().get(i).getImagePath()+",");
                        }
                    }
                    // drop the trailing comma, if any image paths were appended
                    postTuikuan.setImagesJson(stringBuffer.length() > 0 ? stringBuffer.substring(0,stringBuffer.length()-1) : "");

                    orderChangeGoods(postTuikuan,orderUserid);
                }
            }
        });
    }

    public void orderChangeGoods(PostTuikuan postTuikuan,String orderUserid){
        // Serializes postTuikuan with Gson, so its current fields, including the imagesJson set
        // after upload, make up the request body.
        ModuleOrderApi.orderChangeGoods(orderUserid, new Gson().toJson(postTuikuan), new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null){
                    return;
                }
                // The server message is toasted whatever the code; only code 0 notifies the view.
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                if (response.body().getCode() == 0){
                    view.orderChangeGoodsSuccess();
                }
            }
        });
    }



    @Override
    protected void init() {

    }
}
