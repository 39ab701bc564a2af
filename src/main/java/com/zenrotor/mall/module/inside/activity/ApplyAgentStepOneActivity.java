/*
 * First screen of the agent application. Tapping either ID card image opens a one-image gallery
 * picker, and the result is stored as frontPath or backPath and previewed in that image. Tapping
 * next checks that both paths are set and asks the presenter to upload them. uploadIdentitySuccess
 * passes the two paths it receives to step two and closes this screen.
 */
package com.zenrotor.mall.module.inside.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.GlideEngine;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepOneView;
import com.zenrotor.mall.module.inside.presenter.ApplyAgentStepOnePresenter;
import com.zenrotor.mall.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * 申请分销商第一步：选择并上传身份证正反面
 */
public class ApplyAgentStepOneActivity extends KBaseActivity<ApplyAgentStepOnePresenter> implements ApplyAgentStepOneView {

    @BindView(R.id.img_id_card_front)
    ImageView imgIdCardFront;
    @BindView(R.id.img_id_card_back)
    ImageView imgIdCardBack;

    /**
     * Local file paths of the picked images; each is null until a picture is chosen for that side.
     */
    private String frontPath;
    private String backPath;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent_step_one;
    }

    @Override
    protected void initView() {
        initToolBar(true, "上传身份证");
    }

    @Override
    protected void initData() {

    }

    @Override
    public ApplyAgentStepOnePresenter initPresenter() {
        return new ApplyAgentStepOnePresenter(this);
    }

    @OnClick({R.id.img_id_card_front, R.id.img_id_card_back, R.id.tv_next})
    public void onClick(View view) {
        // Every bound id besides tv_next is one of the two card images, so the clicked view itself
        // picks which slot to fill.
        if (view.getId() != R.id.tv_next) {
            chooseImage((ImageView) view);
        } else if (TextUtils.isEmpty(frontPath) || TextUtils.isEmpty(backPath)) {
            ToastUtils.showShortToast(this, "请上传身份证正反面照片");
        } else {
            presenter.uploadIdentityImage(frontPath, backPath);
        }
    }

    private void chooseImage(ImageView imageView) {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // With at most one selection, the first result is the picked image.
                        String path = result.get(0).getRealPath();
                        // Reference comparison with the bound front view decides the slot; any
                        // other view counts as the back.
                        if (imageView == imgIdCardFront) {
                            frontPath = path;
                        } else {
                            backPath = path;
                        }
                        Glide.with(ApplyAgentStepOneActivity.this).load(path).into(imageView);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void uploadIdentitySuccess(String frontSmallPath, String backSmallPath) {
        ApplyAgentStepTwoActivity.jumpApplyAgentStepTwoActivity(this, frontSmallPath, backSmallPath);
        finish();
    }
}
