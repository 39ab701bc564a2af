/*
 * Connects MutilSkuChooseDialog to its view tree. The two-argument constructor looks up every
 * required view by id inside source and stores it in the dialog's matching field. Eight of these
 * views (product image, back arrow, add and delete controls, the two subscribe buttons and the two
 * buy options) also get a debouncing click listener. Each listener passes the clicked view to the
 * dialog's single OnClick, which tells them apart by the view it receives. unbind clears all
 * fields and listeners and can run only once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

public class MutilSkuChooseDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private MutilSkuChooseDialog target;

  /**
   * Each ClickView field holds one clickable view so that unbind can detach its listener; the
   * dialog's own fields are nulled separately.
   */
  private View gwcppImgClickView;

  private View gwcppGobackClickView;

  private View gwcppAddClickView;

  private View gwcppDeleteClickView;

  private View btnGoodsSubscribeClickView;

  private View btnSkuSubscribeClickView;

  private View tvWxScoreBuyClickView;

  private View tvCommonBuyClickView;

  public MutilSkuChooseDialog_ViewBinding(MutilSkuChooseDialog target) {
    // Searches the dialog's own view hierarchy.
    this(target, target);
  }

  public MutilSkuChooseDialog_ViewBinding(final MutilSkuChooseDialog target, View source) {
    this.target = target;

    View view;
    // For clickable views, lookup and cast are separate steps so the same View can be both stored
    // and given a listener. The quoted text names the field and method in the error raised when
    // the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.gwcpp_img, "field 'gwcppImg' and method 'OnClick'");
    target.gwcppImg = Utils.castView(view, R.id.gwcpp_img, "field 'gwcppImg'", YLCircleImageView.class);
    gwcppImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener drops a click that follows another too quickly, then passes the
        // tapped view to OnClick.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gwcpp_goback, "field 'gwcppGoback' and method 'OnClick'");
    target.gwcppGoback = Utils.castView(view, R.id.gwcpp_goback, "field 'gwcppGoback'", ImageView.class);
    gwcppGobackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener; as with the clickable
    // views, a missing id makes binding fail.
    target.gwcppPrice = Utils.findRequiredViewAsType(source, R.id.gwcpp_price, "field 'gwcppPrice'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarCode'", TextView.class);
    target.gwcppXuanze = Utils.findRequiredViewAsType(source, R.id.gwcpp_xuanze, "field 'gwcppXuanze'", TextView.class);
    target.gwcppRl1 = Utils.findRequiredViewAsType(source, R.id.gwcpp_rl1, "field 'gwcppRl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gwcpp_add, "field 'gwcppAdd' and method 'OnClick'");
    target.gwcppAdd = Utils.castView(view, R.id.gwcpp_add, "field 'gwcppAdd'", TextView.class);
    gwcppAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.gwcppEdt = Utils.findRequiredViewAsType(source, R.id.gwcpp_edt, "field 'gwcppEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gwcpp_delete, "field 'gwcppDelete' and method 'OnClick'");
    target.gwcppDelete = Utils.castView(view, R.id.gwcpp_delete, "field 'gwcppDelete'", TextView.class);
    gwcppDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.gwcppWywy = Utils.findRequiredViewAsType(source, R.id.gwcpp_wywy, "field 'gwcppWywy'", RelativeLayout.class);
    // Assigned without a cast, so the dialog's field for this view is typed as a plain View.
    target.viewCountDownDivider = Utils.findRequiredView(source, R.id.view_count_down_divider, "field 'viewCountDownDivider'");
    target.gwcppBtn = Utils.findRequiredViewAsType(source, R.id.gwcpp_btn, "field 'gwcppBtn'", Button.class);
    target.gwcppBc = Utils.findRequiredViewAsType(source, R.id.gwcpp_bc, "field 'gwcppBc'", LinearLayout.class);
    // The SKU list must be a SkuSelectScrollView in the layout, or the cast makes binding fail.
    target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
    target.tvActivityDetails = Utils.findRequiredViewAsType(source, R.id.tv_acitivity_details, "field 'tvActivityDetails'", TextView.class);
    target.llSubscribeNotice = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_notice, "field 'llSubscribeNotice'", LinearLayout.class);
    // The subscribe and buy buttons follow the same pattern as the image and the back arrow, and
    // all of them share the single OnClick entry.
    view = Utils.findRequiredView(source, R.id.btn_goods_subscribe, "field 'btnGoodsSubscribe' and method 'OnClick'");
    target.btnGoodsSubscribe = Utils.castView(view, R.id.btn_goods_subscribe, "field 'btnGoodsSubscribe'", Button.class);
    btnGoodsSubscribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sku_subscribe, "field 'btnSkuSubscribe' and method 'OnClick'");
    target.btnSkuSubscribe = Utils.castView(view, R.id.btn_sku_subscribe, "field 'btnSkuSubscribe'", Button.class);
    btnSkuSubscribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_score_buy, "field 'tvWxScoreBuy' and method 'OnClick'");
    target.tvWxScoreBuy = Utils.castView(view, R.id.tv_wx_score_buy, "field 'tvWxScoreBuy'", TextView.class);
    tvWxScoreBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_buy, "field 'tvCommonBuy' and method 'OnClick'");
    target.tvCommonBuy = Utils.castView(view, R.id.tv_common_buy, "field 'tvCommonBuy'", TextView.class);
    tvCommonBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llBuyType = Utils.findRequiredViewAsType(source, R.id.ll_buy_type, "field 'llBuyType'", LinearLayout.class);
    // This is the last lookup, so once the constructor returns, every field that unbind clears has
    // been assigned.
    target.tvSecondZero = Utils.findRequiredViewAsType(source, R.id.tv_second_zero, "field 'tvSecondZero'", TextView.class);
  }

  @Override
  public void unbind() {
    MutilSkuChooseDialog target = this.target;
    // Throws on a second call, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the dialog's references to its views, so any code that uses them
    // after unbind gets null.
    target.gwcppImg = null;
    target.gwcppGoback = null;
    target.gwcppPrice = null;
    target.tvInventory = null;
    target.tvBarCode = null;
    target.gwcppXuanze = null;
    target.gwcppRl1 = null;
    target.gwcppAdd = null;
    target.gwcppEdt = null;
    target.gwcppDelete = null;
    target.gwcppWywy = null;
    target.viewCountDownDivider = null;
    target.gwcppBtn = null;
    target.gwcppBc = null;
    target.scrollSkuList = null;
    target.tvActivityDetails = null;
    target.llSubscribeNotice = null;
    target.btnGoodsSubscribe = null;
    target.btnSkuSubscribe = null;
    target.tvWxScoreBuy = null;
    target.tvCommonBuy = null;
    target.llBuyType = null;
    target.tvSecondZero = null;

    // Listeners are removed from the stored clickable views so they stop calling into the dialog,
    // and then the references are dropped.
    gwcppImgClickView.setOnClickListener(null);
    gwcppImgClickView = null;
    gwcppGobackClickView.setOnClickListener(null);
    gwcppGobackClickView = null;
    gwcppAddClickView.setOnClickListener(null);
    gwcppAddClickView = null;
    gwcppDeleteClickView.setOnClickListener(null);
    gwcppDeleteClickView = null;
    btnGoodsSubscribeClickView.setOnClickListener(null);
    btnGoodsSubscribeClickView = null;
    btnSkuSubscribeClickView.setOnClickListener(null);
    btnSkuSubscribeClickView = null;
    tvWxScoreBuyClickView.setOnClickListener(null);
    tvWxScoreBuyClickView = null;
    tvCommonBuyClickView.setOnClickListener(null);
    tvCommonBuyClickView = null;
  }
}
