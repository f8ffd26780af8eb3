package com.torlevia.xingdongxiazi;

import android.view.View;
import com.torlevia.xingdongxiazi.activity.MainActivity;
import com.torlevia.xingdongxiazi.activity.SplashActivity;

/** Starts the app signed in, as the user finds it: the splash starts the drama SDK and opens the 短剧 tab. */
abstract class DramaAppTest extends AppTest {
    protected void startApp() throws Exception {
        signIn("token-xiaoming");
        device.start(SplashActivity.class, null);
        device.waitFor(() -> device.current() instanceof MainActivity && device.shows("逆风骑手"), 10000);
    }

    /** Taps the cover of the grid entry with this title (the cover takes the tap, not the title). */
    protected void tapCover(String title) {
        ((View) device.find(title).getParent()).findViewById(R.id.icon).performClick();
        device.settle(500);
    }
}
