package com.zenrotor.mall.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.TestServer;
import com.zenrotor.mall.module.main.activity.ImagePickerInterface;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        BQJSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer", "t");
    }

    /** G12: the web pages load their url and let the page pick images through ImagePicker.postMessage(). */
    @Test
    public void g12ImagePickerInWebPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.jumpWebActivity(host, "V5智能客服", "https://example.com/a");
        V5ClientWebActivity.jumpV5WebActivity(host, "https://example.com/chat");
        Intent chat = shadowOf(host).getNextStartedActivity();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(V5ClientWebActivity.class.getName(), chat.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("V5智能客服", ((TextView) page.findViewById(R.id.tv_tool_bar_title)).getText().toString());
        page = Robolectric.buildActivity(V5ClientWebActivity.class, chat).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("https://example.com/chat", shadowOf(webView).getLastLoadedUrl());
        ((ImagePickerInterface) shadowOf(webView).getJavascriptInterface("ImagePicker")).postMessage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bbb选图片了", ShadowToast.getTextOfLatestToast());
    }
}
