/*
 * Drives AddressActivity against a backend seeded with two addresses for one user: a Beijing
 * address that is the default and a Shenzhen one. Tests reach the list through openAddresses, find
 * rows by their visible text with row, and set the cascading region spinners with pick, which
 * waits for each level to load before selecting. Checks cover both the screen and the records the
 * backend stored, so a save counts as proven only when the stored record carries the expected area
 * id and default flag.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.torlevia.xingdongxiazi.activity.AddressActivity;
import com.torlevia.xingdongxiazi.dto.AddressInfo;
import java.io.IOException;
import org.junit.Test;

/** The address book: list, add with the province/city/district cascade, edit, delete, the default address. */
public class AddressTest extends AppTest {

    @Test
    public void theMyTabOpensTheUsersAddressesWithTheDefaultMarked() throws IOException {
        startSignedIn("token-xiaoming");
        device.tap("我的");
        device.tap("收货地址");
        assertTrue(device.current() instanceof AddressActivity);
        // The list is filled by an asynchronous request, so the test waits for both seeded rows
        // before reading any of them.
        assertTrue(device.waitFor(() -> rows() == 2, 5000));
        assertEquals("北京市 北京市 朝阳区", device.text("address1"));
        assertEquals("张明 13800000001", device.text("userInfo"));
        // isShown is used because the marker view exists in every row and only its visibility
        // differs.
        assertTrue(row("建国路88号1栋101").findViewById(R.id.is_default).isShown());
        assertFalse(row("科技园南路1号").findViewById(R.id.is_default).isShown());
    }

    @Test
    public void addingPicksTheRegionLevelByLevelAndChecksEachField() throws IOException {
        openAddresses("token-xiaoming");
        device.tap("add_icon");
        // Each level's entries load only after the level above has been chosen, so these picks
        // must run in order: province, then city, then district.
        pick("spinner1", "广东省");
        pick("spinner2", "深圳市");
        pick("spinner3", "福田区");
        // Saving with fields missing shows one toast per field, in a fixed order: detail address,
        // then name, then phone. Each field is filled only after its toast has been checked.
        device.tap("保存");
        assertEquals("请输入详细地址和门牌号", device.lastToast());
        device.type("areaEdit", "福华路3号");
        device.tap("保存");
        assertEquals("请输入收货人姓名", device.lastToast());
        device.type("usernameEdit", "王五");
        device.tap("保存");
        assertEquals("请输入收货人手机号", device.lastToast());
        device.type("telEdit", "13900000009");
        device.tap("保存");
        assertTrue(device.waitFor(() -> rows() == 3, 5000));
        assertEquals("添加成功", device.lastToast());
        assertTrue(device.shows("广东省 深圳市 福田区"));
        // The record is looked up by its detail text. It must carry the district picked last as
        // its area_id and must not have become the default.
        JsonObject added = backend.find("shop_addresses", "address", "福华路3号");
        assertEquals(440304, added.get("area_id").getAsInt());
        assertEquals(0, added.get("is_default").getAsInt());
    }

    @Test
    public void editingSendsTheChangedRegionAndMovesTheDefault() throws IOException {
        openAddresses("token-xiaoming");
        // Clicks the edit icon inside this row, because every row has one and a tap by id alone
        // could hit the wrong row.
        row("科技园南路1号").findViewById(R.id.editImg).performClick();
        // The dialog loads the stored region's three levels asynchronously, so the district is
        // waited for before the province and city are read.
        assertTrue(device.waitFor(() -> selected("spinner3").equals("南山区"), 5000)); // the stored region
        assertEquals("广东省", selected("spinner1"));
        assertEquals("深圳市", selected("spinner2"));
        assertEquals("科技园南路1号", device.text("areaEdit"));
        pick("spinner3", "福田区");
        // Ticking is_default moves the default to this address, so the marker has to leave the
        // first row.
        device.tap("is_default");
        device.tap("保存");
        assertTrue(device.waitFor(() -> device.shows("广东省 深圳市 福田区"), 5000));
        assertEquals("修改成功", device.lastToast());
        // The record with id 2 is the one just edited, and its area_id must now be the district
        // picked in the dialog.
        assertEquals(440304, backend.find("shop_addresses", "id", 2).get("area_id").getAsInt());
        assertTrue(row("科技园南路1号").findViewById(R.id.is_default).isShown());
        assertFalse(row("建国路88号1栋101").findViewById(R.id.is_default).isShown());
    }

