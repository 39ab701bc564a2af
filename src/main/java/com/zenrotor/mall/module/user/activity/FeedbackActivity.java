/*
 * Collects feedback text plus optional photos and videos and hands them to the presenter. Tapping
 * the media label opens the PictureSelector gallery. Picked items are split by MIME type into two
 * file lists held by the activity, and the label shows their combined size. Submit passes the text
 * and both lists to the presenter, which calls feedbackSuccess to close the screen.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.FeedbackView;
import com.zenrotor.mall.module.user.presenter.FeedbackPresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 意见反馈：文字，可附图片或视频
 */
public class FeedbackActivity extends KBaseActivity<FeedbackPresenter> implements FeedbackView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_choose_media)
    TextView tvChooseMedia;

    /**
     * Both lists live as long as the activity. Each gallery result is appended without replacing
     * earlier picks, and submit sends whatever has been gathered, which may be nothing.
     */
    private final List<File> imageFiles = new ArrayList<>();
    private final List<File> videoFiles = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initToolBar(true, "意见反馈");
    }

    @Override
    protected void initData() {

    }

    @Override
    public FeedbackPresenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    @OnClick({R.id.tv_choose_media, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_media:
                // The gallery offers images and videos together, allowing up to nine items per
                // pick with at most one video.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofAll())
                        .setMaxSelectNum(9)
                        .setMaxVideoSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // An item whose MIME type is an image goes to imageFiles, and
                                // every other item, such as a video, goes to videoFiles. Each File
                                // is built from the item's real path on the device.
                                for (LocalMedia media : result) {
                                    (PictureMimeType.isHasImage(media.getMimeType()) ? imageFiles : videoFiles).add(new File(media.getRealPath()));
                                }
                                // The count covers all picks so far. For example, two images in
                                // one pick and a video in a second pick shows 3.
                                tvChooseMedia.setText("已选" + (imageFiles.size() + videoFiles.size()) + "个");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.btn_submit:
                presenter.feedBack(etContent.getText().toString(), imageFiles, videoFiles);
                break;
        }
    }

    @Override
    public void feedbackSuccess() {
        finish();
    }
}
