/*
 * Connects CashierDeskActivity to its layout. The constructor finds each required view under a
 * root, stores it in the activity's field and routes btn_pay clicks to onClick. unbind later
 * clears those fields and the listener, and it may run only once.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class CashierDeskActivity_ViewBinding implements Unbinder {
  private CashierDeskActivity target;

  private View btnPayClickView;

  public CashierDeskActivity_ViewBinding(CashierDeskActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CashierDeskActivity_ViewBinding(final CashierDeskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rb_ali_pay, "field 'rbAliPay'", RadioButton.class);
    target.tvAliDiscountMsg = Utils.findRequiredViewAsType(source, R.id.tv_ali_discount_msg, "field 'tvAliDiscountMsg'", TextView.class);
    target.rbWalletPay = Utils.findRequiredViewAsType(source, R.id.rb_wallet_pay, "field 'rbWalletPay'", RadioButton.class);
    View view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayClickView = view;
    // The debouncing listener drops rapid repeated taps on the pay button before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashierDeskActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvCountDown = null;
    target.rbAliPay = null;
    target.tvAliDiscountMsg = null;
    target.rbWalletPay = null;

    // Detaching the listener drops the button's reference to the activity.
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
  }
}
