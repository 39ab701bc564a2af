/*
 * Account deletion screen. Tapping the logout button sends the stored token to the presenter. The
 * presenter answers with logoutSuccess, or with a list of reasons through logoutFail. On success,
 * stored preferences are cleared and the login page opens. On failure, the reasons replace the
 * list's contents and the screen stays open for another try.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.LogoutFailReasonAdapter;
import com.zenrotor.mall.module.user.contact.LogoutView;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;
import com.zenrotor.mall.module.user.presenter.LogoutPresenter;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.LoginManager;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 注销账户；不能注销时列出原因
 */
public class LogoutActivity extends KBaseActivity<LogoutPresenter> implements LogoutView {

    @BindView(R.id.rcv_fail_reason)
    RecyclerView rcvFailReason;

    private final LogoutFailReasonAdapter failReasonAdapter = new LogoutFailReasonAdapter();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    protected void initView() {
        initToolBar(true, "注销账户");
        rcvFailReason.setLayoutManager(new LinearLayoutManager(this));
        rcvFailReason.setAdapter(failReasonAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public LogoutPresenter initPresenter() {
        return new LogoutPresenter(this);
    }

    @OnClick(R.id.btn_logout)
    public void onClick(View view) {
        // Any tap routed here starts the request, whatever the view id. The token comes from local
        // storage, not from user input.
        presenter.userLogout(BQJSPUtils.getToken(this));
    }

    @Override
    public void logoutSuccess() {
        // Preferences are cleared before opening login, so the login page starts without the old
        // account's stored data. finish then drops this screen from the stack.
        SharedPreferencesHelper.getInstance(this).clear();
        LoginManager.jumpLoginPage(this);
        finish();
    }

    @Override
    public void logoutFail(List<LogoutFailBean> reasons) {
        // The new list replaces the old one rather than being appended, so a repeated failure
        // shows only the latest reasons.
        failReasonAdapter.setNewData(reasons);
    }
}
