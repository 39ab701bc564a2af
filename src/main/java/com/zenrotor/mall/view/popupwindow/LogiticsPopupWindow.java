/*
 * Shows a centered popup with the shipment trace of one order item. onCreate binds the views, sets
 * up a vertical list with its adapter, and then calls getDeliveryInfo with the order and
 * order-goods ids that were given to the constructor. The network callback fills the carrier line
 * and the list, and it stores the tracking number in expressNo. The copy button later places that
 * number on the clipboard. If a successful response has no trace entries, a single local entry
 * with a fixed remark and the record's insertion time is shown instead.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogiticsPopupWindow extends CenterPopupView {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.rcv_logistics)
    RecyclerView rcvLogistics;
    /**
     * The constructor sets these and onCreate reads them only to pass them to getDeliveryInfo.
     */
    private String orderId;
    private String orderGoodsId;
    LogisticsListAdapter logisticsListAdapter;
    /**
     * Holds the tracking number from the latest successful response. It stays null until a
     * response arrives, and the copy button copies whatever it holds at click time.
     */
    String expressNo;

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    /**
     * Only stores the ids; the request starts later from onCreate, once the views exist.
     */
    public LogiticsPopupWindow(Context context, String orderId, String orderGoodsId) {
        super(context);
        this.orderId = orderId;
        this.orderGoodsId = orderGoodsId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Fills the @BindView fields from the inflated layout, so every view access below depends
        // on this running first.
        ButterKnife.bind(this);
        ShapeUtils.shapeFilletStroke(tvCopy, 1.06558266E09F, R.color.white, 1, R.color.colorf98c99);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvLogistics.setLayoutManager(layoutManager);
        // The adapter is attached before the request so that the callback has a list to fill.
        logisticsListAdapter = new LogisticsListAdapter();
        rcvLogistics.setAdapter(logisticsListAdapter);
        getDeliveryInfo(orderId, orderGoodsId);
    }


    /**
     * 物流信息
     */
    public void getDeliveryInfo(String orderId, String orderGoodsId) {
        ModuleOrderApi.getDeliveryInfo(orderId, BQJSPUtils.getMemberId(getContext()), orderGoodsId, new JsonCallback<BQJResponse<DeliveryInfoBean>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DeliveryInfoBean>> response) {
                // Any response other than status 200 with code 0 and non-null data is ignored,
                // which leaves the list empty and expressNo unchanged.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0 && response.body().getData() != null) {
                    if (response.body().getData().getTraceDetailDO() != null && response.body().getData().getTraceDetailDO().size() > 0) {
                        tvExpressName.setText(response.body().getData().getCpCode() + "  " + response.body().getData().getMailNo());
                        List<DeliveryInfoBean.TraceDetailDOBean> list = response.body().getData().getTraceDetailDO();
                        // Reverses the received list in place, so entries [A, B, C] are shown as
                        // C, B, A.
                        Collections.reverse(list);
                        logisticsListAdapter.setNewData(list);
                        logisticsListAdapter.notifyDataSetChanged();
                        setExpressNo(response.body().getData().getMailNo());
                    } else {
                        // With no trace entries, one local entry is built and stamped with the
                        // record's insertion time, so a successful response never leaves the list
                        // blank.
                        DeliveryInfoBean.TraceDetailDOBean placeholder = new DeliveryInfoBean.TraceDetailDOBean();
                        placeholder.setRemark("商品已发出、等待快递员揽件。");
                        placeholder.setTime(response.body().getData().getInsertedOn());
                        List<DeliveryInfoBean.TraceDetailDOBean> placeholderList = new ArrayList<>();
                        placeholderList.add(placeholder);
                        // The single-entry list is stored back on the data object and then read
                        // from there for the adapter.
                        response.body().getData().setTraceDetailDO(placeholderList);
                        setExpressNo(response.body().getData().getMailNo());
                        tvExpressName.setText(response.body().getData().getCpCode() + "  " + response.body().getData().getMailNo());
                        logisticsListAdapter.setNewData(response.body().getData().getTraceDetailDO());
                        logisticsListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick({R.id.img_close, R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close: {
                dismiss();
                break;
            }
            case R.id.tv_copy: {
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the tracking number under a fixed label and then confirms with a short
                // toast.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", expressNo));

                ToastUtils.showShortToast(getContext(),"复制成功");
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_logistics;
    }
}
