/*
 * Robolectric tests for the order evaluation screen, opened through start for order o1. setUp logs
 * member m1 in, stores staff id 9999 and gives PictureSelector one three-byte cache image as its
 * result. Adding a picture goes through a storage and camera permission check before the picker
 * opens. Submitting uploads any chosen pictures first and then posts the evaluation with the
 * upload paths, star scores and text. The server replies are queued in that order: upload, then
 * evaluate.
 */
package com.zenrotor.mall.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.order.activity.OrderEvaluateActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateActivityTest {
    /**
     * The order of these permissions matches the three-entry grant arrays passed to
     * onRequestPermissionsResult.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(app, "m1", "13800000000", "Bearer", "t");
        BQJSPUtils.setStaffId(app, "9999");
        // A real file is written so that the upload's multipart body can carry its name, a.jpg.
        File picture = new File(app.getCacheDir(), "a.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        PictureSelector.setResult(Collections.singletonList(new LocalMedia(picture.getPath(), picture.getPath(), "image/jpeg", 800, 600)));
    }

    private OrderEvaluateActivity start() {
        Intent intent = new Intent(app, OrderEvaluateActivity.class);
        intent.putExtra("orderId", "o1");
        return Robolectric.buildActivity(OrderEvaluateActivity.class, intent).setup().get();
    }

    /**
     * Sends only an ACTION_DOWN at x = width × fraction and y = 1. The test expects 0.65 of a
     * bar's width to score 3.5 and 0.01 to be raised to 1.0.
     */
    private static void touch(View view, float fraction) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * fraction, 1, 0));
    }

    private static RecyclerView grid(OrderEvaluateActivity activity) {
        return activity.findViewById(R.id.rcv_add_picture);
    }

    /** O28, V10: one picture is uploaded, then the evaluation goes out with the upload and the star scores. */
    @Test
    public void o28EvaluateWithPicture() throws Exception {
        shadowOf(app).grantPermissions(PERMS);
        OrderEvaluateActivity activity = start();
        assertEquals("订单评价", ((TextView) activity.findViewById(R.id.tv_tool_bar_title)).getText().toString());
        assertEquals("示例商城(总部)", ((TextView) activity.findViewById(R.id.ordpj_kefuname)).getText().toString());
        // With permissions granted, clicking the add cell opens the picker. The chosen image plus
        // the add cell make two cells.
        grid(activity).getChildAt(0).performClick();
        assertEquals(2, grid(activity).getAdapter().getItemCount());
        // with a picture chosen, the next pick offers images only, 8 more at most
        grid(activity).getChildAt(1).performClick();
        assertEquals(SelectMimeType.ofImage(), PictureSelector.requests().get(1).mimeType);
        assertEquals(8, PictureSelector.requests().get(1).maxSelectNum);
        assertEquals(0, PictureSelector.requests().get(1).maxVideoSelectNum);
        // Deleting one picture after the second pick leaves two cells: the remaining picture and
        // the add cell.
        grid(activity).getChildAt(0).findViewById(R.id.img_delete).performClick();
        assertEquals(2, grid(activity).getAdapter().getItemCount());

        touch(activity.findViewById(R.id.ordpj_star1), 0.65f);
        // Bars that are not touched keep their default, which is why goodProducts is expected as
        // 5.0.
        touch(activity.findViewById(R.id.ordpj_star6), 0.01f);
        ((EditText) activity.findViewById(R.id.orderpj_edt)).setText("很好");
        // The upload reply comes first and returns imagePath p1. The evaluation reply follows,
        // matching the order in which submit sends the two calls.
        TestServer.reply("{\"code\":0,\"status\":200,\"data\":[{\"imagePath\":\"p1\"}]}");
        TestServer.reply("{\"code\":0,\"status\":200}");
        activity.findViewById(R.id.tv_order_evaluate_submit).performClick();
        TestServer.settle();

        // The upload is the first request, so the evaluation is sent only after the upload reply
        // supplies the image paths.
        RecordedRequest upload = TestServer.request();
        assertEquals("/mutily/image/upload", upload.getPath());
        assertTrue(upload.getBody().readUtf8().contains("filename=\"a.jpg\""));
        RecordedRequest evaluate = TestServer.request();
        // The member id from login travels as a query parameter, and the form data goes in the
        // JSON body.
        assertEquals("m1", evaluate.getRequestUrl().queryParameter("memberId"));
        JsonObject body = JsonParser.parseString(evaluate.getBody().readUtf8()).getAsJsonObject();
        assertEquals("o1", body.get("orderId").getAsString());
        assertEquals("很好", body.get("content").getAsString());
        assertEquals("p1", body.getAsJsonArray("picJson").get(0).getAsJsonObject().get("imagePath").getAsString());
        assertEquals("3.5", body.getAsJsonObject("brandModel").get("onlineSpeed").getAsString());
        assertEquals("5.0", body.getAsJsonObject("brandModel").get("goodProducts").getAsString());
        // a touch below one star is raised to one star
        assertEquals("1.0", body.getAsJsonObject("staffModel").get("replySpeed").getAsString());
        assertEquals("9999", body.getAsJsonObject("staffModel").get("staffId").getAsString());
        assertTrue(body.get("newFalse").getAsBoolean());
        assertEquals("订单评价成功", ShadowToast.getTextOfLatestToast());
        // A successful evaluation toasts and finishes the screen.
        assertTrue(activity.isFinishing());
    }

    /** After a grant the picker opens once; a denial shows the notice that only its buttons close. */
    @Test
    public void o28PermissionGrantAndDenial() {
        // No permissions are granted here, so clicking the add cell asks for them instead of
        // opening the picker.
        OrderEvaluateActivity activity = start();
        grid(activity).getChildAt(0).performClick();
        assertTrue(PictureSelector.requests().isEmpty());
        shadowOf(app).grantPermissions(PERMS);
        // A new int array holds zeros, which is PERMISSION_GRANTED, so this reports all three
        // permissions granted.
        int[] granted = new int[3];
        activity.onRequestPermissionsResult(1, PERMS, granted);
        assertEquals(1, PictureSelector.requests().size());
        assertEquals(2, grid(activity).getAdapter().getItemCount());

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // A denial shows a notice that cannot be cancelled. Only its own buttons, such as cancel,
        // dismiss it.
        activity.onRequestPermissionsResult(1, PERMS, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("存储和相机权限未开启", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Without pictures the evaluation is sent at once; a refused one keeps the screen open. */
    @Test
    public void o28EvaluateRefused() throws Exception {
        OrderEvaluateActivity activity = start();
        // No picture is chosen, so submit skips the upload and posts the evaluation directly. Code
        // 1 is a refusal: the screen toasts the message and stays open.
        TestServer.reply("{\"code\":1,\"message\":\"已评价\"}");
        activity.findViewById(R.id.tv_order_evaluate_submit).performClick();
        TestServer.settle();
        assertEquals("/order/evaluate", TestServer.request().getRequestUrl().encodedPath());
        assertEquals("已评价", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
