/*
 * Third step of the agent application: initData asks the presenter for progress,
 * bindAgentProcessDataToUI shows the status text and keeps the apply id, and the cancel button
 * sends that id back. cancelApplyAgentSuccess closes the screen.
 */
package com.zenrotor.mall.module.inside.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepThreeView;
import com.zenrotor.mall.module.inside.presenter.ApplyAgentStepThreePresenter;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;

/**
 * 申请分销商第三步：申请进度，可取消申请
 */
public class ApplyAgentStepThreeActivity extends KBaseActivity<ApplyAgentStepThreePresenter> implements ApplyAgentStepThreeView {

    @BindView(R.id.tv_process_status)
    TextView tvProcessStatus;

    /**
     * Filled from the progress data; it stays null until bindAgentProcessDataToUI runs.
     */
    private String applyId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent_step_three;
    }

    @Override
    protected void initView() {
        initToolBar(true, "申请进度");
    }

    @Override
    protected void initData() {
        // Requested on every creation, so the status is current each time the screen opens.
        presenter.getAgentProcess();
    }

    @Override
    public ApplyAgentStepThreePresenter initPresenter() {
        return new ApplyAgentStepThreePresenter(this);
    }

    @OnClick(R.id.tv_cancel_apply)
    public void onClick(View view) {
        // Uses the id remembered from the latest progress data.
        presenter.applyAgentCancel(applyId);
    }

    @Override
    public void bindAgentProcessDataToUI(AgentProcessBean data) {
        applyId = data.getApplyId();
        tvProcessStatus.setText(data.getStatusDesc());
    }

    @Override
    public void cancelApplyAgentSuccess() {
        finish();
    }
}
