/*
 * Connects OrderConfirmDescPopupWindow to its view tree. The constructor finds the close icon,
 * title, content and acknowledge button by id and casts them into the popup's fields. It routes
 * clicks on the icon and the button through debouncing listeners to the popup's onClick. unbind
 * reverses this and can run only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class OrderConfirmDescPopupWindow_ViewBinding implements Unbinder {
  private OrderConfirmDescPopupWindow target;

  private View imgCloseClickView;

  /**
   * Kept, like imgCloseClickView, only so that unbind can remove its listener.
   */
  private View btnIKnowClickView;

  public OrderConfirmDescPopupWindow_ViewBinding(OrderConfirmDescPopupWindow target) {
    this(target, target);
  }

  public OrderConfirmDescPopupWindow_ViewBinding(final OrderConfirmDescPopupWindow target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The popup's onClick takes no arguments, so the clicked view is dropped and both views
        // behave the same.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_i_know, "field 'btnIKnow' and method 'onClick'");
    target.btnIKnow = Utils.castView(view, R.id.btn_i_know, "field 'btnIKnow'", Button.class);
    btnIKnowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmDescPopupWindow target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnIKnow = null;

    // Detaching the listeners stops later clicks from reaching a popup whose fields are now null.
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    btnIKnowClickView.setOnClickListener(null);
    btnIKnowClickView = null;
  }
}
