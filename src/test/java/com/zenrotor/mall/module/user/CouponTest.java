/*
 * Robolectric tests that open two coupon popups over a bare activity, feed them three coupons
 * parsed from JSON and check the rows each popup's RecyclerView lays out. Every test shows its
 * popup through show(), which drains the main looper so the rows exist before assertions read them
 * by position. resId turns a drawable back into the resource id it was created from, so icons and
 * backgrounds are compared by id. ChooseCouponPopUpWindow reorders the shared coupons list itself,
 * so later reads of that list within a test see the new order.
 */
package com.zenrotor.mall.module.user;

import static com.zenrotor.mall.module.user.Routes.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.zenrotor.mall.view.popupwindow.ChooseCouponPopUpWindow;
import com.zenrotor.mall.view.popupwindow.CouponPackListPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** U51 and V3: coupon lists, coupon choosing and the looks of each coupon status. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * Built and taken through setup so the popups get a real window to attach to; a new activity
     * is made for each test instance.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * One coupon per status: c1 is unused with a threshold and the designated range, c2 is used
     * with a discount that needs rounding and a zero threshold, and c3 is expired with no
     * discount. Fields missing from a JSON object keep their Java defaults.
     */
    private final List<MineCouponBean> coupons = new Gson().fromJson("["
            + "{\"couponId\":\"c1\",\"couponName\":\"满减券\",\"couponStatus\":\"unused\",\"useTime\":1,\"discountedPrice\":10.0,"
            + "\"singlePrice\":99.5,\"goodsRange\":\"designated\"},"
            + "{\"couponId\":\"c2\",\"couponStatus\":\"used\",\"discountedPrice\":3.456,\"singlePrice\":0},"
            + "{\"couponId\":\"c3\",\"couponStatus\":\"expired\",\"useTime\":1,\"goodsRange\":\"designated\"}]",
            new TypeToken<List<MineCouponBean>>() { }.getType());
    /**
     * Set by the choose popup's callback, and null once the chosen coupon is tapped again.
     */
    private MineCouponBean chosen;

    /**
     * Both the popup's show and its layout are posted to the main looper, so without idle() the
     * RecyclerView would have no children yet.
     */
    private RecyclerView show(BasePopupView popup) {
        new XPopup.Builder(activity).asCustom(popup).show();
        shadowOf(Looper.getMainLooper()).idle();
        return popup.findViewById(R.id.rcv_coupon);
    }

    /**
     * Reads the resource id that Robolectric's drawable shadow recorded at creation time.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** U51: the chosen coupon comes first and checked; tapping another hands it back, tapping the chosen one clears it. */
    @Test
    public void u51ChooseCoupon() {
        // c2 at index 1 is passed as the current choice, and the callback stores whatever the
        // popup hands back.
        ChooseCouponPopUpWindow popup = new ChooseCouponPopUpWindow(activity, coupons, coupons.get(1), c -> chosen = c);
        RecyclerView list = show(popup);
        // The chosen coupon has been moved to the front of the same list instance, so c2 is now
        // first and c1 second.
        assertEquals("c2", coupons.get(0).getCouponId());
        ImageView check = list.getChildAt(0).findViewById(R.id.img_check);
        assertEquals(R.mipmap.ic_address_checked, resId(check.getDrawable()));
        assertEquals(R.mipmap.ic_address_unchcked, resId(((ImageView) list.getChildAt(1).findViewById(R.id.img_check)).getDrawable()));
        // The choose popup hides the use-now button even on an unused coupon.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_use_at_onece).getVisibility());

        // After the reorder, row 1 is c1, so this tap picks c1 and the popup dismisses itself.
        list.getChildAt(1).findViewById(R.id.img_check).performClick();
        assertEquals("c1", chosen.getCouponId());
        assertFalse(popup.isShow());

        // With c1 as the new choice, it moves to the front; tapping the checked first row
        // deselects it and the callback receives null.
        list = show(new ChooseCouponPopUpWindow(activity, coupons, chosen, c -> chosen = c));
        assertEquals("c1", coupons.get(0).getCouponId());
        list.getChildAt(0).findViewById(R.id.img_check).performClick();
        assertNull(chosen);
    }

    /** V3 and U51: each status has its background and badge; only unused coupons offer "use", designated ones say so. */
    @Test
    public void v3CouponStatusLooks() {
        // This popup keeps the JSON order, so rows 0, 1 and 2 are c1 (unused), c2 (used) and c3
        // (expired).
        RecyclerView list = show(new CouponPackListPopupWindow(activity, coupons));
        View unused = list.getChildAt(0);
        // A discount of 10.0 is shown without its trailing ".0", while the 99.5 threshold keeps
        // its decimal.
        assertEquals("10", text(unused, R.id.tv_coupon_size));
        assertEquals("满99.5元可用", text(unused, R.id.tv_full_amount_used));
        assertEquals(View.VISIBLE, unused.findViewById(R.id.tv_use_at_onece).getVisibility());
        assertEquals(View.GONE, unused.findViewById(R.id.img_coupon_status).getVisibility());
        assertEquals(R.mipmap.ic_coupon_status_unused, resId(unused.getBackground()));
        // The range label's colour depends on status; compare this value with the expired row's
        // value below.
        assertEquals(0xfffe6875, ((TextView) unused.findViewById(R.id.tv_is_all_goods_use)).getCurrentTextColor());

        View used = list.getChildAt(1);
        // A discount of 3.456 is rounded to two decimals, giving "3.46".
        assertEquals("3.46", text(used, R.id.tv_coupon_size));
        assertEquals(View.GONE, used.findViewById(R.id.tv_use_at_onece).getVisibility());
        assertEquals(R.mipmap.ic_used, resId(((ImageView) used.findViewById(R.id.img_coupon_status)).getDrawable()));
        // A used coupon keeps the unused background, so only the status icon tells it apart; only
        // expired coupons switch background.
        assertEquals(R.mipmap.ic_coupon_status_unused, resId(used.getBackground()));
        // c2 has no goodsRange, so the range label is hidden.
        assertEquals(View.GONE, used.findViewById(R.id.tv_is_all_goods_use).getVisibility());

        View expired = list.getChildAt(2);
        assertEquals(View.GONE, expired.findViewById(R.id.tv_use_at_onece).getVisibility());
        assertEquals(R.mipmap.ic_failure, resId(((ImageView) expired.findViewById(R.id.img_coupon_status)).getDrawable()));
        assertEquals(R.mipmap.ic_coupon_status_expire, resId(expired.getBackground()));
        assertEquals(0xffc4c4c4, ((TextView) expired.findViewById(R.id.tv_is_all_goods_use)).getCurrentTextColor());
    }
}
