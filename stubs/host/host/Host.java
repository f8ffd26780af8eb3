/*
 * The start command's host: stands in for the Android device. It starts the backend stand-in, then the app under
 * Robolectric from its launcher activity (MyApplication first), prints each screen as text and takes the user's
 * input from standard input, a command a line:
 *   tap <id or text> [n]  hold <id or text> [n] (the n-th of the views that share an id or text)
 *   type <id> <text>      enter <id>            (the keyboard's action key)
 *   refresh <id>          more <id>             (pull a list down to refresh it, up to load more)
 *   scroll <id> [up]      pick <id> <text>      (an item of a choice list)
 *   back                  launch                (the app's icon in the launcher, also once the app has closed)
 *   wait <seconds>        show                  quit
 *   wechat <login code>   wechat cancel         (the WeChat app's answer to a sign-in request)
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.provider.MediaStore;
import backend.Backend;
import backend.ContentApi;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        // and its media store writes only to the streams it is told about: it takes the pictures the app saves (each
        // activity's content resolver numbers them from 1)
        for (int i = 1; i <= 20; i++) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(i)), ByteArrayOutputStream::new);
        }
        device.tapIcon();
        device.settle(3000);
        System.out.print(device.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // The limit of 3 keeps any spaces inside the text given to type and pick in w[2], and
            // rest is everything after the command word with its spaces, so tap and hold get
            // multi-word texts whole.
            String[] w = line.trim().split("\\s+", 3);
            String rest = line.trim().substring(w[0].length()).trim();
            // The trailing empty alternative lets a blank line through after the app has closed,
            // and the switch then treats it like show.
            if (device.current() == null && !w[0].matches("launch|wait|show|quit|")) {
                System.out.println("! the app has closed: launch opens it again");
                continue;
            }
            if (rest.isEmpty() && w[0].matches("tap|hold|enter|refresh|more|scroll|pick")) {
                System.out.println("? " + w[0] + " needs a view: its id or text");
                continue;
            }
            try {
                switch (w[0]) {
                    case "tap": nth(device, rest, device::tap); break;
                    case "hold": nth(device, rest, device::hold); break;
                    case "type": device.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "enter": device.enter(rest); break;
                    case "refresh": device.refresh(rest); break;
                    case "more": device.more(rest); break;
                    case "scroll": device.scroll(rest.replaceFirst("\\s+up$", ""), rest.matches(".*\\sup")); break;
                    case "pick": device.pick(w[1], w.length > 2 ? w[2] : ""); break;
                    case "back": device.back(); break;
                    case "launch": device.tapIcon(); device.settle(2000); break; // as much time as the first start
                    case "wait": device.settle((long) (Double.parseDouble(w[1]) * 1000)); break;
                    case "wechat": device.wechatAnswer(w[1].equals("cancel") ? null : w[1]); break;
                    case "show": case "": break;
                    case "quit": return;
                    default:
                        System.out.println("? commands: tap, hold, type, enter, refresh, more, scroll, pick, back, launch, wait, wechat, show, quit");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
            device.settle(1000);
            System.out.print(device.current() == null ? "== the app has closed\n" : device.screen());
            while (!device.outside.isEmpty()) System.out.println("== sent outside the app: " + device.outside.remove(0));
        }
    }

    /**
     * Runs a gesture on the view called or showing {@code what}, or, when none is and {@code what} ends in a number n
     * ("icon 2"), on the n-th view called or showing the rest.
     */
    private static void nth(Device device, String what, BiConsumer<String, Integer> gesture) {
        Matcher m = Pattern.compile("(.+?)\\s+(\\d+)").matcher(what);
        // A view whose own id or text ends in a number wins: "icon 2" goes to the second "icon"
        // only when find("icon 2") returns null, and without a trailing number the first match is
        // used.
        if (device.find(what) == null && m.matches()) gesture.accept(m.group(1), Integer.parseInt(m.group(2)));
        else gesture.accept(what, 1);
    }
}
