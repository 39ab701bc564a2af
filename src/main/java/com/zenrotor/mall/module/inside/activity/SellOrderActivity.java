/*
 * Sales order screen for one condition passed in the launch intent. initData requests the totals
 * and page 1 of the list, and the load-more button asks for the following page.
 * bindSellOrderListDataToUI replaces the adapter's data on page 1 and appends on later pages, so
 * page must be advanced before the request whose reply it will label.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.adapter.SellOrderAdapter;
import com.zenrotor.mall.module.inside.contact.SellOrderView;
import com.zenrotor.mall.module.inside.entity.SellAmountBean;
import com.zenrotor.mall.module.inside.entity.SellOrderBean;
import com.zenrotor.mall.module.inside.presenter.SellOrderPresenter;

/**
 * 销售订单：汇总和按条件分页的列表
 */
public class SellOrderActivity extends KBaseActivity<SellOrderPresenter> implements SellOrderView {

    @BindView(R.id.tv_sale_amount)
    TextView tvSaleAmount;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    private SellOrderAdapter adapter;
    /**
     * Page last requested, starting at 1; the list callback reads it to choose between replace and
     * append.
     */
    private int page = 1;

    public static void jumpSellOrderActivity(Activity activity, String condition) {
        Intent intent = new Intent(activity, SellOrderActivity.class);
        intent.putExtra("condition", condition);
        activity.startActivity(intent);
    }

    private String getCondition() {
        // Read from the intent on each call, so every request uses the same condition.
        return getIntent().getStringExtra("condition");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sell_order;
    }

    @Override
    protected void initView() {
        initToolBar(true, "销售订单");
        // Starts with no data; the first list reply fills it.
        adapter = new SellOrderAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        rcvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.getSellOrderAmount(getCondition());
        presenter.getSellOrders(page, getCondition(), "");
    }

    @Override
    public SellOrderPresenter initPresenter() {
        return new SellOrderPresenter(this);
    }

    @OnClick(R.id.tv_load_more)
    public void onClick(View view) {
        // Pre-increment: from page 1 the request asks for page 2, and the reply for page 2 is
        // appended.
        presenter.getSellOrders(++page, getCondition(), "");
    }

    @Override
    public void bindSellOrderAmountToUI(SellAmountBean data) {
        // Both amounts are shown as returned, each prefixed with a label.
        tvSaleAmount.setText("销售额：" + data.getSaleAmount());
        tvCommission.setText("佣金：" + data.getCommission());
    }

    @Override
    public void bindSellOrderListDataToUI(BQJListResponse<SellOrderBean> data) {
        if (page == 1) {
            adapter.setNewData(data.getRows());
        } else {
            adapter.addData(data.getRows());
        }
    }
}
