/*
 * Centred popup on the shared notice layout that shows a birthday greeting with the largest coupon
 * discount. Both the confirm and the close texts only dismiss it.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zenrotor.mall.R;

/**
 * 生日优惠提醒
 */
public class BirthdayWarnPopupWindow extends CenterPopupView {
    private final String maxDiscountedPrice;

    public BirthdayWarnPopupWindow(Context context, String maxDiscountedPrice) {
        super(context);
        this.maxDiscountedPrice = maxDiscountedPrice;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText("生日快乐");
        ((TextView) findViewById(R.id.tv_content)).setText("送您生日专属优惠券，最高可减" + maxDiscountedPrice + "元");
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
