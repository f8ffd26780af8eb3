/*
 * The start command's host: stands in for the Android device. It starts the backend stand-in, then the app under
 * Robolectric from its launcher activity (MyApplication first), prints each screen as text and takes the user's
 * input from standard input, a command a line:
 *   tap <id or text>      type <id> <text>      back      wait <seconds>      show
 *   wechat <login code>   wechat cancel         (the WeChat app's answer to a sign-in request)
 *   quit
 */
package host;

import backend.Backend;
import backend.ContentApi;
import com.torlevia.xingdongxiazi.activity.SplashActivity;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Device.WECHAT_SDK)
public class Host {
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend().start(Integer.getInteger("backend.port", 8080));
        System.setProperty("server.url", backend.url());
        System.setProperty("ad.server.url", backend.url());
        System.out.println("backend stand-in on " + backend.url());
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Device device = new Device();
        // the host's part: Robolectric's media player plays only the sources it is told about
        ContentApi.songFiles(System.getProperty("server.url")).forEach((url, ms) ->
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(ms, 0)));
        device.start(SplashActivity.class, null);
        device.settle(3000);
        System.out.print(device.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap": device.tap(line.trim().substring(4)); break;
                    case "type": device.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": device.back(); break;
                    case "wait": device.settle((long) (Double.parseDouble(w[1]) * 1000)); break;
                    case "wechat": device.wechatAnswer(w[1].equals("cancel") ? null : w[1]); break;
                    case "show": case "": break;
                    case "quit": return;
                    default: System.out.println("? commands: tap, type, back, wait, wechat, show, quit"); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            device.settle(1000);
            if (device.current() == null) {
                System.out.println("== the app has closed");
                return;
            }
            System.out.print(device.screen());
            while (!device.outside.isEmpty()) System.out.println("== sent outside the app: " + device.outside.remove(0));
        }
    }
}
