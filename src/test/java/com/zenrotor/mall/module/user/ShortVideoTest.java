/*
 * Robolectric tests of the points-task short-video screen against the shared mock server. Each
 * test resets the server and the global sound flag, then routes the task path and the video-list
 * path with Routes.set, because the screen sends both requests at start and they can arrive in
 * either order. The countdown tests pause Choreographer and step the main looper clock in small
 * slices so the task view can be caught while its countdown is still running. Routes.asked then
 * shows which requests, such as the reward claim, were sent.
 */
package com.zenrotor.mall.module.user;

import static com.zenrotor.mall.module.user.Routes.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.user.activity.IntegralTaskShortVideoActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.Collections;

/** U36–U38 and V12: the points task short-video screen. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    /**
     * Two rows: v1 has a goods id, owner, title, a video URL and 12345 likes and is not liked; v2
     * has only a goods name and is already liked with 7 likes.
     */
    private static final String VIDEOS = Routes.ok("{\"hasNextPage\":false,\"sound\":true,\"rows\":["
            + "{\"id\":\"v1\",\"goodsId\":\"g1\",\"goodsName\":\"茶杯\",\"ownerName\":\"小店\",\"title\":\"好看\","
            + "\"videoUrlAli\":\"http://v/1.mp4\",\"likeStatus\":false,\"likeCount\":12345},"
            + "{\"id\":\"v2\",\"goodsName\":\"碗\",\"likeStatus\":true,\"likeCount\":7}]}");

    @Before
    public void setUp() throws Exception {
        // Clears queued replies and recorded requests so nothing leaks from the previous test.
        TestServer.reset();
        // This flag is static and u37ShortVideoList sets it, so it is put back to false before
        // every test.
        MyApplication.shortVideoVolumeFlag = false;
    }

    /**
     * Routes the task reply and the shared video list, then opens the screen and waits for its
     * requests to finish.
     */
    private Activity start(String task) throws Exception {
        Routes.set("/point/task/video/v2", Routes.ok(task), "/goods/short/video/list", VIDEOS);
        return Routes.open(IntegralTaskShortVideoActivity.class);
    }

    /** U36 and V12: a running task counts down, claims the reward, then shows the new total. */
    @Test
    public void u36TaskCountdownClaimsReward() throws Exception {
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
        // A running task: 3 seconds left, myPoints 1234 at pointsUnit 100, and a reward of 20.
        Routes.set("/point/task/video/v2", Routes.ok("{\"pointVideoTaskFlag\":true,\"completeFlag\":false,\"seconds\":3,"
                + "\"myPoints\":1234,\"pointsUnit\":100,\"rewardPoint\":20}"), "/goods/short/video/list", VIDEOS);
        // animation frames wait for the clock, so the countdown can be watched; the clock steps until the task is shown
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(IntegralTaskShortVideoActivity.class).setup().get();
        View anim = activity.findViewById(R.id.view_integral_anim);
        // Polls at most 500 slices of 10 ms. The real sleep lets the server thread deliver the
        // reply, and idleFor advances the looper so the screen can show the task view.
        for (int i = 0; i < 500 && anim.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(View.VISIBLE, anim.getVisibility());
        // 1234 / 100 = 12.34, shown with one decimal as "12.3".
        assertEquals("12.3", text(anim, R.id.tv_money));
        // The 3-second countdown has not reached zero yet, so no claim has been sent.
        assertFalse(Routes.asked().contains("POST /integral/receiver "));

        // Four seconds of looper time covers the 3-second countdown, and settle lets the claim
        // request reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TestServer.settle();
        assertTrue(Routes.asked().contains("POST /integral/receiver "));
        // Once the reward is claimed, the countdown container is hidden.
        assertEquals(View.INVISIBLE, anim.findViewById(R.id.ll_flexible_container).getVisibility());

        // the gold GIF plays once (Robolectric shows the window only when told), then the new total counts up
        Object root = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
        // Marks the window visible so the GIF drawable is allowed to animate.
        ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        ShadowChoreographer.setPaused(false);
        // Polls until the total reads 1254, which is 1234 + 20, giving up after 100 steps of 200
        // ms.
        for (int i = 0; i < 100 && !"1254".equals(text(anim, R.id.tv_total_points)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals("+20", text(anim, R.id.tv_get_integral));
        assertEquals("1254", text(anim, R.id.tv_total_points));
    }

    /** V12: a new task replaces the running countdown, which then runs its own time and claims the reward once. */
    @Test
    public void v12NewTaskReplacesCountdown() throws Exception {
        // animation frames wait for the clock, so the first countdown is still running when the task is shown
        ShadowChoreographer.setPaused(true);
        // The first countdown runs for 3 seconds.
        IntegralTaskShortVideoActivity activity = (IntegralTaskShortVideoActivity) start("{\"pointVideoTaskFlag\":true,\"completeFlag\":false,"
                + "\"seconds\":3,\"myPoints\":1234,\"pointsUnit\":100,\"rewardPoint\":20}");
        for (int i = 0; i < 500 && activity.findViewById(R.id.view_integral_anim).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // A new task is bound while the first countdown is still running.
        activity.bindIntegralTaskDataToUI(1234, 100, true, false, 5, 20, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TestServer.settle();
        // After 4 seconds the container is still visible, which shows the old 3-second countdown
        // no longer claims or hides anything.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_flexible_container).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.settle();
        // After 6 seconds in total, the new countdown has ended and the container is hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_flexible_container).getVisibility());
        // Only the replacing countdown claims, so the claim path appears exactly once.
        assertEquals(1, Collections.frequency(Routes.asked(), "POST /integral/receiver "));
    }

    /** U36, U37: replies that come after the screen closed change nothing. */
    @Test
    public void u36u37RepliesAfterClose() throws Exception {
        // The screen is destroyed right after setup, before its two start requests are answered.
        Robolectric.buildActivity(IntegralTaskShortVideoActivity.class).setup().destroy();
        TestServer.reply(Routes.ok("{}"));
        // The replies come in after the screen is gone; the test passes only if handling them
        // throws nothing.
        TestServer.reply(VIDEOS);
        TestServer.settle();
        // Both start requests were still sent, one to each path.
        assertEquals(2, Routes.asked().size());
    }

    /** V12: a finished task shows the total at once; no task hides the view. */
    @Test
    public void v12CompletedTaskShowsTotal() throws Exception {
        // With completeFlag true, no countdown runs.
        Activity activity = start("{\"pointVideoTaskFlag\":true,\"completeFlag\":true,\"seconds\":3,"
                + "\"myPoints\":1234,\"pointsUnit\":100,\"rewardPoint\":20}");
        View anim = activity.findViewById(R.id.view_integral_anim);
        // Two seconds of clock let any pending display work run before the view is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The countdown area is gone, and the total already includes the reward: 1234 + 20 = 1254.
        assertEquals(View.GONE, anim.findViewById(R.id.ll_flexible).getVisibility());
        assertEquals("1254", text(anim, R.id.tv_total_points));

        // A second screen whose reply has the task flag off hides the whole task view.
        activity = start("{\"pointVideoTaskFlag\":false}");
        assertEquals(View.GONE, activity.findViewById(R.id.view_integral_anim).getVisibility());
    }

    /** U37: the videos are listed and play through the cache proxy; a member takes the server's sound setting. */
    @Test
    public void u37ShortVideoList() throws Exception {
        // A member is logged in, so the screen takes the server's sound setting and sends the
        // statistics request.
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
        Activity activity = start("{}");
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("@小店", text(row, R.id.tv_short_video_user_name));
        assertEquals("商品 | 茶杯", text(row, R.id.tv_goods_name));
        // 12345 likes are shown as 1.2 in units of ten thousand, with one decimal.
        assertEquals("1.2万人喜欢", text(row, R.id.tv_short_video_like_count));
        // v2 has no goodsId, so its link to goods details is hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_jump_goods_details).getVisibility());
        // The cache proxy records the URLs it was asked for, so this proves v1's video went
        // through it.
        assertTrue(MyApplication.getProxy(activity).asked.contains("http://v/1.mp4"));
        // The server's sound value true was copied into the global flag for a member.
        assertTrue(MyApplication.shortVideoVolumeFlag);
        // The statistics POST carries the member id and type 2 as a form body.
        assertTrue(Routes.asked().contains("POST /short/video/statistics memberId=m1&type=2"));
    }

    /**
     * With no login, the server's sound value true is ignored and the flag stays false, as setUp
     * left it.
     */
    @Test
    public void u37GuestKeepsSoundSetting() throws Exception {
        start("{}");
        assertFalse(MyApplication.shortVideoVolumeFlag);
    }

    /** U38: liking a video updates the row and tells the server. */
    @Test
    public void u38LikeVideo() throws Exception {
        Activity activity = start("{}");
        RecyclerView list = activity.findViewById(R.id.rcv_list);
        // v2 starts liked with 7 likes, so tapping unlikes it: the request carries like=false and
        // the count drops to 6.
        list.getChildAt(1).findViewById(R.id.ll_short_video_like).performClick();
        TestServer.settle();
        assertTrue(Routes.asked().contains("POST /goods/short/video/like videoId=v2&like=false"));
        assertEquals("6人喜欢", text(list.getChildAt(1), R.id.tv_short_video_like_count));
    }
}
