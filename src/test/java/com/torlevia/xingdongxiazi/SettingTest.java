/*
 * Covers the settings screen: the profile it shows, signing out, WeChat binding and the two web
 * pages. openSettings starts each test signed in and then opens the settings screen directly. The
 * binding test leaves the app for WeChat through the device's outside-intent list and feeds
 * WeChat's answer back with wechatAnswer.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.torlevia.xingdongxiazi.activity.BingWechatActivity;
import com.torlevia.xingdongxiazi.activity.LoginActivity;
import com.torlevia.xingdongxiazi.activity.SettingActivity;
import com.torlevia.xingdongxiazi.activity.WebViewActivity;
import java.io.IOException;
import org.junit.Test;

/** The settings screen, opened from the main screen as the My tab opens it. */
public class SettingTest extends AppTest {

    private void openSettings(String token) throws IOException {
        startSignedIn(token);
        // Settings is started on top of the main screen, so signing out must clear the stack down
        // to the login screen.
        device.start(SettingActivity.class, null);
    }

    @Test
    public void showsTheProfileAndSignsOutToTheLoginScreen() throws IOException {
        openSettings("token-xiaoming");
        assertEquals("小明", device.text("name"));
        assertEquals("ID：1", device.text("user_id"));
        assertEquals("1", device.text("user_level"));

        device.tap("退出登录");
        assertTrue(device.current() instanceof LoginActivity);
        // The login screen is the only activity left and the stored token is emptied, so a restart
        // would not be signed in.
        assertEquals(1, device.stack.size());
        assertEquals("", MyApplication.sharedPreferences.getString("token", ""));
    }

    @Test
    public void bindsWechatThroughWechat() throws IOException {
        openSettings("token-xiaohong");
        device.tap("微信绑定");
        assertTrue(device.current() instanceof BingWechatActivity);
        assertEquals("未绑定微信", device.text("wechat_text"));

        device.tap("绑定微信");
        // The last intent sent outside the app targets WeChat's package.
        assertEquals("com.tencent.mm", device.outside.get(device.outside.size() - 1).getComponent().getPackageName());
        device.wechatAnswer("xiaohong");
        assertTrue(device.current() instanceof BingWechatActivity);
        assertEquals("小红的微信", device.text("wechat_text"));
        assertEquals("更换绑定", device.text("bing_text"));
        // The server stored the answered account's openid on user 2.
        assertEquals("wx-openid-xiaohong", backend.find("users", "id", 2).get("openid").getAsString());
    }

    @Test
    public void opensTheAgreementAndThePrivacyPages() throws IOException {
        openSettings("token-xiaoming");
        device.tap("用户协议");
        assertEquals(backend.url() + "/agreement", loadedUrl());
        device.back();
        device.tap("隐私政策");
        assertEquals(backend.url() + "/privacy", loadedUrl());
    }

    /**
     * Fails the test unless the web view screen is on top, then reads the URL last loaded into its
     * WebView.
     */
    private String loadedUrl() {
        assertTrue(device.current() instanceof WebViewActivity);
        return shadowOf((WebView) device.current().findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
