/*
 * Stand-in for the Android device and for the WeChat app, on top of Robolectric (the host): starts activities the
 * way Android does, follows the activities the app starts and finishes, lets time pass on the main looper while
 * the app's background work runs, finds views by id name or text, taps, types and presses Back (and the other
 * gestures: long-press, the keyboard's action key, pull to refresh or load more, scrolling, picking from a choice
 * list, tapping the app's icon), prints the screen as text, and delivers the WeChat app's answer to a sign-in request.
 * The start command and the tests use it.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torlevia.xingdongxiazi.wxapi.WXEntryActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class Device {
    /**
     * The WeChat SDK's classes carry no stack map frames, which the JVM's verifier needs: runners that load the app
     * name this package in their Robolectric config so that Robolectric rewrites those classes (with frames).
     */
    public static final String WECHAT_SDK = "com.tencent.mm.opensdk";

    static {
        // bound services run for real, as on a device: the app updater binds its download service
        System.setProperty("robolectric.bindRealServices", "true");
    }

    private static final long STEP_MS = 20;
    /** The app's activities, bottom first. */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents the app sent outside itself (browser, share sheet, settings ...). */
    public final List<Intent> outside = new ArrayList<>();
    private int toastsSeen;

    /** Starts an activity as Android does for the launcher or another app, and lets it settle. */
    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        launch(intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent.setClass(RuntimeEnvironment.getApplication(), cls));
        settle(200);
        return cls.cast(current());
    }

    /**
     * The user taps the app's icon in the launcher. A closed app starts again from its launcher activity (its process
     * stays, and with it the application and its preferences); an open one comes back to the front as it was.
     */
    public void tapIcon() {
        if (stack.isEmpty()) {
            Context app = RuntimeEnvironment.getApplication();
            launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        } else {
            stack.get(stack.size() - 1).pause().stop().restart().resume();
        }
        settle(200);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets {@code ms} of time pass: the main looper runs what falls due while background threads work. */
    public void settle(long ms) {
        for (long t = 0; t < ms; t += STEP_MS) step();
    }

    /** Lets time pass until the condition holds; false if it never did within the time. */
    public boolean waitFor(BooleanSupplier condition, long ms) {
        for (long t = 0; t < ms; t += STEP_MS) {
            if (condition.getAsBoolean()) return true;
            step();
        }
        return condition.getAsBoolean();
    }

    private void step() {
        try {
            Thread.sleep(STEP_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        follow();
    }

    /** Starts what the app asked to start and closes what it finished. */
    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) launch(next);
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            boolean top = i == stack.size() - 1;
            stack.remove(i);
            c.pause().stop().destroy();
            if (top && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        Class<? extends Activity> cls;
        try {
            // An intent with no explicit component, or naming a class that does not exist, is not
            // resolved here but kept in outside; Android would match an implicit intent against
            // intent filters, the app's own activities included.
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (NullPointerException | ClassNotFoundException e) {
            outside.add(intent);
            return;
        }
        // Only FLAG_ACTIVITY_CLEAR_TASK is honoured: other flags such as FLAG_ACTIVITY_CLEAR_TOP
        // or FLAG_ACTIVITY_SINGLE_TOP, and a manifest launchMode, are ignored, so every launch
        // adds a new instance on top, where Android would reuse an existing one or clear the
        // activities above it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) c.get().finish();
        }
        if (!stack.isEmpty() && !current().isFinishing()) stack.get(stack.size() - 1).pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        c.setup();
        for (ActivityController<? extends Activity> below : stack) if (below != c && !below.get().isFinishing()) below.stop();
        follow();
    }

    /** The dialog on top: the newest one that still shows over the current activity, if one does. */
    public Dialog dialog() {
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && owner(d.getContext()) == current()) return d;
        }
        return null;
    }

    /** The activity a dialog's context belongs to (the current one for a dialog of the application's). */
    private Activity owner(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : current();
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** The visible view with this id name, or else with this text or first line (a dialog on top is searched first). */
    public View find(String idOrText) {
        return find(idOrText, 1);
    }

    /** The n-th (from 1) visible view with this id name or text, in screen order (a dialog on top counts first). */
    public View find(String idOrText, int n) {
        Predicate<View> called = v -> idOrText.equals(idName(v)) || v instanceof TextView && idOrText.equals(((TextView) v).getText().toString().split("\n")[0]);
        List<View> found = new ArrayList<>();
        find(root(), called, found);
        if (dialog() != null) find(current().getWindow().getDecorView(), called, found);
        return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
    }

    /** Collects the visible views under v (v too) that pass the test, in screen order. */
    private static void find(View v, Predicate<View> test, List<View> found) {
        if (!v.isShown()) return;
        if (test.test(v)) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!offPage(g, g.getChildAt(i))) find(g.getChildAt(i), test, found);
            }
        }
    }

    /** The view itself or the nearest one that holds it that passes the test, or else the first such one inside it. */
    private static View around(View v, Predicate<View> test) {
        for (View up = v; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (test.test(up)) return up;
        }
        List<View> inside = new ArrayList<>();
        find(v, test, inside);
        return inside.isEmpty() ? null : inside.get(0);
    }

    /** Taps the view, or the nearest clickable one that holds it, and lets the app answer. */
    public void tap(String idOrText) {
        tap(idOrText, 1);
    }

    /** Taps the n-th view with this id name or text (several views can share an id). */
    public void tap(String idOrText, int n) {
        View v = require(idOrText, n);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle(300);
    }

    /** Long-presses the n-th view with this id name or text, or the nearest long-clickable one that holds it. */
    public void hold(String idOrText, int n) {
        View v = require(idOrText, n);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        settle(300);
    }

    /** The keyboard's action key on a text field: the action its imeOptions ask for (search, go, next ...), else done. */
    public void enter(String id) {
        TextView field = (TextView) require(id);
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        settle(300);
    }

    /** Pulls down the refresh layout that holds this view (or is inside it), as a swipe does: the list refreshes. */
    public void refresh(String idOrText) {
        if (!refreshLayout(idOrText).autoRefresh()) throw new IllegalStateException("the list does not refresh now");
        settle(300);
    }

    /** Pulls up the refresh layout that holds this view (or is inside it), as a swipe does: the list loads more. */
    public void more(String idOrText) {
        if (!refreshLayout(idOrText).autoLoadMore()) throw new IllegalStateException("the list loads no more now");
        settle(300);
    }

    private SmartRefreshLayout refreshLayout(String idOrText) {
        View v = around(require(idOrText), x -> x instanceof SmartRefreshLayout);
        if (v == null) throw new IllegalArgumentException("\"" + idOrText + "\" is not in a list that pulls to refresh");
        return (SmartRefreshLayout) v;
    }

    /**
     * Swipes the list (or other scrolling view) that holds this view, or is inside it, a screen down, or with
     * {@code up} a screen up. The rows that come into view show, as on a device.
     */
    public void scroll(String idOrText, boolean up) {
        int dir = up ? -1 : 1;
        View v = around(require(idOrText), x -> x.canScrollVertically(dir));
        if (v == null) throw new IllegalArgumentException("nothing there scrolls " + (up ? "up" : "down"));
        if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(dir * v.getHeight());
        else v.scrollBy(0, dir * v.getHeight());
        settle(300);
    }

    /**
     * Picks the item that shows this text in a choice list (a spinner's drop-down, or a list's rows) by id name, as
     * the user opens the list and taps the item.
     */
    public void pick(String id, String text) {
        View found = around(require(id), x -> x instanceof AdapterView);
        if (found == null) throw new IllegalArgumentException("\"" + id + "\" is not a choice list");
        AdapterView<?> list = (AdapterView<?>) found;
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View item = list instanceof Spinner ? ((Spinner) list).getAdapter().getDropDownView(i, null, list) : adapter.getView(i, null, list);
            if (!hasText(item, text) && !text.equals(String.valueOf(adapter.getItem(i)))) continue;
            if (list instanceof Spinner) list.setSelection(i);
            else list.performItemClick(item, i, adapter.getItemId(i));
            settle(300);
            return;
        }
        throw new IllegalArgumentException("\"" + id + "\" has no item \"" + text + "\"");
    }

    public void type(String id, String text) {
        ((EditText) require(id)).setText(text);
        settle(100);
    }

    /** Back: closes the dialog on top, or else the activity handles it. */
    public void back() {
        Dialog d = dialog();
        // Back is a direct onBackPressed call, so an activity or dialog that handles Back in
        // onKeyDown or dispatchKeyEvent does not see it here, unlike on a device, where Back
        // arrives as a key event.
        if (d != null) d.onBackPressed();
        else current().onBackPressed();
        settle(300);
    }

    /** Swipes a ViewPager (by id name) to a page. */
    public void page(String id, int index) {
        ((ViewPager) require(id)).setCurrentItem(index);
        settle(300);
    }

    /** Whether the view or one inside it shows this text (the view need not be on screen). */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private View require(String idOrText) {
        return require(idOrText, 1);
    }

    private View require(String idOrText, int n) {
        View v = find(idOrText, n);
        if (v == null) throw new IllegalArgumentException(n == 1 ? "nothing on screen is called or shows \"" + idOrText + "\""
                : "fewer than " + n + " views on screen are called or show \"" + idOrText + "\"");
        return v;
    }

    public boolean shows(String idOrText) {
        return current() != null && find(idOrText) != null;
    }

    /** The text of the view with this id name. */
    public String text(String id) {
        return ((TextView) require(id)).getText().toString();
    }

    /** The newest toast, if one was shown since the last call. */
    public List<String> newToasts() {
        List<String> out = new ArrayList<>();
        // Several toasts since the last call still give one entry, the newest; on a device each
        // would show in turn.
        if (ShadowToast.shownToastCount() > toastsSeen) out.add(ShadowToast.getTextOfLatestToast());
        toastsSeen = ShadowToast.shownToastCount();
        return out;
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The WeChat app's answer to the app's sign-in request: the user agreed (a login code) or, with null, cancelled.
     * Delivered to WXEntryActivity as WeChat delivers it.
     */
    public void wechatAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "", wechat = "com.tencent.mm";
        int sdk = 0x28000000;
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, wechat))
                .putExtra("_wxapi_command_type", 1);
        launch(intent.setClass(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        settle(300);
    }

    /** The screen as text: the activity, then each visible view with an id or a text, indented by depth. */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
        dump(current().getWindow().getDecorView(), "", sb);
        Dialog d = dialog();
        if (d != null) {
            sb.append("== dialog ").append(d.getClass().getSimpleName()).append("\n");
            dump(d.getWindow().getDecorView(), "", sb);
        }
        for (String t : newToasts()) sb.append("== toast: ").append(t).append("\n");
        return sb.toString();
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v), line = null;
        if (v instanceof EditText) line = "[" + ((EditText) v).getText() + "]" + (((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null ? " (" + ((EditText) v).getHint() + ")" : "");
        else if (v instanceof CompoundButton) line = (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + ((CompoundButton) v).getText();
        else if (v instanceof TextView) line = "\"" + ((TextView) v).getText() + "\"";
        else if (v instanceof ImageView && id != null) line = "(image)";
        else if (v instanceof WebView && id != null) line = "(web page " + ((WebView) v).getUrl() + ")";
        else if (id != null && !(v instanceof ViewGroup)) line = "(" + v.getClass().getSimpleName() + ")";
        // what the gestures on lists act on: pull to refresh and load more, scrolling, picking
        else if (id != null && v instanceof SmartRefreshLayout) line = "(pull to refresh)";
        else if (id != null && v instanceof Spinner) line = "(choice list)";
        else if (id != null && (v instanceof RecyclerView || v instanceof AbsListView)) line = "(list)";
        if (line != null && (id != null || ((TextView) v).length() > 0 || v instanceof EditText)) {
            sb.append(indent).append(id != null ? id + " " : "").append(line).append(v.isClickable() ? " *" : "").append("\n");
        } else if (id != null && v.isClickable()) {
            sb.append(indent).append(id).append(" *\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!offPage(g, g.getChildAt(i))) dump(g.getChildAt(i), line != null || id != null ? indent + "  " : indent, sb);
            }
        }
    }

    /**
     * A pager's page other than its current one is off screen. (The host draws nothing, so a pager's smooth scroll
     * never moves: the current item, not the scroll position, tells which page shows.)
     */
    private static boolean offPage(ViewGroup parent, View child) {
        if (!(parent instanceof ViewPager) || ((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) return false;
        ViewPager pager = (ViewPager) parent;
        int page = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight() + pager.getPageMargin();
        return child.getLeft() - pager.getPaddingLeft() != pager.getCurrentItem() * page;
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
