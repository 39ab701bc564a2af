/*
 * Binds LogoutActivity's reason list by id and forwards taps on the logout button to onClick. The
 * button is kept here so unbind can remove its listener. unbind nulls the activity's field and
 * throws if it runs twice.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;
  private View btnLogoutView;

  public LogoutActivity_ViewBinding(LogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    target.rcvFailReason = Utils.findRequiredViewAsType(source, R.id.rcv_fail_reason, "field 'rcvFailReason'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    btnLogoutView = view;
    // The debouncing wrapper drops a tap delivered before the previous one is handled, which
    // limits duplicate deletion requests from a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutActivity target = this.target;
    // target is nulled first, so it also records that unbinding has already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvFailReason = null;

    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
