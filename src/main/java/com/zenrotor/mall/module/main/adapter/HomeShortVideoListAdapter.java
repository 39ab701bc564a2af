/*
 * Binds full-screen short-video rows. Each row sets up a looping JzvdStdTikTok player on a proxied
 * video URL with its cover image, plus the uploader's avatar and name, the title, the like state
 * and count, and a goods link. Taps on like, home, goods and avatar are reported to the host as
 * child clicks. Every bind also stores that row's player in jzvdStdTikTok, so the host can reach
 * it through the getter.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;

import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.GoodsShortVideoBean;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.view.video.JzvdStdTikTok;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * @Description: 首页短视频Adapter
 */

public class HomeShortVideoListAdapter extends BaseQuickAdapter<GoodsShortVideoBean, BaseViewHolder> {

    /**
     * Overwritten on every convert, so it holds the player of the most recently bound row, which
     * need not be the row on screen.
     */
    private JzvdStdTikTok jzvdStdTikTok;
    //是否显示跳转到首页按钮
    private boolean showJumpHomeBtn;
    private boolean mMuteToggleToRight = false;//是否显示静音按钮在右侧

    public HomeShortVideoListAdapter(boolean showJumpHomeBtn, boolean mMuteToggleToRight) {
        super(R.layout.item_tiktok_home, new ArrayList<>());
        this.showJumpHomeBtn = showJumpHomeBtn;
        this.mMuteToggleToRight= mMuteToggleToRight;
    }

    public boolean isShowJumpHomeBtn() {
        return showJumpHomeBtn;
    }

    public void setShowJumpHomeBtn(boolean showJumpHomeBtn) {
        this.showJumpHomeBtn = showJumpHomeBtn;
    }

    public JzvdStdTikTok getJzvdStdTikTok() {
        return jzvdStdTikTok;
    }

    public void setJzvdStdTikTok(JzvdStdTikTok jzvdStdTikTok) {
        this.jzvdStdTikTok = jzvdStdTikTok;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsShortVideoBean item) {
        // Holders are not reused, so each bind configures a fresh player, and the mute-button move
        // below needs no undo when the flag is false.
        holder.setIsRecyclable(false);
        holder.addOnClickListener(R.id.ll_short_video_like);
        holder.addOnClickListener(R.id.ll_jump_home);
        holder.addOnClickListener(R.id.ll_jump_goods_details);
        holder.addOnClickListener(R.id.img_video_user_head_pic);

        CircleImageView imgUserHeadPic = holder.getView(R.id.img_video_user_head_pic);
        LinearLayout llJumpGoodsDetails = holder.getView(R.id.ll_jump_goods_details);
        LinearLayout llJumpHome = holder.getView(R.id.ll_jump_home);
        JzvdStdTikTok videoplayer = holder.getView(R.id.videoplayer);
        setJzvdStdTikTok(videoplayer);
        if(mMuteToggleToRight){
            videoplayer.setImgVolumeToRight();
        }
        ImageView imgShortVideoLike = holder.getView(R.id.img_short_video_like);
        TextView tvShortVideoLikeCount = holder.getView(R.id.tv_short_video_like_count);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvShortVideoUserName = holder.getView(R.id.tv_short_video_user_name);
        TextView tvShortVideoTitle = holder.getView(R.id.tv_short_video_title);


        //是否显示跳转主页
        llJumpHome.setVisibility(showJumpHomeBtn ? View.VISIBLE : View.INVISIBLE);
        //设置圆角
        ShapeUtils.shapeBlackAlpha27Radiu6(llJumpGoodsDetails);
        // The goods link is hidden when the item has no goods id, as judged by EmptyUtils.
        if (EmptyUtils.isEmpty(item.getGoodsId())) {
            llJumpGoodsDetails.setVisibility(View.GONE);
        } else {
            llJumpGoodsDetails.setVisibility(View.VISIBLE);
        }


        videoplayer.topContainer.setVisibility(View.GONE);
        videoplayer.bottomContainer.setVisibility(View.GONE);
        // The player is given the address that the application's proxy returns for the Ali video
        // URL, not that URL itself.
        String proxyUrl = MyApplication.getProxy(mContext).getProxyUrl(item.getVideoUrlAli());
        JZDataSource jzDataSource = new JZDataSource(proxyUrl, "");
        // Looping makes the clip restart when it ends.
        jzDataSource.looping = true;
        // Called on the class, so this display type applies to every JzvdStdTikTok, not only this
        // row.
        JzvdStdTikTok.setVideoImageDisplayType(2);

        videoplayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Runs after the data source and the poster's scale type are set; the poster image itself
        // is loaded by Glide below.
        videoplayer.setUp(jzDataSource, 0, JZMediaSystem.class);

        //加载圆形头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_short_video_defalut_avatar)//占位图
                .error(R.mipmap.ic_short_video_defalut_avatar);//错误占位图
        // The default avatar covers both the loading period and a failed load.
        Glide.with(mContext).load(item.getOwnerAvatar())
                .apply(options)
                .into(imgUserHeadPic);

        // 加载网络图片
        Glide.with(mContext)
                .load(item.getMainPictureUrlAli())
                .into(videoplayer.posterImageView);

        // The user name gets an @ prefix, and the like count below is shortened by
        // CommonUtils.countTranslate before its suffix is added.
        tvShortVideoUserName.setText("@" + item.getOwnerName());
        tvShortVideoTitle.setText(item.getTitle());

        //点赞图标
        imgShortVideoLike.setImageResource(item.isLikeStatus() ? R.mipmap.ic_short_video_like : R.mipmap.ic_short_video_unlike);
        //点赞数
        tvShortVideoLikeCount.setText(CommonUtils.countTranslate(item.getLikeCount()) + "人喜欢");
        //商品名称
        tvGoodsName.setText("商品 | " + item.getGoodsName());
    }
}
