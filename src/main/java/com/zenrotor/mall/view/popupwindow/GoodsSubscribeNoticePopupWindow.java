/*
 * Centred notice popup asking the user to turn on notifications. The confirm text opens the app's
 * notification settings and then dismisses; the close text, relabelled, only dismisses.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;

/**
 * 开启通知以收到订阅商品的开售提醒；显示时记下日期，一个月只提醒一次
 */
public class GoodsSubscribeNoticePopupWindow extends CenterPopupView {

    public GoodsSubscribeNoticePopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Written as soon as the popup is built, before the user chooses anything, so declining
        // still counts as a showing.
        BQJSPUtils.setSubscibeNoticeDate(getContext(), System.currentTimeMillis());
        ((TextView) findViewById(R.id.tv_title)).setText("开启订阅提醒");
        ((TextView) findViewById(R.id.tv_content)).setText("开启通知，订阅的商品开售时第一时间提醒您");
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText("去开启");
        tvConfirm.setOnClickListener(v -> {
            CommonUtils.openNotificationSettingsForApp(getContext());
            dismiss();
        });
        TextView tvClose = findViewById(R.id.tv_close);
        tvClose.setText("暂不开启");
        tvClose.setOnClickListener(v -> dismiss());
    }
}
