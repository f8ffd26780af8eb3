/*
 * Exercises the signed-in user's daily task list against the backend: openTasks starts
 * TaskListActivity directly and waits for the article task's title, then tests tap rows by index,
 * 0 the ad video, 1 the page visit, 2 the article, in the order of the backend's daily_tasks. Some
 * tests first change backend state, posting to the same API the app uses to mark tasks done or
 * replacing a route, so the list loads in that state. Results are read on screen, in toasts and in
 * the coin balance the backend reports.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torlevia.xingdongxiazi.activity.TaskListActivity;
import com.torlevia.xingdongxiazi.activity.WebViewTaskActivity;
import com.torlevia.xingdongxiazi.activity.WechatReadActivity;
import com.torlevia.xingdongxiazi.view.TaskCoinDialog;
import java.io.IOException;
import java.time.Duration;
import java.util.Base64;
import org.junit.Before;
import org.junit.Test;

/** Daily tasks in TaskListActivity: the ad task, the 30-second page visit, the article to read, and their states. */
public class TasksTest extends AppTest {

    @Before
    public void signIn() throws IOException {
        signIn("token-xiaoming");
    }

    private void openTasks() {
        device.start(TaskListActivity.class, null); // as MyFragment's task row starts it
        // The rows come from a request, so the test waits for the last row's title rather than
        // checking at once.
        assertTrue(device.waitFor(() -> device.shows("阅读公众号文章"), 5000));
    }

    @Test
    public void eachAdVideoPaysItsCoinsAndCountsOnTheSameScreen() throws IOException {
        openTasks();
        // The first view with this id is the ad row's progress text.
        assertEquals("(0/3)", device.text("progress_text"));
        TaskListActivity tasks = (TaskListActivity) device.current();
        for (int n = 1; n <= 3; n++) {
            // Each tap runs the ad flow and the coin claim, which can take a while, hence the 8 s
            // wait for the dialog.
            tapRow(0);
            assertTrue(device.waitFor(() -> device.dialog() instanceof TaskCoinDialog, 8000));
            assertEquals("+20", device.text("coin_text"));
            assertEquals("奖励获取成功", device.lastToast());
            // The claim keeps the same list activity instance instead of starting a new one.
            assertEquals(tasks, device.current());
            String count = "(" + n + "/3)";
            // The row's count refreshes only after the claim's reply, so it is polled.
            assertTrue(device.waitFor(() -> count.equals(progress(0)), 2000));
            // The coin dialog must be closed before the next row tap can reach the list.
            device.tap("close_image");
        }
        assertEquals("已完成", ((TextView) row(0)).getText().toString());
        assertFalse(row(0).isEnabled());
        // Three videos at 20 coins each on top of the 12000 the user starts with: 12000 + 3 × 20 =
        // 12060.
        assertTrue(post("/api/user/getUserInfoByToken", "token=token-xiaoming").contains("\"coin_number\":12060"));
    }

    @Test
    public void doneTasksShowFinishedAndTakeNoMore() throws IOException {
        for (int i = 1; i <= 3; i++) { // three ad videos watched and claimed today
            // Each ad record is saved with the JSON flag Base64-encoded in extra, then claimed
            // with the same trans_id, t1 to t3.
            post("/api/ad_record/save", "uuid=1&trans_id=t" + i + "&extra=" + Base64.getEncoder().encodeToString("{\"flag\":\"advert\"}".getBytes()));
            post("/api/user/getUserCoin", "token=token-xiaoming&trans_id=t" + i);
        }
        // Claims today's visit reward, so the visit row shows done while the article row stays
        // open.
        post("/api/common/visitsite", "token=token-xiaoming");
        openTasks();
        assertEquals("(3/3)", device.text("progress_text"));
        assertEquals("已完成", ((TextView) row(0)).getText().toString());
        assertFalse(row(0).isEnabled());
        assertEquals("已完成", ((TextView) row(1)).getText().toString());
        assertEquals("去完成", ((TextView) row(2)).getText().toString());
    }

