/*
 * Uploads the two identity-card photos for the first agent-application step and hands the server's
 * small-image paths back to the view. uploadIdentityImage builds a two-file list and sends it
 * through ModuleOrderApi.mutilyImageUpload. The success callback calls view.uploadIdentitySuccess
 * only when the reply code is 0 and at least two entries came back.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepOneView;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
* 上传所需图片
*/
public class ApplyAgentStepOnePresenter extends KBasePresenter<ApplyAgentStepOneView> {

    public ApplyAgentStepOnePresenter(ApplyAgentStepOneView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    public void uploadIdentityImage(String frontPath, String backPath){
        // Order matters: the front file goes in first and the back second, because the callback
        // reads entry 0 as the front and entry 1 as the back.
        List<File> list=new ArrayList<>();
        list.add(new File(frontPath));
        list.add(new File(backPath));
        ModuleOrderApi.mutilyImageUpload(list, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                // The view may have been detached while the upload ran, so the callback stops here
                // rather than call into a null view.
                if(view==null)return;
                if(response.body().getCode()==0){
                    // both the front and the back image are needed
                    if(response.body().getData()!=null&&response.body().getData().size()>1){
                        // Only the small-image path of each entry is passed on, and any entries
                        // after index 1 are ignored.
                        view.uploadIdentitySuccess(response.body().getData().get(0).getImagePathSmall(),
                                response.body().getData().get(1).getImagePathSmall());
                    }
                }
            }
        });
    }
}
