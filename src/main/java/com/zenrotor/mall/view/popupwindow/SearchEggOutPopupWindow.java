/*
 * Fills the shared notice layout with fixed text saying the lucky bag is all taken; both the
 * confirm and close buttons only dismiss it.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zenrotor.mall.R;

/**
 * 福袋已领完
 */
public class SearchEggOutPopupWindow extends CenterPopupView {

    public SearchEggOutPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText("来晚了");
        ((TextView) findViewById(R.id.tv_content)).setText("福袋已被抢光啦，下次早点来哦");
        // Unlike SearchEggPopupWindow, neither button here sends anything to the server.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
