/*
 * Robolectric tests for the goods details screen and its info fragment, plus the goods class list
 * and the web pages. start builds a details reply from the RESULT template and queues any replies
 * the screen sends next. It then launches the screen with goodsId, waitSkuId, pageType and an
 * address, and checks the details request before the test reads views. click queues a reply, idles
 * the main looper around the tap and returns the url of the request the tap sent. The info helper
 * feeds the fragment a parsed bean directly, so fragment rules are tested without a server round
 * trip. Each start replaces controller and activity.
 */
package com.zenrotor.mall.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.main.activity.GoodsClassActivity;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.activity.ImagePickerInterface;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.fragment.GoodsInfoFragment;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.MutilSkuChooseDialogTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {
    /**
     * The template ends in %s after a comma, so every caller passes at least one field. A key
     * given twice, such as minPrice in g9, is expected to take the later value, as the ¥50.00
     * shown there proves.
     */
    private static final String RESULT = "{\"goodsId\":\"g1\",\"name\":\"连衣裙\",\"price\":99.9,\"maxPrice\":99.9,\"minPrice\":99.9,"
            + "\"stockFlag\":true,\"guangzhouInventory\":5,\"zhengzhouInventory\":6,\"banner\":[{\"imagePath\":\"b1\"},{\"imagePath\":\"b2\"}],"
            + "\"postFee\":\"0\",\"soldOut\":10,\"inventory\":-1,\"focusGoods\":true,\"goodsGroupId\":\"gg1\",%s}";
    /**
     * The controller is kept so g3 can destroy the screen while a request is in flight.
     */
    private ActivityController<GoodsDetailsActivity> controller;
    /**
     * The field is typed FragmentActivity so g10 can point it at GoodsClassActivity and reuse the
     * text, visibility, count and click helpers.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
    }

    private static String ok(String data) {
        // The message here is the toast g5 expects after setting the snap-up notice.
        return "{\"code\":0,\"status\":200,\"message\":\"设置成功\",\"data\":" + data + "}";
    }

    /** Starts the details screen on a reply whose goodsDetailResult has the given extra fields; then come the next replies. */
    private void start(String top, String result, String address, String... next) throws Exception {
        // top fields sit beside goodsDetailResult inside data, while result fields go inside
        // goodsDetailResult itself.
        TestServer.reply(ok("{" + top + "\"goodsDetailResult\":" + String.format(RESULT, result) + "}"));
        for (String reply : next) {
            TestServer.reply(reply);
        }
        // waitSkuId a1 and pageType 7 must come back as oneActId and accessEntrance on the details
        // request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("goodsId", "g1").putExtra("waitSkuId", "a1").putExtra("pageType", 7).putExtra("addressInfo", address);
        controller = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup();
        activity = controller.get();
        TestServer.settle();
        // start reads the details request away, so the next request() a test makes sees what the
        // screen sent after loading.
        HttpUrl url = TestServer.request().getRequestUrl();
        assertEquals("/goods/details/g1", url.encodedPath());
        assertEquals("m1 a1 7", url.queryParameter("memberId") + " " + url.queryParameter("oneActId") + " " + url.queryParameter("accessEntrance"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private int count(int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    /** Clicks the view, answers the request it sends with reply, and gives that request's url (null when none was sent). */
    private HttpUrl click(int id, String reply) throws Exception {
        return click(activity.findViewById(id), reply);
    }

    private HttpUrl click(View view, String reply) throws Exception {
        if (reply != null) {
            TestServer.reply(reply);
        }
        // Idling before and after the tap runs main-thread work posted by loading and by the
        // click. settle then waits for the server side to answer.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.settle();
        RecordedRequest request = TestServer.request();
        // When the tap sent nothing, the url is null; g3 checks this for a guest.
        return request == null ? null : request.getRequestUrl();
    }

    /** G1, G2, G13: the screen loads the goods and shows banner, info, description, recommendations and the smart list. */
    @Test
    public void g1GoodsDetails() throws Exception {
        // The top fields set a cart count of 3, turn on customer service, give one activity with
        // empty content, a super team of 3 and one recommendation.
        start("\"cartCount\":3,\"contactFlag\":true,\"activityList\":[{\"content\":\"满100减10\"},{\"content\":\"\"},{\"content\":\"包邮\"}],"
                        + "\"memberWithSuperTeam\":{\"nickName\":\"小明\",\"superTeamCount\":3},\"recommendList\":[{\"goodsName\":\"推荐\",\"price\":10}],",
                "\"intelligentRecommendationFlag\":true,\"detailList\":[{\"itemType\":0,\"desc\":\"<b>好看</b>\"}],\"groupGoodsPicList\":[\"a\",\"b\"]", null,
                ok("{\"rows\":[{\"goodsId\":\"s1\",\"name\":\"上衣\",\"price\":20,\"marketPrice\":30,\"inventoryAmount\":1},{\"goodsId\":\"s2\"}]}"));
        // The smart list is a second request after the details. Its reply is the one passed as
        // next.
        assertEquals("/goods/details/smart/recommend?memberId=m1", TestServer.request().getPath());
        assertEquals(2, count(R.id.ll_banner));
        assertEquals("连衣裙", text(R.id.tv_goods_name));
        // Activity contents are joined with a comma and the empty one is skipped: 满100减10 + "," +
        // 包邮.
        assertEquals("满100减10,包邮", text(R.id.tv_activity));
        // The price 99.9 is shown with two decimals as ¥99.90.
        assertEquals("¥99.90", text(R.id.tv_goods_price));
        // The template's inventory of -1 is expected to read 库存:0.
        assertEquals("库存:0", text(R.id.tv_stock));
        assertEquals("3", text(R.id.tv_cart_count));
        assertTrue(text(R.id.tv_join_super_group_notice).endsWith("的3人团"));
        assertEquals(View.VISIBLE, visibility(R.id.tv_client_service));
        // The HTML description is shown as text, without the bold tags.
        assertEquals("好看", ((TextView) ((ViewGroup) activity.findViewById(R.id.rcv_goods_desc)).getChildAt(0)).getText().toString());
        assertEquals(1, count(R.id.rcv_recommend));
        assertEquals(2, count(R.id.rcv_smart_recommend));
        // The saving is marketPrice minus price: 30 − 20 = 10.0 on the first smart row.
        assertEquals("立省10.0", ((TextView) ((ViewGroup) activity.findViewById(R.id.rcv_smart_recommend)).getChildAt(0).findViewById(R.id.tv_economy)).getText().toString());
        // groupGoodsPicList has two entries, hence 共2件.
        assertEquals("共2件", text(R.id.tv_match_suit_count));
        assertEquals(View.VISIBLE, visibility(R.id.all_buying_now));
        assertEquals(View.VISIBLE, visibility(R.id.btn_match_buy));
    }

    /** G3: share asks for the goods share info and sends a mini-program card with the goods id; G4: the chat page opens with the user's profile. */
    @Test
    public void g3ShareAndG4ChatPage() throws Exception {
        start("", "\"ctotal\":0", null);
        // The share request carries shareType goodsDetails. The mini-program path is the reply's
        // path plus ?goodsId=g1.
        assertEquals("goodsDetails", click(R.id.tv_share, ok("{\"title\":\"好物\",\"pic\":\"\",\"path\":\"pages/goods\"}")).queryParameter("shareType"));
        // The latest message handed to the WeChat API is read from the end of its sent list.
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sent().get(WXAPIFactory.sent().size() - 1);
        assertEquals("pages/goods?goodsId=g1", ((WXMiniProgramObject) req.message.mediaObject).path);

        assertEquals("/user/v5info", click(R.id.tv_client_service,
                ok("{\"gender\":\"female\",\"newFlag\":true,\"v5Level\":\"V2\",\"nickName\":\"Amy\",\"vip\":1}")).encodedPath());
        Uri url = Uri.parse(shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // female maps to 2, newFlag with V2 and Amy gives 新-V2-Amy, the missing avatar gives null,
        // and vip stays 1.
        assertEquals("2 新-V2-Amy null 1", url.getQueryParameter("gender") + " " + url.getQueryParameter("nickname") + " "
                + url.getQueryParameter("avatar") + " " + url.getQueryParameter("vip"));
        // The magic parameter starts with the price entry 99.9.
        assertTrue(url.getQueryParameter("magic").startsWith("[{\"key\":\"商品价格\",\"val\":99.9}"));
        // With the stored profile cleared, the button sends no request and opens the chat page as
        // a guest with vip 0.
        SharedPreferencesHelper.getInstance(activity).clear();
        assertNull(click(R.id.tv_client_service, null));
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("&nickname=游客&vip=0"));

        // a reply after the screen closed opens nothing
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
        // The click sends the profile request before any reply is queued. The screen is destroyed,
        // and only then is the reply served, so the check below shows a late answer starts
        // nothing.
        activity.findViewById(R.id.tv_client_service).performClick();
        controller.destroy();
        TestServer.reply(ok("{}"));
        TestServer.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** G5: before sale the countdown shows and the warn button asks for a snap-up notice. */
    @Test
    public void g5SnapUpNotice() throws Exception {
        // The countdown of 3661000 ms is 3600000 + 60000 + 1000, which reads 01:01:01. idle runs
        // the first tick.
        start("", "\"goodsStatus\":\"previous\",\"countdown\":3661000", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("距开抢 01:01:01", text(R.id.btn_panic_buying));
        assertEquals(View.GONE, visibility(R.id.all_buying_now));
        activity.findViewById(R.id.btn_panic_buying_warn).performClick();
        // The reply is queued after the click. settle delivers it and idle runs the toast.
        TestServer.reply(ok("null"));
        TestServer.settle();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = TestServer.request();
        assertEquals("/snapupnotice/m1", request.getPath());
        // The snap-up request puts the member in the path and goodsId in the form body.
        assertTrue(request.getBody().readUtf8().contains("goodsId=g1"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** G6, G7: the buy buttons load the skus (with the one-team activity or the notice flag) and open the chooser. */
    @Test
    public void g6g7SkuForChooser() throws Exception {
        // goodsType exchange shows the redeem button, and its spec request carries no oneActId.
        start("", "\"goodsType\":\"exchange\"", null);
        assertEquals(View.VISIBLE, visibility(R.id.btn_redeption));
        HttpUrl url = click(R.id.btn_redeption, ok(String.format(MutilSkuChooseDialogTest.SKU, 5)));
        assertEquals("/optimized/goods/g1/specs", url.encodedPath());
        assertNull(url.queryParameter("oneActId"));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.gwcpp_btn);
        assertEquals("立即购买", ((TextView) dialog).getText().toString());

        // Each start launches a fresh screen and checks its own details request, so three goods
        // states fit in one test.
        start("", "\"goodsStatus\":\"off_shift\"", null);
        // For off_shift the sold-out button asks for specs with forNoticeFlag=true, and the
        // chooser shows its subscribe button.
        assertEquals("true", click(R.id.tv_sold_out, ok(String.format(MutilSkuChooseDialogTest.SKU, 0))).queryParameter("forNoticeFlag"));
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_goods_subscribe).getVisibility());

        start("", "\"oneTeamActivityId\":\"t9\"", null);
        // The one-team activity id t9 is sent as oneActId.
        assertEquals("t9", click(R.id.btn_one_team_buy, ok(String.format(MutilSkuChooseDialogTest.SKU, 5))).queryParameter("oneActId"));
    }

    /** G8: a known address asks for its delivery type, which the info block shows; out of stock asks nothing. */
    @Test
    public void g8DeliveryType() throws Exception {
        String address = "{\"addressId\":\"ad1\",\"province\":\"广东\",\"city\":\"广州\",\"street\":\"石牌\",\"address\":\"1号\",\"zzSendFlag\":true}";
        // The drd reply is queued as next, because the known address makes the screen ask for its
        // delivery type right after loading.
        start("", "\"countdown\":0", address, ok("{\"drdType\":2}"));
        HttpUrl url = TestServer.request().getRequestUrl();
        assertEquals("/goods/address/drd", url.encodedPath());
        // The inventories come from the template (zhengzhou 6, guangzhou 5), together with the
        // province and zzSendFlag from the address.
        assertEquals("6 5 广东 true", url.queryParameter("zhengzhouInventory") + " " + url.queryParameter("guangzhouInventory") + " "
                + url.queryParameter("province") + " " + url.queryParameter("zzSendFlag"));
        // The address parts are joined without separators: province + city + street + address.
        assertEquals("广东广州石牌1号", text(R.id.tv_address_info));
        assertEquals(View.VISIBLE, visibility(R.id.img_today_arrive));
        // The eye button masks the address with asterisks.
        activity.findViewById(R.id.img_eye).performClick();
        assertEquals("***********************", text(R.id.tv_address_info));

        // With stockFlag false, no delivery-type request goes out and the today-arrive icon stays
        // hidden.
        start("", "\"stockFlag\":false", address);
        assertNull(TestServer.request());
        assertEquals(View.GONE, visibility(R.id.img_today_arrive));
    }

    private GoodsInfoFragment info(String result, int type, String tag, String models) {
        // The first fragment in the support manager must be the GoodsInfoFragment, or the cast
        // fails.
        GoodsInfoFragment fragment = (GoodsInfoFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Passing null for models hands the fragment a null list rather than an empty one.
        fragment.onGoodsInfoDataChanged(new Gson().fromJson(String.format(RESULT, result), GoodsDetailsBean.GoodsDetailResultBean.class), type, tag,
                models == null ? null : Arrays.asList(new Gson().fromJson(models, HomeGoodsBean.GoodsBean[].class)), "");
        return fragment;
    }

    private int image(int id) {
        // getCreatedFromResId gives the drawable's resource id, so icons can be compared with
        // R.mipmap values.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** G9: price forms (activity 18, one-team group price, normal), attention, evaluation, match suit counts, delivery type. */
    @Test
    public void g9GoodsInfoRules() throws Exception {
        start("", "\"ctotal\":0", null);
        // Type 18 with tag new_enjoy shows the new-member price from minPrice 50. The saving is
        // mkPrice minus price, 199.9 − 99.9 = 100.0, not taken from 50.
        info("\"minPrice\":50,\"mkPrice\":199.9", 18, "new_enjoy", null);
        assertEquals("新人价¥50.00起", text(R.id.tv_goods_price));
        assertEquals("立省¥100.0", text(R.id.tv_price_right_cut_money));
        // The one-team form shows oneTeamPrice 9.9 as 9.90 and the value as the price 99.90.
        // compensateType 2 adds the coupon sentence after the 3-person team line.
        info("\"oneTeamActivityId\":\"t1\",\"oneTeamPrice\":9.9,\"compensateType\":2,\"oneTeamTeamCount\":3", 0, null, null);
        assertEquals("开团价9.90元 价值99.90元", text(R.id.tv_goods_price));
        assertEquals("3人成团，开团后多分享好友可以提高成团率哦！\n成团未中奖者，返回等额优惠券", text(R.id.tv_one_team_count));
        // The normal form shows ¥99.90 followed by 起 even with minPrice 9. A comment result
        // without text falls back to the default praise line.
        info("\"minPrice\":9,\"commentShowFlag\":true,\"ctotal\":2,\"commentResult\":{\"nickName\":\"张三\"}", 0, null, null);
        assertEquals("¥99.90起", text(R.id.tv_goods_price));
        assertEquals("全部评论(2)", text(R.id.tv_evaluate_count));
        assertEquals("此用户赞了这个商品", text(R.id.tv_evaluate_content));
        // Without commentResult the user row hides and the no-comments text shows.
        GoodsInfoFragment fragment = info("\"commentShowFlag\":true,\"ctotal\":2", 0, null, null);
        assertEquals(View.GONE, visibility(R.id.ll_evaluate_user));
        assertEquals("暂无评论与回答", text(R.id.tv_evaluate_content));

        // The template has focusGoods true, so tapping attention cancels it: the toast reads 取消成功
        // and the icon becomes the un-attention one.
        assertEquals("/goods/attention", click(R.id.ll_attention, ok("null")).encodedPath());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_un_attention, image(R.id.img_attention));

        // The count comes from the list size: three entries read 共3件.
        fragment.onMatchSuitGoodsDataChanged(Arrays.asList("a", "b", "c"), 7);
        assertEquals("共3件", text(R.id.tv_match_suit_count));
        // With two entries the third image hides.
        fragment.onMatchSuitGoodsDataChanged(Arrays.asList("a", "b"), 7);
        assertEquals(View.GONE, visibility(R.id.img_match_suit_three));
        // A null list hides the whole match-suit block.
        fragment.onMatchSuitGoodsDataChanged(null, 7);
        assertEquals(View.GONE, visibility(R.id.ll_match_suit));
        // Delivery type 1 shows the today-arrive icon. A null address hides the address block.
        fragment.onGoodsDrdInfoDataChanged(1, null);
        assertEquals(R.mipmap.ic_today_arrive, image(R.id.img_today_arrive));
        assertEquals(View.GONE, visibility(R.id.ll_address_info));
        fragment.onGoodsDrdInfoDataChanged(0, null);
        assertEquals(View.GONE, visibility(R.id.img_today_arrive));
    }

    /** G11: the model-style row adds an in-stock item to the cart through the chooser and subscribes to one out of stock. */
    @Test
    public void g11ModelStyleGoods() throws Exception {
        start("", "\"ctotal\":0", null);
        // m1 has inventoryAmount 2. m2 has none, so it counts as out of stock.
        String models = "[{\"goodsId\":\"m1\",\"name\":\"款1\",\"inventoryAmount\":2},{\"goodsId\":\"m2\",\"name\":\"款2\"}]";
        // the first row shows an unwished item out of stock, then an item in stock, whose label is white again
        info("\"ctotal\":0", 0, null, "[{\"goodsId\":\"m2\",\"name\":\"款2\"}]");
        info("\"ctotal\":0", 0, null, models);
        ViewGroup list = activity.findViewById(R.id.rcv_model_style);
        assertEquals(activity.getResources().getColor(R.color.white), ((TextView) list.getChildAt(0).findViewById(R.id.tv_add_carts)).getCurrentTextColor());
        TextView want = list.getChildAt(1).findViewById(R.id.tv_add_carts);
        // The out-of-stock row's button subscribes through /goods/subscribe and then reads 已想要.
        assertEquals("/goods/subscribe", click(want, ok("null")).encodedPath());
        assertEquals("已想要", want.getText().toString());
        // The in-stock row's button loads m1's specs and opens the chooser in add-to-cart mode.
        assertEquals("/optimized/goods/m1/specs", click(list.getChildAt(0).findViewById(R.id.tv_add_carts), ok(String.format(MutilSkuChooseDialogTest.SKU, 5))).encodedPath());
        assertEquals("加入购物车", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.gwcpp_btn)).getText().toString());
    }

    /** G10: the goods class list loads page 1 of its filter; a cart tap opens the chooser, a row opens the details screen. */
    @Test
    public void g10GoodsClassList() throws Exception {
        // s1 has no inventory, so it shows 有货通知. s2 has 3 in stock, so its cart button opens the
        // chooser.
        TestServer.reply(ok("{\"rows\":[{\"goodsId\":\"s1\",\"name\":\"上衣\"},{\"goodsId\":\"s2\",\"inventoryAmount\":3}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsClassActivity.class).putExtra("classify", "c1").putExtra("searchTypeVal", "v1");
        // The activity field now holds the class list, which the shared helpers read from here on.
        activity = Robolectric.buildActivity(GoodsClassActivity.class, intent).setup().get();
        TestServer.settle();
        HttpUrl url = TestServer.request().getRequestUrl();
        // classify goes out as homeType and searchTypeVal as goodCategory, on page 1 with 20 per
        // page.
        assertEquals("/home/goods 1 20 c1 v1", url.encodedPath() + " " + url.queryParameter("pageIndex") + " " + url.queryParameter("pageSize")
                + " " + url.queryParameter("homeType") + " " + url.queryParameter("goodCategory"));
        ViewGroup list = activity.findViewById(R.id.rcv_goods);
        assertEquals("有货通知", ((TextView) list.getChildAt(0).findViewById(R.id.tv_subscribe)).getText().toString());
        assertEquals("/optimized/goods/s2/specs", click(list.getChildAt(1).findViewById(R.id.img_add_cart), ok(String.format(MutilSkuChooseDialogTest.SKU, 5))).encodedPath());
        assertEquals("加入购物车", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.gwcpp_btn)).getText().toString());
        // A row click opens the details screen with that row's goodsId and sends no request.
        list.getChildAt(0).performClick();
        assertEquals("s1", shadowOf(activity).getNextStartedActivity().getStringExtra("goodsId"));
    }

    /** H2: a long description image or video cover is loaded from its top-left corner, then its download button shows; H1: the buttons save the image and the video. */
    @Test
    public void h2LongImageH1Download() throws Exception {
        // The image and video urls point at the test server, so the screen's image loads are
        // answered from the queue below.
        start("", "\"detailList\":[{\"itemType\":2,\"imgUrl\":\"" + TestServer.SERVER.url("/long.png") + "\"},{\"itemType\":1,\"imgUrl\":\"" + TestServer.SERVER.url("/cover.png")
                + "\",\"videoUrl\":\"" + TestServer.SERVER.url("/v.mp4") + "\"}]", null);
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAGQCAIAAADgOp2MAAAAGElEQVR42mN4nd/EMIpH8SgexaN4FJOIAWqL59/rs5TgAAAAAElFTkSuQmCC");
        // Two copies of the same bytes are queued, one for the long image and one for the video
        // cover.
        TestServer.SERVER.enqueue(new MockResponse().setBody(new Buffer().write(png)));
        TestServer.SERVER.enqueue(new MockResponse().setBody(new Buffer().write(png)));
        View row = ((ViewGroup) activity.findViewById(R.id.rcv_goods_desc)).getChildAt(0);
        View videoRow = ((ViewGroup) activity.findViewById(R.id.rcv_goods_desc)).getChildAt(1);
        // Polls up to 500 times at 10 ms each, about 5 s, because the image loads finish off the
        // main thread. Each pass idles the main looper so their callbacks run.
        for (int i = 0; i < 500 && (row.findViewById(R.id.img_img_download).getVisibility() != View.VISIBLE
                || videoRow.findViewById(R.id.img_video_download).getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_img_download).getVisibility());
        assertEquals(View.VISIBLE, videoRow.findViewById(R.id.img_video_download).getVisibility());
        // MATRIX scale type places the image by its top-left corner instead of scaling the whole
        // image into the view.
        assertEquals(ImageView.ScaleType.MATRIX, ((ImageView) row.findViewById(R.id.img_single_photo)).getScaleType());

        // H1: the download buttons save the image under a .jpg name and the video under a .mp4 name
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        // The streams are registered at ids 1 and 2 for the first and second MediaStore inserts,
        // and each captures the bytes the screen writes there.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album);
        // A third copy is served to the image download.
        TestServer.SERVER.enqueue(new MockResponse().setBody(new Buffer().write(png)));
        row.findViewById(R.id.img_img_download).performClick();
        TestServer.settle();
        // idleFor 100 ms runs any delayed main-thread work from the save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(resolver.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".jpg"));
        // The saved image must hold exactly as many bytes as were served.
        assertEquals(png.length, album.size());

        ByteArrayOutputStream videos = new ByteArrayOutputStream();
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2), videos);
        // The video body is plain text, so the saved stream can be compared as a string.
        TestServer.SERVER.enqueue(new MockResponse().setBody("video-bytes"));
        videoRow.findViewById(R.id.img_video_download).performClick();
        TestServer.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(resolver.getInsertStatements().get(1).getContentValues()
                .getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".mp4"));
        assertEquals("video-bytes", videos.toString());
    }

    /** G12: the web pages load their url and let the page pick images through ImagePicker.postMessage(). */
    @Test
    public void g12ImagePickerInWebPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The jump method passes a title and a url; the title must appear in the toolbar.
        WebActivity.jumpWebActivity(host, "V5智能客服", "https://example.com/a");
        assertEquals("V5智能客服", ((TextView) Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get().findViewById(R.id.tv_tool_bar_title)).getText().toString());
        V5ClientWebActivity.jumpV5WebActivity(host, "https://example.com/chat");
        WebView webView = Robolectric.buildActivity(V5ClientWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get().findViewById(R.id.web_view);
        // The chat page loads the url it was given.
        assertEquals("https://example.com/chat", shadowOf(webView).getLastLoadedUrl());
        ((ImagePickerInterface) shadowOf(webView).getJavascriptInterface("ImagePicker")).postMessage();
        // postMessage posts its work to the main looper, so idle must run before the toast can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bbb选图片了", ShadowToast.getTextOfLatestToast());
    }
}
