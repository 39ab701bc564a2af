/*
 * Lists after-sales orders for the refund status given at launch, fetching page 1 on start and
 * again whenever refreshDataUI is called. Tapping a row opens SafeguardOrderDetailsActivity for
 * it. Tapping a button inside a row is routed by the button's visible label, so the labels
 * ExchangeOrderAdapter shows must match the strings compared here exactly.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.RefundTypeEnum;
import com.zenrotor.mall.module.order.adapter.ExchangeOrderAdapter;
import com.zenrotor.mall.module.order.contact.ExchangeOrderView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.ExchangeOrderPresenter;

/**
 * 退款/售后列表
 */
public class ExchangeOrderActivity extends KBaseActivity<ExchangeOrderPresenter> implements ExchangeOrderView {
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;

    private ExchangeOrderAdapter adapter;

    public static void jumpExchangeOrderActivity(Activity activity, int refundStatus) {
        Intent intent = new Intent(activity, ExchangeOrderActivity.class);
        intent.putExtra("refundStatus", refundStatus);
        activity.startActivity(intent);
    }

    private int getRefundStatus() {
        // A missing extra gives status 0.
        return getIntent().getIntExtra("refundStatus", 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exchange_order;
    }

    @Override
    public ExchangeOrderPresenter initPresenter() {
        return new ExchangeOrderPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "退款/售后");
        adapter = new ExchangeOrderAdapter();
        rcvOrder.setLayoutManager(new LinearLayoutManager(this));
        rcvOrder.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) ->
                SafeguardOrderDetailsActivity.jumpSafeguardOrderDetailsActivity(this, adapter.getItem(position).getOrderId()));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            OrderBean.RowsBean row = adapter.getItem(position);
            // Each clickable child is cast to TextView, so any child the adapter registers for
            // clicks must be a TextView.
            String text = ((TextView) view).getText().toString();
            if ("取消售后".equals(text)) {
                presenter.cancleAfterMarket(row.getOrderId());
            } else if ("确认收货".equals(text)) {
                presenter.receiver(row.getOrderId());
            } else if ("填写快递".equals(text) || "修改退货单号".equals(text)) {
                InputExpressActivity.jumpInputExpressActivity(this, row.getOrderId());
            } else if ("重新申请".equals(text) && RefundTypeEnum.REPLACE.getStatus().equals(row.getReFundType())) {
                ChangeActivity.jumpChangeActivity(this, row.getOrderId());
            } else if ("重新申请".equals(text)) {
                RefundActivity.jumpRefundActivity(this, row.getOrderId(), row.getReFundType(), row.getStatus());
            } else {
                // Unrecognised labels fall back to the details page rather than doing nothing.
                SafeguardOrderDetailsActivity.jumpSafeguardOrderDetailsActivity(this, row.getOrderId());
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getRefundOrderListByStatus(getRefundStatus(), 1);
    }

    @Override
    public void refreshDataUI() {
        // Reloads from page 1 after an action, and setDataUI then replaces the list instead of
        // appending to it.
        presenter.getRefundOrderListByStatus(getRefundStatus(), 1);
    }

    @Override
    public void setDataUI(OrderBean data) {
        // A null response passes null to setNewData, which the adapter turns into an empty list.
        adapter.setNewData(data == null ? null : data.getRows());
    }
}
