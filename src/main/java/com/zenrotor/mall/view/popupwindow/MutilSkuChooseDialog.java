/*
 * Bottom sheet for choosing a goods specification and quantity. onCreate fills the header from
 * goods-level data and hands the SKU list to SkuSelectScrollView, whose callbacks update the
 * image, price, stock, selection text, subscribe row and quantity. OnClick switches on the clicked
 * view's id; ids without their own case reach confirm once a SKU is selected. confirm then acts by
 * type: it adds to the cart on the server, opens order confirmation, or posts the line item as an
 * event. When total stock is zero, a subscribe button replaces the buy area.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.model.Response;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.event.RedeptionGoodsEvent;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.order.activity.OrderConfirmActivity;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.entity.AddCartsBean;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;

import butterknife.ButterKnife;

/**
 * 多规格选择：选规格和数量，按 type 加入购物车(1)、立即购买(2)、换购(3)、推荐搭配(4)，无货时订阅到货通知
 */
public class MutilSkuChooseDialog extends BottomPopupView implements OnSkuListener {
    YLCircleImageView gwcppImg;
    ImageView gwcppGoback;
    TextView gwcppPrice;
    TextView tvInventory;
    TextView tvBarCode;
    TextView gwcppXuanze;
    RelativeLayout gwcppRl1;
    TextView gwcppAdd;
    EditText gwcppEdt;
    TextView gwcppDelete;
    RelativeLayout gwcppWywy;
    View viewCountDownDivider;
    Button gwcppBtn;
    LinearLayout gwcppBc;
    SkuSelectScrollView scrollSkuList;
    TextView tvActivityDetails;
    LinearLayout llSubscribeNotice;
    Button btnGoodsSubscribe;
    Button btnSkuSubscribe;
    TextView tvWxScoreBuy;
    TextView tvCommonBuy;
    LinearLayout llBuyType;
    TextView tvSecondZero;

    /**
     * Type, flags and ids for the order come from chooseSpeceBean. Goods-level price, stock and
     * the SKU list come from its goodsSkuBean, which is cached once in the constructor.
     */
    private final ChooseSpeceBean chooseSpeceBean;
    private final GoodsSkuBean goodsSkuBean;
    /**
     * Starts as the goods picture and is replaced by a selected SKU's main image when it has one;
     * the full-screen viewer opens this URL.
     */
    private String imageUrl;

    public MutilSkuChooseDialog(Context context, ChooseSpeceBean chooseSpeceBean) {
        super(context);
        this.chooseSpeceBean = chooseSpeceBean;
        this.goodsSkuBean = chooseSpeceBean.getGoodsSkuBean();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_mutil_sku_choose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        gwcppBtn.setOnClickListener(this::OnClick);
        imageUrl = goodsSkuBean.getPic();
        Glide.with(getContext()).load(imageUrl).into(gwcppImg);
        gwcppPrice.setText("¥" + goodsSkuBean.getMinPriceStr());
        tvInventory.setText("库存:" + goodsSkuBean.getTotalInventory());
        tvBarCode.setText(goodsSkuBean.getGoodsBarcode());
        tvActivityDetails.setVisibility(TextUtils.isEmpty(goodsSkuBean.getActivityList()) ? GONE : VISIBLE);
        tvActivityDetails.setText(goodsSkuBean.getActivityList());
        gwcppBtn.setText(chooseSpeceBean.getType() == 1 ? "加入购物车" : chooseSpeceBean.getType() == 2 ? "立即购买" : "确定");
        // The alternate buy row appears only for type 2 with the pay-score flag, and then the
        // normal button bar is hidden. Every other case shows the bar instead.
        boolean payScore = chooseSpeceBean.getType() == 2 && chooseSpeceBean.isPayScoreFlag();
        llBuyType.setVisibility(payScore ? VISIBLE : GONE);
        gwcppBc.setVisibility(payScore ? GONE : VISIBLE);
        // Zero or negative total stock overrides the choice above: both buy areas are hidden and
        // only the goods-level subscribe button is shown.
        if (goodsSkuBean.getTotalInventory() <= 0) {
            btnGoodsSubscribe.setVisibility(VISIBLE);
            gwcppBc.setVisibility(GONE);
            llBuyType.setVisibility(GONE);
        }
        scrollSkuList.setListener(this);
        scrollSkuList.setSkuList(goodsSkuBean.getGoodsList());
        // Auto-selects the first SKU only when the spec-auto flag is on and the list is neither
        // null nor empty.
        if (goodsSkuBean.isSpecAutoFlag() && goodsSkuBean.getGoodsList() != null && !goodsSkuBean.getGoodsList().isEmpty()) {
            scrollSkuList.setSelectedSku(goodsSkuBean.getGoodsList().get(0));
        }
    }

