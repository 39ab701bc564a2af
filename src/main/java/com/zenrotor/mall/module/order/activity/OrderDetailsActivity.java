/*
 * Shows one order, chosen by the id in its launch extra, with the actions its status allows.
 * initData asks OrderDetailsPresenter for the order, and bindOrderInfoDataToUI fills status,
 * address, goods, freight insurance and bottom buttons from the first row. In some cases it also
 * requests logistics, which arrive in bindDeliveryInfoDataToUI, while bindBottomInfoDataToUI fills
 * the copyable info list. The EventBus registration made in initView brings address picks back
 * from AddressManagerActivity, and successful actions post OrderListRefreshEvent so other lists
 * reload.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.event.AddressChangedEvent;
import com.zenrotor.mall.module.main.event.OrderListRefreshEvent;
import com.zenrotor.mall.module.order.adapter.OrderListAdapter;
import com.zenrotor.mall.module.order.contact.OrderDetailsView;
import com.zenrotor.mall.module.order.entity.AddCartBean;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.OrderInfoBean;
import com.zenrotor.mall.module.order.presenter.OrderDetailsPresenter;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.bean.PatchOrderBean;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;

/**
 * 订单详情：状态、物流、收货地址、商品、订单信息和按状态显示的操作按钮
 */
public class OrderDetailsActivity extends KBaseActivity<OrderDetailsPresenter> implements OrderDetailsView {
    @BindView(R.id.ll_order_details)
    LinearLayout llOrderDetails;
    @BindView(R.id.img_client_service)
    ImageView imgClientService;
    @BindView(R.id.img_logistics)
    ImageView imgLogistics;
    @BindView(R.id.tv_logistics_info)
    TextView tvLogisticsInfo;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.img_address_flag)
    ImageView imgAddressFlag;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_activity_type)
    TextView tvActivityType;
    @BindView(R.id.rcv_order_goods)
    RecyclerView rcvOrderGoods;
    @BindView(R.id.tv_order_btn1)
    TextView tvOrderBtn1;
    @BindView(R.id.tv_order_btn2)
    TextView tvOrderBtn2;
    @BindView(R.id.tv_order_btn3)
    TextView tvOrderBtn3;
    @BindView(R.id.tv_order_btn4)
    TextView tvOrderBtn4;
    @BindView(R.id.rcv_details_info)
    RecyclerView rcvDetailsInfo;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.img_show_more)
    ImageView imgShowMore;
    @BindView(R.id.ll_post_insurance)
    LinearLayout llPostInsurance;
    @BindView(R.id.tv_post_insurance)
    TextView tvPostInsurance;
    @BindView(R.id.img_post_insurance_declare)
    ImageView imgPostInsuranceDeclare;

    /**
     * Goods rows of the loaded order, refilled on each bindOrderInfoDataToUI.
     */
    private BaseQuickAdapter<OrderBean.RowsBean.GoodsListBean, BaseViewHolder> goodsAdapter;
    /**
     * Title and content rows from bindBottomInfoDataToUI, each optionally copyable.
     */
    private BaseQuickAdapter<OrderInfoBean, BaseViewHolder> infoAdapter;

    public static void jumpOrderDetailsActivity(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public OrderDetailsPresenter initPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "订单详情");
        EventBus.getDefault().register(this);
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new BaseQuickAdapter<OrderBean.RowsBean.GoodsListBean, BaseViewHolder>(R.layout.item_order_goods) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean.RowsBean.GoodsListBean item) {
                // The price goes through DoubleArith.DF before the yuan sign is prefixed.
                helper.setText(R.id.tv_goods_name, item.getGoodsName())
                        .setText(R.id.tv_goods_price, "¥" + DoubleArith.DF(item.getPrice()));
            }
        };
        rcvOrderGoods.setAdapter(goodsAdapter);
        rcvDetailsInfo.setLayoutManager(new LinearLayoutManager(this));
        infoAdapter = new BaseQuickAdapter<OrderInfoBean, BaseViewHolder>(R.layout.item_order_info) {
            @Override
            protected void convert(BaseViewHolder helper, OrderInfoBean item) {
                // setGone shows the copy link only when isCopy is true, and addOnClickListener
                // makes its taps reach the child click listener below.
                helper.setText(R.id.tv_info_title, item.getTitle())
                        .setText(R.id.tv_info_content, item.getContent())
                        .setGone(R.id.tv_info_copy, item.isCopy())
                        .addOnClickListener(R.id.tv_info_copy);
            }
        };
        infoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the tapped row's content, not its title.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", infoAdapter.getItem(position).getContent()));
            ToastUtils.showShortToast(this, "复制成功");
        });
        rcvDetailsInfo.setAdapter(infoAdapter);
    }

    @Override
    protected void initData() {
        presenter.getOrderInfoByOrderId(getOrderId());
    }

    /**
     * 未发货的订单（待付款、待发货）可以修改收货地址
     */
    private boolean addressEditable(OrderBean.RowsBean row) {
        // A null row gives false. Otherwise only the PENDING or PAYED status values give true, so
        // once another status is loaded the address can no longer change.
        return row != null && (OrderStatusEnum.PENDING.getStatus().equals(row.getStatus()) || OrderStatusEnum.PAYED.getStatus().equals(row.getStatus()));
    }

    @OnClick({R.id.img_client_service, R.id.rl_logistics, R.id.ll_address, R.id.tv_order_btn1, R.id.tv_order_btn2,
            R.id.tv_order_btn3, R.id.tv_order_btn4, R.id.img_show_more, R.id.ll_post_insurance})
    public void onClick(View view) {
        // All taps, including customer service, are ignored until the presenter holds a loaded
        // order.
        OrderBean.RowsBean row = presenter.getOrderInfoBean();
        if (row == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_client_service:
                presenter.getUserInfo();
                break;
            case R.id.ll_address:
                if (addressEditable(row)) {
                    // The picked address is not returned here; it comes back as an
                    // AddressChangedEvent to addressChanged.
                    AddressManagerActivity.jumpAddressManagerActivity(this, "1");
                }
                break;
            case R.id.rl_logistics:
                OrderListAdapter.showLogistics(this, getOrderId());
                break;
            case R.id.tv_order_btn1:
            case R.id.tv_order_btn2:
            case R.id.tv_order_btn3:
            case R.id.tv_order_btn4:
            case R.id.img_show_more:
                // The four status buttons and show-more share the order list's handler, which
                // receives this activity, the tapped view, the row and this presenter.
                OrderListAdapter.onButtonClick(this, view, row, presenter);
                break;
            default:
                break;
        }
    }

    /**
     * 地址选择页选中新地址后修改订单收货地址
     */
    @Subscriber
    private void addressChanged(AddressChangedEvent event) {
        AddressBean address = event.getAddressBean();
        // The editable check is repeated because every AddressChangedEvent posted on the bus lands
        // here. That includes events not started from this screen and events arriving after the
        // status changed.
        if (address == null || !addressEditable(presenter.getOrderInfoBean())) {
            return;
        }
        presenter.orderUpdate(new PatchOrderBean(getOrderId(), address.getReceiveName(), address.getReceivePhone(),
                address.getProvince(), address.getCity(), address.getArea(), address.getAddress()));
    }

    @Override
    public void bindOrderInfoDataToUI(OrderBean data) {
        // Null data or no rows leaves the screen as it was; otherwise only the first row is used.
        if (data == null || EmptyUtils.isEmpty(data.getRows())) {
            return;
        }
        OrderBean.RowsBean row = data.getRows().get(0);
        // The label depends on three inputs, so the partly paid flag or the ERP status can change
        // the text for the same status value.
        tvOrderStatus.setText(OrderStatusEnum.getDescByOrderList(row.getStatus(), row.isPayedPartFlag(), row.getErpStatus()));
        tvAddressName.setText(row.getReceiverName());
        tvAddressPhone.setText(row.getReceiverTelephone());
        // The address parts are joined without separators, so province, city, area and street run
        // into one string.
        tvAddressInfo.setText(row.getAddressProvince() + row.getAddressCity() + row.getAddressArea() + row.getAddress());
        // The arrow appears only when addressEditable allows a change.
        imgRightArrow.setVisibility(addressEditable(row) ? View.VISIBLE : View.GONE);
        goodsAdapter.setNewData(row.getGoodsList());
        // The row is visible only for a positive fee, but the amount text is set either way.
        llPostInsurance.setVisibility(row.getInsuranceFreightFee() > 0 ? View.VISIBLE : View.GONE);
        tvPostInsurance.setText("¥" + DoubleArith.DF(row.getInsuranceFreightFee()));
        // Bottom buttons are rebuilt for the current status on every reload, for example after
        // confirm or cancel.
        OrderListAdapter.bindButtons(llBottomBtn, row.getStatus());
        // 有“查看物流”按钮的订单和部分发货的订单显示最新物流
        if ("查看物流".equals(OrderStatusEnum.getButton2(row.getStatus())) || row.isPayedPartFlag()) {
            // Logistics are fetched only in these cases, and rlLogistics becomes visible only when
            // that data arrives.
            presenter.getDeliveryInfo(getOrderId());
        }
    }

    @Override
    public void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> data) {
        // Takes the last trace entry as the newest, so the list must hold at least one entry.
        DeliveryInfoBean.TraceDetailDOBean latest = data.get(data.size() - 1);
        rlLogistics.setVisibility(View.VISIBLE);
        tvLogisticsInfo.setText(latest.getRemark());
        tvLogisticsTime.setText(latest.getTime());
    }

    @Override
    public void bindBottomInfoDataToUI(List<OrderInfoBean> data) {
        infoAdapter.setNewData(data);
    }

    @Override
    public void refreshUIData(String receiverName, String receiverPhone, String address, int drdRemindType) {
        // Updates the address views from the values passed in without reloading the order, then
        // tells order lists to refresh.
        tvAddressName.setText(receiverName);
        tvAddressPhone.setText(receiverPhone);
        tvAddressInfo.setText(address);
        EventBus.getDefault().post(new OrderListRefreshEvent());
    }

    @Override
    public void orderConfirmSuccess() {
        EventBus.getDefault().post(new OrderListRefreshEvent());
        // Reloading brings status, address arrow and buttons in line with the order's new status.
        presenter.getOrderInfoByOrderId(getOrderId());
    }

    @Override
    public void orderCancleSuccess() {
        EventBus.getDefault().post(new OrderListRefreshEvent());
        presenter.getOrderInfoByOrderId(getOrderId());
    }

    @Override
    public void deleteOrderSuccess(String orderId) {
        EventBus.getDefault().post(new OrderListRefreshEvent());
        // A deleted order has nothing left to show, so the screen closes after notifying the
        // lists.
        finish();
    }

    @Override
    public void addCartSuccess(AddCartBean data) {
        ToastUtils.showShortToast(this, "已加入购物车");
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
