/*
 * Offers a found lucky bag and sends the user's choice to the server. Confirm sends a claim, close
 * sends a decline, and both close this popup at once. A successful claim with a non-empty coupon
 * list opens a coupon-list popup. Any other claim reply shows the server's message as a toast, and
 * replies to a decline are ignored.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;
import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.EggsMapBean;
import com.zenrotor.mall.module.user.entity.BigPackCouponList;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;

/**
 * 搜索彩蛋（福袋）：领取后展示券列表；关闭时告诉服务端没有领取
 */
public class SearchEggPopupWindow extends CenterPopupView {
    /**
     * Supplies the activity id and receive id sent with every request.
     */
    private final EggsMapBean eggsMapBean;

    public SearchEggPopupWindow(Context context, EggsMapBean eggsMapBean) {
        super(context);
        this.eggsMapBean = eggsMapBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText("恭喜发现福袋");
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setText("立即领取");
        tvConfirm.setOnClickListener(v -> receive(true));
        findViewById(R.id.tv_close).setOnClickListener(v -> receive(false));
    }

    /**
     * isGet is true for the claim button and false for close; both go through the same call with
     * this flag.
     */
    private void receive(boolean isGet) {
        ModuleMainApiManager.receiverEggs(isGet, eggsMapBean.getEggsActivityId(), eggsMapBean.getEggsReceiveId(),
                new JsonCallback<BQJResponse<BigPackCouponList>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<BigPackCouponList>> response) {
                        // A decline needs no feedback, so its reply is dropped.
                        if (!isGet) {
                            return;
                        }
                        if (response.body().getCode() == 0 && response.body().getData() != null
                                && !EmptyUtils.isEmpty(response.body().getData().getCouponList())) {
                            // The coupon popup opens from getContext() after this one is already
                            // dismissed, and it cannot be closed by touching outside.
                            new XPopup.Builder(getContext()).dismissOnTouchOutside(false)
                                    .asCustom(new CouponPackListPopupWindow(getContext(), response.body().getData().getCouponList())).show();
                        } else {
                            ToastUtils.showShortToast(getContext(), response.body().getMessage());
                        }
                    }
                });
        // Dismissing right after starting the request, not in the callback, closes the popup even
        // if the request fails or never answers.
        dismiss();
    }
}
