/*
 * Opens AppDownloadDetailsActivity with an id extra, with a session signed in before each test.
 * The first test follows a download from the start button to the install prompt. The second
 * registers an installed package through Robolectric's package-manager shadow, then asks for an id
 * the backend does not hold.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import com.torlevia.xingdongxiazi.activity.AppDownloadDetailsActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A partner app's details page, started as Android starts it with the id it reads. */
public class AppDownloadTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() throws Exception {
        signIn("token-xiaoming");
    }

    private void open(int id) {
        // Waits a fixed half second so the details request can answer before the test reads the
        // page.
        device.start(AppDownloadDetailsActivity.class, new Intent().putExtra("id", id));
        device.settle(500);
    }

    /** On Android 11 and later the legacy write-storage permission is never granted; the download needs none. */
    @Test
    public void theDetailsShowTheAppAndDownloadIt() {
        open(2);
        assertEquals("APP下载", device.text("head_tv"));
        assertEquals("掘金小镇", device.text("app_name"));
        assertEquals("立即下载", device.text("downloadButton"));

        device.tap("downloadButton");
        // The button's label changes only after the download finishes, so it is polled for up to
        // three seconds.
        assertTrue(device.waitFor(() -> device.text("downloadButton").equals("已下载，点击安装"), 3000));
        assertEquals("下载完成", device.lastToast());
    }

    @Test
    public void anInstalledAppShowsInstalledAndAnUnknownIdTheServersMessage() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.mayi250827.banzhuan";
        // With the package registered, the page has to show it as installed and disable the
        // button.
        shadowOf(app.getPackageManager()).installPackage(installed);
        open(1);
        assertEquals("已安装", device.text("downloadButton"));
        assertFalse(device.find("downloadButton").isEnabled());

        // Starts a fresh activity. Id 99 is not seeded, so the backend's error message is shown as
        // a toast.
        open(99);
        assertEquals("应用不存在", device.lastToast());
    }
}
