/*
 * Centred popup that builds one FlipCardView for each receive detail of the flop result and adds
 * them to a row. The first tap on any card removes every card's click listener and starts every
 * flip. It also shows the received text and reveals the confirm button, which closes the popup.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeCouponBean;
import com.zenrotor.mall.view.FlipCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻牌领券：每张券一张牌，点任意一张全部翻开
 */
public class FlipCardPopupWindow extends CenterPopupView {
    private final HomeCouponBean.CouponFlopResultBean bean;

    public FlipCardPopupWindow(Context context, HomeCouponBean.CouponFlopResultBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_flip_card;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout llCards = findViewById(R.id.ll_cards);
        TextView tvFlipTip = findViewById(R.id.tv_flip_tip);
        View tvConfirm = findViewById(R.id.tv_confirm);
        // Filled in the loop below before any click can happen, so the shared listener reaches
        // every card.
        List<FlipCardView> cards = new ArrayList<>();
        OnClickListener flip = v -> {
            for (FlipCardView card : cards) {
                // Listeners are removed before flipping, so later taps cannot start a second flip.
                card.setOnClickListener(null);
                card.startFlip();
            }
            tvFlipTip.setText(bean.getReceivedStr());
            tvConfirm.setVisibility(VISIBLE);
        };
        for (HomeCouponBean.CouponFlopResultBean.ReceiveDetailBean detail : bean.getReceiveDetail()) {
            FlipCardView card = new FlipCardView(getContext());
            card.setReceiveDetailBean(detail);
            card.setOnClickListener(flip);
            llCards.addView(card);
            cards.add(card);
        }
        tvConfirm.setOnClickListener(v -> dismiss());
    }
}
