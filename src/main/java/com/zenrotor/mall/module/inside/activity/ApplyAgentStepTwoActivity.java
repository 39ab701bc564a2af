/*
 * Second step of the agent application. initData asks the presenter for any info already on file;
 * if it arrives, the form is filled and that object is kept. Submitting copies the form into the
 * kept object or a new one and calls modifyUserInfo or submitUserInfo accordingly. Both success
 * callbacks open step three and close this screen.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepTwoView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.module.inside.presenter.ApplyAgentStepTwoPresenter;

/**
 * 申请分销商第二步：填写信息。已提交过的信息载入后修改，否则提交
 */
public class ApplyAgentStepTwoActivity extends KBaseActivity<ApplyAgentStepTwoPresenter> implements ApplyAgentStepTwoView {

    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.et_id_card)
    EditText etIdCard;

    /**
     * Non-null once earlier info has been loaded; this switches the submit button to the modify
     * request.
     */
    private ApplyAgentSubmitInfoBean submittedInfo;

    /**
     * The two extras carry the ID card paths from step one.
     */
    public static void jumpApplyAgentStepTwoActivity(Activity activity, String idCardFront, String idCardBack) {
        Intent intent = new Intent(activity, ApplyAgentStepTwoActivity.class);
        intent.putExtra("idCardFront", idCardFront);
        intent.putExtra("idCardBack", idCardBack);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent_step_two;
    }

    @Override
    protected void initView() {
        initToolBar(true, "填写信息");
    }

    @Override
    protected void initData() {
        presenter.getAgentUserInfo();
    }

    @Override
    public ApplyAgentStepTwoPresenter initPresenter() {
        return new ApplyAgentStepTwoPresenter(this);
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        // Reusing the loaded object keeps its other fields in the modify request.
        ApplyAgentSubmitInfoBean info = submittedInfo != null ? submittedInfo : new ApplyAgentSubmitInfoBean();
        info.setRealName(etRealName.getText().toString());
        // Male checked gives 男, female checked gives 女, and neither gives an empty string.
        info.setGender(rbMale.isChecked() ? "男" : rbFemale.isChecked() ? "女" : "");
        info.setIdCard(etIdCard.getText().toString());
        // Card paths are set only when the launch intent carries them; without them the object's
        // existing values are left as they are.
        if (getIntent().hasExtra("idCardFront")) {
            info.setIdCardFront(getIntent().getStringExtra("idCardFront"));
            info.setIdCardBack(getIntent().getStringExtra("idCardBack"));
        }
        if (submittedInfo != null) {
            presenter.modifyUserInfo(info);
        } else {
            presenter.submitUserInfo(info);
        }
    }

    @Override
    public void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean data) {
        // A null reply leaves the form empty and keeps the submit path.
        if (data != null) {
            submittedInfo = data;
            etRealName.setText(data.getRealName());
            rbMale.setChecked("男".equals(data.getGender()));
            rbFemale.setChecked("女".equals(data.getGender()));
            etIdCard.setText(data.getIdCard());
        }
    }

    @Override
    public void submitUserInfoSuccess() {
        startActivity(new Intent(this, ApplyAgentStepThreeActivity.class));
        finish();
    }

    @Override
    public void modifyUserInfoSuccess() {
        // Modify and submit end the same way, in step three.
        submitUserInfoSuccess();
    }
}
