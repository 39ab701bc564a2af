/*
 * Robolectric tests for the three-step agent application. Step one uploads the ID photos, step two
 * takes personal details, and step three shows progress and allows cancelling. Each exchange with
 * TestServer follows the same order: queue the reply, perform the action that sends a request,
 * then read the recorded request back. The stepTwo and stepThree helpers open those screens and
 * check their load request. next reads the intent a screen started, so a test can follow the flow
 * into the next step without launching it. Toasts and the finishing flag show how each server
 * answer is handled.
 */
package com.zenrotor.mall.module.inside;

import static com.zenrotor.mall.module.inside.InsideTests.click;
import static com.zenrotor.mall.module.inside.InsideTests.jump;
import static com.zenrotor.mall.module.inside.InsideTests.ok;
import static com.zenrotor.mall.module.inside.InsideTests.start;
import static com.zenrotor.mall.module.inside.InsideTests.text;
import static com.zenrotor.mall.module.inside.InsideTests.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.inside.activity.ApplyAgentStepOneActivity;
import com.zenrotor.mall.module.inside.activity.ApplyAgentStepThreeActivity;
import com.zenrotor.mall.module.inside.activity.ApplyAgentStepTwoActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ApplyAgentStepsTest {
    /**
     * INFO is the load reply for a stored application. Its gender 女 checks the female button.
     * i5Modify removes that character to get a stored application whose gender is empty.
     */
    private static final String INFO = "{\"realName\":\"张三\",\"gender\":\"女\",\"idCard\":\"110101199001011234\",\"idCardFront\":\"s/f.jpg\"}";

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
    }

    /**
     * The jump passes the step-1 small paths s/f2.jpg and s/b2.jpg, so i4Submit can find them in
     * the submit body. The load request is read here, which leaves the next TestServer.request()
     * free for the action under test.
     */
    private ApplyAgentStepTwoActivity stepTwo(String info) throws Exception {
        TestServer.reply(ok(info));
        // jump runs the static jump method from a throwaway activity and returns the intent it
        // started. The screen therefore gets its extras exactly as the jump method puts them.
        Intent intent = jump(a -> ApplyAgentStepTwoActivity.jumpApplyAgentStepTwoActivity(a, "s/f2.jpg", "s/b2.jpg"));
        ApplyAgentStepTwoActivity activity = start(ApplyAgentStepTwoActivity.class, intent);
        assertEquals("m1", TestServer.request().getRequestUrl().queryParameter("memberId"));
        return activity;
    }

    private Activity stepThree() throws Exception {
        // The screen keeps applyId a7 from this reply and sends it back on cancel, as i7Cancel
        // checks.
        TestServer.reply(ok("{\"applyId\":\"a7\",\"statusDesc\":\"审核中\"}"));
        Activity activity = start(ApplyAgentStepThreeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyAgentStepThreeActivity.class));
        assertEquals("/agent/process?memberId=m1", TestServer.request().getPath());
        return activity;
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity gives null when the activity started nothing. nonZeroCodesStop
        // relies on that.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** I2: both sides chosen, one upload of the two files; the small paths go on to step 2. */
    @Test
    public void i2IdImagesUpload() throws Exception {
        // These are real temporary files, because the upload body is searched for their generated
        // names.
        File front = File.createTempFile("front", ".jpg");
        File back = File.createTempFile("back", ".jpg");
        Activity activity = start(ApplyAgentStepOneActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyAgentStepOneActivity.class));
        // Pressed before any image is chosen, the next button must refuse and show the
        // upload-both-sides toast.
        click(activity, R.id.tv_next);
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        // The picker result is set just before the click that opens the picker: one file per side,
        // front for the front image view and back for the back one.
        PictureSelector.setResult(Collections.singletonList(new LocalMedia(front.getPath(), front.getPath(), "image/jpeg", 800, 600)));
        click(activity, R.id.img_id_card_front);
        PictureSelector.setResult(Collections.singletonList(new LocalMedia(back.getPath(), back.getPath(), "image/jpeg", 800, 600)));
        click(activity, R.id.img_id_card_back);
        // The upload answer lists the small paths in the same order as the files were sent: the
        // first entry becomes idCardFront and the second becomes idCardBack.
        TestServer.reply(ok("[{\"imagePathSmall\":\"s/f.jpg\"},{\"imagePathSmall\":\"s/b.jpg\"}]"));
        click(activity, R.id.tv_next);
        String body = TestServer.request().getBody().readUtf8();
        // Both files go in one request body with front before back. Comparing the two indexOf
        // positions checks that order.
        int frontAt = body.indexOf(front.getName());
        assertTrue(frontAt >= 0 && frontAt < body.indexOf(back.getName()));
        Intent started = next(activity);
        assertEquals(ApplyAgentStepTwoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s/f.jpg", started.getStringExtra("idCardFront"));
        assertEquals("s/b.jpg", started.getStringExtra("idCardBack"));
    }

    /** I3: what was submitted before fills the form. */
    @Test
    public void i3LoadInfo() throws Exception {
        Activity activity = stepTwo(INFO);
        assertEquals("张三", text(activity, R.id.et_real_name));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_female)).isChecked());
        assertEquals("110101199001011234", text(activity, R.id.et_id_card));
    }

    /** I4: a first application is submitted with the images of step 1, then step 3 opens. */
    @Test
    public void i4Submit() throws Exception {
        // Data "null" means there is no stored application, so submit takes the first-application
        // path /apply/agent/submit/info.
        Activity activity = stepTwo("null");
        type(activity, R.id.et_real_name, "李四");
        click(activity, R.id.rb_male);
        type(activity, R.id.et_id_card, "110101199001011234");
        TestServer.reply("{\"code\":0,\"message\":\"提交成功\"}");
        click(activity, R.id.tv_submit);
        RecordedRequest request = TestServer.request();
        assertEquals("/apply/agent/submit/info?memberId=m1", request.getPath());
        String body = request.getBody().readUtf8();
        // The body is the assertion message, so a failure prints what was actually sent.
        // idCardFront must be the step-1 path from the intent, s/f2.jpg.
        assertTrue(body, body.contains("\"gender\":\"男\"") && body.contains("\"idCardFront\":\"s/f2.jpg\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ApplyAgentStepThreeActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** I5: loaded info is modified (no gender needed), keeping what the form does not show. */
    @Test
    public void i5Modify() throws Exception {
        // The loaded info has an empty gender. A submit without choosing a gender still goes out,
        // on the modify path, and the screen closes instead of opening step 3.
        Activity activity = stepTwo(INFO.replace("女", ""));
        type(activity, R.id.et_real_name, "张三丰");
        TestServer.reply("{\"code\":0,\"message\":\"修改成功\"}");
        click(activity, R.id.tv_submit);
        RecordedRequest request = TestServer.request();
        assertEquals("/apply/agent/modify/info?memberId=m1", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"realName\":\"张三丰\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** I6: the application's progress shows. */
    @Test
    public void i6Progress() throws Exception {
        assertEquals("审核中", text(stepThree(), R.id.tv_process_status));
    }

    /** I7: cancelling sends the loaded application's id and closes the screen. */
    @Test
    public void i7Cancel() throws Exception {
        Activity activity = stepThree();
        TestServer.reply("{\"code\":0,\"message\":\"已取消\"}");
        click(activity, R.id.tv_cancel_apply);
        // The cancel body is form-encoded: memberId from the login, then applyId from the progress
        // reply.
        assertEquals("memberId=m1&applyId=a7", TestServer.request().getBody().readUtf8());
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** Step 2 checks the form in order, one toast at a time, and sends nothing until it passes. */
    @Test
    public void stepTwoFormChecksInOrder() throws Exception {
        // The checks run in this order: name, gender, ID number present, ID number format. Each
        // click toasts only the first check that fails.
        Activity activity = stepTwo("null");
        click(activity, R.id.tv_submit);
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_real_name, "李四");
        click(activity, R.id.tv_submit);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.rb_female);
        click(activity, R.id.tv_submit);
        assertEquals("请填写身份证号码", ShadowToast.getTextOfLatestToast());
        // This number has 17 digits, against 18 in the valid one used elsewhere, so it passes the
        // presence check and fails the format check.
        type(activity, R.id.et_id_card, "11010119900101123");
        click(activity, R.id.tv_submit);
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        // stepTwo already read the load request, so null here means none of the four refused
        // clicks sent anything.
        assertNull(TestServer.request());
    }

    /** A non-zero code: loading shows the message; submitting shows it and stays on the form. */
    @Test
    public void nonZeroCodesStop() throws Exception {
        TestServer.reply("{\"code\":1,\"message\":\"暂无申请\"}");
        // The screen is started without jump extras. The load answer has code 1, so its message is
        // toasted and the form stays empty.
        Activity activity = start(ApplyAgentStepTwoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyAgentStepTwoActivity.class));
        assertEquals("暂无申请", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_real_name, "李四");
        click(activity, R.id.rb_male);
        type(activity, R.id.et_id_card, "110101199001011234");
        // Code 2 on submit: its message becomes the latest toast, no step-3 screen starts and the
        // screen does not finish.
        TestServer.reply("{\"code\":2,\"message\":\"身份证已被使用\"}");
        click(activity, R.id.tv_submit);
        assertEquals("身份证已被使用", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        assertFalse(activity.isFinishing());
    }
}
