/*
 * Checks how the main screen reacts to the risk server's verdict on this device. openMainOnDevice
 * seeds a verdict for a fixed ANDROID_ID, starts the app signed in and waits up to 4 s for the
 * risk dialog. Verdict 2 gives a warning that can be dismissed; verdict 1 gives a dialog that
 * stays up.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import backend.Backend;
import com.torlevia.xingdongxiazi.activity.MainActivity;
import com.torlevia.xingdongxiazi.view.RiskDialog;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The device-risk check the main screen starts: the risk server's verdict on this device. */
public class RiskTest extends AppTest {

    /** Signs in and opens the main screen on a device the risk server gives this verdict. */
    private void openMainOnDevice(int verdict) throws IOException {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        // The message stored with the verdict is what the dialog's content view shows.
        backend.db.getAsJsonObject("risky_devices").add("device-7", Backend.obj("verdict", verdict, "msg", "检测到设备异常"));
        startSignedIn("token-xiaoming");
        // The wait's result is not asserted here, so each test states its own expectation of the
        // dialog.
        device.waitFor(() -> device.dialog() instanceof RiskDialog, 4000);
    }

    @Test
    public void aWarnedDeviceSeesTheWarningAndGoesOn() throws IOException {
        openMainOnDevice(2);
        assertTrue(device.dialog() instanceof RiskDialog);
        assertEquals("检测到设备异常", device.text("content"));
        device.tap("确定");
        assertNull(device.dialog());
        assertTrue(device.current() instanceof MainActivity);
    }

    @Test
    public void aBlockedDeviceCannotCloseTheDialog() throws IOException {
        openMainOnDevice(1);
        assertTrue(device.dialog() instanceof RiskDialog);
        device.back(); // its button ends the app, so it is not tapped here
        // Back leaves the blocking dialog up.
        assertTrue(device.dialog() instanceof RiskDialog);
    }
}
