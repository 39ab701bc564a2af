/*
 * Sets or changes the payment password, in one of two modes chosen by whether the launching intent
 * carries an authCode extra. Without the extra, the old-password field is shown and its text is
 * sent along with the new password. With the extra, that field is hidden and the code is sent
 * instead. initView and onClick each read the mode from the intent, and the mode flag goes to the
 * presenter with the request.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ModifyPayPasswordView;
import com.zenrotor.mall.module.user.entity.ModifyUserInfoBean;
import com.zenrotor.mall.module.user.presenter.ModifyPayPasswordPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 支付密码：带短信验证码时为设置（忘记密码），否则凭原密码修改
 */
public class ModifyPayPasswordActivity extends KBaseActivity<ModifyPayPasswordPresenter> implements ModifyPayPasswordView {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;

    /**
     * Opens the screen in set-password mode. Passing a null code makes the extra read back as
     * null, so the screen opens in change mode instead.
     */
    public static void jumpModifyPayPasswordActivity(Activity activity, String authCode) {
        Intent intent = new Intent(activity, ModifyPayPasswordActivity.class);
        intent.putExtra("authCode", authCode);
        activity.startActivity(intent);
    }

    /**
     * True when no code was passed, meaning the user must supply the old password.
     */
    private boolean isOldPassword() {
        return getIntent().getStringExtra("authCode") == null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_pay_password;
    }

    @Override
    protected void initView() {
        initToolBar(true, isOldPassword() ? "修改支付密码" : "设置支付密码");
        etOldPassword.setVisibility(isOldPassword() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public ModifyPayPasswordPresenter initPresenter() {
        return new ModifyPayPasswordPresenter(this);
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        ModifyUserInfoBean bean = new ModifyUserInfoBean();
        // In change mode the code is null and the original password is filled in. In set mode the
        // code is filled in and the original password is left unset.
        bean.setCode(getIntent().getStringExtra("authCode"));
        if (isOldPassword()) {
            bean.setOriginalPassword(etOldPassword.getText().toString());
        }
        bean.setPayPassword(etNewPassword.getText().toString());
        presenter.modifyPayPassword(bean, isOldPassword());
    }

    @Override
    public void modifyPasswordSuccess() {
        finish();
    }
}
