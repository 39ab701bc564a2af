/*
 * A Toast that uses a view inflated from a custom layout and is shown centred on screen;
 * setShowText fills its single text field.
 */
package com.zenrotor.mall.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.mall.R;

/**
 * 自定义样式的提示（Toast）
 */
public class AlarmDailog extends Toast {
    private final TextView tvShowText;

    public AlarmDailog(Context context) {
        super(context);
        // The view is inflated without a parent because the Toast takes it over through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alarm, null);
        tvShowText = view.findViewById(R.id.tv_show_text);
        setView(view);
        setGravity(Gravity.CENTER, 0, 0);
    }

    public void setShowText(String text) {
        tvShowText.setText(text);
    }
}