    @Override
    public void onUnselected(SkuAttribute unselectedAttribute) {
        // Names the attribute still missing; OnClick reuses this text as its toast when no SKU is
        // selected.
        gwcppXuanze.setText("请选择 " + unselectedAttribute.getKey());
        llSubscribeNotice.setVisibility(GONE);
    }

    @Override
    public void onSkuSelected(Sku sku) {
        if (!TextUtils.isEmpty(sku.getMainImage())) {
            imageUrl = sku.getMainImage();
            Glide.with(getContext()).load(imageUrl).into(gwcppImg);
        }
        gwcppPrice.setText("¥" + DoubleArith.DF(sku.getSellingPrice()));
        tvInventory.setText("库存:" + sku.getStockQuantity());
        gwcppXuanze.setText("已选: " + specTitle(sku));
        boolean soldOut = sku.getStockQuantity() <= 0;
        llSubscribeNotice.setVisibility(soldOut ? VISIBLE : GONE);
        // Skipped when the goods has no stock, so the bar that onCreate hid stays hidden.
        // Otherwise the bar shows unless this SKU is sold out or the alternate buy row is visible.
        if (goodsSkuBean.getTotalInventory() > 0) {
            gwcppBc.setVisibility(soldOut || llBuyType.getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
        // Clamps the quantity to this SKU's stock; for example, a count of 5 with stock 3 becomes
        // 3. With stock 0 the count becomes 1, because max keeps it at least 1.
        if (getCount() > sku.getStockQuantity()) {
            gwcppEdt.setText(String.valueOf(Math.max(1, sku.getStockQuantity())));
        }
    }

    /**
     * Joins the attribute values with single spaces in attribute order; for example, Red and XL
     * give "Red XL". A SKU with no attributes gives an empty string.
     */
    private static String specTitle(Sku sku) {
        StringBuilder sb = new StringBuilder();
        for (SkuAttribute attribute : sku.getAttributes()) {
            sb.append(sb.length() == 0 ? "" : " ").append(attribute.getValue());
        }
        return sb.toString();
    }

    /**
     * Never returns less than 1. Empty or non-numeric text gives 1, "0" and "-2" give 1, and a
     * number beyond the int range fails to parse and also gives 1.
     */
    private int getCount() {
        try {
            return Math.max(1, Integer.parseInt(gwcppEdt.getText().toString()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public void OnClick(View view) {
        Sku sku = scrollSkuList.getSelectedSku();
        switch (view.getId()) {
            case R.id.gwcpp_goback:
                dismiss();
                break;
            case R.id.gwcpp_img:
                new XPopup.Builder(getContext())
                        .asImageViewer(gwcppImg, 0, new ArrayList<>(Collections.singletonList(imageUrl)), null, new SmartGlideImageLoader(true, 0))
                        .show();
                break;
            case R.id.gwcpp_add:
                // The upper limit is the selected SKU's stock, or the total goods stock when no
                // SKU is selected; for example, a count of 3 with stock 3 stays 3.
                int max = sku == null ? goodsSkuBean.getTotalInventory() : sku.getStockQuantity();
                if (getCount() < max) {
                    gwcppEdt.setText(String.valueOf(getCount() + 1));
                }
                break;
            case R.id.gwcpp_delete:
                if (getCount() > 1) {
                    gwcppEdt.setText(String.valueOf(getCount() - 1));
                }
                break;
            case R.id.btn_goods_subscribe:
                // The goods-level subscription uses the goods id. The SKU subscription below uses
                // the selected SKU's id and does nothing when no SKU is selected.
                subscribe(chooseSpeceBean.getGoodsId());
                break;
            case R.id.btn_sku_subscribe:
                if (sku != null) {
                    subscribe(sku.getId());
                }
                break;
            default:
                if (sku == null) {
                    ToastUtils.showShortToast(getContext(), gwcppXuanze.getText().toString());
                    return;
                }
                // Only tv_wx_score_buy sets the flag; any other id that reaches this point passes
                // false.
                confirm(sku, view.getId() == R.id.tv_wx_score_buy);
                break;
        }
    }

    private void confirm(Sku sku, boolean wxScoreBuy) {
        int type = chooseSpeceBean.getType();
        // Type 1 sends the member id, SKU id, goods id, price and count to the cart API, the last
        // two as strings. The sheet closes only when the reply code is 0; otherwise it stays open
        // and shows the server's message.
        if (type == 1) {
            ModuleMainApiManager.addShoppingCart(BQJSPUtils.getMemberId(getContext()), sku.getId(), chooseSpeceBean.getGoodsId(),
                    String.valueOf(sku.getSellingPrice()), String.valueOf(getCount()),
                    new DialogCallback<BQJResponse<AddCartsBean>>(getContext()) {
                        @Override
                        public void onSuccess(Response<BQJResponse<AddCartsBean>> response) {
                            ToastUtils.showShortToast(getContext(), response.body().getCode() == 0 ? "加入购物车成功" : response.body().getMessage());
                            if (response.body().getCode() == 0) {
                                dismiss();
                            }
                        }
                    });
        } else if (type == 2) {
            // Type 2 opens order confirmation with a one-item list and a total of price times
            // count; for example, 19.9 and 2 pass 39.8.
            OrderConfirmActivity.jumpOrderConfirmActivity(getContext(), new ArrayList<>(Collections.singletonList(goodsListBean(sku, null))),
                    sku.getSellingPrice() * getCount(), getCount(), chooseSpeceBean.getAccessEntrance(), chooseSpeceBean.getVideoId(),
                    chooseSpeceBean.getVideoType(), chooseSpeceBean.getSuperTeamType(), chooseSpeceBean.getSuperTeamCount(),
                    chooseSpeceBean.getOneTeamActId(), chooseSpeceBean.getAddress(), wxScoreBuy, null, chooseSpeceBean.getSpecialActId());
            dismiss();
        } else if (type == 3 || type == 4) {
            // Types 3 and 4 make no server call: they post the line item, tagged exchange or
            // suggestedMatch, as an event and close. Any other type does nothing and leaves the
            // sheet open.
            EventBus.getDefault().post(new RedeptionGoodsEvent(goodsListBean(sku, type == 3 ? "exchange" : "suggestedMatch")));
            dismiss();
        }
    }

    /**
     * Uses the SKU and the current quantity. The image falls back to the goods picture when the
     * SKU has none, and the one-team flag is true only when an activity id is present.
     */
    private ShoppingCartBean.RowsBean.GoodsListBean goodsListBean(Sku sku, String goodsType) {
        return new ShoppingCartBean.RowsBean.GoodsListBean(sku.getId(), chooseSpeceBean.getGoodsId(), chooseSpeceBean.getGoodsName(),
                TextUtils.isEmpty(sku.getMainImage()) ? goodsSkuBean.getPic() : sku.getMainImage(), specTitle(sku), sku.getSellingPrice(), getCount(),
                goodsType, !TextUtils.isEmpty(chooseSpeceBean.getOneTeamActId()), chooseSpeceBean.isSuperTeamGoodsFlag(),
                chooseSpeceBean.isStockFlag(), chooseSpeceBean.getGoodsAccessEntrance(), chooseSpeceBean.getDrdType());
    }

    /**
     * On reply code 0 it confirms with a toast and closes; any other code leaves the sheet open
     * with no message.
     */
    private void subscribe(String goodsId) {
        ModuleMainApiManager.goodsSubcribe(goodsId, chooseSpeceBean.getGoodsName(), new DialogCallback<BQJResponse<Object>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(getContext(), "已订阅，补充库存后给您发送到货短信提醒，敬请留意！");
                    dismiss();
                }
            }
        });
    }
}
