/*
 * Form for changing the user's agent. Submit passes the agent id, the account text and the
 * checkbox state to the presenter, and modifyAgentSuccess closes the screen.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ModifyAgentView;
import com.zenrotor.mall.module.user.presenter.ModifyAgentPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 修改我的分销商，成功后关闭
 */
public class ModifyAgentActivity extends KBaseActivity<ModifyAgentPresenter> implements ModifyAgentView {
    @BindView(R.id.et_agent_id)
    EditText etAgentId;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.cb_third)
    CheckBox cbThird;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_agent;
    }

    @Override
    protected void initView() {
        initToolBar(true, "修改分销商");
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        // Both texts are sent as typed, possibly empty, with no check done in this method.
        presenter.modifyAgent(etAgentId.getText().toString(), etAccount.getText().toString(), cbThird.isChecked());
    }

    @Override
    protected void initData() {

    }

    @Override
    public ModifyAgentPresenter initPresenter() {
        return new ModifyAgentPresenter(this);
    }

    @Override
    public void modifyAgentSuccess() {
        finish();
    }
}
