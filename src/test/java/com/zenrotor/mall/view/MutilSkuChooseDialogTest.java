/*
 * Exercises MutilSkuChooseDialog through its visible views. Each test parses the SKU JSON into a
 * GoodsSkuBean and opens the dialog in a bare Activity through XPopup. It then clicks views by
 * their text and checks labels, toasts, the request TestServer recorded, or a RedeptionGoodsEvent
 * caught by this class's subscriber. The dialog type picks the flow: 1 for add-to-cart and 3 for
 * redemption. A last test checks MediumTextView's stroke width from its default, its setter and a
 * layout attribute.
 */
package com.zenrotor.mall.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.event.RedeptionGoodsEvent;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MutilSkuChooseDialogTest {
    /**
     * Goods template whose %d is the total inventory. s1 (red, 9.9, stock 5) can be bought and s2
     * (blue, stock 0) is sold out. PluginPopupsTest reuses it.
     */
    public static final String SKU = "{\"goodsBarcode\":\"690\",\"pic\":\"p\",\"minPriceStr\":\"9.90\",\"totalInventory\":%d,"
            + "\"goodsList\":[{\"id\":\"s1\",\"sellingPrice\":9.9,\"stockQuantity\":5,\"attributes\":[{\"key\":\"颜色\",\"value\":\"红\"}]},"
            + "{\"id\":\"s2\",\"sellingPrice\":12,\"stockQuantity\":0,\"attributes\":[{\"key\":\"颜色\",\"value\":\"蓝\"}]}]}";
    /**
     * Set by onRedeption; stays null if no event reaches this instance.
     */
    private ShoppingCartBean.RowsBean.GoodsListBean received;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        // Logs in as m1, which appears as the last segment of the cart path.
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
    }

    /**
     * type picks the dialog flow, and totalInventory fills the %d in SKU, so 0 makes the whole
     * goods sold out.
     */
    private MutilSkuChooseDialog show(int type, int totalInventory) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsSkuBean sku = new Gson().fromJson(String.format(SKU, totalInventory), GoodsSkuBean.class);
        // The goods id g1 becomes mainGoodsId in the cart request and in the event.
        MutilSkuChooseDialog dialog = new MutilSkuChooseDialog(activity, new ChooseSpeceBean(type, "g1", "裙子", sku, 17));
        new XPopup.Builder(activity).asCustom(dialog).show();
        return dialog;
    }

    /** Clicks the view showing text (the sku view's value buttons have no ids). */
    public static void click(View root, String text) {
        // Idles first so posted layout work has created the views, then walks the tree depth
        // first. It clicks every TextView whose text matches, buttons included, so duplicate
        // labels get several clicks.
        shadowOf(Looper.getMainLooper()).idle();
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * Throws if the id is missing (null view) or does not belong to a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** V17: choose a sku and a count, then add to cart. */
    @Test
    public void v17AddToCart() throws Exception {
        MutilSkuChooseDialog dialog = show(1, 5);
        // Before any choice, the price comes from minPriceStr.
        assertEquals("¥9.90", text(dialog, R.id.gwcpp_price));
        // Adding with no attribute chosen only toasts the missing key.
        click(dialog, "加入购物车");
        assertEquals("请选择 颜色", ShadowToast.getTextOfLatestToast());
        click(dialog, "红");
        assertEquals("已选: 红", text(dialog, R.id.gwcpp_xuanze));
        assertEquals("库存:5", text(dialog, R.id.tv_inventory));
        // One tap on + takes the count from 1 to 2, which shows up as total=2 below.
        click(dialog, "+");
        click(dialog, "加入购物车");
        TestServer.reply("{\"code\":0,\"status\":200}");
        TestServer.settle();
        RecordedRequest request = TestServer.request();
        assertEquals("/shopping/cat/m1", request.getPath());
        // The lookaheads require all three form fields, in any order.
        assertTrue(request.getBody().readUtf8().matches("(?=.*goodsId=s1)(?=.*mainGoodsId=g1)(?=.*total=2).*"));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // A successful add closes the dialog.
        assertFalse(dialog.isShow());
    }

    /** A sold-out sku offers the restock notice instead of the confirm button; a sold-out goods the goods notice. */
    @Test
    public void v17SoldOutSubscribes() throws Exception {
        MutilSkuChooseDialog dialog = show(1, 5);
        // Picking the zero-stock sku swaps the confirm button for the restock notice.
        click(dialog, "蓝");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_subscribe_notice).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.gwcpp_bc).getVisibility());
        // Clicking is limited to the notice layout, so no other view with the same text is hit.
        click(dialog.findViewById(R.id.ll_subscribe_notice), "到货通知");
        TestServer.reply("{\"code\":0,\"status\":200}");
        TestServer.settle();
        assertTrue(TestServer.request().getBody().readUtf8().contains("\"goodsId\":\"s2\""));
        assertEquals("已订阅，补充库存后给您发送到货短信提醒，敬请留意！", ShadowToast.getTextOfLatestToast());

        // With a total inventory of 0, the goods-level subscribe button shows instead.
        dialog = show(1, 0);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_goods_subscribe).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.gwcpp_bc).getVisibility());
    }

    /** Redemption (3) hands the chosen sku to the confirm-order page as a RedeptionGoodsEvent. */
    @Test
    public void v17RedemptionPostsEvent() {
        // Registers before showing and unregisters before asserting, so the assertions rely on the
        // event having been delivered by the time 确定 has been clicked.
        EventBus.getDefault().register(this);
        MutilSkuChooseDialog dialog = show(3, 5);
        click(dialog, "红");
        click(dialog, "确定");
        EventBus.getDefault().unregister(this);
        assertEquals("s1", received.getGoodsId());
        assertEquals("g1", received.getMainGoodsId());
        assertEquals("exchange", received.getGoodsType());
        assertEquals("红", received.getSpecTitle());
        // The count stays at the initial 1 because + is never tapped.
        assertEquals(1, received.getCount());
    }

    @Subscriber
    private void onRedeption(RedeptionGoodsEvent event) {
        received = event.getGoodsListBean();
    }

    /** V13: every draw fills and strokes the text with the set width, which a layout may give. */
    @Test
    public void v13MediumTextViewStroke() {
        MediumTextView view = new MediumTextView(RuntimeEnvironment.getApplication());
        view.setText("商品");
        // The stroke settings are checked after a draw, with 0.6 as the default width.
        view.draw(new Canvas());
        assertEquals(Paint.Style.FILL_AND_STROKE, view.getPaint().getStyle());
        assertEquals(0.6f, view.getPaint().getStrokeWidth(), 0.001);
        view.setStrokeWidth(2f);
        view.draw(new Canvas());
        assertEquals(2f, view.getPaint().getStrokeWidth(), 0.001);
        // A 3px mediumStrokeWidth attribute sets the width for a view built with that attribute
        // set.
        view = new MediumTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.mediumStrokeWidth, "3px").build());
        view.draw(new Canvas());
        assertEquals(3f, view.getPaint().getStrokeWidth(), 0.001);
    }
}
