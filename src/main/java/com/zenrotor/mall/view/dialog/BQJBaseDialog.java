/*
 * A Dialog that takes both its theme and its content layout from the caller and sets that layout
 * at construction.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 用指定主题和布局的弹框
 */
public class BQJBaseDialog extends Dialog {

    public BQJBaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
