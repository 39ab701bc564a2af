/*
 * Reuses the shared notice layout to tell the user how many gift packs they can give to friends.
 * On confirm it shares a WeChat mini-program card and closes; the close button only dismisses.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.utils.ShareUtils;

/**
 * 支付有礼：把礼包分享给好友领取
 */
public class PayGiftPopupWindow extends CenterPopupView {
    private final Activity activity;
    private final String payGiftId;
    private final int receiverCount;

    public PayGiftPopupWindow(Activity activity, String payGiftId, int receiverCount) {
        super(activity);
        this.activity = activity;
        this.payGiftId = payGiftId;
        this.receiverCount = receiverCount;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText("支付有礼");
        ((TextView) findViewById(R.id.tv_content)).setText("您有" + receiverCount + "份礼包可以送给好友");
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText("分享给好友");
        tvConfirm.setOnClickListener(v -> {
            // Only the title, BASE_URL and the mini-program path are filled. The path carries the
            // gift id as a query parameter, e.g. pages/payGift/receive?payGiftId=42.
            ShareUtils.shareWechatForApplet(activity, "送你一份礼包，快来领取吧", "", null, UrlConfig.BASE_URL,
                    "pages/payGift/receive?payGiftId=" + payGiftId, null);
            dismiss();
        });
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
