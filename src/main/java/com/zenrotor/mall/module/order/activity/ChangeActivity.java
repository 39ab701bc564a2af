/*
 * Collects a goods-replacement request for the order id in the launch extra. The request carries
 * the REPLACE refund type, the remark text and optional photos from the photo grid that
 * AfterSalesApplyActivity sets up. When photos were picked, they go to mutilyImageUpload together
 * with the request and the order id; otherwise orderChangeGoods is called directly.
 * orderChangeGoodsSuccess closes the screen.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.module.order.contact.ChangeView;
import com.zenrotor.mall.module.order.presenter.ChangePresenter;
import com.zenrotor.mall.old.bean.PostTuikuan;

import java.io.File;
import java.util.List;

/**
 * 申请换货
 */
public class ChangeActivity extends AfterSalesApplyActivity<ChangePresenter> implements ChangeView {
    @BindView(R.id.edt_remark)
    EditText edtRemark;

    public static void jumpChangeActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, ChangeActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change;
    }

    @Override
    public ChangePresenter initPresenter() {
        return new ChangePresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, RefundTypeEnum.REPLACE.getDesc());
        // Prepares the shared photo picker, whose choosPhotoAdapter supplies the picture list on
        // submit.
        initPhotoGrid();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        PostTuikuan data = new PostTuikuan();
        data.setReFundType(RefundTypeEnum.REPLACE.getStatus());
        data.setBuyerRemark(edtRemark.getText().toString());
        List<File> pictures = choosPhotoAdapter.getPictureList();
        // A null list and an empty list both take the path without upload.
        if (pictures != null && pictures.size() > 0) {
            presenter.mutilyImageUpload(pictures, data, getOrderId());
        } else {
            presenter.orderChangeGoods(data, getOrderId());
        }
    }

    @Override
    public void orderChangeGoodsSuccess() {
        finish();
    }
}
