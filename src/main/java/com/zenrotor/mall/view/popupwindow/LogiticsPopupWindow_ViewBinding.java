/*
 * Connects LogiticsPopupWindow to its view tree. The constructor finds each required view by id,
 * casts it into the popup's fields, and sends clicks on the close icon and the copy label to the
 * popup's onClick through debouncing listeners. unbind undoes all of this and can run only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class LogiticsPopupWindow_ViewBinding implements Unbinder {
  private LogiticsPopupWindow target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the popup's
   * fields are cleared.
   */
  private View imgCloseClickView;

  private View tvCopyClickView;

  public LogiticsPopupWindow_ViewBinding(LogiticsPopupWindow target) {
    // Uses the popup itself as the root to search for views.
    this(target, target);
  }

  public LogiticsPopupWindow_ViewBinding(final LogiticsPopupWindow target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the error raised when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvLogistics = Utils.findRequiredViewAsType(source, R.id.rcv_logistics, "field 'rcvLogistics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogiticsPopupWindow target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvExpressName = null;
    target.tvCopy = null;
    target.rcvLogistics = null;

    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    tvCopyClickView.setOnClickListener(null);
    tvCopyClickView = null;
  }
}
