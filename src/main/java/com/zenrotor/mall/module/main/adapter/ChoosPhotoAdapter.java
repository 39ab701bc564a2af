/*
 * Feeds a grid of picked media items in which an item of type 0 acts as an "add" tile. setNewData
 * uses the list it currently holds to decide whether to append that tile, hands the new list to
 * the base adapter, then recounts images, videos and audio by resource type. The count getters and
 * the three list getters all read that same held list. convert sizes every cell as a square and
 * shows the delete button, with its click registered, only on real items.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.ChoosePhotoBean;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChoosPhotoAdapter extends BaseQuickAdapter<ChoosePhotoBean, BaseViewHolder> {
    //图片数目
    private int pictureCount = 0;

    //视频数目
    private int videoCount = 0;

    //音乐数目
    private int audioCount = 0;

    public ChoosPhotoAdapter() {
        super(R.layout.item_photo_show);
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getAudioCount() {
        return audioCount;
    }

    /**
     * 获取所有图片路径
     */
    public List<File> getPictureList() {
        // Returns null, not an empty list, when nothing is held; a held list with no image entries
        // gives an empty list. The video and audio getters follow the same rule.
        List<File> list = null;
        if (mData != null && mData.size() > 0) {
            list = new ArrayList<>();
            for (ChoosePhotoBean photoBean : mData) {
                if (!PictureMimeType.isHasImage(photoBean.getResourceType())) {
                    continue;
                }
                File file = new File(photoBean.getRealPath());
                list.add(file);
            }
        }
        return list;
    }

    /**
     * 获取所有视频路径
     */
    public List<File> getVideoList() {
        List<File> list = null;
        if (mData != null && mData.size() > 0) {
            list = new ArrayList<>();
            for (ChoosePhotoBean photoBean : mData) {
                if (!PictureMimeType.isHasVideo(photoBean.getResourceType())) {
                    continue;
                }
                File file = new File(photoBean.getRealPath());
                list.add(file);
            }
        }
        return list;
    }

    /**
     * 获取所有音频路径
     */
    public List<File> getAudioList() {
        List<File> list = null;
        if (mData != null && mData.size() > 0) {
            list = new ArrayList<>();
            for (ChoosePhotoBean photoBean : mData) {
                if (!PictureMimeType.isHasAudio(photoBean.getResourceType())) {
                    continue;
                }
                File file = new File(photoBean.getRealPath());
                list.add(file);
            }
        }
        return list;
    }

    @Override
    public void setNewData(List<ChoosePhotoBean> data) {
        // The branch is chosen from the list held before this call, not from data. With nothing
        // held yet, the add tile is appended to the incoming list, which changes the caller's own
        // list.
        if (mData == null || mData.size() == 0) {
            data.add(new ChoosePhotoBean(0, "", "", ""));
        } else if (mData != null && mData.size() < 10 && mData.get(mData.size() - 1).getType() != 0) {
            data.add(new ChoosePhotoBean(0, "", "", ""));
        } else if (mData != null && mData.size() == 10){
            mData.remove(mData.size() - 1);
        }
        super.setNewData(data);

        pictureCount = 0;
        videoCount = 0;
        audioCount = 0;
        // The recount runs over the newly held list, so an appended tile is included. The three
        // checks are independent, so each item is tested against every type.
        for (ChoosePhotoBean photoBean : mData) {
            if (PictureMimeType.isHasImage(photoBean.getResourceType())) {
                pictureCount += 1;
            }

            if (PictureMimeType.isHasVideo(photoBean.getResourceType())) {
                videoCount += 1;
            }

            if (PictureMimeType.isHasAudio(photoBean.getResourceType())) {
                audioCount += 1;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoosePhotoBean item) {
        //测量宽度
        RelativeLayout rlContainer = helper.getView(R.id.rl_container);
        // Example: a 1080 px screen at density 3 gives (1080 - 60) / 4 = 255 px per side; integer
        // division drops any remainder.
        int roundWidth = (ScreenUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext, 20)) / 4;
        RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) rlContainer.getLayoutParams(); //取容器当前的布局参数
        linearParams.width = roundWidth;// 宽高设为屏宽减边距后的四分之一
        linearParams.height = roundWidth;
        rlContainer.setLayoutParams(linearParams); //使设置好的布局参数应用到容器

        ImageView imgPicture = helper.getView(R.id.img_picture);
        ImageView imgDelete = helper.getView(R.id.img_delete);
        // Type 0 marks the add tile, which gets no delete button and a fixed add icon instead of a
        // loaded image.
        if (item.getType() == 0) {
            imgDelete.setVisibility(View.GONE);
            imgPicture.setImageResource(R.mipmap.ic_imgpicker_show_add);
        } else {
            imgDelete.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.img_delete);
            Glide.with(mContext).load(item.getShowPath())
                    .into(imgPicture);
        }
    }
}
