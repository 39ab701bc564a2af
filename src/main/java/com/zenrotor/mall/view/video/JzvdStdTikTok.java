/*
 * A short-video player that lays a 36dp mute-toggle image over the video, anchored bottom-left
 * unless setImgVolumeToRight moves it. Every click flips the app-wide
 * MyApplication.shortVideoVolumeFlag, redraws the icon from it and reports the new state to the
 * server. The icon is drawn only from that shared flag, so any other code that changes the flag
 * shows up here the next time showVolume runs.
 */
package com.zenrotor.mall.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.DisplayUtils;
import com.lzy.okgo.model.Response;

import cn.jzvd.JzvdStd;

/**
 * 短视频播放器：带静音按钮（默认左下角），按钮显示并切换 MyApplication.shortVideoVolumeFlag
 */
public class JzvdStdTikTok extends JzvdStd {
    private ImageView imgVolume;

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgVolume = new ImageView(context);
        // dip2px turns 36dp into pixels for the device density, and the same value is used for
        // both width and height, so the button stays square.
        int size = DisplayUtils.dip2px(context, 36);
        addView(imgVolume, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.LEFT));
        imgVolume.setOnClickListener(v -> {
            // The flag is flipped before showVolume and before the request, so the icon changes at
            // once and does not wait for the server.
            MyApplication.shortVideoVolumeFlag = !MyApplication.shortVideoVolumeFlag;
            showVolume();
            // The server is sent the muted state, which is the flag negated: sound on (true) sends
            // mute=false. onSuccess is empty, so a reply changes nothing on screen.
            ModuleMainApiManager.settingVideoMute(!MyApplication.shortVideoVolumeFlag, new JsonCallback<BQJResponse<Object>>() {
                @Override
                public void onSuccess(Response<BQJResponse<Object>> response) {
                }
            });
        });
        // 列表绑定之后服务端的声音设置才写入，所以稍后再显示
        post(this::showVolume);
    }

    /**
     * true shows the volume-on icon and false the volume-off icon; the flag is read anew on every
     * call.
     */
    private void showVolume() {
        imgVolume.setImageResource(MyApplication.shortVideoVolumeFlag ? R.mipmap.ic_short_video_volume_on : R.mipmap.ic_short_video_volume_off);
    }

    /**
     * 静音按钮放到右下角
     */
    public void setImgVolumeToRight() {
        ((LayoutParams) imgVolume.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Changing gravity on the existing params does not move the view by itself; requestLayout
        // makes the parent lay it out again at bottom-right.
        imgVolume.requestLayout();
    }
}
