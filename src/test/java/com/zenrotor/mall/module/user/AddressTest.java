/*
 * Covers the address book: the list screen in choose and manage modes, the add and edit form,
 * one-key parsing, the region picker dialog and the address picker popup. Each test queues replies
 * written with single quotes, which reply turns into JSON, before the action that sends a request,
 * then settles the server and reads the recorded requests in order. Results that leave a screen
 * are watched through EventBus: setUp registers a Catcher that keeps the last AddressChangedEvent
 * and tearDown unregisters it, so catcher.event stays null when nothing was posted. click idles
 * the main looper after each tap so posted UI work runs before the assertions; AccountTest reuses
 * click, reply and sorted.
 */
package com.zenrotor.mall.module.user;

import static com.zenrotor.mall.module.user.AccountTest.input;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.event.AddressChangedEvent;
import com.zenrotor.mall.module.user.activity.AddAddressActivity;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.old.MyUtils.PutAddressBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.popupwindow.picker.AddressPickerPopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Two saved addresses: a1 is the default, with zzSendFlag set and a full region; a2 has only a
     * province and a street and is not the default.
     */
    static final String LIST = "{'code':0,'data':{'rows':["
            + "{'addressId':'a1','receiveName':'Li','receivePhone':'13800000001','province':'广东省','city':'广州市','area':'天河区','address':'珠江路1号','def':true,'zzSendFlag':true,'virtualNumFlag':false},"
            + "{'addressId':'a2','receiveName':'Wu','province':'北京市','street':'望京街道','def':false}]}}";
    /**
     * Save reply; its addressId a9 and zzSendFlag are what the event posted after saving carries.
     */
    static final String OK = "{'code':0,'message':'ok','data':{'addressId':'a9','zzSendFlag':true}}";
    /**
     * A region tree of two provinces: the first holds 广州市, with one district, and 东莞市, with no
     * nextList; the second lists no cities. Picking 东莞市 therefore ends the pick at city level.
     */
    static final String AREAS = "{'code':0,'data':[{'fullname':'广东省','cid':'1','nextList':[{'fullname':'广州市','cid':'2','nextList':"
            + "[{'fullname':'天河区','cid':'3'}]},{'fullname':'东莞市','cid':'4'}]},{'fullname':'北京市','cid':'5'}]}";

    private final Catcher catcher = new Catcher();

    /**
     * Keeps the last AddressChangedEvent posted while registered; JUnit builds a new test
     * instance, and so a new Catcher, for each test, so no event carries over between tests.
     */
    public static class Catcher {
        AddressChangedEvent event;

        @Subscriber
        private void onAddressChanged(AddressChangedEvent event) {
            this.event = event;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
        EventBus.getDefault().register(catcher);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(catcher);
    }

    static void reply(String json) {
        // Every single quote becomes a double quote, so a value holding an apostrophe would be
        // changed as well.
        TestServer.reply(json.replace('\'', '"'));
    }

    /**
     * Looks up from an Activity or from a View; any other root throws ClassCastException.
     */
    static View find(Object root, int id) {
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    static String text(Object root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    static void click(Object root, int id) {
        find(root, id).performClick();
        // Runs the work the click posted to the main thread, so toasts, dialogs and row updates
        // are visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Queues the list reply before building the screen, which loads the list as it starts; type
     * "1" selects choose mode, and a null type is stored as a null extra.
     */
    private Activity manager(String type) throws Exception {
        reply(LIST);
        Activity activity = Robolectric.buildActivity(AddressManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class).putExtra("type", type)).setup().get();
        TestServer.settle();
        return activity;
    }

    /**
     * Returns the laid-out row view at the position, or null past the last row.
     */
    private static View row(Activity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.rcv_address)).getChildAt(position);
    }

    /**
     * Opens the form with an optional PutAddressBean extra; null opens it empty.
     */
    private Activity addAddress(PutAddressBean bean) {
        return Robolectric.buildActivity(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("addressBean", bean)).setup().get();
    }

    /** U22: the list shows each address; in choose mode (type "1") a tap hands the address on and closes. */
    @Test
    public void u22AddressList() throws Exception {
        Activity activity = manager("1");
        RecordedRequest request = TestServer.request();
        assertEquals("/get/address/list", request.getRequestUrl().encodedPath());
        assertEquals("m1", request.getRequestUrl().queryParameter("memberId"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rcv_address)).getChildCount());
        // The address line joins province, city, area and street address with no separators.
        assertEquals("广东省广州市天河区珠江路1号", text(row(activity, 0), R.id.tv_address_info));
        assertEquals("默认地址", text(row(activity, 0), R.id.tv_setting_default));
        assertEquals("设置为默认地址", text(row(activity, 1), R.id.tv_setting_default));

        // In choose mode the row tap posts the address, zzSendFlag included, and closes the
        // screen.
        click(row(activity, 0), R.id.aditem_check);
        assertEquals("a1", catcher.event.getAddressBean().getAddressId());
        assertTrue(catcher.event.getAddressBean().isZzSendFlag());
        assertTrue(activity.isFinishing());
    }

    /** U23: setting a default sends the flag, toasts and reloads; without type "1" a tap chooses nothing. */
    @Test
    public void u23SetDefaultAddress() throws Exception {
        Activity activity = manager(null);
        TestServer.request();
        click(row(activity, 0), R.id.aditem_check);
        // Without type "1" the same tap posts nothing.
        assertNull(catcher.event);

        // Two replies are queued: the first answers the default change, the second the reload of
        // the list that follows it.
        reply("{'code':0}");
        reply(LIST);
        click(row(activity, 1), R.id.ll_setting_default);
        TestServer.settle();
        RecordedRequest request = TestServer.request();
        assertEquals("/set/default/address", request.getRequestUrl().encodedPath());
        // The form body is sorted before comparing, since only its pairs are checked, not their
        // order.
        assertEquals("addressId=a2&def=true&memberId=m1", sorted(request.getBody().readUtf8()));
        assertEquals("默认地址设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("/get/address/list", TestServer.request().getRequestUrl().encodedPath());

        // Unsetting the current default is refused here, and the server's message is shown.
        reply("{'code':1,'message':'不能取消'}");
        click(row(activity, 0), R.id.ll_setting_default);
        TestServer.settle();
        assertEquals("不能取消", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Splits a form body on &, sorts the pairs and joins them again: "b=2&a=1" gives "a=1&b=2".
     * Pairs are compared as encoded, and an empty string stays empty.
     */
    static String sorted(String form) {
        String[] parts = form.split("&");
        java.util.Arrays.sort(parts);
        return String.join("&", parts);
    }

    /** U24, U25: manage mode shows check boxes, "全选" checks all, "删除" deletes each checked address. */
    @Test
    public void u24u25DeleteCheckedAddresses() throws Exception {
        Activity activity = manager(null);
        TestServer.request();
        // Manage mode shows a check box on each row.
        click(activity, R.id.tv_manage);
        assertEquals(View.VISIBLE, ((View) row(activity, 0).findViewById(R.id.cb_item_check)).getVisibility());

        ((CheckBox) row(activity, 1).findViewById(R.id.cb_item_check)).setChecked(true);
        reply("{'code':0}");
        // Deleting sends the checked addressId, so only a2 goes; the list then shrinks to a1.
        click(activity, R.id.tv_delete);
        TestServer.settle();
        assertTrue(TestServer.request().getBody().readUtf8().contains("addressId=a2"));
        assertEquals("地址删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rcv_address)).getChildCount());
        assertEquals("Li", text(row(activity, 0), R.id.tv_address_name));

        // Check all ticks every remaining row.
        click(activity, R.id.cb_check_all);
        assertTrue(((CheckBox) row(activity, 0).findViewById(R.id.cb_item_check)).isChecked());
    }

    /** U25: rows that move up after a delete keep their own checks, so the next delete takes only the checked address. */
    @Test
    public void u25MovedRowsKeepTheirChecks() throws Exception {
        // Adds a third address, a3, so the rows start as a1, a2, a3.
        reply(LIST.replace("]}}", ",{'addressId':'a3','receiveName':'Zhao'}]}}"));
        // Built without an Intent, so no type extra is set.
        Activity activity = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        TestServer.settle();
        TestServer.request();
        click(activity, R.id.tv_manage);
        ((CheckBox) row(activity, 0).findViewById(R.id.cb_item_check)).setChecked(true);
        // Clicked without idling the looper, so the first delete has not been handled when the
        // third row is ticked.
        find(activity, R.id.tv_delete).performClick();
        // the third row is ticked while the first delete is on its way
        ((CheckBox) row(activity, 2).findViewById(R.id.cb_item_check)).setChecked(true);
        reply("{'code':0}");
        TestServer.settle();
        // Only the row checked before the click is deleted.
        assertTrue(TestServer.request().getBody().readUtf8().contains("addressId=a1"));

        reply("{'code':0}");
        // With a1 gone, a3 sits at position 1 and is still checked while a2 is not, so this delete
        // takes a3 and leaves Wu first.
        click(activity, R.id.tv_delete);
        TestServer.settle();
        assertTrue(TestServer.request().getBody().readUtf8().contains("addressId=a3"));
        assertEquals("Wu", text(row(activity, 0), R.id.tv_address_name));
    }

    /** U26 from the confirm-order prompt: the region comes filled in; the address is checked last. */
    @Test
    public void u26AddAddress() throws Exception {
        PutAddressBean bean = new PutAddressBean();
        bean.setProvince("广东省");
        bean.setCity("广州市");
        bean.setArea("天河区");
        bean.setDef(true);
        // The region from the bean fills the region field; no detail address has been given yet.
        Activity activity = addAddress(bean);
        assertEquals("广东省广州市天河区", text(activity, R.id.tv_region));
        input(activity, R.id.et_receive_name, "Li");
        input(activity, R.id.et_receive_phone, "13800000001");
        click(activity, R.id.btn_save);
        // Name, 11-digit phone and region are present, so the detail address is the first field
        // missing.
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());

        input(activity, R.id.et_address, "Road 1");
        reply(OK);
        click(activity, R.id.btn_save);
        TestServer.settle();
        RecordedRequest request = TestServer.request();
        assertEquals("/add/new/address", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        // The new address is sent form-encoded, with def taken from the bean and virtualNumFlag
        // false because the box was not ticked.
        assertTrue(body.contains("receiveName=Li") && body.contains("def=true") && body.contains("virtualNumFlag=false"));
        // The event carries the saved id from the OK reply, not anything typed in.
        assertEquals("a9", catcher.event.getAddressBean().getAddressId());
        assertTrue(catcher.event.getAddressBean().isZzSendFlag());
        assertTrue(activity.isFinishing());
    }

    /** The form checks run in order: name, phone length (11, or 16 for a virtual number), region. */
    @Test
    public void addressFormChecksInOrder() throws Exception {
        Activity activity = addAddress(null);
        click(activity, R.id.btn_save);
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());
        input(activity, R.id.et_receive_name, "Li");
        // Ten digits fail the 11-digit check.
        input(activity, R.id.et_receive_phone, "1380000000");
        click(activity, R.id.btn_save);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        input(activity, R.id.et_receive_phone, "13800000001");
        ((CheckBox) activity.findViewById(R.id.cb_virtual_num)).setChecked(true);
        click(activity, R.id.btn_save);
        assertEquals("请输入16位虚拟手机号码", ShadowToast.getTextOfLatestToast());
        // Sixteen digits pass; the form then stops on the empty region.
        input(activity, R.id.et_receive_phone, "1380000000112345");
        click(activity, R.id.btn_save);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        TestServer.settle();
        // None of the refused saves sent a request.
        assertNull(TestServer.request());
    }

    /** U27: editing from the list sends the address as JSON and hands on the row's zzSendFlag. */
    @Test
    public void u27ModifyAddress() throws Exception {
        Activity list = manager(null);
        TestServer.request();
        // The edit tap starts the form through an Intent, which the test takes from the shadow
        // application and builds itself.
        click(row(list, 0), R.id.ll_edit);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        assertEquals("Li", text(activity, R.id.et_receive_name));
        assertEquals("广东省广州市天河区", text(activity, R.id.tv_region));

        input(activity, R.id.et_receive_name, "Zhao");
        reply("{'code':0,'message':'修改成功'}");
        click(activity, R.id.btn_save);
        TestServer.settle();
        RecordedRequest request = TestServer.request();
        assertEquals("/modify/address", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("\"addressId\":\"a1\"") && body.contains("\"receiveName\":\"Zhao\""));
        // zzSendFlag is not sent with the edit, yet the event shows it true, the value a1 had in
        // the list.
        assertFalse(body.contains("zzSendFlag"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Zhao", catcher.event.getAddressBean().getReceiveName());
        assertTrue(catcher.event.getAddressBean().isZzSendFlag());
    }

    /** U28: empty text is refused; the parsed address fills the form. */
    @Test
    public void u28OneKeyAddressParse() throws Exception {
        Activity activity = addAddress(null);
        // Empty parse text is refused before any request.
        click(activity, R.id.tv_parse);
        assertEquals("请输入地址信息", ShadowToast.getTextOfLatestToast());
        input(activity, R.id.et_parse_text, "Li 13800000001 广东省广州市天河区珠江路1号");
        reply("{'code':0,'data':{'receiveName':'Li','receivePhone':'13800000001','province':'广东省','city':'广州市','area':'天河区','address':'珠江路1号'}}");
        click(activity, R.id.tv_parse);
        TestServer.settle();
        assertEquals("/one/key/parse/address", TestServer.request().getRequestUrl().encodedPath());
        assertEquals("Li", text(activity, R.id.et_receive_name));
        // The parsed name, region and street fill the matching fields.
        assertEquals("广东省广州市天河区", text(activity, R.id.tv_region));
        assertEquals("珠江路1号", text(activity, R.id.et_address));
    }

    /** V18-V20: province, city and district chosen in turn; a tab goes back a level; a city without districts ends the pick. */
    @Test
    public void v18CityPicker() throws Exception {
        Activity activity = addAddress(null);
        reply(AREAS);
        // Tapping the region field loads the area tree, whose reply was queued just before.
        click(activity, R.id.tv_region);
        TestServer.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.bqj_list_view);
        assertEquals(2, list.getAdapter().getCount());
        // performItemClick passes no view and an id of 0; only the position picks the item.
        list.performItemClick(null, 0, 0);
        assertEquals("广东省", text(dialog.getWindow().getDecorView(), R.id.tv_province));
        // After a province the city tab shows a placeholder and the list switches to that
        // province's two cities.
        assertEquals("请选择", text(dialog.getWindow().getDecorView(), R.id.tv_city));
        assertEquals(2, list.getAdapter().getCount());

        // Tapping the province tab goes back to the province list, with the chosen province ticked
        // and its name disabled.
        click(dialog.getWindow().getDecorView(), R.id.tv_province);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_select).getVisibility());
        assertFalse(first.findViewById(R.id.tv_name).isEnabled());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.img_select).getVisibility());

        // The city tab returns to the cities; 广州市 has one district, and picking it fills the
        // region and closes the dialog.
        click(dialog.getWindow().getDecorView(), R.id.tv_city);
        list.performItemClick(null, 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("广东省广州市天河区", text(activity, R.id.tv_region));
        assertFalse(dialog.isShowing());

        // Second round: 东莞市 has no districts, so picking it ends the pick at province plus city.
        reply(AREAS);
        click(activity, R.id.tv_region);
        TestServer.settle();
        list = ShadowDialog.getLatestDialog().findViewById(R.id.bqj_list_view);
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 0);
        assertEquals("广东省东莞市", text(activity, R.id.tv_region));
    }

    /** V21: the saved addresses are listed with the current one ticked; choosing one hands it on. */
    @Test
    public void v21AddressPicker() throws Exception {
        // A plain Activity hosts the popup; a2 is passed as the current address.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        reply(LIST);
        AddressPickerPopupWindow popup = new AddressPickerPopupWindow(activity, "a2");
        new XPopup.Builder(activity).asCustom(popup).show();
        TestServer.settle();
        RecyclerView list = popup.findViewById(R.id.rcv_address);
        assertEquals(2, list.getChildCount());
        // Only the row whose id matches the current address is ticked.
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_item_check)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.cb_item_check)).isChecked());
        // Choosing a row posts it and dismisses the popup.
        click(list.getChildAt(1), R.id.aditem_check);
        assertEquals("a2", catcher.event.getAddressBean().getAddressId());
        assertFalse(popup.isShow());
    }
}
