/*
 * Centred popup that reuses the notice layout to announce a live stream and shows its cover image.
 * Tapping either the image or the confirm text opens the WeChat mini program's live page for the
 * given room and then closes the popup. The close text only dismisses it.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.ShareUtils;

/**
 * 小程序直播间提醒：点图片进入直播间
 */
public class AppletLivePopupWindow extends CenterPopupView {
    private final String livePic;
    private final String roomId;

    public AppletLivePopupWindow(Context context, String livePic, String roomId) {
        super(context);
        this.livePic = livePic;
        this.roomId = roomId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView imgPic = findViewById(R.id.img_pic);
        imgPic.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(livePic).into(imgPic);
        ((TextView) findViewById(R.id.tv_title)).setText("直播进行中");
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText("进入直播间");
        // One listener is shared by the image and the button, so both paths build the same
        // request.
        OnClickListener enter = v -> {
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), ShareUtils.WX_APP_ID);
            // The app id is registered with the WeChat API object before sending, so the request
            // goes out under that app.
            api.registerApp(ShareUtils.WX_APP_ID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = ShareUtils.MINI_PROGRAM_ID;
            // roomId is appended as it is; for example, room 123 gives
            // pages/live/index?roomId=123.
            req.path = "pages/live/index?roomId=" + roomId;
            api.sendReq(req);
            dismiss();
        };
        imgPic.setOnClickListener(enter);
        tvConfirm.setOnClickListener(enter);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
