/*
 * Checks the app's Flutter-triggered popups end to end. Each test invokes a method through
 * FlutterSide.call with alternating key and value arguments, takes the popup from shown(), reads
 * its labels with text(), and follows its buttons. Outcomes are read from TestServer's recorded
 * requests, WXAPIFactory.sent(), FlutterBoost routes, toasts and FlutterSide.reply. Shared state
 * is read too, such as MyApplication.showPresaleDialog and the stored subscribe-notice date.
 * Network steps queue a reply first and then call settle.
 */
package com.zenrotor.mall.view.popupwindow;

import static com.zenrotor.mall.FlutterSide.call;
import static com.zenrotor.mall.FlutterSide.shown;
import static com.zenrotor.mall.FlutterSide.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenrotor.mall.FlutterSide;
import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.FlipCardView;
import com.zenrotor.mall.view.MutilSkuChooseDialogTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PluginPopupsTest {
    /**
     * Coupon list fragment without braces, spliced into server replies; singlePrice 100 with
     * discountedPrice 10 is the coupon shown as 满100减10.
     */
    private static final String COUPONS = "\"couponList\":[{\"couponName\":\"满100减10\",\"couponStatus\":\"unused\",\"discountedPrice\":10,\"singlePrice\":100}]";
    /**
     * Pre-sale reply with two rows; the carousel test reads the second one (g2, price 199).
     */
    private static final String PRE_SALE = "{\"code\":0,\"status\":200,\"data\":{\"rows\":["
            + "{\"goodsId\":\"g1\",\"goodsName\":\"新品裙\",\"price\":99},{\"goodsId\":\"g2\",\"goodsName\":\"新品鞋\",\"price\":199}]}}";
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        app = RuntimeEnvironment.getApplication();
        // Reset for each test so the pre-sale check can run; the tests expect it to turn false
        // once the check has run.
        MyApplication.showPresaleDialog = true;
        FlutterSide.start();
        // Cleared so that index 0 of sent() is the request from the current test.
        WXAPIFactory.sent().clear();
        // Logs in as m1, which appears as memberId in pre-sale requests.
        BQJSPUtils.login(app, "m1", "13800000000", "Bearer", "t");
    }

    /**
     * Waits for the server exchange, then idles FlutterSide so the work that follows the reply has
     * run before any assertion.
     */
    private static void settle() throws Exception {
        TestServer.settle();
        FlutterSide.idle();
    }

    /**
     * Pairs alternating arguments into a HashMap. An odd count throws
     * ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a repeated
     * key keeps its last value.
     */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void p3GoodsSharePanel() {
        // goodsPrice is a double, so 99.0 is shown as ¥99.0. shareTitle becomes the WeChat message
        // title, and goodsId goes into the mini-program path.
        call("goodsShare", "goodsId", "g1", "goodsName", "连衣裙", "shareUrl", "https://s/g1", "salesCount", 12, "goodsPrice", 99.0,
                "marketPrice", "199", "sourceType", 1, "nickName", "小美", "shareTitle", "好物推荐", "videoFlag", false, "insuranceFreightFlag", true);
        View panel = shown();
        assertEquals("小美为你推荐", text(panel, R.id.tv_nick_name));
        assertEquals("¥99.0", text(panel, R.id.tv_goods_price));
        assertEquals("已售12", text(panel, R.id.tv_sales_count));
        panel.findViewById(R.id.tv_share_wechat).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sent().get(0);
        assertEquals("好物推荐", req.message.title);
        assertEquals("pages/goods/details?goodsId=g1", ((WXMiniProgramObject) req.message.mediaObject).path);
    }

    /** The register gift pack: its coupons are shown on receiving, and closing them chains into the pre-sale check. */
    @Test
    public void p13GiftPackReceivedThenPreSale() throws Exception {
        // total 1 and maxDiscountedPrice 10 form the content line checked below.
        call("showRegisterGift", "showType", "gift_pack", "identityType", 0, "total", 1, "maxDiscountedPrice", "10",
                "couponList", Collections.singletonList(map("couponName", "满100减10", "couponStatus", "unused")));
        View pack = shown();
        assertEquals("新人礼包", text(pack, R.id.tv_title));
        assertEquals("共1张优惠券，最高可减10元", text(pack, R.id.tv_content));
        pack.findViewById(R.id.tv_confirm).performClick();
        CouponPackListPopupWindow list = (CouponPackListPopupWindow) shown();
        assertEquals("满100减10", text(((RecyclerView) list.findViewById(R.id.rcv_coupon)).getChildAt(0), R.id.tv_coupon_name));
        // The reply is queued before dismiss, because dismissing the coupon list starts the
        // pre-sale request.
        TestServer.reply(PRE_SALE);
        list.dismiss();
        settle();
        // The path is spelled exactly as the app requests it.
        assertEquals("/hoem/presale", TestServer.request().getRequestUrl().encodedPath());
        assertFalse(MyApplication.showPresaleDialog);
    }

    @Test
    public void p13CampusPayGiftPackFromServer() throws Exception {
        // identityType "1" selects the campus title. Its coupons are fetched on confirm with
        // activityId, unlike the gift pack above, which carries its own list.
        call("showPayGiftDialog", "showType", "gift_pack", "identityType", "1", "activityId", "act9");
        View pack = shown();
        assertEquals("校园专享礼包", text(pack, R.id.tv_title));
        TestServer.reply("{\"code\":0,\"data\":{" + COUPONS + "}}");
        pack.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("act9", TestServer.request().getRequestUrl().queryParameter("activityId"));
        assertTrue(shown() instanceof CouponPackListPopupWindow);
        // A reply with error code 1 is expected to show its message as a toast instead of a list.
        TestServer.reply("{\"code\":1,\"message\":\"礼包已领完\"}");
        call("showPayGiftCouponList", "activityId", "act9");
        settle();
        assertEquals("礼包已领完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void p13InviteGiftShared() {
        // receiverCount 3 fills the content line, and confirming shares a mini-program whose path
        // ends with the payGiftId.
        call("showPayGiftDialog", "showType", "invite_gift", "payGiftId", "pg1", "receiverCount", 3);
        View popup = shown();
        assertEquals("您有3份礼包可以送给好友", text(popup, R.id.tv_content));
        popup.findViewById(R.id.tv_confirm).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sent().get(0);
        assertTrue(((WXMiniProgramObject) req.message.mediaObject).path.endsWith("payGiftId=pg1"));
    }

    /** V11: one card per coupon (an empty entry gets a back alone); a tap flips them and shows what was received. */
    @Test
    public void p13v11FlipCards() {
        // Three entries, the last one null, and each gets a card. The first card shows 满100减10
        // from singlePrice 100 and discountedPrice 10, and 开始 in front of startTime.
        List<Object> details = Arrays.asList(map("valid", true, "singlePrice", 100, "discountedPrice", 10, "startTime", "1.1", "effectiveTime", "1.31"),
                map("valid", false), null);
        call("showLoginGift", "showType", "flop", "receivedStr", "已放入账户", "receiveDetail", details);
        View popup = shown();
        ViewGroup cards = popup.findViewById(R.id.ll_cards);
        assertEquals(3, cards.getChildCount());
        FlipCardView first = (FlipCardView) cards.getChildAt(0);
        assertEquals("满100减10", text(first, R.id.tv_coupon_use_area));
        assertEquals("开始1.1", text(first, R.id.tv_start_time));
        // A tap flips the cards, then shows receivedStr and the confirm button.
        first.performClick();
        assertEquals("已放入账户", text(popup, R.id.tv_flip_tip));
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tv_confirm).getVisibility());
    }

    /** V7: the pre-sale carousel after the birthday popup, once per start. */
    @Test
    public void p14v7BirthdayThenPreSaleCarousel() throws Exception {
        call("showBirthdayDialog", "maxDiscountedPrice", "50");
        View popup = shown();
        assertEquals("送您生日专属优惠券，最高可减50元", text(popup, R.id.tv_content));
        TestServer.reply(PRE_SALE);
        // Confirming the birthday popup runs the pre-sale check with memberId m1 and opens the
        // carousel as a PopupWindow.
        popup.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("m1", TestServer.request().getRequestUrl().queryParameter("memberId"));
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        RecyclerView rows = window.getContentView().findViewById(R.id.rv_pre_sale);
        assertEquals(2, rows.getChildCount());
        // Prices carry a space after ¥, and the position reads the row's place over the row count,
        // so the second row shows 2/2.
        assertEquals("¥ 199", text(rows.getChildAt(1), R.id.frbuide_price));
        assertEquals("2/2", text(rows.getChildAt(1), R.id.tv_position));
        // Tapping a picture opens the goods route for that row.
        rows.getChildAt(1).findViewById(R.id.img_goods_pic).performClick();
        assertEquals("g2", com.idlefish.flutterboost.FlutterBoost.instance().lastOpened().arguments().get("goodsId"));
        // A second pre-sale call within the same start sends no request.
        call("showPreSales");
        settle();
        assertNull(TestServer.request());
    }

    @Test
    public void p14LiveRoom() {
        // An empty livePic still shows the popup, and confirm launches a mini-program at the live
        // page for roomId.
        call("showLiveDialog", "roomId", "r5", "livePic", "");
        shown().findViewById(R.id.tv_confirm).performClick();
        assertEquals("pages/live/index?roomId=r5", ((WXLaunchMiniProgram.Req) WXAPIFactory.sent().get(0)).path);
    }

    @Test
    public void p15SearchEgg() throws Exception {
        // eggsActType 1 posts type=1 on confirm and then lists the won coupons, while type 2 shows
        // the sold-out text instead.
        call("showSearchEggsDialog", "eggsReceiveId", "e1", "eggsActivityId", "a1", "eggsActType", "1");
        TestServer.reply("{\"code\":0,\"data\":{" + COUPONS + "}}");
        shown().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertTrue(TestServer.request().getBody().readUtf8().contains("type=1"));
        assertTrue(shown() instanceof CouponPackListPopupWindow);
        call("showSearchEggsDialog", "eggsActType", "2");
        assertEquals("福袋已被抢光啦，下次早点来哦", text(shown(), R.id.tv_content));
    }

    @Test
    public void p17CommentSentBack() {
        call("showCommentDialog", "hint", "说点什么");
        View box = shown();
        EditText input = box.findViewById(R.id.et_comment);
        assertEquals("说点什么", input.getHint().toString());
        // The spaces around the text are trimmed before it is sent back to Flutter.
        input.setText(" 好看 ");
        box.findViewById(R.id.tv_send).performClick();
        assertEquals("好看", FlutterSide.reply);
    }

    @Test
    public void p24TeamPerformance() {
        // The content is the level, then V with levelGradle, then （团队） for levelType 1, and the
        // dialog cannot be cancelled.
        call("showTeamPerformanceDialog", "nickName", "小王", "level", "金牌", "levelGradle", 3, "levelType", 1);
        assertEquals("小王", text(shown(), R.id.tv_title));
        assertEquals("金牌 V3（团队）", text(shown(), R.id.tv_content));
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void p26SkuChooser() {
        // data is a JSON string, not a map, holding goodsSkuBean in SKU's shape with inventory 5.
        call("showSkuDialog", "data", "{\"goodsName\":\"裙子\",\"goodsSkuBean\":" + String.format(MutilSkuChooseDialogTest.SKU, 5) + "}");
        assertEquals("¥9.90", text(shown(), R.id.gwcpp_price));
    }

    @Test
    public void p27SubscribeNoticeOncePerMonth() {
        call("showSubscribeNotice");
        assertEquals("开启订阅提醒", text(shown(), R.id.tv_title));
        // Showing stores a positive date; after ShadowDialog.reset, a second call in the same
        // month shows nothing.
        assertTrue(BQJSPUtils.getSubscibeNoticeDate(app) > 0);
        ShadowDialog.reset();
        call("showSubscribeNotice");
        assertNull(shown());
    }
}
