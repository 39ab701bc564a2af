/*
 * Screen for moving the account to a new phone number. The user first asks the presenter to send a
 * verification code to the entered number, then submits the number together with that code. The
 * presenter answers through sendAuthCodeSuccess or changePhoneSuccess. On success, stored
 * preferences are wiped and the user is sent to the login page to sign in again.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ChangePhoneView;
import com.zenrotor.mall.module.user.presenter.ChangePhonePresenter;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 更换手机号；更换成功后重新登录
 */
public class ChangePhoneActivity extends KBaseActivity<ChangePhonePresenter> implements ChangePhoneView {

    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        initToolBar(true, "更换手机号");
    }

    @Override
    protected void initData() {

    }

    @Override
    public ChangePhonePresenter initPresenter() {
        return new ChangePhonePresenter(this);
    }

    @OnClick({R.id.tv_send_code, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The phone text is passed exactly as typed, with no check here, so an empty field
                // reaches the presenter as an empty string.
                presenter.getAuthCode(etNewPhone.getText().toString());
                break;
            case R.id.btn_submit:
                presenter.changePhone(etNewPhone.getText().toString(), etAuthCode.getText().toString());
                break;
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        ToastUtils.showShortToast(this, "验证码已发送");
    }

    @Override
    public void changePhoneSuccess() {
        // Clearing preferences before opening login drops the stored session data. finish then
        // removes this screen so Back does not return to it.
        SharedPreferencesHelper.getInstance(this).clear();
        LoginManager.jumpLoginPage(this);
        finish();
    }
}
