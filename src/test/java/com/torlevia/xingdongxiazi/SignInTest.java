/*
 * Walks the WeChat sign-in from the splash screen. askWechat reaches the login screen, ticks the
 * agreement and checks that an intent went to WeChat; device.wechatAnswer then plays WeChat's
 * reply back into the app. The tests check where the app lands, the token stored in shared
 * preferences and the profile held by MyApplication. An account with a phone goes to the main
 * screen and a new one goes through phone binding. Refused, unknown or failed requests leave the
 * user on the login screen.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torlevia.xingdongxiazi.activity.BindPhoneActivity;
import com.torlevia.xingdongxiazi.activity.LoginActivity;
import com.torlevia.xingdongxiazi.activity.MainActivity;
import com.torlevia.xingdongxiazi.activity.SplashActivity;
import org.junit.Test;

/** Signing in with WeChat from a fresh start: the login screen, WeChat's answer, the phone binding of a new account. */
public class SignInTest extends AppTest {

    /** From the launcher to the login screen, the agreement ticked, WeChat asked. */
    private void askWechat() {
        device.start(SplashActivity.class, null);
        // The splash screen moves on to the login screen by itself; up to 6 s is allowed.
        device.waitFor(() -> device.current() instanceof LoginActivity, 6000);
        device.tap("checkbox");
        device.tap("微信登录");
        assertEquals("com.tencent.mm", device.outside.get(device.outside.size() - 1).getComponent().getPackageName());
    }

    private String token() {
        return MyApplication.sharedPreferences.getString("token", "");
    }

    @Test
    public void aWechatAccountWithAPhoneSignsInToTheMainScreen() {
        askWechat();
        device.wechatAnswer("xiaoming");
        assertTrue(device.waitFor(() -> device.current() instanceof MainActivity, 3000));
        // The stored token is the one the backend holds for user 1.
        assertEquals(backend.find("users", "id", 1).get("token").getAsString(), token());
        assertEquals("小明", MyApplication.userInfoDto.getData().getNickname());
        assertEquals(1, device.stack.size()); // the login screen is gone: Back leaves the app
    }

    @Test
    public void aNewWechatAccountBindsAPhoneAndSignsIn() {
        askWechat();
        device.wechatAnswer("newcomer");
        assertTrue(device.current() instanceof BindPhoneActivity);
        device.type("phone_text", "13900000009");
        device.tap("获取验证码");
        // Reads the code the backend recorded in its sms table for this phone.
        String code = backend.db.getAsJsonObject("sms").get("13900000009").getAsString();
        // A code that surely differs from the real one: 9999 if the real code is 0000, otherwise
        // 0000.
        device.type("code_text", code.equals("0000") ? "9999" : "0000");
        device.tap("绑定");
        assertEquals("验证码不正确", device.lastToast());
        assertTrue(device.current() instanceof BindPhoneActivity);

        device.type("code_text", code);
        device.tap("绑定");
        assertTrue(device.waitFor(() -> device.current() instanceof MainActivity, 3000));
        JsonObject user = backend.find("users", "mobile", "13900000009");
        // The new user is found by the bound phone and carries the openid of the answered WeChat
        // account.
        assertEquals("wx-openid-newcomer", user.get("openid").getAsString());
        assertEquals(user.get("token").getAsString(), token());
        assertEquals("新朋友", MyApplication.userInfoDto.getData().getNickname());
        assertEquals(1, device.stack.size());
    }

    @Test
    public void aRefusedSignInStaysOnTheLoginScreen() {
        askWechat();
        device.wechatAnswer(null); // cancelled in WeChat
        assertTrue(device.current() instanceof LoginActivity);

        device.tap("微信登录");
        device.wechatAnswer("no-such-code"); // the server does not know the code
        // A code the server does not know is refused with the server's message, and no token is
        // stored.
        assertEquals("微信授权码无效", device.lastToast());
        assertTrue(device.current() instanceof LoginActivity);
        assertEquals("", token());
    }

    @Test
    public void aFailedRequestShowsItsErrorAndGoesBackToTheLoginScreen() {
        askWechat();
        // The server address is saved so it can be restored for the second half of the test.
        String server = MyApplication.IPString;
        MyApplication.IPString = "http://127.0.0.1:1"; // no server answers the sign-in
        device.wechatAnswer("xiaoming");
        assertTrue(device.waitFor(() -> device.current() instanceof LoginActivity, 3000));
        // The toast is also the assertion's failure message, so a wrong toast shows in the test
        // output.
        assertTrue(device.lastToast(), device.lastToast().contains("127.0.0.1:1"));

        MyApplication.IPString = server;
        // Throwing in the handler breaks off the profile request after the sign-in itself
        // succeeded.
        backend.route("/api/user/getUserInfoByToken", c -> { throw new IllegalStateException(); }); // the profile request breaks off
        device.tap("微信登录");
        device.wechatAnswer("xiaoming");
        assertTrue(device.waitFor(() -> device.current() instanceof LoginActivity, 3000));
        // The success toast must not be the last one, since the sign-in did not finish.
        assertFalse(device.lastToast(), device.lastToast().equals("微信授权成功"));
    }

    @Test
    public void signingInNeedsTheAgreement() {
        device.start(SplashActivity.class, null);
        device.waitFor(() -> device.current() instanceof LoginActivity, 6000);
        // Without the checkbox ticked, tapping the button only shows the agreement toast.
        device.tap("微信登录");
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", device.lastToast());
        // No intent with a component was sent out, so WeChat was never asked.
        assertFalse(device.outside.stream().anyMatch(i -> i.getComponent() != null));
    }
}
