/*
 * Base screen that runs setup in a fixed order in onCreate and tears down in onDestroy: the
 * presenter is detached from its view, then the ButterKnife bindings are released.
 */
package com.zenrotor.mall.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenrotor.mall.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：设置布局，绑定控件，创建 presenter，然后 initView()、initData()
 */
public abstract class KBaseActivity<P extends BasePresenter> extends FragmentActivity implements IKBaseView {
    protected P presenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife looks up the views in it.
        setContentView(setLayoutId());
        unbinder = ButterKnife.bind(this);
        // Created after binding, so init, initView and initData can use both the bound views and
        // the presenter.
        presenter = initPresenter();
        if (presenter instanceof KBasePresenter) {
            ((KBasePresenter) presenter).init();
        }
        initView();
        initData();
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public abstract P initPresenter();

    /**
     * 布局里 include 了 layout_tool_bar 时设置标题和返回
     */
    protected void initToolBar(boolean showBack, String title) {
        // Both lookups may return null when the layout lacks the toolbar, hence the checks.
        TextView tvTitle = findViewById(R.id.tv_tool_bar_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View back = findViewById(R.id.tv_tool_bar_back);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            // Back closes this screen.
            back.setOnClickListener(v -> finish());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching lets presenter callbacks that arrive later find a null view.
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
