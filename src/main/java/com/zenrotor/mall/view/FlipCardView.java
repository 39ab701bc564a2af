/*
 * Builds a coupon card with two stacked faces and flips between them. Setting the receive detail
 * bean builds the front: a coupon layout filled from the bean when it is valid, or one of three
 * randomly chosen invalid images otherwise. It then adds the back image, loads the animators and
 * sets camera distances. startFlip then plays the out set on the back and the in set on the front
 * together. setReceiveDetailBean must run before startFlip, because the animator sets are only
 * created there.
 */
package com.zenrotor.mall.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeCouponBean;

public class FlipCardView extends FrameLayout {
    private ImageView flipCardBack;
    private ImageView flipCardFrontInvalid;
    private View flipCardFront;

    private int[] flipCardInvalidResource = new int[]{
            R.drawable.ic_flip_card_invalid_one,
            R.drawable.ic_flip_card_invalid_two,
            R.drawable.ic_flip_card_invalid_three};

    /**
     * The out set targets the back image and the in set targets the front; both are replaced on
     * every setReceiveDetailBean call.
     */
    private AnimatorSet mRightOutSetOne;
    private AnimatorSet mLeftInSetOne;
    private HomeCouponBean.CouponFlopResultBean.ReceiveDetailBean receiveDetailBean;
    private Context context;

    public FlipCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public FlipCardView(Context context) {
        super(context);
        this.context = context;
    }

    public FlipCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public HomeCouponBean.CouponFlopResultBean.ReceiveDetailBean getReceiveDetailBean() {
        return receiveDetailBean;
    }

    public void setReceiveDetailBean(HomeCouponBean.CouponFlopResultBean.ReceiveDetailBean receiveDetailBean) {
        this.receiveDetailBean = receiveDetailBean;
        // Every call runs the whole build in initData, which adds child views and creates both
        // animator sets again.
        initData();
    }

    private void initData() {
        if (null != receiveDetailBean) {
            if (receiveDetailBean.isValid()) {
                flipCardFront = LayoutInflater.from(context).inflate(R.layout.view_flip_card_front, null);
                // Fills the @BindView fields below from the inflated front layout, which must hold
                // every bound id because each lookup is required.
                ButterKnife.bind(this, flipCardFront);
                tvCouponAmount.setText(String.valueOf(receiveDetailBean.getDiscountedPrice()));
                // intValue drops any fraction, so a single price of 0.5 also takes the zero
                // branch, while a price of 50 with a discount of 5 builds its text from 50 and 5.
                if (receiveDetailBean.getSinglePrice().intValue() == 0) {
                    tvCouponUseArea.setText("满0元可用");
                } else {
                    tvCouponUseArea.setText("满" + receiveDetailBean.getSinglePrice() + "减" + receiveDetailBean.getDiscountedPrice());
                }
                tvStartTime.setText("开始" + receiveDetailBean.getStartTime());
                tvEndTime.setText("结束" + receiveDetailBean.getEffectiveTime());
                addView(flipCardFront);
            } else {
                flipCardFrontInvalid = new ImageView(context);
                flipCardFrontInvalid.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Math.random is below 1, so the index stays in 0 to 2; for example 0.7 times the
                // length 3 gives 2.1, which truncates to index 2.
                flipCardFrontInvalid.setImageResource(flipCardInvalidResource[(int) (Math.random() * flipCardInvalidResource.length)]);
                addView(flipCardFrontInvalid);
            }
        }
        // The back is added after the front, so as the last child of the frame it is drawn on top
        // and hides the face until the flip.
        flipCardBack = new ImageView(context);
        flipCardBack.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        flipCardBack.setImageResource(R.drawable.bg_card_back);
        addView(flipCardBack);
        // Animators and camera distance target whichever face was built above; a null bean has no
        // face, so only the back turns.
        View flipCardFace = null == receiveDetailBean ? null : receiveDetailBean.isValid() ? flipCardFront : flipCardFrontInvalid;
        setAnimators(flipCardBack, flipCardFace);
        setCameraDistance(flipCardBack, flipCardFace);
    }

    @BindView(R.id.img_card_two_front)
    ImageView imgCardTwoFront;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_coupon_use_area)
    TextView tvCouponUseArea;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    /*
     *改变视角距离
     */
    private void setCameraDistance(ImageView backView, View frontView) {
        float scale = getResources().getDisplayMetrics().density;
        // Scaling by density keeps the perspective alike across screens; at density 3 the distance
        // is 48000 pixels, far enough that the turning views are not stretched by perspective.
        float distance = 16000 * scale;
        if (null != frontView) {
            frontView.setCameraDistance(distance);
        }
        backView.setCameraDistance(distance);
    }

    private void setAnimators(ImageView backView, View frontView) {
        // The casts require the root of each animator resource to be a set.
        mRightOutSetOne = (AnimatorSet) AnimatorInflater.loadAnimator(getContext().getApplicationContext(),
                R.animator.anim_out);
        mLeftInSetOne = (AnimatorSet) AnimatorInflater.loadAnimator(getContext().getApplicationContext(),
                R.animator.anim_in);

        mRightOutSetOne.setTarget(backView);
        mLeftInSetOne.setTarget(frontView);
    }

    public void startFlip() {
        // Started one after the other in the same call, so the back turning out and the front
        // turning in run side by side as their resources time them.
        mRightOutSetOne.start();
        mLeftInSetOne.start();
    }
}
