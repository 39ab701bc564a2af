/*
 * Shows one status tab of the user's orders with pull-to-refresh and paging, and switches to a
 * list of recommended goods when the presenter delivers recommendations instead of orders. The two
 * status strings come from the arguments set by newInstance and go out with every page request.
 * The field page records the last requested page, so setData knows whether to replace the list or
 * append to it. The fragment is the view of its own OrderPresenter: its success callbacks either
 * remove a row in place or reload from page 1, and an OrderListRefreshEvent from EventBus also
 * reloads page 1.
 */
package com.zenrotor.mall.module.order.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.model.BQJListResponse;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.main.event.OrderListRefreshEvent;
import com.zenrotor.mall.module.order.activity.OrderDetailsActivity;
import com.zenrotor.mall.module.order.adapter.OrderListAdapter;
import com.zenrotor.mall.module.order.contact.OrderView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.OrderPresenter;
import com.zenrotor.mall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 某一订单状态的订单列表，第一页没有订单时显示推荐商品
 */
public class OrderFragment extends KBaseFragment<OrderPresenter> implements OrderView {
    @BindView(R.id.rcy_order)
    RecyclerView rcyOrder;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    @BindView(R.id.swrf_order)
    SmartRefreshLayout swrfOrder;

    private OrderListAdapter orderListAdapter;
    private BaseQuickAdapter<GoodsRecommendBean, BaseViewHolder> recommendAdapter;
    /**
     * Page of the latest request; loadOrder sets it before calling the presenter, setData reads
     * it, and it starts at 1.
     */
    private int page = 1;

    /**
     * Builds the fragment with the two status strings. loadOrder reads both keys from
     * getArguments() on every load, and getArguments() is null for a fragment created without
     * setArguments.
     */
    public static OrderFragment newInstance(String orderStatus, String afterSalesStatus) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        bundle.putString("afterSalesStatus", afterSalesStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so refreshOrderList only fires while
        // the views exist.
        EventBus.getDefault().register(this);
        rcyOrder.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new OrderListAdapter(true);
        // Tapping a row opens its details, keyed by the row's orderCode.
        orderListAdapter.setOnItemClickListener((adapter, view, position) ->
                OrderDetailsActivity.jumpOrderDetailsActivity(getActivity(), orderListAdapter.getItem(position).getOrderCode()));
        // The customer-service icon asks the presenter for user info with this row. Any other
        // child view goes to OrderListAdapter.onButtonClick along with the presenter, whose view
        // is this fragment.
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderBean.RowsBean row = orderListAdapter.getItem(position);
            if (view.getId() == R.id.img_client_service) {
                presenter.getUserInfo(row);
            } else {
                OrderListAdapter.onButtonClick(getActivity(), view, row, presenter);
            }
        });
        rcyOrder.setAdapter(orderListAdapter);

        rcvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        // Recommended goods reuse the order-goods item layout and show only the goods name.
        recommendAdapter = new BaseQuickAdapter<GoodsRecommendBean, BaseViewHolder>(R.layout.item_order_goods) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsRecommendBean item) {
                helper.setText(R.id.tv_goods_name, item.getGoodsName());
            }
        };
        rcvRecommend.setAdapter(recommendAdapter);

        // Pull-down always restarts at page 1; pull-up asks for the page after the last requested
        // one, e.g. page 2 after the first load.
        swrfOrder.setOnRefreshListener(refreshLayout -> loadOrder(1));
        swrfOrder.setOnLoadMoreListener(refreshLayout -> loadOrder(page + 1));
    }

    @Override
    protected void initData() {
        // Starts the refresh, which fires the refresh listener and so loadOrder(1); no order
        // request is sent before this.
        swrfOrder.autoRefresh();
    }

    /**
     * The parameter shadows the field. The field is overwritten before the request so that, when
     * the answer arrives, setData can tell a first page from a later one.
     */
    private void loadOrder(int page) {
        this.page = page;
        presenter.getOrderListByStatus(getArguments().getString("orderStatus"), getArguments().getString("afterSalesStatus"), page);
    }

    /**
     * Any posted OrderListRefreshEvent reloads from page 1; the event's content is not read.
     */
    @Subscriber
    private void refreshOrderList(OrderListRefreshEvent event) {
        loadOrder(1);
    }

    @Override
    public void setData(OrderBean data) {
        // Both are finished because the data may answer either a refresh or a load-more.
        swrfOrder.finishRefresh();
        swrfOrder.finishLoadMore();
        rcyOrder.setVisibility(View.VISIBLE);
        rcvRecommend.setVisibility(View.GONE);
        // Page 1 replaces the whole list, even when rows is null. Later pages append, e.g. page
        // 2's ten rows follow page 1's ten, and a null page adds nothing.
        if (page == 1) {
            orderListAdapter.setNewData(data.getRows());
        } else if (data.getRows() != null) {
            orderListAdapter.addData(data.getRows());
        }
    }

    @Override
    public void bindRecommendGoodsDataToUI(BQJListResponse<GoodsRecommendBean> data) {
        swrfOrder.finishRefresh();
        // The order list is cleared and hidden so the recommendations take its place; a null
        // response gives the recommend adapter a null list.
        orderListAdapter.setNewData(null);
        rcyOrder.setVisibility(View.GONE);
        rcvRecommend.setVisibility(View.VISIBLE);
        recommendAdapter.setNewData(data == null ? null : data.getRows());
    }

    @Override
    public void deleteOrderSuccess(String orderId) {
        // Matches on orderCode, the value the parameter carries, and removes only the first match;
        // with no match the list is unchanged. orderId must not be null, since equals is called on
        // it.
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            if (orderId.equals(orderListAdapter.getData().get(i).getOrderCode())) {
                orderListAdapter.remove(i);
                return;
            }
        }
    }

    /**
     * Address change, cancel and confirm all reload from page 1 rather than patching the affected
     * row, and their arguments are not read.
     */
    @Override
    public void addressModifySuccess(String orderId, OrderAddressBean orderAddressBean, int drdRemindType) {
        loadOrder(1);
    }

    @Override
    public void orderCancleSuccess() {
        loadOrder(1);
    }

    @Override
    public void orderConfirmSuccess(String orderId, boolean isExtend) {
        loadOrder(1);
    }

    @Override
    public void orderRemindSuccess() {
    }

    @Override
    public void addCartSuccess(AddCartBean data) {
        // The list stays as it is; only a short toast saying the goods were added to the cart is
        // shown.
        ToastUtils.showShortToast(mContext, "已加入购物车");
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, matching the register call in initView, so
        // EventBus stops calling refreshOrderList once the views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
