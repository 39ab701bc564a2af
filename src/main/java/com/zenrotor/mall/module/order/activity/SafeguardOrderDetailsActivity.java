/*
 * Shows the after-sales state of one order, identified by the orderId extra. initData asks the
 * presenter for the order, which answers through three callbacks. One sets the status and
 * explanation text; the other two fill the order-info and address sections with one text line per
 * entry. Tapping the client-service button asks the presenter for user info.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.AfterSalesRefundEnum;
import com.zenrotor.mall.emun.AfterSalesReplaceEnum;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.module.order.contact.SafeguardOrderDetailsView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.module.order.presenter.SafeGuardOrderDetailsPresenter;

import java.util.List;

/**
 * 售后详情：状态、说明、订单信息和收件信息，可联系客服
 */
public class SafeguardOrderDetailsActivity extends KBaseActivity<SafeGuardOrderDetailsPresenter> implements SafeguardOrderDetailsView {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;

    public static void jumpSafeguardOrderDetailsActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, SafeguardOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_safeguard_order_details;
    }

    @Override
    public SafeGuardOrderDetailsPresenter initPresenter() {
        return new SafeGuardOrderDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "售后详情");
    }

    @Override
    protected void initData() {
        presenter.getOrderInfoByOrderId(getIntent().getStringExtra("orderId"));
    }

    @OnClick(R.id.tv_client_service)
    public void onViewClicked(View view) {
        presenter.getUserInfo();
    }

    /**
     * Only the first row is shown. A null or empty list leaves the status and text unchanged.
     * Replace requests use the replace status tables; every other type uses the refund ones.
     */
    @Override
    public void bindOrderInfoDataToUI(OrderBean data) {
        if (data.getRows() != null && data.getRows().size() > 0) {
            OrderBean.RowsBean row = data.getRows().get(0);
            boolean replace = RefundTypeEnum.REPLACE.getStatus().equals(row.getReFundType());
            tvStatus.setText(replace ? AfterSalesReplaceEnum.getShowStatus(row.getRefundStatus()) : AfterSalesRefundEnum.getShowStatus(row.getRefundStatus()));
            tvContent.setText(replace ? AfterSalesReplaceEnum.getContent(row) : AfterSalesRefundEnum.getContent(row));
        }
    }

    @Override
    public void bindBottomInfoDataToUI(List<OrderInfoBean> data) {
        showRows(llOrderInfo, data);
    }

    @Override
    public void bindAddressInfoDataToUI(List<OrderInfoBean> data) {
        showRows(llAddressInfo, data);
    }

    /**
     * Clearing first means a repeated callback replaces the rows instead of appending to them.
     * Each entry becomes one line with title and content joined by a full-width colon, so title A
     * and content B give A：B.
     */
    private void showRows(LinearLayout container, List<OrderInfoBean> data) {
        container.removeAllViews();
        for (OrderInfoBean bean : data) {
            TextView textView = new TextView(this);
            textView.setText(bean.getTitle() + "：" + bean.getContent());
            container.addView(textView);
        }
    }
}
