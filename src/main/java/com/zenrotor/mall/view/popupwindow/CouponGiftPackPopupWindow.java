/*
 * Centred notice popup for a coupon gift pack, with the title supplied by getTitle so subclasses
 * can change it. When a flop result is given, its count and top discount are shown and its coupons
 * are already known. Otherwise the receive button asks the server for the pack by activity id.
 * Either way the coupons go to showCouponList, which closes this popup and opens
 * CouponPackListPopupWindow. The listener's onDismiss fires on close, on an empty coupon list, or
 * when the list popup closes. A failed server reply only shows its message and leaves this popup
 * open.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.model.Response;
import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.entity.HomeCouponBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.CreatPayGiftBean;
import com.zenrotor.mall.module.user.entity.BigPackCouponList;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.entity.MineCouponBean;

import java.util.List;

/**
 * 优惠券礼包：新人礼包（券已给出）或支付有礼礼包（领取时向服务端领），领到后展示券列表
 */
public class CouponGiftPackPopupWindow extends CenterPopupView {
    private final CreatPayGiftBean payGiftBean;
    /**
     * Decides the mode: non-null means the coupons are already known; null means payGiftBean must
     * be non-null so that its activity id can be sent.
     */
    private final HomeCouponBean.CouponFlopResultBean flopResultBean;
    /**
     * May be null; each call site checks it before calling onDismiss.
     */
    private final OnGiftPackGetSuccessAndSuccess listener;

    public interface OnGiftPackGetSuccessAndSuccess {
        void onDismiss();
    }

    public CouponGiftPackPopupWindow(Context context, CreatPayGiftBean payGiftBean, HomeCouponBean.CouponFlopResultBean flopResultBean,
                                     OnGiftPackGetSuccessAndSuccess listener) {
        super(context);
        this.payGiftBean = payGiftBean;
        this.flopResultBean = flopResultBean;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notice;
    }

    /**
     * Read once in onCreate; subclasses override it to change the title.
     */
    protected String getTitle() {
        return "新人礼包";
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
        TextView tvContent = findViewById(R.id.tv_content);
        if (flopResultBean != null) {
            tvContent.setText("共" + flopResultBean.getTotal() + "张优惠券，最高可减" + flopResultBean.getMaxDiscountedPrice() + "元");
        } else {
            tvContent.setText("支付有礼大礼包");
        }
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText("立即领取");
        tvConfirm.setOnClickListener(v -> receive());
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    private void receive() {
        if (flopResultBean != null) {
            showCouponList(flopResultBean.getCouponList());
            return;
        }
        ModuleOrderApi.getBigPack(payGiftBean.getActivityId(), new JsonCallback<BQJResponse<BigPackCouponList>>() {
            @Override
            public void onSuccess(Response<BQJResponse<BigPackCouponList>> response) {
                // Success needs both code 0 and non-null data; for example, code 0 with null data
                // falls to the toast branch and nothing else happens.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    showCouponList(response.body().getData().getCouponList());
                } else {
                    ToastUtils.showShortToast(getContext(), response.body().getMessage());
                }
            }
        });
    }

    private void showCouponList(List<MineCouponBean> couponList) {
        // This popup is closed before the list is checked, so with an empty or null list the user
        // sees nothing further and only onDismiss is signalled.
        dismiss();
        if (EmptyUtils.isEmpty(couponList)) {
            if (listener != null) {
                listener.onDismiss();
            }
            return;
        }
        // Outside touches are ignored, so the list stays up until it is dismissed another way; the
        // popup callback then reports onDismiss.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        if (listener != null) {
                            listener.onDismiss();
                        }
                    }
                })
                .asCustom(new CouponPackListPopupWindow(getContext(), couponList)).show();
    }
}
