/*
 * Bottom share sheet for one goods item, showing its picture, name, prices, sales count and who
 * recommends it. Sharing to a WeChat friend sends a mini-program card for the goods details page.
 * Sharing to Moments sends a web link. Both close the sheet right away. Saving the QR code
 * downloads the mini-program code image for this member and goods, decodes it and writes it to the
 * album. The sheet closes only when that save succeeds.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.net.ByteCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.SaveUtils;
import com.zenrotor.mall.utils.ShareUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.entity.ShareGoodsBean;

/**
 * 商品分享面板：微信好友（小程序卡片）、朋友圈、保存小程序码
 */
public class ShareGoodsPopupWindow extends BottomPopupView {
    private final Activity activity;
    private final ShareGoodsBean bean;

    public ShareGoodsPopupWindow(Activity activity, ShareGoodsBean bean) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share_goods;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Glide is bound to the activity, so the image load follows the activity's lifecycle.
        Glide.with(activity).load(bean.getPic()).into((ImageView) findViewById(R.id.img_goods_pic));
        ((TextView) findViewById(R.id.tv_nick_name)).setText(bean.getNickName() + "为你推荐");
        ((TextView) findViewById(R.id.tv_goods_name)).setText(bean.getGoodsName());
        ((TextView) findViewById(R.id.tv_goods_price)).setText("¥" + bean.getGoodsPrice());
        ((TextView) findViewById(R.id.tv_market_price)).setText("¥" + bean.getMarketPrice());
        ((TextView) findViewById(R.id.tv_sales_count)).setText("已售" + bean.getSalesCount());
        findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
            ShareUtils.shareWechatForApplet(activity, bean.getShareTitle(), bean.getGoodsName(), bean.getPic(), bean.getShareUrl(),
                    "pages/goods/details?goodsId=" + bean.getGoodsId(), null);
            dismiss();
        });
        findViewById(R.id.tv_share_moments).setOnClickListener(v -> {
            ShareUtils.shareWechatForLink(activity, bean.getShareTitle(), bean.getGoodsName(), bean.getPic(), bean.getShareUrl(), true);
            dismiss();
        });
        findViewById(R.id.tv_save_qr_code).setOnClickListener(v -> saveQrCode());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void saveQrCode() {
        // The member id read from local storage and the goods id select which code is generated;
        // ByteCallback hands back the raw image bytes instead of parsed JSON.
        ModuleMainApiManager.getWxApplet(activity, BQJSPUtils.getMemberId(activity), bean.getGoodsId(), null, bean.getSourceType(),
                new ByteCallback(activity, true) {
                    @Override
                    public void onSuccess(Response<byte[]> response) {
                        // decodeByteArray returns null when the bytes are not an image, such as an
                        // error body, and that case falls through to the failure toast.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(response.body(), 0, response.body().length);
                        if (bitmap != null && SaveUtils.saveBitmapToAlbum(activity, bitmap)) {
                            ToastUtils.showShortToast(activity, "保存成功");
                            // On failure the sheet stays open, so the user can try again.
                            dismiss();
                        } else {
                            ToastUtils.showShortToast(activity, "保存失败");
                        }
                    }
                });
    }
}
