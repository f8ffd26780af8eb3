/*
 * Checks the update offer after signing in: raising the backend's config app_version to 2 makes
 * the main screen show the update dialog with its notes, and tapping 升级 downloads the package
 * behind a DownLoadDialog, then sends an install intent out of the app.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.torlevia.xingdongxiazi.view.DownLoadDialog;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The update check the main screen makes: a newer app version on the server is offered and downloaded. */
public class UpdateTest extends AppTest {

    @Test
    public void aNewerVersionIsOfferedAndDownloadedWithProgress() throws IOException {
        backend.db.getAsJsonObject("config").addProperty("app_version", "2");
        startSignedIn("token-xiaoming");
        assertTrue(device.shows("版本更新"));
        assertTrue(device.shows("修复了一些问题"));

        device.tap("升级"); // the download from this machine is done within the tap
        // The install intent names no app activity, so it lands in Device's outside list.
        assertTrue(device.waitFor(() -> !device.outside.isEmpty(), 5000));
        Intent install = device.outside.get(device.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // getShownDialogs keeps dialogs that have since closed, so this proves the progress dialog
        // was shown at some point.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DownLoadDialog));
        assertNull(device.dialog()); // the progress dialog closed when the download finished
    }
}
