/*
 * Renders a goods description as a list of mixed blocks, choosing the row layout by the item's
 * type code: 0 for text, 1 for video and 2 for photo. convert dispatches on the holder's view type
 * to one of three binders. Photo and video rows load a large image into a
 * SubsamplingScaleImageView and reveal their download icon only after the load finishes. Text rows
 * render HTML and copy the shown text on a long press, while taps on image and download views are
 * passed to the host as child clicks.
 */
package com.zenrotor.mall.module.main.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.subscalimage.SubsamplingScaleImageView;
import com.zenrotor.mall.utils.LoadLargeImageUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsDescAdapter extends BaseMultiItemQuickAdapter<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean, BaseViewHolder> {

    public GoodsDescAdapter() {
        super(new ArrayList<>());
        // 0: 文字, 2: 图片, 1: 视频
        addItemType(0, R.layout.item_desc_single_text);
        addItemType(2, R.layout.item_desc_single_photo);
        addItemType(1, R.layout.item_desc_single_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean item) {
        // Holders are not reused, so a load callback that finishes late can only reveal the
        // download icon on the row where that load started.
        helper.setIsRecyclable(false);
        // A view type other than 0, 1 or 2 matches no case and leaves the row unbound.
        switch (helper.getItemViewType()) {
            case 0:
                setSingleTextViewData(helper, item);
                break;
            case 2:
                setSinglePhotoViewData(helper, item);
                break;
            case 1:
                setSingleVideoViewData(helper, item);
                break;
        }
    }

    /**
     * 设置单独视频数据元素
     */
    private void setSingleVideoViewData(BaseViewHolder holder,GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean goodsDescListBean) {
        holder.addOnClickListener(R.id.img_video_download);
        holder.addOnClickListener(R.id.img_video_face_img);
        SubsamplingScaleImageView imgVideoFaceImg = holder.getView(R.id.img_video_face_img);
        ImageView imgVideoDownload = holder.getView(R.id.img_video_download);
        // The video block shows only a cover loaded from the item's imgUrl; this adapter reads no
        // video URL.
        LoadLargeImageUtils.loadLargeImage(mContext, goodsDescListBean.getImgUrl(), imgVideoFaceImg, new LoadLargeImageUtils.OnLoadListenner() {
            @Override
            public void onComplete() {
                imgVideoDownload.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 设置单独图片数据元素
     */
    private void setSinglePhotoViewData(BaseViewHolder holder,GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean goodsDescListBean) {
        holder.addOnClickListener(R.id.img_single_photo);
        holder.addOnClickListener(R.id.img_img_download);
        SubsamplingScaleImageView imgSinglePhoto = holder.getView(R.id.img_single_photo);
        ImageView imgImgDownload = holder.getView(R.id.img_img_download);
        LoadLargeImageUtils.loadLargeImage(mContext, goodsDescListBean.getImgUrl(), imgSinglePhoto, new LoadLargeImageUtils.OnLoadListenner() {
            @Override
            public void onComplete() {
                imgImgDownload.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 设置单独文字数据元素
     */
    private void setSingleTextViewData(BaseViewHolder holder,GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean goodsDescListBean) {
        TextView tvDescTitle = holder.getView(R.id.tv_desc_title);
        // The description is parsed as HTML, so its tags are rendered rather than shown as text.
        tvDescTitle.setText(Html.fromHtml(goodsDescListBean.getDesc()));
        tvDescTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                // Copies the rendered text without HTML tags, not the raw description string.
                ClipData clip = ClipData.newPlainText("label", tvDescTitle.getText().toString());
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShortToast(mContext, "宝贝描述已复制");
                // Returning true consumes the long press so that no regular click follows.
                return true;
            }
        });
    }
}
