/*
 * Plays a drama, then checks the My tab's watch history and favourites against what was done. The
 * history test takes a timestamp before and after the second next-episode tap, so the recorded
 * watch time must fall between them. It then reopens the drama twice, and both times playback must
 * resume at episode 3.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlevia.xingdongxiazi.activity.MyFavorActivity;
import com.torlevia.xingdongxiazi.activity.WatchHistoryActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;

/** Favourite dramas and the watch history, from the 我的 tab, each opening the drama again. */
public class DramaHistoryTest extends DramaAppTest {
    @Test
    public void theHistoryShowsWhereAndWhenTheUserWatchedAndResumesThere() throws Exception {
        startApp();
        tapCover("青瓦巷的姑娘");
        // Two next-episode taps move playback from episode 1 to episode 3, which is the position
        // the history must record.
        device.tap("下一集");
        String before = now();
        device.tap("下一集");
        String after = now();
        device.back();
        // Pages vp_pager to index 5, where the history and favourite rows are then tapped.
        device.page("vp_pager", 5);
        device.settle(1000);
        device.tap("watch_history_layout");
        assertTrue(device.current() instanceof WatchHistoryActivity);
        assertEquals("观看至第3集", device.text("watch_number"));
        String time = device.text("watch_time");
        // Timestamps in this fixed-width format sort correctly as strings, so compareTo checks the
        // order. The time text is passed as the failure message.
        assertTrue(time, time.compareTo(before) >= 0 && time.compareTo(after) <= 0);
        device.tap("青瓦巷的姑娘");
        assertEquals("《青瓦巷的姑娘》共72集", device.text("tv_info"));
        assertTrue(device.shows("第3集 / 共72集  播放中"));
        device.back();
        device.back();
        device.tap("青瓦巷的姑娘");
        assertTrue(device.shows("第3集 / 共72集  播放中"));
    }

    private static String now() {
        // Has to use the same pattern as the history screen, or the string comparison above would
        // not order the times correctly.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    @Test
    public void favouriteDramasAreListedAndOpenAgain() throws Exception {
        startApp();
        tapCover("写字楼的第十三层");
        device.tap("追剧");
        assertTrue(device.shows("已追剧"));
        device.back();
        device.page("vp_pager", 5);
        device.tap("my_favor_layout");
        assertTrue(device.current() instanceof MyFavorActivity);
        device.tap("写字楼的第十三层");
        // Opening the drama from favourites must show its title and episode count.
        assertEquals("《写字楼的第十三层》共36集", device.text("tv_info"));
    }
}
