/*
 * Covers the team screen, DevelopActivity: open signs in, starts the activity directly and waits
 * until develop_text shows the invite code, since the data arrives by request. Tests then read the
 * header texts, the QR bitmap and the rows of develop_list as the backend serves them, page and
 * refresh the list through its SmartRefreshLayout, or open the level rules and long-press the QR
 * code to share it.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlevia.xingdongxiazi.activity.DevelopActivity;
import com.torlevia.xingdongxiazi.view.LevelRulesDialog;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My team: the invite QR code and code, level, earnings, the paged team list, the level rules and sharing. */
public class TeamTest extends AppTest {

    private void open() throws IOException {
        signIn("token-xiaoming");
        device.start(DevelopActivity.class, null); // as the My tab's team button starts it for a user with a phone
        assertTrue(device.waitFor(() -> device.text("develop_text").startsWith("邀请码"), 5000));
    }

    private int rows() {
        return ((RecyclerView) device.find("develop_list")).getAdapter().getItemCount();
    }

    @Test
    public void teamShowsInviteLevelEarningsAndMembers() throws IOException {
        open();
        assertEquals("邀请码：000001", device.text("develop_text"));
        assertEquals("当前等级：V1", device.text("level"));
        assertEquals("累计收益：50", device.text("total_money"));
        assertNotNull(((BitmapDrawable) ((ImageView) device.find("code_image")).getDrawable()).getBitmap());
        // The one seeded member's mobile is shown with its middle four digits masked.
        assertEquals("138****0002", device.text("userName"));
        assertEquals("2025-05-20 12:00", device.text("register_time"));
        assertEquals("50", device.text("getMoney"));
    }

    @Test
    public void teamListPagesAndRefreshes() throws IOException {
        // Adds 12 members, ids 10 to 21, with pid 1 so they join user 1's team, each with a join
        // time; with the seeded member the team has 13.
        for (int i = 0; i < 12; i++) {
            backend.list("users").add(Backend.obj("id", 10 + i, "nickname", "n", "avatar", "", "mobile", "139000000" + (10 + i), "pid", 1));
            backend.db.getAsJsonObject("team_joined").addProperty(String.valueOf(10 + i), "2025-06-01 09:00");
        }
        open();
        // The first page holds 10 rows, loading more adds the other 3, and a refresh goes back to
        // the first page of 10.
        assertEquals(10, rows());
        SmartRefreshLayout layout = (SmartRefreshLayout) device.find("smart_layout");
        layout.autoLoadMore();
        device.settle(1500);
        assertEquals(13, rows());
        layout.autoRefresh();
        device.settle(2000);
        assertEquals(10, rows());
    }

    @Test
    public void levelShowsTheRulesAndALongPressSharesTheCode() throws IOException {
        open();
        device.tap("level");
        assertTrue(device.dialog() instanceof LevelRulesDialog);
        assertEquals("邀请好友注册即成为您的团队成员，好友看剧、提现时您可获得佣金。", device.text("content"));
        device.tap("close_text");

        // The shared picture is expected at this images Uri, and the share intent must carry
        // exactly it.
        Uri picture = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(picture, new ByteArrayOutputStream()); // the host has no media store
        device.find("code_image").performLongClick();
        device.settle(300);
        // The long press sends a chooser that wraps the send intent; it names no app class, so
        // Device keeps it in outside.
        Intent chooser = device.outside.get(device.outside.size() - 1);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
