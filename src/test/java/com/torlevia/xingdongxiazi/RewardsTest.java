package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlevia.xingdongxiazi.activity.TaskListActivity;
import com.torlevia.xingdongxiazi.view.SignCoinDialog;
import java.io.IOException;
import java.util.Base64;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Daily sign-in paid by a rewarded video, and the ad server's rules every rewarded video rests on. */
public class RewardsTest extends AppTest {

    @Test
    public void signingInAfterTheVideoPaysTheStreakDayOnce() throws IOException {
        startSignedIn("token-xiaoming"); // signed in on the two days before today
        device.tap("我的");
        device.tap("task_layout");
        assertTrue(device.current() instanceof TaskListActivity);
        assertTrue(device.waitFor(() -> device.text("sign_day_number").equals("2"), 5000));
        assertEquals("再签到1天，可获得[3日奖励]！", device.text("sign_notice_text"));
        assertTrue(device.shows("今天"));

        device.tap("sign_image");
        assertTrue(device.waitFor(() -> device.dialog() instanceof SignCoinDialog, 5000));
        assertEquals("+30", device.text("sign_coin_text"));
        assertTrue(device.waitFor(() -> device.text("sign_day_number").equals("3"), 5000));
        assertEquals("12030", device.text("my_score_text"));
        assertEquals("30", device.text("today_score_text"));

        device.tap("close_image");
        device.tap("sign_image"); // today is signed: the button takes no more taps
        assertNull(device.dialog());
        assertEquals(12030, coins("token-xiaoming"));
        assertTrue(post("/api/user/dosign", "token=token-xiaoming").contains("今天已经签到过了"));
    }

    @Test
    public void aRefusedRiskCheckPlaysNoVideo() throws IOException {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-9");
        backend.db.getAsJsonObject("ad_blocked_devices").addProperty("dev-9", "刷量设备");
        signIn("token-xiaohong");
        device.start(TaskListActivity.class, null); // as MyFragment's task row starts it
        assertTrue(device.waitFor(() -> device.text("sign_day_number").equals("0"), 5000));
        device.tap("sign_image");
        assertTrue(device.waitFor(() -> "当前设备存在风险，暂时无法观看广告".equals(device.lastToast()), 5000));
        device.settle(1000);
        assertNull(device.dialog());
        assertTrue(backend.list("ad_records").isEmpty());
        assertEquals(2, backend.list("signins").size());
    }

    @Test
    public void onlyARecordedTransactionOfTheUserPaysAndOnlyOnce() throws IOException {
        assertTrue(post("/api/user/getUserCoin", "token=token-xiaohong&trans_id=t1").contains("\"code\":0")); // no record: unverified
        record("t1", 2, "");
        assertTrue(post("/api/user/getUserCoin", "token=token-xiaoming&trans_id=t1").contains("\"code\":0")); // another user's
        assertEquals(500, coins("token-xiaohong"));
        assertTrue(post("/api/user/getUserCoin", "token=token-xiaohong&trans_id=t1").contains("\"number\":\"10\""));
        assertTrue(post("/api/user/getUserCoin", "token=token-xiaohong&trans_id=t1").contains("\"number\":\"10\""));
        assertEquals(510, coins("token-xiaohong"));
        assertTrue(post("/api/ad_record/save", "uuid=2&trans_id=t1").contains("\"code\":0")); // recorded once
    }

    @Test
    public void aDaysSignInIsPerformedAndPaidOnce() throws IOException {
        assertTrue(post("/api/user/dosign", "token=token-xiaohong").contains("\"code\":1"));
        assertTrue(post("/api/user/dosign", "token=token-xiaohong").contains("\"code\":0"));
        String flag = Base64.getEncoder().encodeToString("{\"flag\":\"signin\"}".getBytes());
        record("s1", 2, flag);
        record("s2", 2, flag);
        assertTrue(post("/api/user/getUserCoin", "token=token-xiaohong&trans_id=s1").contains("\"number\":\"10\"")); // day 1
        assertTrue(post("/api/user/getUserCoin", "token=token-xiaohong&trans_id=s2").contains("今天的签到奖励已领取"));
        assertEquals(510, coins("token-xiaohong"));
        assertFalse(post("/api/user/getSignin", "token=token-xiaohong").contains("\"signin\":null"));
    }

    private void record(String transId, int uid, String extra) throws IOException {
        post("/api/ad_record/save", "uuid=" + uid + "&adpid=reward-slot-1&trans_id=" + transId + "&extra=" + extra.replace("=", "%3D"));
    }

    private int coins(String token) throws IOException {
        JsonObject info = JsonParser.parseString(post("/api/user/getUserInfoByToken", "token=" + token)).getAsJsonObject();
        return info.getAsJsonObject("data").get("coin_number").getAsInt();
    }
}