    @Test
    public void deletingAsksFirstAndAnEmptyBookSaysSo() throws IOException {
        openAddresses("token-xiaoming");
        // Deleting asks first. Cancelling the confirm dialog must leave both backend records
        // untouched.
        row("科技园南路1号").findViewById(R.id.deleteTv).performClick();
        assertEquals("您确定要删除吗?", device.text("bodyTv"));
        device.tap("取消");
        assertEquals(2, backend.list("shop_addresses").size());

        row("科技园南路1号").findViewById(R.id.deleteTv).performClick();
        device.tap("确定");
        assertTrue(device.waitFor(() -> rows() == 1, 5000));
        assertEquals("删除成功", device.lastToast());
        // With one row left, its delete text is the only one on screen and can be tapped by label.
        // Once the last address is gone, the list is hidden and the empty layout is shown.
        device.tap("删除");
        device.tap("确定");
        assertTrue(device.waitFor(() -> device.shows("empty_layout") && !device.shows("list"), 5000));
    }

    @Test
    public void addingOpensOnTheRegionOfTheAddressLastEdited() throws IOException {
        openAddresses("token-xiaoming");
        row("科技园南路1号").findViewById(R.id.editImg).performClick();
        assertTrue(device.waitFor(() -> selected("spinner3").equals("南山区"), 5000));
        // Backing out of the edit without saving still leaves the add dialog opening on the region
        // that was edited.
        device.back();
        device.tap("add_icon");
        assertTrue(device.waitFor(() -> selected("spinner3").equals("南山区"), 5000));
        assertEquals("广东省", selected("spinner1"));
        assertEquals("深圳市", selected("spinner2"));
    }

    @Test
    public void anExpiredSignInShowsAnEmptyBook() {
        // The token is stored directly instead of through signIn, so no profile is fetched for a
        // token the backend rejects.
        MyApplication.sharedPreferences.edit().putString("token", "token-expired").commit();
        device.start(AddressActivity.class, null);
        assertTrue(device.waitFor(() -> device.shows("empty_layout"), 5000));
    }

    /**
     * Starts the activity directly instead of going through the My tab, then waits for both seeded
     * rows. Every test that starts here therefore sees exactly two rows.
     */
    private void openAddresses(String token) throws IOException {
        signIn(token);
        device.start(AddressActivity.class, null); // as the My tab's row starts it
        assertTrue(device.waitFor(() -> rows() == 2, 5000));
    }

    private int rows() {
        RecyclerView list = (RecyclerView) device.current().findViewById(R.id.list);
        // Returns 0 while the adapter is still unset, so waitFor can keep polling until the first
        // response arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The address row that shows this text. */
    private View row(String text) {
        // Climbs from the matched text view through its parents until it reaches the row root,
        // whose id is layout. The text must sit inside a row.
        View v = device.find(text);
        while (v.getId() != R.id.layout) v = (View) v.getParent();
        return v;
    }

    /** Picks a region in a spinner of the address dialog once its level has loaded. */
    private void pick(String spinner, String label) {
        // Polls until the spinner's adapter holds the label, because a level's entries arrive only
        // after the level above has been chosen.
        assertTrue(device.waitFor(() -> position(spinner, label) >= 0, 5000));
        ((Spinner) device.find(spinner)).setSelection(position(spinner, label));
        // Gives the selection's listener time to load the next level before the label is checked.
        device.settle(300);
        assertEquals(label, selected(spinner));
    }

    private int position(String spinner, String label) {
        Spinner s = (Spinner) device.find(spinner);
        // The loop condition also covers a missing spinner or adapter, and both of those cases
        // return -1.
        for (int i = 0; s != null && s.getAdapter() != null && i < s.getAdapter().getCount(); i++) {
            if (((AddressInfo) s.getAdapter().getItem(i)).getLabel().equals(label)) return i;
        }
        return -1;
    }

    private String selected(String spinner) {
        Spinner s = (Spinner) device.find(spinner);
        // An empty string stands for nothing selected, so waitFor can compare with equals without
        // checking for null.
        return s == null || s.getSelectedItem() == null ? "" : ((AddressInfo) s.getSelectedItem()).getLabel();
    }
}
