/*
 * Takes a return tracking number. The recognise button asks the presenter to identify the courier
 * from the typed code, and the answer returns through bindScanResultDataToUI, which shows the
 * company and rewrites the code field. Submit sends the typed code with the id passed at launch as
 * orderUserId, and inputExpressSuccess closes the screen.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.contact.InputExpressView;
import com.zenrotor.mall.module.order.presenter.InputExpressPresenter;

/**
 * 填写退货快递单号，可按单号识别快递公司
 */
public class InputExpressActivity extends KBaseActivity<InputExpressPresenter> implements InputExpressView {
    @BindView(R.id.edt_express_code)
    EditText edtExpressCode;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;

    public static void jumpInputExpressActivity(Activity activity, String orderUserId) {
        Intent intent = new Intent(activity, InputExpressActivity.class);
        intent.putExtra("orderUserId", orderUserId);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_input_express;
    }

    @Override
    public InputExpressPresenter initPresenter() {
        return new InputExpressPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "填写快递单号");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_recognize, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the view id decides which runs. The field is read
        // fresh on each click, so an edit between recognise and submit is what gets submitted.
        if (view.getId() == R.id.tv_recognize) {
            presenter.getExpressCompanyByCode(edtExpressCode.getText().toString());
        } else if (view.getId() == R.id.tv_submit) {
            presenter.writeExpress(edtExpressCode.getText().toString(), getIntent().getStringExtra("orderUserId"));
        }
    }

    @Override
    public void inputExpressSuccess() {
        finish();
    }

    @Override
    public void bindScanResultDataToUI(String expressCompany, String expressCode) {
        tvExpressCompany.setText(expressCompany);
        // Replaces whatever the user typed with the code returned alongside the company.
        edtExpressCode.setText(expressCode);
    }
}
