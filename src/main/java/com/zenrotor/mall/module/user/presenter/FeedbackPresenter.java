/*
 * Submits user feedback text with optional media. Any files are first uploaded through
 * ModuleOrderApi.mutilyImageUpload, and the returned paths are collected. submitFeedBack then
 * sends the text and the paths with the member id. Each upload callback moves on to submitFeedBack
 * only on code 0, which chains the two requests; a non-zero upload code stops the chain without
 * submitting. The submit callback shows the server message and calls feedbackSuccess on code 0.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.FeedbackView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter extends KBasePresenter<FeedbackView> {

    public FeedbackPresenter(FeedbackView view){
        super(view);
    }


    /**
     * Empty content stops everything before any upload. Only then is exactly one branch chosen.
     */
    public void feedBack(String content,List<File> imageFiles,List<File> videoFiles){
        if(TextUtils.isEmpty(content)){
            ToastUtils.showShortToast(view.getContext(),"请填写您要反馈的信息");
            return;
        }

        // Images take precedence over videos. With three images and one video, only the images are
        // uploaded and sent; videos are used only when no images are given.
        if(imageFiles !=null && imageFiles.size() > 0){
            imgUpload(imageFiles,content);
        }else if(videoFiles != null && videoFiles.size() > 0){
            videoUpload(videoFiles,content);
        }else{
            // With no media, the submit goes out directly with an empty path list.
            submitFeedBack(new ArrayList<>(),content);
        }
    }


    private void imgUpload(List<File> imageFiles,String content){
        ModuleOrderApi.mutilyImageUpload(imageFiles, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if(view == null){
                    return;
                }

                if(response.body().getCode()==0){
                    List<String> imgData = new ArrayList<>();
                    // A null or empty data list still leads to a submit, just with no paths.
                    if(response.body().getData() !=null  && response.body().getData().size() > 0 ){
                        for(UploadFileBean bean : response.body().getData()){
                            imgData.add(bean.getImagePath());
                        }
                    }

                    submitFeedBack(imgData,content);
                }

            }
        });
    }

    private void videoUpload(List<File> videoFiles,String content){
        // Videos go through the same upload call as images.
        ModuleOrderApi.mutilyImageUpload(videoFiles, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if(view == null){
                    return;
                }

                if(response.body().getCode()==0){
                    List<String> videoData = new ArrayList<>();
                    // Only the first returned path is kept, so a single video path reaches the
                    // feedback even when several files were uploaded.
                    videoData.add(response.body().getData().get(0).getImagePath());
                    submitFeedBack(videoData,content);
                }

            }
        });
    }

    private void submitFeedBack(List<String> listData,String content){
        ModuleUserApi.feedBack(BQJSPUtils.getMemberId(view.getContext()), content, listData, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if(view == null){
                    return;
                }
                // The server message is shown for both success and failure.
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                if(response.body().getCode() == 0){
                    view.feedbackSuccess();
                }
            }
        });
    }

    @Override
    protected void init() {

    }

}
