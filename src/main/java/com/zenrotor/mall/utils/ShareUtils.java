package com.zenrotor.mall.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.ShareInfoBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;

import java.io.ByteArrayOutputStream;

/**
 * 分享到微信（好友、朋友圈、小程序卡片）
 */
public class ShareUtils {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ORIGINAL_ID";

    private interface OnImage {
        void onImage(Bitmap bitmap);
    }

    /**
     * 小程序卡片分享给微信好友；封面有数据就用数据，否则下载封面图
     */
    public static void shareWechatForApplet(Activity activity, String title, String content, String faceImgUrl, String contentUrl, String path, byte[] faceImgData) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = contentUrl;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = path;
        WXMediaMessage msg = message(miniProgram, title, content);
        if (faceImgData != null) {
            msg.thumbData = faceImgData;
            send(activity, msg, false);
        } else {
            loadImage(activity, faceImgUrl, bitmap -> {
                msg.thumbData = thumb(bitmap);
                send(activity, msg, false);
            });
        }
    }

    public static void shareWechatForLink(Activity activity, String title, String content, String iconUrl, String url, boolean isWechatMoments) {
        WXMediaMessage msg = message(new WXWebpageObject(url), title, content);
        loadImage(activity, iconUrl, bitmap -> {
            msg.thumbData = thumb(bitmap);
            send(activity, msg, isWechatMoments);
        });
    }

    public static void shareWechatForImage(Activity activity, String imageUrl, boolean isWechatMoments) {
        loadImage(activity, imageUrl, bitmap -> {
            if (bitmap == null) {
                ToastUtils.showShortToast(activity, "图片加载失败");
                return;
            }
            WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
            msg.thumbData = thumb(bitmap);
            send(activity, msg, isWechatMoments);
        });
    }

    /**
     * 日记分享成小程序卡片
     */
    public static void shareDiaryWechat(Activity activity, String diaryId, String title, String faceImg) {
        shareWechatForApplet(activity, title, title, faceImg, UrlConfig.BASE_URL, "pages/diary/details?diaryId=" + diaryId, null);
    }

    public static void shareIpDiaryForWechat(boolean isWechatMoments, Activity activity, String title, String content, String shareUrl, String faceImg) {
        shareWechatForLink(activity, title, content, faceImg, shareUrl, isWechatMoments);
    }

    /**
     * 邀请好友：分享内容由服务端给出
     */
    public static void inviteFriend(Activity activity) {
        ModuleMainApiManager.getShareInfo(new ShareInfoCallback(activity));
    }

    /**
     * 内推分享
     */
    public static void shareInternalReferral(Activity activity) {
        ModuleMainApiManager.getShareInfo("internalReferral", new ShareInfoCallback(activity));
    }

    private static class ShareInfoCallback extends JsonCallback<BQJResponse<ShareInfoBean>> {
        private final Activity activity;

        ShareInfoCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
            ShareInfoBean info = response.body().getData();
            if (response.body().getCode() == 0 && info != null) {
                shareWechatForApplet(activity, info.getTitle(), info.getContent(), info.getPic(), UrlConfig.BASE_URL, info.getPath(), null);
            } else {
                ToastUtils.showShortToast(activity, response.body().getMessage());
            }
        }
    }

    private static WXMediaMessage message(WXMediaMessage.IMediaObject object, String title, String content) {
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = content;
        return msg;
    }

    private static void send(Activity activity, WXMediaMessage msg, boolean isWechatMoments) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isWechatMoments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 下载图片，地址为空或下载失败时给 null
     */
    private static void loadImage(Activity activity, String url, OnImage onImage) {
        if (TextUtils.isEmpty(url)) {
            onImage.onImage(null);
            return;
        }
        Glide.with(activity.getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                onImage.onImage(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                onImage.onImage(null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * 微信缩略图：150x150 的 jpg
     */
    private static byte[] thumb(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createScaledBitmap(bitmap, 150, 150, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
