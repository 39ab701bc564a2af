/*
 * Shows a titled toolbar over a WebView that loads a URL passed in the launching Intent.
 * jumpWebActivity puts the "title" and "url" extras that initView reads back, so the keys on both
 * sides must match. The page runs with JavaScript on and sees an ImagePickerInterface object under
 * the name ImagePicker.
 */
package com.zenrotor.mall.module.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;

/**
 * 网页：标题 + WebView，页面可通过 ImagePicker.postMessage() 选图片
 */
public class WebActivity extends KBaseActivity<BasePresenter> {

    public static void jumpWebActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        initToolBar(true, getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl because a JavaScript interface becomes visible only to pages
        // loaded after it is added.
        webView.addJavascriptInterface(new ImagePickerInterface(this), "ImagePicker");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
