/*
 * Plays a drama through the simulated device until the first locked episode, then tests each way
 * out of the unlock dialog. Every test starts with reachEpisodeSix, which leaves the player on
 * episode 6 with the dialog open. After that, each test checks both the screen and what the
 * backend stored: the user's coins and ad_records. Some tests redirect MyApplication's static
 * server addresses, or add entries to the backend's config and ad_blocked_devices, before or
 * during the flow so that a chosen request fails or is refused.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import com.google.gson.JsonPrimitive;
import com.torlevia.xingdongxiazi.view.NewUnlockDialog;
import com.torlevia.xingdongxiazi.view.UnlockSuccessDialog;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Watching a drama: free episodes, then the app's unlock dialog, the ad-risk check, the rewarded ad and its coins. */
public class DramaWatchTest extends DramaAppTest {
    /** Opens 逆风骑手 from the tab and goes on to episode 6, the first one past the five free ones. */
    private void reachEpisodeSix() throws Exception {
        startApp();
        tapCover("逆风骑手");
        assertEquals("《逆风骑手》共60集", device.text("tv_info"));
        // Starting from episode 1, four taps land on episode 5, the last free one.
        for (int i = 1; i < 5; i++) device.tap("下一集");
        assertTrue(device.shows("第5集 / 共60集  播放中"));
        // This must be checked before the sixth tap: it shows that the free episodes never raise
        // the unlock dialog.
        assertFalse(device.dialog() instanceof NewUnlockDialog);
        device.tap("下一集");
        // Arriving on a locked episode opens the unlock dialog by itself, as the callers then
        // assert without tapping anything.
        assertTrue(device.shows("第6集 / 共60集  未解锁"));
    }

    private int coins() {
        // Reads the balance the backend holds for the token's user, not the number on screen, so a
        // test sees what the server actually credited.
        return backend.find("users", "token", "token-xiaoming").get("coin_number").getAsInt();
    }

    @Test
    public void aRewardedAdUnlocksTheUsersCountOfEpisodesAndPaysCoins() throws Exception {
        // The unlock count is stored as the string "3" and set before the app starts. Both the
        // dialog text and the number of episodes that open follow from it.
        backend.db.getAsJsonObject("config").add("shortplay_unlock", new JsonPrimitive("3"));
        reachEpisodeSix();
        assertTrue(device.dialog() instanceof NewUnlockDialog);
        assertEquals("看完即可解锁3集剧集", device.text("textTv"));
        device.tap("看广告解锁");
        assertTrue(device.waitFor(() -> device.dialog() instanceof UnlockSuccessDialog, 5000));
        assertEquals("+10", device.text("coin_text"));
        // The untouched balance is 12000, as the risk-check test confirms, and the ad pays the +10
        // shown, giving 12010.
        assertEquals(12010, coins());
        assertEquals(1, backend.list("ad_records").size());
        device.tap("close_image");
        assertTrue(device.shows("第6集 / 共60集  播放中"));
        // With three episodes unlocked, 6, 7 and 8 play. Two taps reach 8, and the third reaches
        // 9, which is locked again and reopens the dialog.
        device.tap("下一集");
        device.tap("下一集");
        assertTrue(device.shows("第8集 / 共60集  播放中"));
        device.tap("下一集");
        assertTrue(device.shows("第9集 / 共60集  未解锁"));
        assertTrue(device.dialog() instanceof NewUnlockDialog);
    }

    @Test
    public void closingTheUnlockDialogCancelsAndTheEpisodeStaysLocked() throws Exception {
        reachEpisodeSix();
        device.tap("close_image");
        assertEquals(null, device.dialog());
        assertTrue(device.shows("第6集 / 共60集  未解锁"));
        // No ad was watched, so no ad record exists. 解锁 then reopens the dialog on demand.
        assertEquals(0, backend.list("ad_records").size());
        device.tap("解锁");
        assertTrue(device.dialog() instanceof NewUnlockDialog);
    }

    @Test
    public void aFailedCoinQueryAfterTheAdStillClosesTheSpinner() throws Exception {
        reachEpisodeSix();
        // Only the main server address is made unreachable; the ad record still reaches the
        // backend. What fails is the coin query that follows the ad.
        MyApplication.IPString = "http://127.0.0.1:1";
        device.tap("看广告解锁");
        assertTrue(device.waitFor(() -> backend.list("ad_records").size() == 1, 5000));
        // The settle gives the failed query time to finish. Without the spinner closing on
        // failure, a dialog would remain here.
        device.settle(3000);
        assertEquals(null, device.dialog());
        assertTrue(device.shows("第6集 / 共60集  播放中"));
    }

    @Test
    public void aRefusedOrFailedRiskCheckShowsNoAd() throws Exception {
        // Giving the device this ANDROID_ID makes it match the entry added next, so the risk check
        // refuses it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "risky-phone");
        backend.db.getAsJsonObject("ad_blocked_devices").addProperty("risky-phone", true);
        reachEpisodeSix();
        device.tap("看广告解锁");
        device.settle(1000);
        assertEquals("当前设备存在风险，暂时无法观看广告", device.lastToast());
        assertEquals(null, device.dialog());
        assertTrue(device.shows("第6集 / 共60集  未解锁"));
        assertEquals(0, backend.list("ad_records").size());
        // A refused check pays nothing: the balance stays at the starting 12000.
        assertEquals(12000, coins());

        // Second half: the ad server is now unreachable, so the risk check itself fails. The
        // dialog is reopened with 解锁 because the refusal closed it.
        MyApplication.AdIPString = "http://127.0.0.1:1";
        device.tap("解锁");
        device.tap("看广告解锁");
        device.settle(1000);
        assertEquals(null, device.dialog());
        assertTrue(device.shows("第6集 / 共60集  未解锁"));
    }
}
