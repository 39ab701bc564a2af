/*
 * Verifies a phone number by SMS code before going on. The screen is opened through
 * jumpVerificationPhoneActivity with a phone and a type. On open it shows the phone and asks the
 * presenter for an invite code for that phone; the send view requests a code, and the next button
 * submits the typed code. When the check succeeds the screen closes, first opening
 * ModifyPayPasswordActivity with the checked code if the type is reset_pay_password.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.VerificationView;
import com.zenrotor.mall.module.user.presenter.VerificationPresenter;
import com.zenrotor.mall.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 验证手机号；type 为 "reset_pay_password" 时验证通过后去设置支付密码
 */
public class VerificationPhoneActivity extends KBaseActivity<VerificationPresenter> implements VerificationView {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;

    public static void jumpVerificationPhoneActivity(Activity activity, String phone, String type) {
        Intent intent = new Intent(activity, VerificationPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Read from the intent on every call, so it is null whenever the caller left the extra out.
     */
    private String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_verification_phone;
    }

    @Override
    protected void initView() {
        initToolBar(true, "验证手机号");
        tvPhone.setText(getPhone());
    }

    @Override
    protected void initData() {
        presenter.getRadomInviteCode(getPhone());
    }

    @Override
    public VerificationPresenter initPresenter() {
        return new VerificationPresenter(this);
    }

    @OnClick({R.id.tv_send_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                presenter.getAuthCode(getPhone());
                break;
            case R.id.btn_next:
                presenter.checkAuthCode(getPhone(), etAuthCode.getText().toString());
                break;
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        ToastUtils.showShortToast(this, "验证码已发送");
    }

    @Override
    public void checkAuthCodeSuccess(String authCode) {
        // Any other type, including none, closes the screen without opening anything.
        if ("reset_pay_password".equals(getIntent().getStringExtra("type"))) {
            ModifyPayPasswordActivity.jumpModifyPayPasswordActivity(this, authCode);
        }
        // Runs in both cases, so going back from the password screen does not return here.
        finish();
    }
}
