/*
 * Opens the inherited WebActivity screen for a URL; no title extra is put, so initView reads a
 * null title.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * V5 在线客服网页
 */
public class V5ClientWebActivity extends WebActivity {

    public static void jumpV5WebActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, V5ClientWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
