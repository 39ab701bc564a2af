package com.zenrotor.mall.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：上次点击后 1 秒内的点击不处理
 */
public class BQJClickListenner implements View.OnClickListener {
    private final View.OnClickListener listener;
    private long lastClickTime = -1000;

    public BQJClickListenner(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            listener.onClick(v);
        }
    }
}
