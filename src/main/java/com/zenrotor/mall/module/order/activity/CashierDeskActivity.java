/*
 * Runs the payment step for one order. It shows the price and a mm:ss countdown taken from the
 * launch extras, and loads an Alipay discount note. On the pay button it sends the order to
 * wallet, Alipay or WeChat payment through CashierDeskPresenter, which answers through the
 * CashierDeskView callbacks. A WeChat result comes back later as a WxPayEvent on the EventBus,
 * which is why the activity registers in initView and unregisters in onDestroy. Every success
 * route ends in paySuccess.
 */
package com.zenrotor.mall.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.WxPayEvent;
import com.zenrotor.mall.module.order.contact.CashierDeskView;
import com.zenrotor.mall.module.order.entity.AliPayBean;
import com.zenrotor.mall.module.order.entity.WalletBalancePayBean;
import com.zenrotor.mall.module.order.entity.WalletPayResultBean;
import com.zenrotor.mall.module.order.entity.WechatPayBean;
import com.zenrotor.mall.module.order.presenter.CashierDeskPresenter;
import com.zenrotor.mall.module.user.activity.VerificationPhoneActivity;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.dialog.PayPasswordDialog;
import com.alipay.sdk.app.PayTask;
import com.idlefish.flutterboost.FlutterBoost;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 收银台：支付宝、微信或余额支付一个订单，在支付时限内倒计时
 */
public class CashierDeskActivity extends KBaseActivity<CashierDeskPresenter> implements CashierDeskView {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.rb_ali_pay)
    RadioButton rbAliPay;
    @BindView(R.id.tv_ali_discount_msg)
    TextView tvAliDiscountMsg;
    @BindView(R.id.rb_wallet_pay)
    RadioButton rbWalletPay;

    /**
     * Created and started in initView and kept so onDestroy can cancel it. Cancelling stops onTick
     * from writing to tvCountDown after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    /**
     * The only place the extras read by this screen are set. countDownTime is in milliseconds, and
     * drdRemindType is passed unchanged to the pay-success page.
     */
    public static void jumpCashierDeskActivity(Context context, String orderId, String price, long countDownTime, boolean isBlindBox, int drdRemindType) {
        Intent intent = new Intent(context, CashierDeskActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("price", price);
        intent.putExtra("countDownTime", countDownTime);
        intent.putExtra("isBlindBox", isBlindBox);
        intent.putExtra("drdRemindType", drdRemindType);
        context.startActivity(intent);
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getPrice() {
        return getIntent().getStringExtra("price");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cashier_desk;
    }

    @Override
    public CashierDeskPresenter initPresenter() {
        return new CashierDeskPresenter(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initToolBar(true, "收银台");
        tvPrice.setText("¥" + getPrice());
        // A missing countDownTime gives 0, and a CountDownTimer with no time left calls onFinish
        // at once, so the label shows 00:00.
        countDownTimer = new CountDownTimer(getIntent().getLongExtra("countDownTime", 0), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are the whole minutes left and seconds are the remainder. For example,
                // 125000 ms gives 125000/60000 = 2 and 125000/1000 % 60 = 5, shown as 02:05.
                // Minutes are not capped at 59, so 5400000 ms shows 90:00.
                tvCountDown.setText(String.format("%02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
            }

            @Override
            public void onFinish() {
                tvCountDown.setText("00:00");
            }
        }.start();
    }

    @Override
    protected void initData() {
        presenter.getAliPayDiscountMsg();
    }

    @OnClick(R.id.btn_pay)
    public void onClick(View view) {
        // Wallet payment needs the pay password first, so the request goes out only from the
        // dialog's submit callback. Any other choice goes straight to the presenter.
        if (rbWalletPay.isChecked()) {
            new PayPasswordDialog(this, getPrice(), "支付金额", new PayPasswordDialog.onSubmitWithDraw() {
                @Override
                public void onSubmit(String pwd) {
                    presenter.walletPay(getOrderId(), pwd);
                }

                @Override
                public void onForgetPayPassword() {
                    VerificationPhoneActivity.jumpVerificationPhoneActivity(CashierDeskActivity.this, BQJSPUtils.getPhone(CashierDeskActivity.this), "reset_pay_password");
                }
            }).show();
        } else {
            // The boolean picks Alipay when its radio button is checked and WeChat otherwise.
            // isBlindBox defaults to false when the extra is missing.
            presenter.pay(getOrderId(), rbAliPay.isChecked(), getIntent().getBooleanExtra("isBlindBox", false), presenter.isAliSignFlag());
        }
    }

    @Override
    public void bindAliPayDiscountMsgDataToUI(WalletBalancePayBean bean) {
        // A null or empty message hides the line instead of leaving a blank gap.
        tvAliDiscountMsg.setVisibility(TextUtils.isEmpty(bean.getAliPayDiscountMsg()) ? View.GONE : View.VISIBLE);
        tvAliDiscountMsg.setText(bean.getAliPayDiscountMsg());
    }

    @Override
    public void wechatPayPrepareFinished(WechatPayBean bean) {
        // Registers the app id returned with the prepay data, then hands a PayReq copied field by
        // field from the bean to the WeChat app. The outcome does not come back here; it arrives
        // as a WxPayEvent in wxPay.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(bean.getAppId());
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getSign();
        iwxapi.sendReq(req);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private void wxPay(WxPayEvent event) {
        // Only errCode 0 leads on. Any other code leaves the user on this screen.
        if (event.getErrCode() == 0) {
            paySuccess();
        }
    }

    @Override
    public void aliNonSecretPaySuccess() {
        paySuccess();
    }

    @Override
    public void aliPayPrepareFinished(AliPayBean bean) {
        // 支付宝要求在子线程调起支付
        new Thread(() -> {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Only a
            // resultStatus equal to "9000" leads on, and paySuccess is posted back to the UI
            // thread because it opens a page and finishes the activity.
            Map<String, String> result = new PayTask(CashierDeskActivity.this).payV2(bean.getAliPay(), true);
            if ("9000".equals(result.get("resultStatus"))) {
                runOnUiThread(this::paySuccess);
            }
        }).start();
    }

    @Override
    public void walletPayFinished(WalletPayResultBean bean) {
        paySuccess();
    }

    /**
     * Passes orderId and drdRemindType (0 if absent) to the Flutter pay-success route, then
     * finishes so back navigation does not return to this cashier.
     */
    private void paySuccess() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", getOrderId());
        params.put("drdRemindType", getIntent().getIntExtra("drdRemindType", 0));
        FlutterBoost.instance().open("flutterroute://mall/order/pay_success_page", params);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so no further WxPayEvent reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        countDownTimer.cancel();
    }
}
