/*
 * Drives the red-packet group screen on a simulated device, which each test reaches after
 * openGroup signs in and opens the first welfare group. Messages arrive on a main-looper timer, so
 * messages advances the clock three seconds at a time. grab builds on it, tapping images until one
 * starts a grab instead of raising a toast. The tests then check the coin dialog, the receivers
 * screen, and the backend's balance and ad records, or, with a backend route removed, that no
 * coins move.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torlevia.xingdongxiazi.activity.GetPackageActivity;
import com.torlevia.xingdongxiazi.activity.RedPacketResultActivity;
import com.torlevia.xingdongxiazi.view.RedPackageCoinDialog;
import java.io.IOException;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The 红包 tab: a group's chat, grabbing a red packet with a rewarded video, and the packet's receivers. */
public class RedPacketTest extends AppTest {

    @Before
    public void openGroup() throws IOException {
        // The 红包 tab sits on the main screen, so the signed-in start must come first. The wait for
        // the newcomer group's name shows the group list has loaded before a group is tapped.
        startSignedIn("token-xiaoming");
        device.tap("红包");
        assertTrue(device.waitFor(() -> device.shows("新人红包群"), 5000));
        device.tap("红包福利1群");
        assertTrue(device.current() instanceof GetPackageActivity);
        assertEquals("红包福利1群", device.text("group_name"));
    }

    @Test
    public void aGrabbedRedPacketPaysOnceAndShowsItsReceivers() throws IOException {
        messages(1);
        device.type("message_input", "大家好");
        device.tap("发送");
        assertTrue(device.shows("大家好"));
        // Sending clears the input box, so the empty text is a second sign that the message went
        // out.
        assertEquals("", device.text("message_input"));

        grab();
        assertTrue(device.waitFor(() -> device.dialog() instanceof RedPackageCoinDialog, 8000));
        // The coin dialog shows the reward as +10, while the receivers screen formats the same
        // amount with two decimals as +10.00.
        assertEquals("+10", device.text("coin_text"));
        device.tap("查看领取详情");
        assertTrue(device.current() instanceof RedPacketResultActivity);
        assertTrue(device.waitFor(() -> device.text("amount").equals("+10.00"), 5000));
        assertTrue(device.text("sender_name").endsWith("的红包"));
        RecyclerView receivers = device.current().findViewById(R.id.receiver_list);
        // At least five receivers are listed, and the signed-in user is the first row, shown as 我
        // with the 10.00 coin share.
        assertTrue(receivers.getAdapter().getItemCount() >= 5);
        assertEquals("我", ((TextView) receivers.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("10.00金币", ((TextView) receivers.getChildAt(0).findViewById(R.id.amount)).getText().toString());
        // 12010 is the seeded balance of 12000 plus the 10-coin reward, so one grab paid exactly
        // once.
        assertTrue(post("/api/user/getUserInfoByToken", "token=token-xiaoming").contains("\"coin_number\":12010"));
        // The extra string handed back with the rewarded video is stored on the first ad record.
        assertEquals("gromore server reward extra data", backend.list("ad_records").get(0).getAsJsonObject().get("extra").getAsString());
    }

    @Test
    public void aFailedAdRecordPaysNothingAndFreesTheChat() throws IOException {
        backend.route("/api/ad_record/save", null); // the ad server cannot be reached
        grab();
        // A fixed wait is used because the check is that no dialog appears, so there is nothing to
        // wait for.
        device.settle(2500);
        assertNull(device.dialog());
        assertFalse(device.lastToast() != null && device.lastToast().equals("奖励获取成功"));
        assertTrue(device.lastToast().startsWith("奖励获取失败"));
        // With the ad record unsaved, the balance stays at the seeded 12000.
        assertTrue(post("/api/user/getUserInfoByToken", "token=token-xiaoming").contains("\"coin_number\":12000"));
    }

    @Test
    public void aFailedClaimSaysSo() {
        backend.route("/api/user/getUserCoin", null); // the app server cannot be reached after the video
        grab();
        // The video itself succeeds here and the failure comes from the coin claim after it, so 8
        // s covers both the video and the request.
        assertTrue(device.waitFor(() -> device.lastToast() != null && device.lastToast().startsWith("奖励获取失败"), 8000));
    }

    @Test
    public void aSmallPacketGivesEachReceiverAtLeastOne() throws IOException {
        // Lowering the configured reward to 1 coin makes each receiver's share the smallest amount
        // a split can give.
        backend.db.getAsJsonObject("config").addProperty("ad_reward_coin", "1"); // a packet of 5, 4 left
        // Saves an ad record straight through the API, so the result screen has trans_id t1 to
        // look up without a video.
        post("/api/ad_record/save", "uuid=1&trans_id=t1&extra=");
        for (int draw = 0; draw < 5; draw++) { // the receivers are drawn at random
            // Each start draws the receivers again, so five rounds give five random splits. Every
            // row must read 1.00金币, so no receiver got zero.
            device.start(RedPacketResultActivity.class, new Intent().putExtra("trans_id", "t1"));
            assertTrue(device.waitFor(() -> device.text("amount").equals("+1.00"), 5000));
            RecyclerView receivers = device.current().findViewById(R.id.receiver_list);
            for (int i = 0; i < receivers.getChildCount(); i++) {
                assertEquals("1.00金币", ((TextView) receivers.getChildAt(i).findViewById(R.id.amount)).getText().toString());
            }
            // Back pops the result screen, so each round starts from the group screen again.
            device.back();
        }
    }

    /** Lets n messages arrive, one each 3 s. */
    private void messages(int n) {
        for (int i = 0; i < n; i++) {
            // idleFor runs the main looper's tasks due in the next 3 s, which lets the timer post
            // its next message; settle then gives the list time to bind it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            device.settle(100);
        }
    }

    /** Taps red packets as they arrive until one is still unopened (an opened one only says "红包已抢完"). */
    private void grab() {
        // Up to 60 rounds, three simulated minutes of messages, before giving up.
        for (int tries = 0; tries < 60; tries++) {
            messages(1);
            RecyclerView list = device.current().findViewById(R.id.message_list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View image = list.getChildAt(i).findViewById(R.id.message_image);
                // Rows without a visible image are text messages and are skipped.
                if (image == null || image.getVisibility() != View.VISIBLE) continue;
                // An opened packet answers the tap with a toast. A tap that adds no toast has
                // started a grab, so the method returns and leaves the video and reward to the
                // caller.
                int toasts = ShadowToast.shownToastCount();
                image.performClick();
                if (ShadowToast.shownToastCount() == toasts) return;
            }
        }
        throw new AssertionError("no unopened red packet arrived");
    }
}
