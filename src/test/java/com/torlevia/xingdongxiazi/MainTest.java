/*
 * Starts the app signed in and visits the main screen's tabs in order, checking that each page
 * shows text it can only have after its request returns. Expected texts for the red-packet and
 * shop tabs are read from the backend's own lists, so the test follows whatever data the backend
 * was seeded with. tabShows polls for up to two seconds because pages fill asynchronously. A
 * second test signs out from the 我的 tab.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlevia.xingdongxiazi.activity.LoginActivity;
import java.io.IOException;
import org.junit.Test;

/** The main screen's six tabs, each opened from the tab bar with its first screen filled. */
public class MainTest extends AppTest {

    /** Taps the tab and answers whether its page shows the text. */
    private boolean tabShows(String tab, String text) {
        device.tap(tab);
        // Polling, not a single check, because a page fills only after its request returns.
        return device.waitFor(() -> device.screen().contains(text), 2000);
    }

    @Test
    public void eachTabOpensFilled() throws IOException {
        startSignedIn("token-xiaoming");
        assertTrue(device.waitFor(() -> device.screen().contains("逆风骑手"), 3000)); // 短剧 opens first
        assertTrue(tabShows("红包", backend.list("redbag_groups").get(0).getAsJsonObject().get("name").getAsString()));
        assertTrue(tabShows("猜歌", "点击下方文字，拼出歌名"));
        assertTrue(device.shows("music_name"));
        assertTrue(tabShows("书城", "灯塔守夜人"));
        assertTrue(tabShows("商城", backend.list("shop_products").get(0).getAsJsonObject().get("title").getAsString()));
        assertTrue(tabShows("我的", "12000"));
        assertEquals("小明", device.text("user_name"));
        // After switching tabs, the drama tab's content is no longer on screen: tabs replace one
        // another rather than stacking.
        assertFalse(device.screen().contains("逆风骑手"));
    }

    @Test
    public void signingOutFromTheMyTabOpensTheLoginScreen() throws IOException {
        startSignedIn("token-xiaoming");
        device.tap("我的");
        device.tap("退出登录");
        assertTrue(device.current() instanceof LoginActivity);
        // Signing out leaves the login screen alone on the stack, so back cannot return to the
        // main screen, and the stored token is cleared to empty.
        assertEquals(1, device.stack.size());
        assertEquals("", MyApplication.sharedPreferences.getString("token", ""));
    }
}
