/*
 * Searches orders by the keyword in the edit box through OrderSearchPresenter, pages results with
 * load-more, and keeps only rows created within the chosen time range. The search button and each
 * successful order action restart at page 1, while load-more asks for page + 1. The presenter
 * answers through the OrderSearchView callbacks. The page field is shared state: search sets it
 * before the request, and setOrderSearchDataUI reads it to decide whether to replace or append
 * rows. Row buttons go through OrderListAdapter.onButtonClick, with the presenter as the action
 * handler.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.entity.EggsMapBean;
import com.zenrotor.mall.module.order.adapter.OrderListAdapter;
import com.zenrotor.mall.module.order.contact.OrderSearchView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderFilterConditionBean;
import com.zenrotor.mall.module.order.presenter.OrderSearchPresenter;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.popupwindow.OrderFilterPopupWindow;
import com.zenrotor.mall.view.popupwindow.SearchEggPopupWindow;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单搜索：按关键词搜索订单，可按下单时间筛选结果
 */
public class OrderSearchActivity extends KBaseActivity<OrderSearchPresenter> implements OrderSearchView {
    @BindView(R.id.edt_order_search)
    EditText edtOrderSearch;
    @BindView(R.id.tv_order_search)
    TextView tvOrderSearch;
    @BindView(R.id.tv_order_filter)
    TextView tvOrderFilter;
    @BindView(R.id.swrf_order_search)
    SmartRefreshLayout swrfOrderSearch;
    @BindView(R.id.rcv_order_search)
    RecyclerView rcvOrderSearch;

    private OrderListAdapter orderListAdapter;
    /**
     * Options offered by the filter popup, each a label and a day count.
     */
    private List<OrderFilterConditionBean> dateConditions = Arrays.asList(new OrderFilterConditionBean("近一个月", 30),
            new OrderFilterConditionBean("近三个月", 90), new OrderFilterConditionBean("近一年", 365));
    /**
     * Null until the user picks an option, which means no time filter.
     */
    private OrderFilterConditionBean dateCondition;
    /**
     * Page of the last request. A value of 1 makes the next response replace the list instead of
     * appending.
     */
    private int page = 1;

    public static void jumpOrderSearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, OrderSearchActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public OrderSearchPresenter initPresenter() {
        return new OrderSearchPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "订单搜索");
        rcvOrderSearch.setLayoutManager(new LinearLayoutManager(this));
        // false keeps the client-service icon hidden on each row.
        orderListAdapter = new OrderListAdapter(false);
        orderListAdapter.setOnItemClickListener((adapter, view, position) ->
                OrderDetailsActivity.jumpOrderDetailsActivity(this, orderListAdapter.getItem(position).getOrderCode()));
        // Child clicks on buttons and the more icon are dispatched by label. The presenter serves
        // as the OrderActions handler and reports success back through this view's callbacks.
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderBean.RowsBean row = orderListAdapter.getItem(position);
            OrderListAdapter.onButtonClick(this, view, row, presenter);
        });
        rcvOrderSearch.setAdapter(orderListAdapter);
        // Load-more requests the page after the last requested one. finishLoadMore in
        // setOrderSearchDataUI ends the loading state.
        swrfOrderSearch.setOnLoadMoreListener(refreshLayout -> search(page + 1));
    }

    @Override
    protected void initData() {
    }

    private void search(int page) {
        // Stored before the request because the response callback carries no page of its own and
        // reads this field instead.
        this.page = page;
        presenter.orderSearchByKeywords(page, edtOrderSearch.getText().toString());
    }

    @OnClick({R.id.tv_order_search, R.id.tv_order_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_search:
                search(1);
                break;
            case R.id.tv_order_filter:
                // Choosing a condition replaces the filter and restarts from page 1, so rows
                // already shown are reloaded under the new range.
                new XPopup.Builder(this).asCustom(new OrderFilterPopupWindow(this, dateConditions, condition -> {
                    dateCondition = condition;
                    search(1);
                })).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void setOrderSearchDataUI(OrderBean data) {
        swrfOrderSearch.finishLoadMore();
        List<OrderBean.RowsBean> rows = new ArrayList<>();
        if (data.getRows() != null) {
            // Lower bound on createTime, in ms. For 30 days: now − 30×24×3600×1000 = now −
            // 2,592,000,000. With no condition the bound is 0, so every row with a non-negative
            // time passes.
            long from = dateCondition == null ? 0 : System.currentTimeMillis() - dateCondition.getDays() * 24 * 3600 * 1000L;
            for (OrderBean.RowsBean row : data.getRows()) {
                // Filtering is done per page on the client. A page can therefore add fewer rows
                // than the server returned, or none at all.
                if (row.getCreateTime() >= from) {
                    rows.add(row);
                }
            }
        }
        // A page 1 response replaces the list. Later pages append to what is already shown.
        if (page == 1) {
            orderListAdapter.setNewData(rows);
        } else {
            orderListAdapter.addData(rows);
        }
    }

    @Override
    public void showSearchEggsDialog(EggsMapBean eggsMap) {
        new XPopup.Builder(this).asCustom(new SearchEggPopupWindow(this, eggsMap)).show();
    }

    @Override
    public void deleteOrderSuccess(String orderId) {
        // Removes only the first row whose order code matches. No match leaves the list unchanged.
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            if (orderId.equals(orderListAdapter.getData().get(i).getOrderCode())) {
                orderListAdapter.remove(i);
                return;
            }
        }
    }

    @Override
    public void addressModifySuccess(String orderId, OrderAddressBean orderAddressBean, int drdRemindType) {
        // Address changes, refreshes, cancels and confirms all reload from page 1 rather than
        // patching the affected row.
        search(1);
    }

    @Override
    public void refreshDataUI() {
        search(1);
    }

    @Override
    public void orderCancleSuccess() {
        search(1);
    }

    @Override
    public void orderConfirmSuccess(String orderId, boolean isExtend) {
        search(1);
    }

    @Override
    public void orderRemindSuccess() {
    }

    @Override
    public void addCartSuccess(AddCartBean data) {
        // Adding to the cart only shows a toast. The list is not reloaded.
        ToastUtils.showShortToast(this, "已加入购物车");
    }
}
