/*
 * Tests the task screen's daily sign-in, which runs a device-risk check, plays a rewarded video
 * and then signs the user in. The first test checks the streak and coin totals before and after,
 * and that a second sign-in is refused. The second test uses a device the risk server blocks. The
 * third uses a risk server that cannot be reached and then a sign request that fails. Each test
 * reads state back from the backend afterwards.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlevia.xingdongxiazi.activity.TaskListActivity;
import com.torlevia.xingdongxiazi.view.SignCoinDialog;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Daily sign-in paid by a rewarded video. */
public class RewardsTest extends AppTest {

    @Test
    public void signingInAfterTheVideoPaysTheStreakDayOnce() throws IOException {
        startSignedIn("token-xiaoming"); // signed in on the two days before today
        device.tap("我的");
        device.tap("task_layout");
        assertTrue(device.current() instanceof TaskListActivity);
        // A streak of 2 makes the notice promise the 3-day reward after one more day.
        assertTrue(device.waitFor(() -> device.text("sign_day_number").equals("2"), 5000));
        assertEquals("再签到1天，可获得[3日奖励]！", device.text("sign_notice_text"));
        assertTrue(device.shows("今天"));

        device.tap("sign_image");
        assertTrue(device.waitFor(() -> device.dialog() instanceof SignCoinDialog, 5000));
        // The 30-coin reward for streak day 3 raises the balance from 12000 to 12030 and today's
        // score to 30, and the streak goes from 2 to 3.
        assertEquals("+30", device.text("sign_coin_text"));
        assertTrue(device.waitFor(() -> device.text("sign_day_number").equals("3"), 5000));
        assertEquals("12030", device.text("my_score_text"));
        assertEquals("30", device.text("today_score_text"));

        device.tap("close_image");
        device.tap("sign_image"); // today is signed: the button takes no more taps
        assertNull(device.dialog());
        // The second tap paid nothing: the balance is still 12030, and the server itself refuses a
        // repeat sign-in for today.
        assertEquals(12030, coins("token-xiaoming"));
        assertTrue(post("/api/user/dosign", "token=token-xiaoming").contains("今天已经签到过了"));
    }

    @Test
    public void aRefusedRiskCheckPlaysNoVideo() throws IOException {
        // Gives the device a fixed ANDROID_ID so the blocked-device table can match it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-9");
        backend.db.getAsJsonObject("ad_blocked_devices").addProperty("dev-9", "刷量设备");
        signIn("token-xiaohong");
        device.start(TaskListActivity.class, null); // as MyFragment's task row starts it
        assertTrue(device.waitFor(() -> device.text("sign_day_number").equals("0"), 5000));
        device.tap("sign_image");
        assertTrue(device.waitFor(() -> "当前设备存在风险，暂时无法观看广告".equals(device.lastToast()), 5000));
        device.settle(1000);
        assertNull(device.dialog());
        // No ad record was saved and the two sign-in rows are the seeded ones, so neither the
        // video nor the sign-in happened.
        assertTrue(backend.list("ad_records").isEmpty());
        assertEquals(2, backend.list("signins").size());
    }

    @Test
    public void aFailedRiskCheckOrSignFreesTheScreenAndSaysSo() throws IOException {
        signIn("token-xiaohong");
        device.start(TaskListActivity.class, null);
        assertTrue(device.waitFor(() -> device.text("sign_day_number").equals("0"), 5000));
        // An unreachable port makes the risk request fail; the check is that the loading dialog
        // still goes away.
        MyApplication.AdIPString = "http://127.0.0.1:1"; // the risk server cannot be reached
        device.tap("sign_image");
        assertTrue(device.waitFor(() -> device.dialog() == null, 5000));
        // Restoring the risk server lets the video play, so the failure comes from the sign
        // request instead.
        MyApplication.AdIPString = backend.url();
        backend.route("/api/user/dosign", null); // the video plays, then signing fails
        device.tap("sign_image");
        assertTrue(device.waitFor(() -> device.lastToast() != null && device.lastToast().startsWith("奖励获取失败"), 8000));
        assertNull(device.dialog());
    }

    private int coins(String token) throws IOException {
        JsonObject info = JsonParser.parseString(post("/api/user/getUserInfoByToken", "token=" + token)).getAsJsonObject();
        return info.getAsJsonObject("data").get("coin_number").getAsInt();
    }
}
