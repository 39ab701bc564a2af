/*
 * Connects TeamProxySearchActivity to its layout. The keyword box and the list are stored on the
 * activity, and taps on the search view call its onClick through a debouncing listener. unbind
 * clears the fields and the listener, and throws if the bindings were already cleared.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class TeamProxySearchActivity_ViewBinding implements Unbinder {
  private TeamProxySearchActivity target;
  private View tvSearchView;

  public TeamProxySearchActivity_ViewBinding(TeamProxySearchActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TeamProxySearchActivity_ViewBinding(final TeamProxySearchActivity target, View source) {
    this.target = target;

    View view;
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'etKeywords'", EditText.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamProxySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeywords = null;
    target.rcvList = null;

    // Removing the listener keeps the view from holding on to the activity after unbind.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
