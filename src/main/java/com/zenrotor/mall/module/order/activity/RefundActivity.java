/*
 * Collects a refund or return-and-refund request for one order and sends it through
 * RefundPresenter. The presenter supplies the reason list by type and order status, and each
 * reason becomes a radio button. initData fetches the refund amount. On submit, the chosen reason,
 * the remark and any picked photos go into a PostTuikuan. With photos the presenter uploads them
 * first; otherwise it submits directly. orderRefundSuccess then closes the screen.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.module.order.contact.RefundView;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.module.order.presenter.RefundPresenter;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.bean.PostTuikuan;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;

import java.io.File;
import java.util.List;

/**
 * 申请退款 / 退货退款：type 为 refund_only 或 cancel，status 为订单状态
 */
public class RefundActivity extends AfterSalesApplyActivity<RefundPresenter> implements RefundView {
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.rg_reason)
    RadioGroup rgReason;
    @BindView(R.id.edt_remark)
    EditText edtRemark;

    /**
     * Kept in the same order as the radio buttons in rgReason, so a button's child index is its
     * reason's index.
     */
    private List<RefundOrReturnReasonBean> reasons;

    public static void jumpRefundActivity(Activity activity, String orderId, String type, String status) {
        Intent intent = new Intent(activity, RefundActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public RefundPresenter initPresenter() {
        return new RefundPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, RefundTypeEnum.getDesc(getIntent().getStringExtra("type")));
        // May be null. In that case no radio buttons are added and submit sends no reason.
        reasons = presenter.getRefundReason(getIntent().getStringExtra("type"), getIntent().getStringExtra("status"));
        if (reasons != null) {
            for (RefundOrReturnReasonBean reason : reasons) {
                // No id is set here. RadioGroup assigns one when a button without an id is added,
                // and getCheckedRadioButtonId relies on that.
                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(reason.getReason());
                rgReason.addView(radioButton);
            }
        }
        initPhotoGrid();
    }

    @Override
    protected void initData() {
        presenter.getPreRefundInfo(getOrderId());
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        PostTuikuan data = new PostTuikuan();
        data.setReFundType(getIntent().getStringExtra("type"));
        // With nothing checked the id is -1, findViewById returns null and indexOfChild returns
        // -1, so no reason is set. This relies on rgReason holding only the added buttons.
        int checked = rgReason.indexOfChild(rgReason.findViewById(rgReason.getCheckedRadioButtonId()));
        if (checked >= 0) {
            data.setReason(reasons.get(checked).getReason());
        }
        data.setBuyerRemark(edtRemark.getText().toString());
        List<File> pictures = choosPhotoAdapter.getPictureList();
        // A null or empty picture list goes straight to orderChangeGoods without an upload.
        if (pictures != null && pictures.size() > 0) {
            presenter.mutilyImageUpload(pictures, data, getOrderId());
        } else {
            presenter.orderChangeGoods(data, getOrderId());
        }
    }

    @Override
    public void getPreRefundSuccess(PreRefundInfoBean data) {
        // The amount is formatted by DoubleArith.DF before the currency prefix is added.
        tvRefundPrice.setText("退款金额：¥" + DoubleArith.DF(data.getRefundPrice()));
    }

    @Override
    public void orderRefundSuccess() {
        finish();
    }
}
