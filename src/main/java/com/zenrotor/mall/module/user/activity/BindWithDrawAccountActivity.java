/*
 * Binds a withdrawal account for the openid, nickname, avatar and phone passed in the intent. The
 * page shows those values and collects an SMS code, a real name and a payment password. Both
 * actions read the extras again at click time: the code request uses the phone, and submit sends
 * the typed fields with all four extras. A sent code shows a toast, and a successful bind closes
 * the page.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.BindWithDrawAccountView;
import com.zenrotor.mall.module.user.presenter.BindWithDrawAccountPresenter;
import com.zenrotor.mall.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 微信授权后绑定提现账户：短信验证码、真实姓名、支付密码
 */
public class BindWithDrawAccountActivity extends KBaseActivity<BindWithDrawAccountPresenter> implements BindWithDrawAccountView {

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_pay_password)
    EditText etPayPassword;

    /**
     * All four values travel as string extras. The phone is both displayed and used for the code
     * request and the binding.
     */
    public static void jumpBindWithDrawAccountActivity(Activity activity, String openid, String nickName, String avatar, String phone) {
        Intent intent = new Intent(activity, BindWithDrawAccountActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("nickName", nickName);
        intent.putExtra("avatar", avatar);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_with_draw_account;
    }

    @Override
    protected void initView() {
        initToolBar(true, "绑定提现账户");
        // Glide loads the avatar string into the circular image asynchronously, tied to this
        // activity.
        Glide.with(this).load(getIntent().getStringExtra("avatar")).into(imgAvatar);
        tvNickName.setText(getIntent().getStringExtra("nickName"));
        tvPhone.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected void initData() {

    }

    @Override
    public BindWithDrawAccountPresenter initPresenter() {
        return new BindWithDrawAccountPresenter(this);
    }

    @OnClick({R.id.tv_send_code, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The code always goes to the phone passed in, because the page has no phone
                // input.
                presenter.getAuthCode(getIntent().getStringExtra("phone"));
                break;
            case R.id.btn_submit:
                // Sends the three typed fields exactly as entered, with no checks here, together
                // with the four intent extras.
                presenter.bindWithDrawAccount(getIntent().getStringExtra("phone"), etAuthCode.getText().toString(), etRealName.getText().toString(),
                        etPayPassword.getText().toString(), getIntent().getStringExtra("openid"), getIntent().getStringExtra("avatar"), getIntent().getStringExtra("nickName"));
                break;
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        // Only confirms that the code was sent; no countdown or button lock is applied here.
        ToastUtils.showShortToast(this, "验证码已发送");
    }

    @Override
    public void bindWithDrawAccountSuccess() {
        // Closes the page once the presenter reports a successful bind.
        finish();
    }
}
