/*
 * Connects OrderEvaluateActivity's view fields to the views of its layout and wires the submit
 * button, then undoes that in unbind. The constructor looks up each view by resource id, casts it
 * to the field's type and assigns it to the activity. unbind nulls the same fields and detaches
 * the click listener. Binding must happen after the layout is set. unbind may run only once per
 * instance.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.old.MyUtils.StarRatingView;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OrderEvaluateActivity target;

  /**
   * The submit view is kept here because unbind nulls the activity's field first and must still
   * detach the listener from the same view it was set on.
   */
  private View tvOrderEvaluateSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * window. The content view must already be set, or the required lookups fail.
   */
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // absent from source or the view has a different type. A layout that drops one of these ids
    // therefore fails at bind time, not on first use.
    target.orderpjEdt = Utils.findRequiredViewAsType(source, R.id.orderpj_edt, "field 'orderpjEdt'", EditText.class);
    target.orderpjWytv1 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv1, "field 'orderpjWytv1'", TextView.class);
    target.orderpjWytv2 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv2, "field 'orderpjWytv2'", TextView.class);
    target.orderpjWytv3 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv3, "field 'orderpjWytv3'", TextView.class);
    target.orderpjWytv4 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv4, "field 'orderpjWytv4'", TextView.class);
    target.ordpjKefuimg = Utils.findRequiredViewAsType(source, R.id.ordpj_kefuimg, "field 'ordpjKefuimg'", ImageView.class);
    target.ordpjKefuname = Utils.findRequiredViewAsType(source, R.id.ordpj_kefuname, "field 'ordpjKefuname'", TextView.class);
    target.orderpjWytv5 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv5, "field 'orderpjWytv5'", TextView.class);
    target.orderpjWytv6 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv6, "field 'orderpjWytv6'", TextView.class);
    target.orderpjWytv7 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv7, "field 'orderpjWytv7'", TextView.class);
    target.orderpjWytv8 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv8, "field 'orderpjWytv8'", TextView.class);
    target.orderpjWytv9 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv9, "field 'orderpjWytv9'", TextView.class);
    target.orderpjWytv10 = Utils.findRequiredViewAsType(source, R.id.orderpj_wytv10, "field 'orderpjWytv10'", TextView.class);
    target.orderpjEdt2 = Utils.findRequiredViewAsType(source, R.id.orderpj_edt2, "field 'orderpjEdt2'", EditText.class);
    target.ordpjStar1 = Utils.findRequiredViewAsType(source, R.id.ordpj_star1, "field 'ordpjStar1'", StarRatingView.class);
    target.ordpjStar2 = Utils.findRequiredViewAsType(source, R.id.ordpj_star2, "field 'ordpjStar2'", StarRatingView.class);
    target.ordpjStar3 = Utils.findRequiredViewAsType(source, R.id.ordpj_star3, "field 'ordpjStar3'", StarRatingView.class);
    target.ordpjStar4 = Utils.findRequiredViewAsType(source, R.id.ordpj_star4, "field 'ordpjStar4'", StarRatingView.class);
    target.ordpjStar6 = Utils.findRequiredViewAsType(source, R.id.ordpj_star6, "field 'ordpjStar6'", StarRatingView.class);
    target.ordpjStar7 = Utils.findRequiredViewAsType(source, R.id.ordpj_star7, "field 'ordpjStar7'", StarRatingView.class);
    target.ordpjStar8 = Utils.findRequiredViewAsType(source, R.id.ordpj_star8, "field 'ordpjStar8'", StarRatingView.class);
    target.ordpjStar9 = Utils.findRequiredViewAsType(source, R.id.ordpj_star9, "field 'ordpjStar9'", StarRatingView.class);
    target.rcvAddPicture = Utils.findRequiredViewAsType(source, R.id.rcv_add_picture, "field 'rcvAddPicture'", RecyclerView.class);
    // The submit view is looked up untyped first so the same instance can be cast into the field
    // and also given the click listener. The description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.tv_order_evaluate_submit, "field 'tvOrderEvaluateSubmit' and method 'onViewClicked'");
    target.tvOrderEvaluateSubmit = Utils.castView(view, R.id.tv_order_evaluate_submit, "field 'tvOrderEvaluateSubmit'", TextView.class);
    tvOrderEvaluateSubmitView = view;
    // The debouncing listener ignores a click that arrives before a re-enable task posted to the
    // main thread has run after an earlier debounced click. This keeps a quick double tap from
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a repeated unbind throw
    // instead of clearing the fields again.
    OrderEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderpjEdt = null;
    target.orderpjWytv1 = null;
    target.orderpjWytv2 = null;
    target.orderpjWytv3 = null;
    target.orderpjWytv4 = null;
    target.ordpjKefuimg = null;
    target.ordpjKefuname = null;
    target.orderpjWytv5 = null;
    target.orderpjWytv6 = null;
    target.orderpjWytv7 = null;
    target.orderpjWytv8 = null;
    target.orderpjWytv9 = null;
    target.orderpjWytv10 = null;
    target.orderpjEdt2 = null;
    target.ordpjStar1 = null;
    target.ordpjStar2 = null;
    target.ordpjStar3 = null;
    target.ordpjStar4 = null;
    target.ordpjStar6 = null;
    target.ordpjStar7 = null;
    target.ordpjStar8 = null;
    target.ordpjStar9 = null;
    target.rcvAddPicture = null;
    target.tvOrderEvaluateSubmit = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity,
    // which the view would otherwise keep.
    tvOrderEvaluateSubmitView.setOnClickListener(null);
    tvOrderEvaluateSubmitView = null;
  }
}
