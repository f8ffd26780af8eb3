/*
 * Checks where SplashActivity leads: each test stores a token in the app's shared preferences,
 * starts the splash and waits up to 6 s for another activity to replace it, then checks that
 * activity and, for a token the backend knows, the nickname the app keeps from the server.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.torlevia.xingdongxiazi.activity.LoginActivity;
import com.torlevia.xingdongxiazi.activity.MainActivity;
import com.torlevia.xingdongxiazi.activity.SplashActivity;
import org.junit.Test;

/** The launcher: the splash screen opens the login or the main screen by the stored token and the server's answer. */
public class StartTest extends AppTest {

    private Activity afterSplash(String token) {
        // commit() writes at once, so the token is stored before the splash reads it.
        MyApplication.sharedPreferences.edit().putString("token", token).commit();
        device.start(SplashActivity.class, null);
        // The wait's result is ignored: if the splash never leaves, current() is still
        // SplashActivity and the caller's instanceof check fails.
        device.waitFor(() -> !(device.current() instanceof SplashActivity), 6000);
        return device.current();
    }

    @Test
    public void withNoTokenTheLoginScreenOpens() {
        assertTrue(afterSplash("") instanceof LoginActivity);
    }

    @Test
    public void aTokenTheServerKnowsOpensTheMainScreenWithItsUser() {
        assertTrue(afterSplash("token-xiaoming") instanceof MainActivity);
        assertEquals("小明", MyApplication.userInfoDto.getData().getNickname());
    }

    @Test
    public void aTokenTheServerDoesNotKnowOpensTheLoginScreen() {
        assertTrue(afterSplash("token-expired") instanceof LoginActivity);
    }

    @Test
    public void anUnreachableServerOpensTheLoginScreen() {
        MyApplication.IPString = "http://127.0.0.1:1";
        assertTrue(afterSplash("token-xiaoming") instanceof LoginActivity);
    }
}