    @Test
    public void theVisitTaskPaysAfterThirtySecondsOnceADay() throws IOException {
        openTasks();
        tapRow(1);
        WebViewTaskActivity page = (WebViewTaskActivity) device.current();
        // The visit task loads the backend's /task/activity page into the task's WebView and
        // counts down from 30.
        assertEquals(backend.url() + "/task/activity", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("30", device.text("time"));
        // Moves the main looper's clock 29 s at once; the waitFor steps then pass the last second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(device.waitFor(() -> device.text("time").equals("奖励获取成功"), 3000));
        assertTrue(device.waitFor(() -> "浏览奖励已到账：+30金币".equals(device.lastToast()), 5000));
        // A second claim on the same day is refused by the backend.
        assertTrue(post("/api/common/visitsite", "token=token-xiaoming").contains("今天已经领取过浏览奖励了"));
        // The one visit reward on top of the starting balance: 12000 + 30 = 12030.
        assertTrue(post("/api/user/getUserInfoByToken", "token=token-xiaoming").contains("\"coin_number\":12030"));
    }

    @Test
    public void theReadTaskHandsKeywordLinksToAnotherApp() {
        openTasks();
        tapRow(2);
        WebView web = device.current().findViewById(R.id.web_view);
        assertTrue(device.current() instanceof WechatReadActivity);
        assertEquals(backend.url() + "/task/article", shadowOf(web).getLastLoadedUrl());
        // The client is called as the WebView would call it for a link: an http link on the
        // backend loads in the same view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, backend.url() + "/task/article?page=2");
        assertEquals(backend.url() + "/task/article?page=2", shadowOf(web).getLastLoadedUrl());
        // A weixin: link is handed on as a view intent; it names no app class, so Device keeps it
        // in outside, whose newest entry is checked.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/officialaccounts");
        device.settle(100);
        Intent out = device.outside.get(device.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("weixin://dl/officialaccounts", out.getDataString());
    }

    @Test
    public void aTapStartsTheTaskOfTheListAsReloaded() {
        openTasks();
        // Only the backend's list changes; the list on screen still shows the ad task.
        backend.list("daily_tasks").remove(0); // the ad task is withdrawn while the list shows it
        // Returning from the article reloads the list, after which row 0 is the visit task.
        tapRow(2); // read, come back: the list reloads
        device.back();
        assertTrue(device.waitFor(() -> !device.shows("看视频领金币"), 5000));
        // The tap must start the task of the reloaded row, not of the row the old list had there.
        tapRow(0);
        assertTrue(device.current() instanceof WebViewTaskActivity);
    }

    @Test
    public void aTaskPageThisVersionLacksSaysSo() {
        // front_page names an activity class the app lacks, so the tap stays on the list and shows
        // a toast.
        backend.list("daily_tasks").get(1).getAsJsonObject().addProperty("front_page", "com.torlevia.xingdongxiazi.activity.NewerTaskActivity");
        openTasks();
        tapRow(1);
        assertTrue(device.current() instanceof TaskListActivity);
        assertEquals("当前版本不支持该任务", device.lastToast());
    }

    @Test
    public void aFailedCoinClaimSaysSo() {
        // With the route set to null the claim request fails.
        backend.route("/api/user/getUserCoin", null); // the claim cannot reach the server
        openTasks();
        tapRow(0);
        // lastToast() is null until a toast has been shown, hence the null check.
        assertTrue(device.waitFor(() -> device.lastToast() != null && device.lastToast().startsWith("奖励获取失败"), 8000));
    }

    private void tapRow(int i) {
        row(i).performClick();
        device.settle(300);
    }

    /** The "去完成" / "已完成" button of a task row. */
    private View row(int i) {
        return item(i).findViewById(R.id.finish_text);
    }

    /** The "(done/count)" text of a task row. */
    private String progress(int i) {
        return ((TextView) item(i).findViewById(R.id.progress_text)).getText().toString();
    }

    private View item(int i) {
        // getChildAt(i) is the i-th laid-out row, which matches task i only while the list shows
        // its top; the three rows fit.
        return ((RecyclerView) device.current().findViewById(R.id.daily_task_list)).getChildAt(i);
    }
}
