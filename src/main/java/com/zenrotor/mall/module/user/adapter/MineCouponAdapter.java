/*
 * Shows the user's coupons in one of two modes fixed at construction. Selection mode shows a radio
 * image per row. List mode shows a use button, but only for unused coupons that pass the useTime
 * check. The selection lives in each bean's choose flag: setChoosedCoupon moves the given bean to
 * the top and marks it, and getChoosedCoupon returns the first marked bean. Status images and row
 * backgrounds come from CouponStatusEnum lookups, where 0 means there is none.
 */
package com.zenrotor.mall.module.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.CouponStatusEnum;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * <pre>
 * 　　　　 　 　　▂　　　▂
 * 　　　　　　　▉▉▉▉▉▉▉
 * 　　　　　　　▉▉▉▉▉▉▉
 * 　　　　　   ◥█████◣
 * 　　　██         ◥██◣
 * 　　   ▊▋        █ █◣
 * 　    ▊▋▋▋     █ █　◣
 * 　　   ▊▋▋        █◤
 * 　　　██        ◢◤
 * 　　　 ███▅▅▅▅██◤
 * 　　　　　　　◥   ◥
 *
 *    功能描述：我的优惠券adapter
 *
 * </pre>
 */
public class MineCouponAdapter extends BaseQuickAdapter<MineCouponBean, BaseViewHolder> {
    /**
     * True selects radio mode. It is set once in the constructor, so every row in this adapter
     * uses the same mode.
     */
    private boolean isShowRadio = false;

    public MineCouponAdapter(boolean isShowRadio) {
        super(R.layout.item_mine_coupon, new ArrayList());
        this.isShowRadio = isShowRadio;
    }

    /**
     * Matches by reference (==), not equals, so bean must be the very object held in getData().
     * The match is moved to index 0 and flagged; other beans' flags are not cleared here. An empty
     * list does nothing.
     */
    public void setChoosedCoupon(MineCouponBean bean) {
        if (!EmptyUtils.isEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                if (bean==getData().get(i)){
                    MineCouponBean couponBean=getData().get(i);
                    getData().remove(i);
                    getData().add(0,couponBean);
                    getData().get(0).setChoose(true);
                }
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Scans in list order and returns the first flagged bean. It returns null when nothing is
     * flagged or the list is empty.
     */
    public MineCouponBean getChoosedCoupon() {
        if (!EmptyUtils.isEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).isChoose()){
                    return getData().get(i);
                }
            }
        }
        return null;
    }



    @Override
    protected void convert(BaseViewHolder helper, MineCouponBean item) {
        // Both controls are registered as child clicks; which one is visible depends on the mode.
        helper.addOnClickListener(R.id.tv_use_at_onece);
        helper.addOnClickListener(R.id.img_check);
        TextView tvUseAtOnce = helper.getView(R.id.tv_use_at_onece);
        ImageView imgCouponStatus = helper.getView(R.id.img_coupon_status);
        LinearLayout llCouponStatus = helper.getView(R.id.ll_coupon_status);
        TextView tvCouponSize = helper.getView(R.id.tv_coupon_size);
        TextView tvFullAmountUsed = helper.getView(R.id.tv_full_amount_used);
        TextView tvIsAllGoodsUse = helper.getView(R.id.tv_is_all_goods_use);
        TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
        TextView tvCouponRemarkMsg = helper.getView(R.id.tv_coupon_remark);
        TextView tvCouponDuringDate = helper.getView(R.id.tv_coupon_expried_date);
        ImageView imgCheck = helper.getView(R.id.img_check);
        if (isShowRadio) {
            tvUseAtOnce.setVisibility(View.GONE);
            imgCheck.setVisibility(View.VISIBLE);
            // Reuses the address checked and unchecked icons as the radio state.
            imgCheck.setImageResource(item.isChoose() ? R.mipmap.ic_address_checked : R.mipmap.ic_address_unchcked);
        } else {//只显示使用按钮
            imgCheck.setVisibility(View.GONE);
            // The use button shows only when the status equals UNUSED and useTime is above zero;
            // in every other case it is hidden.
            if (CouponStatusEnum.UNUSED.getStatus().equals(item.getCouponStatus()) && item.getUseTime() > 0) {
                tvUseAtOnce.setVisibility(View.VISIBLE);
            } else {
                tvUseAtOnce.setVisibility(View.GONE);
            }


        }

        // A lookup result of 0 means the status has no image, so the view is hidden.
        if (CouponStatusEnum.getStatusImg(item.getCouponStatus()) != 0) {
            imgCouponStatus.setVisibility(View.VISIBLE);
            imgCouponStatus.setImageResource(CouponStatusEnum.getStatusImg(item.getCouponStatus()));
        } else {
            imgCouponStatus.setVisibility(View.GONE);
        }

        // A result of 0 leaves the background unchanged; no default is applied.
        if (CouponStatusEnum.getllBg(item.getCouponStatus()) != 0) {
            llCouponStatus.setBackgroundResource(CouponStatusEnum.getllBg(item.getCouponStatus()));
        }

        tvCouponName.setText(item.getCouponName());

        // The pattern "###.##" keeps at most two decimals and drops trailing zeros: 20.0 shows as
        // "20" and 12.5 as "12.5".
        DecimalFormat decimalFormat = new DecimalFormat("###.##");
        tvCouponSize.setText(decimalFormat.format(item.getDiscountedPrice()));
        // With a single price of 100, this reads "满100元可用".
        tvFullAmountUsed.setText(String.format("满%s元可用", decimalFormat.format(item.getSinglePrice())));

        // The designated-range tag appears only in list mode. Its colour comes from one resource
        // when the status is EXPIRED and from another otherwise.
        if ("designated".equals(item.getGoodsRange()) && !isShowRadio) {
            int textColor = CouponStatusEnum.EXPIRED.getStatus().equals(item.getCouponStatus()) ? mContext.getResources().getColor(R.color.colorc4c4c4) : mContext.getResources().getColor(R.color.colorfe6875);
            tvIsAllGoodsUse.setTextColor(textColor);
            tvIsAllGoodsUse.setVisibility(View.VISIBLE);
        } else {
            tvIsAllGoodsUse.setVisibility(View.GONE);
        }

        tvCouponRemarkMsg.setText(item.getUseRemark());
        // Start and end times are joined with 至.
        tvCouponDuringDate.setText(item.getStartTime() + "至" + item.getEndTime());

    }
}
