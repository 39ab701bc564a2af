/*
 * Shows a caller-supplied title and message about a denied permission. Cancel just closes, while
 * the setting button closes and then opens the system app-details screen for this package.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 权限被拒绝的提示：取消，或去设置里开启
 */
public class PremissionPopupWindow extends CenterPopupView {
    private final String title;
    private final String content;

    public PremissionPopupWindow(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_premission;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_setting).setOnClickListener(v -> {
            dismiss();
            // The package URI built from getPackageName() makes the settings screen open on this
            // app rather than on a general list.
            getContext().startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getContext().getPackageName(), null)));
        });
    }
}
