/*
 * Shows the order list for one order status by hosting an OrderFragment, passing on the
 * orderStatus and afterSalesStatus extras that jumpOrderListActivity puts into the intent.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.fragment.OrderFragment;

/**
 * 某一订单状态的订单列表页
 */
public class OrderListActivity extends KBaseActivity<BasePresenter> {

    public static void jumpOrderListActivity(Activity activity, String orderStatus, String afterSalesStatus) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("afterSalesStatus", afterSalesStatus);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        // The fragment is added into fl_order_list on each initView call. Either extra reaches the
        // fragment unchanged, including null if the caller passed null.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_order_list,
                OrderFragment.newInstance(getIntent().getStringExtra("orderStatus"), getIntent().getStringExtra("afterSalesStatus"))).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter. This activity only hosts the fragment.
        return null;
    }
}
