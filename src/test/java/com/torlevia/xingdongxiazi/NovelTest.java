/*
 * Tests the novel flow, starting in the book-city tab of a main screen opened signed in before
 * each test. openFromBookCity finds a story's row with row, a depth-first walk of the view tree
 * for a TextView whose text starts with the title and a newline, and clicks it. Tests cover
 * reading, unlocking a chapter by ad, the ad-risk refusal and failure, and reopening stories from
 * the bookshelf and from the read history. backToMain returns from the reader and waits for the
 * main screen.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bytedance.sdk.nov.core.NovReaderActivity;
import com.google.gson.JsonObject;
import com.torlevia.xingdongxiazi.activity.MainActivity;
import com.torlevia.xingdongxiazi.activity.MyReadFavorActivity;
import com.torlevia.xingdongxiazi.activity.ReadHistoryActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The book city, reading with locked chapters, the bookshelf and the read history. */
public class NovelTest extends AppTest {
    @Before
    public void openMainScreen() throws Exception {
        startSignedIn("token-xiaoming");
    }

    /** Taps the book-city row of a story (its text begins with the title) and waits for the reader. */
    private void openFromBookCity(String title) {
        device.tap("书城");
        // A row's title shares its TextView with further lines, so a tap by exact text cannot
        // reach it and the prefix search is used.
        row(device.current().getWindow().getDecorView(), title).performClick();
        assertTrue(device.waitFor(() -> device.current() instanceof NovReaderActivity, 2000));
    }

    private static View row(View v, String title) {
        // Matching title plus "\n" keeps a title from matching a longer title that begins with it.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(title + "\n")) return v;
        // The instanceof test in the condition skips the loop for leaf views. Children are
        // searched in order, and the first match wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = row(((ViewGroup) v).getChildAt(i), title);
            if (found != null) return found;
        }
        // A missing title yields null, and the caller's performClick then fails.
        return null;
    }

    private void backToMain() {
        device.back();
        assertTrue(device.waitFor(() -> device.current() instanceof MainActivity, 1000));
    }

    @Test
    public void bookCityOpensAStoryInTheReader() {
        openFromBookCity("青石巷的早点铺");
        assertTrue(device.shows("青石巷的早点铺 · 第一章 五点半"));
        // The story has 4 chapters, and the first chapter spans 2 pages.
        assertTrue(device.shows("第1/4章  第1/2页"));
    }

    @Test
    public void aLockedChapterUnlocksAfterTheRewardedVideo() {
        openFromBookCity("灯塔守夜人");
        assertTrue(device.shows("本章需解锁后阅读"));
        device.tap("看广告解锁本章");
        assertTrue(device.waitFor(() -> device.current() instanceof NovReaderActivity && !device.shows("本章需解锁后阅读"), 5000));
        // The ad record's user_id of 1 ties the reward to the signed-in user.
        assertEquals("1", backend.list("ad_records").get(0).getAsJsonObject().get("user_id").getAsString());
    }

    @Test
    public void aRefusedOrFailedRiskCheckLeavesTheChapterLocked() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "risky-phone");
        // Here the blocked entry's value is an empty object, where the drama test uses true, and
        // the refusal is the same.
        backend.db.getAsJsonObject("ad_blocked_devices").add("risky-phone", new JsonObject());
        openFromBookCity("灯塔守夜人");
        device.tap("看广告解锁本章");
        device.settle(1000);
        assertEquals("当前设备存在风险，暂时无法观看广告", device.lastToast());
        assertTrue(device.shows("本章需解锁后阅读"));
        assertEquals(0, backend.list("ad_records").size());

        // With the ad server unreachable, the risk check fails outright. No dialog is left, and
        // the chapter stays locked.
        MyApplication.AdIPString = "http://127.0.0.1:1";
        device.tap("看广告解锁本章");
        device.settle(1000);
        assertNull(device.dialog());
        assertTrue(device.shows("本章需解锁后阅读"));
    }

    @Test
    public void theBookshelfReopensAStory() {
        openFromBookCity("剑起长风");
        device.tap("加入书架");
        // Adding to the bookshelf changes the button to 已在书架.
        assertTrue(device.shows("已在书架"));
        backToMain();
        device.tap("我的");
        device.tap("my_read_favor_layout");
        assertTrue(device.current() instanceof MyReadFavorActivity);
        device.tap("剑起长风");
        assertTrue(device.waitFor(() -> device.current() instanceof NovReaderActivity, 2000));
        assertTrue(device.shows("剑起长风 · 第一章 断剑"));
    }

    @Test
    public void theReadHistoryAndTheMyTabRowReopenTheStory() {
        openFromBookCity("星港来信");
        backToMain();
        device.tap("我的");
        assertTrue(device.shows("星港来信"));
        // the row is refreshed when the main screen comes back: newest first, and a tap opens what it shows
        openFromBookCity("小满的花店");
        backToMain();
        device.tap("我的");
        // The newest story read is the one the 我的 row shows, and tapping it opens that story.
        device.tap("小满的花店");
        assertTrue(device.waitFor(() -> device.current() instanceof NovReaderActivity, 2000));
        assertTrue(device.shows("小满的花店 · 第一章 向日葵"));
        backToMain();

        device.tap("read_history_layout");
        assertTrue(device.current() instanceof ReadHistoryActivity);
        // The full history still lists the older story and reopens it.
        device.tap("星港来信");
        assertTrue(device.waitFor(() -> device.current() instanceof NovReaderActivity, 2000));
        assertTrue(device.shows("星港来信 · 第一章 信号"));
    }
}
