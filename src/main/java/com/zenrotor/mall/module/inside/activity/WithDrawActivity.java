/*
 * Withdrawal form whose behaviour depends on the type extra set by jumpWithDrawActivity. For
 * member it shows the bind-WeChat button and loads the wechat account. For shop it loads the shop
 * account. For team it shows a remark field and loads no account. Account details from either the
 * lookup or WeChat authorization go through showAccount, which keeps them for the member request.
 * A successful withdrawal closes the screen.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.contact.WithDrawView;
import com.zenrotor.mall.module.inside.entity.WithDrawAccountBean;
import com.zenrotor.mall.module.inside.presenter.WithDrawPresenter;

/**
 * 提现：type 为 member（中心用户提现，到微信）、team（团队补贴提现）或 shop（店铺提现）
 */
public class WithDrawActivity extends KBaseActivity<WithDrawPresenter> implements WithDrawView {

    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Set only by showAccount, so they stay null until an account lookup or authorization answers.
     * They are sent only with member withdrawals.
     */
    private String account;
    private String name;

    public static void jumpWithDrawActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, WithDrawActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private String getType() {
        // Read from the intent on every call. When the extra is missing, every equals check fails,
        // so no account is loaded and the withdraw button takes the shop path.
        return getIntent().getStringExtra("type");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initView() {
        initToolBar(true, "提现");
        tvBindWechat.setVisibility("member".equals(getType()) ? View.VISIBLE : View.GONE);
        etRemark.setVisibility("team".equals(getType()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        if ("member".equals(getType())) {
            presenter.checkWithDrawAccount("wechat");
        } else if ("shop".equals(getType())) {
            presenter.checkWithDrawAccountShop();
        }
    }

    @Override
    public WithDrawPresenter initPresenter() {
        return new WithDrawPresenter(this);
    }

    @OnClick({R.id.tv_bind_wechat, R.id.tv_with_draw})
    public void onClick(View view) {
        // The amount text goes to the presenter exactly as typed, with no parsing here. The bind
        // button reads it too but does not use it.
        String amount = etAmount.getText().toString();
        if (view.getId() == R.id.tv_bind_wechat) {
            presenter.bindWechat();
        } else if ("member".equals(getType())) {
            presenter.withDraw(amount, "wechat", account, name);
        } else if ("team".equals(getType())) {
            presenter.withDrawTeamSubsidy(amount, etRemark.getText().toString());
        } else {
            presenter.withDrawShop(amount);
        }
    }

    @Override
    public void withDrawSuccess() {
        finish();
    }

    @Override
    public void wxAuthSuccess(String openId, String nickName, String icon) {
        showAccount(openId, nickName);
    }

    @Override
    public void binWithDrawAccountToUI(WithDrawAccountBean data) {
        showAccount(data.getAccount(), data.getName());
    }

    private void showAccount(String account, String name) {
        this.account = account;
        this.name = name;
        tvAccount.setText(account);
        tvAccountName.setText(name);
    }
}
