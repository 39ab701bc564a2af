/*
 * Drives OrderConfirmActivity under Robolectric against TestServer, which answers the screen's
 * requests with queued JSON replies in the order they were queued and hands back recorded requests
 * through request(). start() builds the cart rows from JSON, opens the screen through
 * jumpOrderConfirmActivity, and open() answers the fee request sent on launch. Most tests then
 * take that request off, so later request() calls return the requests their own taps send. The
 * shared fixture D supplies the fees and the coupon, redemption and suggested goods lists, and
 * submit() answers both the order submit and the cart-row deletion that follows it. Address
 * changes are posted on EventBus as AddressChangedEvent, and WeChat Pay Score answers come back as
 * a started WXEntryActivity.
 */
package com.zenrotor.mall.module.order;

import static com.zenrotor.mall.view.MutilSkuChooseDialogTest.SKU;
import static com.zenrotor.mall.view.MutilSkuChooseDialogTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.event.AddressChangedEvent;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.order.activity.CashierDeskActivity;
import com.zenrotor.mall.module.order.activity.OrderConfirmActivity;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.user.activity.AddAddressActivity;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.zenrotor.mall.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {
    /**
     * One cart row at 50 × 2 = 100, the goods total that D's fee rule starts from; its cartId c1
     * is later checked as the cart row deleted after submit.
     */
    private static final String GOODS = "[{\"goodsId\":\"s0\",\"mainGoodsId\":\"g1\",\"goodsName\":\"裙子\",\"specTitle\":\"红 M\",\"price\":50,\"count\":2,\"cartId\":\"c1\"}]";
    /**
     * The fragment ends with a comma so it can open D's object, and D.replace(ADDRESS, "") removes
     * it and still leaves valid JSON.
     */
    private static final String ADDRESS = "\"address\":{\"addressId\":\"a1\",\"receiveName\":\"张三\",\"receivePhone\":\"139\","
            + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\"},";
    /** Goods 100 + post fee 8 - (10 + 5 + 2 + 3) = 88. */
    private static final String D = "{" + ADDRESS + "\"postFeeInfo\":{\"postFee\":8,\"postFeeInstructions\":[{\"goodsDesc\":\"裙子\",\"postFee\":8,\"calculateDesc\":\"按件\"}]},"
            + "\"activityName\":\"满100减10\",\"concessionsAmount\":10,\"discountAmount\":5,\"goodsDiscountFee\":3,\"pointsReductionFee\":2,"
            + "\"pointsReductionString\":\"-¥2.0\",\"deliveryDesc\":\"次日达\",\"orderPoint\":100,\"orderNonceStr\":\"n1\",\"superTeamId\":\"t1\","
            + "\"couponList\":[{\"couponId\":\"cp1\",\"couponName\":\"满减券\",\"couponStatus\":\"unused\",\"discountedPrice\":20}],"
            + "\"redeptionGoodsList\":[{\"mainGoodsId\":\"r1\",\"goodsName\":\"袜子\",\"price\":1}],"
            + "\"suggestedGoodsList\":[{\"mainGoodsId\":\"m1\",\"goodsName\":\"帽子\",\"price\":30},{\"mainGoodsId\":\"m2\",\"goodsName\":\"鞋\",\"price\":90}]}";
    /**
     * Kept so tearDown can destroy the screen; o7 destroys it mid-test and start() replaces it.
     */
    private ActivityController<OrderConfirmActivity> controller;
    private OrderConfirmActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private static String ok(String data) {
        return "{\"code\":0,\"data\":" + data + "}";
    }

    /** Opens the screen through its jump method; the discount reply is D unless given. */
    private void start(String goods, String address, boolean wxScoreBuy, String discount) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ShoppingCartBean.RowsBean.GoodsListBean> list = new Gson().fromJson(goods,
                new TypeToken<ArrayList<ShoppingCartBean.RowsBean.GoodsListBean>>() {}.getType());
        OrderConfirmActivity.jumpOrderConfirmActivity(host, list, 100, 2, 3, "v1", "short", 0, 0, null, address, wxScoreBuy, "gg1", "sa1");
        open(shadowOf(host).getNextStartedActivity(), discount);
    }

    private void open(Intent intent, String discount) throws Exception {
        // With a null discount nothing is queued here, so the fee request gets whatever reply the
        // test queued before calling start (o7 queues a failure).
        if (discount != null) {
            TestServer.reply(ok(discount));
        }
        // setup() runs create, start and resume, which is when the fee request goes out, so the
        // reply must already be queued.
        controller = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup();
        activity = controller.get();
        TestServer.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The summary row's count (the goods rows hold a tv_goods_count too). */
    private String goodsCount() {
        return text((View) activity.findViewById(R.id.tv_total_money).getParent(), R.id.tv_goods_count);
    }

    private RecyclerView goods() {
        return activity.findViewById(R.id.rcv_goods_list);
    }

    private void tap(int id) {
        // Runs a second of pending main-looper work before the click; the idle after it runs what
        // the click posts, such as showing a sheet, before the test inspects it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup() {
        // Lookups go through the latest dialog's decor view, so they find views in the popup sheet
        // rather than in the activity.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps a view and answers its request with the reply. */
    private RecordedRequest reply(View view, String json) throws Exception {
        TestServer.reply(json);
        view.performClick();
        TestServer.settle();
        return TestServer.request();
    }

    /** Submits with the server's answer; the launch goods come from the cart, whose rows are then deleted. */
    private RecordedRequest submit(String json) throws Exception {
        // Takes off the launch fee request, so the request returned below is the submit.
        TestServer.request();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two replies are queued in order: this one answers the submit, and ok("{}") answers the
        // cart-row deletion that follows it, which stays recorded for the caller to take.
        TestServer.reply(json);
        return reply(activity.findViewById(R.id.btn_submit_order), ok("{}"));
    }

    /** O1, V9: "立即购买" in the sku chooser opens the screen, which asks for the fees and lists the goods. */
    @Test
    public void o1ConfirmOrderScreen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseSpeceBean bean = new ChooseSpeceBean(2, "g1", "裙子", new Gson().fromJson(String.format(SKU, 5), GoodsSkuBean.class), 3);
        MutilSkuChooseDialog dialog = new MutilSkuChooseDialog(host, bean);
        new XPopup.Builder(host).asCustom(dialog).show();
        click(dialog, "红");
        click(dialog, "立即购买");
        // A post fee of 0 is shown as 包邮, and with no discount fields both the offer and coupon
        // rows show their empty text.
        open(shadowOf(host).getNextStartedActivity(), "{" + ADDRESS + "\"postFeeInfo\":{\"postFee\":0}}");

        String body = TestServer.request().getBody().readUtf8();
        // Each (?=.*…) lookahead must match somewhere in the body, so the four fields may appear
        // in any order; the closing .* lets matches() cover the whole string.
        assertTrue(body.matches("(?=.*\"drawFlag\":true)(?=.*\"goodsId\":\"s1\")(?=.*\"amount\":\"1\")(?=.*\"accessEntrance\":3).*"));
        assertEquals(1, goods().getChildCount());
        assertEquals("裙子", text(goods().getChildAt(0), R.id.tv_goods_name));
        assertEquals(View.GONE, goods().getChildAt(0).findViewById(R.id.tv_redeption_flag).getVisibility());
        assertEquals("共1件", goodsCount());
        assertEquals("张三 139", text(R.id.tv_receiver_name));
        assertEquals("包邮", text(R.id.tv_distribution));
        assertEquals("暂无优惠", text(R.id.tv_concessions_amount));
        assertEquals("暂无优惠券", text(R.id.tv_coupon_amount));
        assertEquals("9.90", text(R.id.tv_total_amount));
    }

    /** The fee rules: every discount is taken off goods plus post fee. */
    @Test
    public void o1FeeRules() throws Exception {
        start(GOODS, null, false, D);
        assertEquals("88.00", text(R.id.tv_total_amount));
        // The total discount is 10 + 5 + 2 + 3 = 20, the same four amounts that D's comment
        // subtracts from 108.
        assertEquals("优惠¥ 20.00", text(R.id.tv_total_discount_amount));
        assertEquals("运费8.0元", text(R.id.tv_distribution));
        assertEquals("-¥10.0", text(R.id.tv_concessions_amount));
        assertEquals("-¥5.0", text(R.id.tv_discount_amount));
        assertEquals("-￥3.0", text(R.id.tv_time_limit_amount));
        assertEquals("1张优惠券", text(R.id.tv_coupon_amount));
        assertEquals("100积分", text(R.id.tv_integral_get));
    }

    /** O2: a region picked while browsing offers to create the address. */
    @Test
    public void o2CreateAddressPrompt() throws Exception {
        // The address has only a region and no addressId, which leads the screen to offer creating
        // one instead of using it.
        start(GOODS, "{\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\"}", false, D);
        // The prompt is shown through posted work, so the looper is advanced before the popup is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("您在浏览过程中选择了浙江省杭州市西湖区是否新建地址？", text(popup(), R.id.tv_message));
        popup().findViewById(R.id.tv_yes).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());
    }

    /** O3: without an address submit asks for one; a chosen address asks for the fees again. */
    @Test
    public void o3ChangeAddress() throws Exception {
        // With ADDRESS removed, the fee reply has no address, so the empty-address text shows and
        // submit is refused.
        start(GOODS, null, false, D.replace(ADDRESS, ""));
        assertEquals("请添加您的收货地址", text(R.id.tv_empty_address));
        tap(R.id.btn_submit_order);
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        tap(R.id.rl_address);
        assertEquals(AddAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Takes off the launch request, so the request read after the event is the fee request the
        // new address sends.
        TestServer.request();
        // A code 1 reply to the recalculation shows its message as a toast, while the chosen
        // address is still sent in the request.
        TestServer.reply("{\"code\":1,\"message\":\"计算失败\"}");
        EventBus.getDefault().post(new AddressChangedEvent(new AddressBean("a2", "李四", "138", "江苏省", "南京市", "鼓楼区", "中山路2号", false, false)));
        TestServer.settle();
        assertTrue(TestServer.request().getBody().readUtf8().matches("(?=.*\"drawFlag\":false)(?=.*\"receiveName\":\"李四\").*"));
        assertEquals("计算失败", ShadowToast.getTextOfLatestToast());
        tap(R.id.rl_address);
        // Once an address exists, tapping the row no longer opens AddAddressActivity; it starts a
        // screen with type extra "1".
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    /** O4: choosing a coupon takes it off the total without asking the server. */
    @Test
    public void o4ChooseCoupon() throws Exception {
        start(GOODS, null, false, D);
        // The fee request is taken off first, so the 100 ms takeRequest at the end sees only
        // requests sent after the coupon pick.
        TestServer.request();
        tap(R.id.ll_coupon);
        RecyclerView coupons = popup().findViewById(R.id.rcv_coupon);
        coupons.getChildAt(0).findViewById(R.id.img_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-¥20.0", text(R.id.tv_coupon_amount));
        // 88 − coupon 20 = 68, worked out on the device, since no new request is recorded.
        assertEquals("68.00", text(R.id.tv_total_amount));
        assertEquals(null, TestServer.SERVER.takeRequest(100, java.util.concurrent.TimeUnit.MILLISECONDS));
    }

    /** O5, V15: the fee rows explain themselves in a sheet that "我知道了" closes. */
    @Test
    public void o5FeePopups() throws Exception {
        start(GOODS, null, false, D);
        // Each row holds the expected sheet text for the view at the same index in ids, so the two
        // arrays must stay in the same order.
        String[][] rows = {{"本单可获得100积分"}, {"运费总计：8.0元\n裙子,运费8.0元\n计费方式：按件\n"}, {"本单折扣5.0元"}, {"满100减10,-¥10.0"},
                {"限时折扣-¥3.0元"}, {"本单积分抵扣2.0元"}};
        int[] ids = {R.id.ll_integral, R.id.ll_distribution, R.id.ll_discount, R.id.ll_store_concessions, R.id.ll_time_limit_discount, R.id.ll_points_reduction};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            assertEquals(rows[i][0], text(popup(), R.id.tv_content));
            popup().findViewById(R.id.btn_i_know).performClick();
            // Lets the dismissal posted by 我知道了 run before the check that the sheet is closed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** O7: Pay Score shows a zero total while ticked and is neither offered nor sent over 150; slip 1. */
    @Test
    public void o7WxScoreOption() throws Exception {
        // The failure reply is queued before start, and start is called with no discount, so the
        // launch fee request gets code 1 and the Pay Score description stays hidden.
        TestServer.reply("{\"code\":1,\"message\":\"x\"}");
        start(GOODS, null, false, null);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_wx_score_buy_desc).getVisibility());
        controller.destroy();
        // Destroying the first screen leaves its fee request recorded, so it is taken off before
        // the second start.
        TestServer.request();

        start(GOODS, null, true, D);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_wx_score_buy).getVisibility());
        activity.findViewById(R.id.cb_check_wx_score).performClick();
        // While the box is ticked the total reads 0.0 and the description carries the real 88.00;
        // unticking restores it.
        assertEquals("0.0", text(R.id.tv_total_amount));
        assertEquals("0元下单，确认收货后再付款￥88.00", text(R.id.tv_wx_score_buy_desc));
        activity.findViewById(R.id.cb_check_wx_score).performClick();
        assertEquals("88.00", text(R.id.tv_total_amount));
        // ticked, then another address takes the total over 150: the order goes without Pay Score
        activity.findViewById(R.id.cb_check_wx_score).performClick();
        TestServer.request();
        // Post fee 80 makes the total 100 + 80 − 20 = 160, over 150, which hides the Pay Score box
        // although it was ticked.
        TestServer.reply(ok(D.replace("\"postFee\":8,", "\"postFee\":80,")));
        EventBus.getDefault().post(new AddressChangedEvent(new AddressBean("a2", "李四", "138", "江苏省", "南京市", "鼓楼区", "中山路2号", false, false)));
        TestServer.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.cb_check_wx_score).getVisibility());
        // The submit replies with price 160.0, and the submitted order carries wxPayScoreFlag
        // false even though the box was ticked before the total rose.
        assertTrue(submit(ok("{\"orderId\":\"o1\",\"price\":160.0}")).getBody().readUtf8().contains("\"wxPayScoreFlag\":false"));
        controller.destroy();
        TestServer.request();

        // Opening at 160 from the start hides the box and shows the reason it is unavailable
        // instead.
        start(GOODS, null, true, D.replace("\"postFee\":8,", "\"postFee\":80,"));
        assertEquals(View.GONE, activity.findViewById(R.id.cb_check_wx_score).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_unAvaiable_reason).getVisibility());
    }

    /** Taps a row's button and picks the red sku in the chooser it opens. */
    private RecordedRequest pickSku(View button) throws Exception {
        // The button's request fetches the goods specs, which this reply answers; the fee reply is
        // queued before 确定, because confirming the pick asks for the fees again.
        RecordedRequest request = reply(button, ok(String.format(SKU, 5)));
        click(popup(), "红");
        TestServer.reply(ok(D));
        click(popup(), "确定");
        TestServer.settle();
        return request;
    }

    /** O8: a redemption goods opens its page, or its sku chooser, whose pick joins the order (merged by goods id). */
    @Test
    public void o8RedemptionGoods() throws Exception {
        start(GOODS, null, false, D);
        TestServer.request();
        RecyclerView redemption = activity.findViewById(R.id.rcv_redemption_goods);
        redemption.getChildAt(0).performClick();
        assertEquals("r1", FlutterBoost.instance().lastOpened().arguments().get("goodsId"));
        // Tapping the row body opens the goods page with goodsId r1 and accessEntrance 7, while
        // the row's button opens the sku chooser.
        assertEquals(7, FlutterBoost.instance().lastOpened().arguments().get("accessEntrance"));
        assertEquals("/optimized/goods/r1/specs", pickSku(redemption.getChildAt(0).findViewById(R.id.tv_redeption)).getRequestUrl().encodedPath());
        assertEquals(2, goods().getChildCount());
        assertEquals("换购", text(goods().getChildAt(1), R.id.tv_redeption_flag));
        // The picked redemption goods adds a second row marked 换购, and the count goes from 2 to 3.
        assertEquals("共3件", goodsCount());
        // The recalculation after the pick sends the new row with goodsType exchange.
        assertTrue(TestServer.request().getBody().readUtf8().contains("\"goodsType\":\"exchange\""));
        pickSku(redemption.getChildAt(0).findViewById(R.id.tv_redeption));
        // A second pick of the same goods is merged into the existing row by goods id: still two
        // rows, with the count going from 3 to 4.
        assertEquals(2, goods().getChildCount());
        assertEquals("共4件", goodsCount());
    }

    /** O9: suggested goods open the list page, a goods page, or the sku chooser for a matching row. */
    @Test
    public void o9SuggestedMatch() throws Exception {
        start(GOODS, null, false, D);
        TestServer.request();
        assertEquals("查看更多", text(R.id.tv_see_more));
        tap(R.id.rl_suggested_match);
        assertEquals("flutterroute://mall/order/suggested_match_more_page", FlutterBoost.instance().lastOpened().pageName());
        RecyclerView suggested = activity.findViewById(R.id.rcv_suggested_match);
        // Child 1 is the second suggested goods, m2; child 0 (m1) is used below for the sku
        // chooser.
        suggested.getChildAt(1).performClick();
        assertEquals("m2", FlutterBoost.instance().lastOpened().arguments().get("goodsId"));
        pickSku(suggested.getChildAt(0).findViewById(R.id.tv_suggested_buy));
        assertEquals("搭配", text(goods().getChildAt(1), R.id.tv_redeption_flag));
    }

    /** O10: removing an added row asks for the fees again without it and drops the count. */
    @Test
    public void o10RemoveRow() throws Exception {
        // A second row of type suggestedMatch, s9 with count 1, is added, so the screen starts at
        // 2 + 1 = 3 items.
        start(GOODS.replace("]", ",{\"goodsId\":\"s9\",\"goodsName\":\"帽子\",\"price\":30,\"count\":1,\"goodsType\":\"suggestedMatch\"}]"), null, false, D);
        TestServer.request();
        assertEquals(2, goods().getChildCount());
        TestServer.reply(ok(D));
        // Removing the row sends a new fee request without s9, so its reply is queued first; the
        // count drops back to the cart row's 2.
        goods().getChildAt(1).findViewById(R.id.tv_cancel_suggested).performClick();
        TestServer.settle();
        assertEquals(1, goods().getChildCount());
        assertEquals("共2件", goodsCount());
        assertFalse(TestServer.request().getBody().readUtf8().contains("s9"));
    }

    /** O6, O11: submit sends the order with the carrier as remark, clears the cart rows and goes to the cashier. */
    @Test
    public void o11SubmitOrder() throws Exception {
        start(GOODS, null, false, D);
        // Picking this carrier is what puts 发圆通 into the order's remark.
        activity.findViewById(R.id.rb_yt).performClick();
        RecordedRequest request = submit(ok("{\"orderId\":\"o1\",\"price\":88.0,\"drdRemindType\":1}"));
        assertEquals("/submit/order", request.getRequestUrl().encodedPath());
        assertTrue(request.getBody().readUtf8().matches("(?=.*\"receiverName\":\"张三\")(?=.*\"price\":\"100.0\")(?=.*\"orderNonceStr\":\"n1\")"
                + "(?=.*\"remark\":\"发圆通\")(?=.*\"count\":\"2\").*"));
        // After a successful submit, the cart rows the goods came from are deleted, with cart id
        // c1 sent as cartIdArray.
        assertEquals("c1", TestServer.request().getRequestUrl().queryParameter("cartIdArray"));
        Intent cashier = shadowOf(activity).getNextStartedActivity();
        assertEquals(CashierDeskActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("o1", cashier.getStringExtra("orderId"));
        assertTrue(activity.isFinishing());
    }

    /** V8: goods that could not be ordered are listed and the screen stays. */
    @Test
    public void v8StockOverList() throws Exception {
        start(GOODS, null, false, D);
        submit(ok("{\"orderId\":\"o1\",\"notEnoughGoodsIds\":[{\"count\":2,\"spec0\":\"红\",\"spec1\":\"XL\",\"name\":\"裙子\","
                + "\"removeType\":\"inventory\",\"goodsType\":\"exchange\"}]}"));
        RecyclerView list = popup().findViewById(R.id.rcv_goods);
        assertEquals("红XL", text(list.getChildAt(0), R.id.tv_goods_specs));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_redeption_flag).getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** Submits a Pay Score order with WeChat installed and delivers WeChat's answer. */
    private void payScore(String queryId) throws Exception {
        // Pay Score submits only with WeChat present, so a package named com.tencent.mm is
        // installed in the shadow package manager.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.versionCode = 620889344;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        start(GOODS, null, true, D);
        activity.findViewById(R.id.cb_check_wx_score).performClick();
        // The count of requests sent to WeChat is read before submit; the loop below polls up to
        // about three seconds for a new one.
        int sent = WXAPIFactory.sent().size();
        WXAPIFactory.setNextQueryId(queryId);
        assertTrue(submit(ok("{\"orderId\":\"o1\",\"price\":88.0,\"wxPayScoreMap\":{\"wxPayScoreQuery\":\"q=1\"}}")).getBody().readUtf8().contains("\"wxPayScoreFlag\":true"));
        for (int i = 0; i < 300 && WXAPIFactory.sent().size() == sent; i++) {
            Thread.sleep(10);
        }
        // The business-view request carries the wxPayScoreQuery string from the submit reply.
        assertEquals("q=1", ((WXOpenBusinessView.Req) WXAPIFactory.sent().get(sent)).query);
        shadowOf(Looper.getMainLooper()).idle();
        // Takes off the cart deletion request; the reply queued next answers the query check that
        // a confirmed Pay Score sends.
        TestServer.request();
        TestServer.reply(ok("{}"));
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building WXEntryActivity from WeChat's started answer delivers the query id set above to
        // the app.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    /** O12: WeChat answers unpaid, so the order goes to the cashier. */
    @Test
    public void o12PayScoreUnpaid() throws Exception {
        // A null query id counts as unpaid, so the order is handed to the cashier and the confirm
        // screen closes.
        payScore(null);
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CashierDeskActivity.class.getName(), cashier.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** O12: a confirmed Pay Score is checked with the server and opens the success page. */
    @Test
    public void o12PayScorePaid() throws Exception {
        payScore("qid1");
        TestServer.settle();
        // The query id from WeChat's answer is sent to the server for the check before success is
        // reported.
        assertEquals("qid1", TestServer.request().getRequestUrl().queryParameter("queryId"));
        assertEquals("微信支付分支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(true, FlutterBoost.instance().lastOpened().arguments().get("wxScorePayFlag"));
        assertTrue(activity.isFinishing());
    }

    /** Runs the bar's fade from its first frame to its end. */
    private static void fade(View bar) {
        // The first call sets the animation's start time; the second, 1000 ms later, runs it to
        // its end when its duration is at most a second, so its end action sets the bar's
        // visibility.
        bar.getAnimation().getTransformation(0, new Transformation());
        bar.getAnimation().getTransformation(1000, new Transformation());
    }

    /** O13: scrolling down past 90dp fades the address bar in, scrolling back up fades it out. */
    @Test
    public void o13FloatingAddressBar() throws Exception {
        start(GOODS, null, false, D);
        View bar = activity.findViewById(R.id.ll_top_address);
        // The arguments are view, scrollX, scrollY, oldScrollX, oldScrollY: a jump from 0 to 1000
        // scrolls down past 90dp, and the second call scrolls from 1000 back to 0.
        activity.onScrollChange(null, 0, 1000, 0, 0);
        fade(bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Name and phone are joined with three spaces here, unlike the single space in
        // tv_receiver_name.
        assertEquals("张三   139", text(R.id.tv_top_address_info));
        activity.onScrollChange(null, 0, 0, 0, 1000);
        fade(bar);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
