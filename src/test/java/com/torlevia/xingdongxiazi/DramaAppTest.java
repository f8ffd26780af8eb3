/*
 * Signs in the seeded user, launches the app and waits up to ten seconds for a known drama title
 * to appear. It does not assert that the title arrived.
 */
package com.torlevia.xingdongxiazi;

import android.view.View;

/** Starts the app signed in, as the user finds it: the splash starts the drama SDK and opens the 短剧 tab. */
abstract class DramaAppTest extends AppTest {
    protected void startApp() throws Exception {
        startSignedIn("token-xiaoming");
        device.waitFor(() -> device.shows("逆风骑手"), 10000);
    }

    /** Taps the cover of the grid entry with this title (the cover takes the tap, not the title). */
    protected void tapCover(String title) {
        ((View) device.find(title).getParent()).findViewById(R.id.icon).performClick();
        // Gives the opened screen half a second to load before the caller reads it.
        device.settle(500);
    }
}
