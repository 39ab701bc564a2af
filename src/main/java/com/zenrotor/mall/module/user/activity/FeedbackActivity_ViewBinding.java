/*
 * Wires FeedbackActivity's content field and media label into its fields and sends taps on the
 * media label and submit view to the activity's onClick. unbind nulls the activity's fields and
 * removes both listeners, and may run only once.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;
  private View tvChooseMediaView;
  private View btnSubmitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The media label is both a field and a click target. It is looked up once as a plain View and
    // then cast, so the same reference serves as the field and is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_choose_media, "field 'tvChooseMedia' and method 'onClick'");
    target.tvChooseMedia = Utils.castView(view, R.id.tv_choose_media, "field 'tvChooseMedia'", TextView.class);
    tvChooseMediaView = view;
    // The debouncing wrapper drops a tap delivered before the previous one is handled, so a burst
    // of taps opens the gallery only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Fails on a second call, because target is set to null before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvChooseMedia = null;

    tvChooseMediaView.setOnClickListener(null);
    tvChooseMediaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
