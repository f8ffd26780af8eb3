package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertTrue;

import backend.Backend;
import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.activity.MainActivity;
import com.torlevia.xingdongxiazi.activity.SplashActivity;
import com.torlevia.xingdongxiazi.dto.UserInfoDto;
import host.Device;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each test gets a fresh backend stand-in that the app points at, and a device to drive the app with. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Device.WECHAT_SDK)
public abstract class AppTest {
    protected Backend backend;
    protected Device device;

    @Before
    public void startBackend() throws IOException {
        backend = new Backend().start(0);
        MyApplication.IPString = backend.url();
        MyApplication.AdIPString = backend.url();
        // The profile is a static field, so it is cleared here to keep one test's profile from
        // reaching the next. Tests that need a profile call signIn.
        MyApplication.userInfoDto = null;
        device = new Device();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Signs in with a seeded user's token as the splash screen leaves it: token stored, profile loaded. */
    protected void signIn(String token) throws IOException {
        // commit writes synchronously, unlike apply, so the token is stored before the app reads
        // it.
        MyApplication.sharedPreferences.edit().putString("token", token).commit();
        MyApplication.userInfoDto = new Gson().fromJson(post("/api/user/getUserInfoByToken", "token=" + token), UserInfoDto.class);
    }

    /** Signs in with a seeded user's token and starts the app from its launcher, which opens the main screen. */
    protected void startSignedIn(String token) throws IOException {
        signIn(token);
        device.start(SplashActivity.class, null);
        // Fails the test if the main screen has not appeared within eight seconds.
        assertTrue(device.waitFor(() -> device.current() instanceof MainActivity, 8000));
    }

    /** A form POST straight to the backend stand-in; the answer's body. */
    protected String post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        // Sending a body turns the request into a POST. Reading the input stream sends it and
        // returns the response body.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
