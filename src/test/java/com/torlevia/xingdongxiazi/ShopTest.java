/*
 * Exercises the shop tab, the category browser, search, a product's page and the order sheet
 * against the test backend. openShopTab reaches the tab's binding through the fragment manager, so
 * the tests drive its refresh layout and adapters directly. openProduct, search, inSheet, items
 * and order help the other tests find views and read orders back. Backend routes are swapped per
 * test to make a request fail, return nothing or hang, and stock, order counts and totals are read
 * from the backend afterwards. Backend data the server thread also touches is read and written
 * under the backend's lock.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torlevia.xingdongxiazi.activity.BingWechatActivity;
import com.torlevia.xingdongxiazi.activity.ProductDetailsActivity;
import com.torlevia.xingdongxiazi.activity.ProductTypeActivity;
import com.torlevia.xingdongxiazi.activity.SearchActivity;
import com.torlevia.xingdongxiazi.databinding.LayoutShopBinding;
import com.torlevia.xingdongxiazi.fragment.ShopFragment;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The 商城 tab, the category browser, search, a product's page and buying it. */
public class ShopTest extends AppTest {

    @Test
    public void theShopTabShowsBannersMenuAndProductsAndLoadsMoreAndRefreshes() throws IOException {
        LayoutShopBinding shop = openShopTab("token-xiaoming");
        assertEquals(2, shop.banner.getAdapter().getRealCount()); // the banners of position 1
        assertEquals(3, shop.gridView.getAdapter().getItemCount()); // the categories flagged for the menu
        assertTrue(device.shows("家居"));
        // A first page holds 10 products.
        assertEquals(10, shop.recyclerView.getAdapter().getItemCount());
        assertTrue(device.shows("￥299.00 + 500金币"));

        shop.mRefreshLayout.autoLoadMore();
        // Loading more appends the remaining 3 seeded products, for 13 in all.
        assertTrue(device.waitFor(() -> shop.recyclerView.getAdapter().getItemCount() == 13, 5000));

        synchronized (backend) { // a new product tops the list once the user pulls to refresh
            // The copy keeps every field of product 1; the title marks it, and its higher weigh is
            // what places it first after the refresh.
            JsonObject p = backend.find("shop_products", "id", 1).deepCopy();
            p.addProperty("title", "新品上架");
            p.addProperty("weigh", 1000);
            backend.insert("shop_products", p);
        }
        // The load-more must settle back to the idle state before the refresh is asked for.
        assertTrue(device.waitFor(() -> shop.mRefreshLayout.getState() == RefreshState.None, 3000));
        shop.mRefreshLayout.autoRefresh();
        assertTrue(device.waitFor(() -> device.shows("新品上架"), 5000));
        // 14 is the 13 products shown before plus the new one.
        assertEquals(14, shop.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theShopListStopsSpinningWhenItFailsOrListsNothing() throws IOException {
        LayoutShopBinding shop = openShopTab("token-xiaoming");
        backend.route("/addons/unishop/product/lists", null); // the list cannot be fetched
        // autoLoadMore returns true when the layout takes the request. The failing route must
        // still end the spinner and show the HTTP status line as a toast.
        assertTrue(shop.mRefreshLayout.autoLoadMore());
        assertTrue(device.waitFor(() -> shop.mRefreshLayout.getState() == RefreshState.None && device.lastToast() != null, 5000));
        assertEquals("HTTP 404 Not Found", device.lastToast());
        // The 10 products already listed are kept after the failure.
        assertEquals(10, shop.recyclerView.getAdapter().getItemCount());

        backend.route("/addons/unishop/product/lists", c -> new JsonArray()); // a success that lists nothing
        assertTrue(shop.mRefreshLayout.autoRefresh());
        // An empty success clears the list to 0 and also ends the spinner.
        assertTrue(device.waitFor(() -> shop.recyclerView.getAdapter().getItemCount() == 0 && shop.mRefreshLayout.getState() == RefreshState.None, 5000));
    }

    @Test
    public void theSearchBoxListsTheProductsWhoseTitleHasTheKeyword() throws IOException {
        openShopTab("token-xiaoming");
        // The search is submitted with the keyboard's search action, not a button.
        search("search_ed", "耳机");
        assertTrue(device.current() instanceof SearchActivity);
        assertTrue(device.waitFor(() -> items("recyclerView") == 2, 5000));
        assertTrue(device.shows("无线蓝牙耳机") && device.shows("降噪头戴耳机"));
        // showD is what appears when a search finds nothing, as the 电视机 search shows, so it stays
        // hidden for 耳机.
        assertFalse(device.shows("showD"));

        device.back();
        assertEquals("", device.text("search_ed")); // the box is cleared for the next search
        search("search_ed", "电视机");
        assertTrue(device.waitFor(() -> device.shows("showD"), 5000));
        assertEquals("没有找到相关商品", device.lastToast());
    }

    @Test
    public void aMenuCategoryOpensItsSubCategoriesAndASubCategoryItsProducts() throws IOException {
        openShopTab("token-xiaoming");
        device.tap("食品"); // the menu's second item; the second top-level category is 服饰
        assertTrue(device.current() instanceof ProductTypeActivity);
        assertTrue(device.waitFor(() -> device.shows("茶饮"), 5000));
        // The chosen category is drawn in #299BFF and the others in #333333. The sub-categories
        // listed belong to the chosen category, so 男装 from 服饰 is absent.
        assertEquals(Color.parseColor("#299BFF"), ((TextView) device.find("食品")).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) device.find("服饰")).getCurrentTextColor());
        assertFalse(device.shows("男装"));

        device.tap("家居");
        // Switching to 家居 replaces the 食品 sub-categories rather than adding to them.
        assertTrue(device.waitFor(() -> device.shows("收纳") && !device.shows("茶饮"), 5000));
        device.tap("收纳");
        // A sub-category opens the same search screen as the search box, listing the 2 products in
        // 收纳.
        assertTrue(device.current() instanceof SearchActivity);
        assertTrue(device.waitFor(() -> items("recyclerView") == 2, 5000));
        assertTrue(device.shows("桌面收纳盒") && device.shows("真空压缩袋 8件套"));
    }

    @Test
    public void theCategoryScreenStopsLoadingAndSaysSoWhenAListFails() throws IOException {
        signIn("token-xiaoming");
        // sCate answers with a business failure while the top-level list still loads, so 食品 shows
        // and the failure's message becomes the toast.
        backend.route("/addons/unishop/category/sCate", c -> { throw new Backend.Fail("分类不存在"); });
        device.start(ProductTypeActivity.class, null);
        // The loading dialog going away within 5 s is the check that the screen stops loading.
        assertTrue(device.waitFor(() -> device.dialog() == null, 5000));
        assertTrue(device.shows("食品"));
        assertEquals("分类不存在", device.lastToast());

        // A missing route gives an HTTP 404, whose status line becomes the toast.
        backend.route("/addons/unishop/category/all", null); // the categories cannot be fetched
        device.start(ProductTypeActivity.class, null);
        assertTrue(device.waitFor(() -> device.dialog() == null, 5000));
        assertEquals("HTTP 404 Not Found", device.lastToast());
    }

    @Test
    public void aProductPageShowsImagesPricesSalesDescriptionDeliveryAreasAndService() throws IOException {
        openShopTab("token-xiaoming");
        device.tap("西湖龙井茶 250g");
        assertTrue(device.current() instanceof ProductDetailsActivity);
        assertTrue(device.waitFor(() -> device.text("title").equals("西湖龙井茶 250g"), 5000));
        assertEquals("￥168.00", device.text("money"));
        assertEquals("￥238.00", device.text("oldText"));
        // The old price is struck through by its paint flag.
        assertTrue((((TextView) device.find("oldText")).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("已售61件", device.text("sales"));
        assertEquals("浏览量：550次", device.text("look")); // this visit counted
        // The banner counter reads like 1/2; only the part after the index is compared, so the
        // test does not depend on which image shows.
        assertEquals("/2", device.text("bannerText").substring(1));
        // The description HTML is loaded with a base URL, so the data of that load is searched for
        // its text.
        assertTrue(shadowOf((WebView) device.find("webView")).getLastLoadDataWithBaseURL().data.contains("明前头采，豆香浓郁。"));

        // The delivery sheet and the service sheet share the customerTitle view; custom_button
        // closes the first before 客服 opens the second.
        device.tap("ck");
        assertEquals("包邮地区", device.text("customerTitle"));
        assertEquals("全国包邮（新疆、西藏、青海除外）", device.text("customTv"));
        device.tap("custom_button");
        device.tap("客服");
        assertEquals("客服联系方式", device.text("customerTitle"));
        assertTrue(device.shows("erweima"));
    }

    @Test
    public void buyingWithinStockToThePickedAddressLeavesAnUnpaidOrder() throws IOException {
        signIn("token-xiaoming");
        openProduct("3"); // 降噪头戴耳机: 299.00 + 500 coins, 3 in stock
        device.tap("立即购买");
        // The sheet starts at one unit of the 3 in stock, so the minus button only gives the
        // minimum toast.
        assertEquals("库存数量:3个", device.text("stockTv"));
        assertEquals("建国路88号1栋101", device.text("address2")); // the default address
        device.tap("jian");
        assertEquals("最少购买一件商品", device.lastToast());
        device.tap("jia");
        device.tap("jia");
        assertEquals("3", device.text("numTv"));
        // Three units cost 3 × 299.00 = 897.00 plus 3 × 500 = 1500 coins.
        assertEquals("￥897.00 + 1500金币", device.text("money"));
        device.tap("jia");
        // A fourth unit would pass the stock of 3, so the count stays at 3.
        assertEquals("已达购买最大数量", device.lastToast());
        assertEquals("3", device.text("numTv"));

        device.tap("addressLayout");
        device.tap("科技园南路1号"); // the picker closes onto the order sheet
        assertEquals("科技园南路1号", ((TextView) inSheet("address2")).getText().toString());
        inSheet("button").performClick();
        // Order 8 follows the 7 seeded orders, and the test waits for its prepay_id, which is set
        // when payment is requested.
        assertTrue(device.waitFor(() -> order("8") != null && order("8").has("prepay_id"), 5000)); // WeChat Pay was asked
        device.settle(300);
        assertNull(device.dialog());
        JsonObject order = order("8");
        assertEquals(1, order.get("state").getAsInt()); // WeChat Pay's stand-in never pays
        // The order holds 3 units at 897.00 sent to the picked address, and placing it took the
        // stock from 3 to 0.
        assertEquals(3, order.get("number").getAsInt());
        assertEquals("897.00", order.get("total_price").getAsString());
        assertTrue(order.getAsJsonObject("delivery").get("address").getAsString().endsWith("南山区 科技园南路1号"));
        assertEquals(0, backend.find("shop_products", "id", 3).get("stock").getAsInt());
    }

    @Test
    public void buyingNeedsAnAddressABoundWechatAndStock() throws IOException {
        signIn("token-xiaohong"); // no address, WeChat not bound
        openProduct("7");
        device.tap("立即购买");
        // With no address, the sheet shows the add prompt in place of the address row, and
        // submitting is refused with a toast.
        assertTrue(device.shows("add_message"));
        assertFalse(device.shows("addressLayout"));
        device.tap("提交订单");
        assertEquals("请添加收货地址", device.lastToast());

        // Adds a default address through the API for the next sheet to pick up.
        post("/addons/unishop/address/add", "token=token-xiaohong&name=李红&mobile=13800000002&address=漕溪北路100号"
                + "&province_id=310000&city_id=310100&area_id=310104&is_default=1");
        // The product is reopened so its sheet reads the new address.
        openProduct("7");
        device.tap("立即购买");
        device.tap("提交订单");
        // With an address but no bound WeChat, submitting sends the user to the binding screen.
        assertTrue(device.waitFor(() -> device.current() instanceof BingWechatActivity, 5000));
        assertEquals("暂未绑定微信", device.lastToast());

        signIn("token-xiaoming");
        openProduct("13"); // sold out
        device.tap("立即购买");
        device.tap("提交订单");
        // The sold-out order fails on the server: the toast shows, the loading dialog closes and
        // the 7 seeded orders stay 7.
        assertTrue(device.waitFor(() -> "调起订单失败".equals(device.lastToast()), 5000));
        device.settle(300);
        assertNull(device.dialog()); // the screen is not left blocked
        assertEquals(7, backend.list("shop_orders").size());
    }

    @Test
    public void theOrderSheetsTotalShowsTwoDecimals() throws IOException {
        signIn("token-xiaoming");
        openProduct("11"); // 桌面收纳盒: 29.90
        device.tap("立即购买");
        device.tap("jia");
        device.tap("jia");
        // Totals are shown with two decimals: 3 × 29.90 = 89.70, and after one minus 2 × 29.90 =
        // 59.80.
        assertEquals("￥89.70", device.text("money"));
        device.tap("jian");
        assertEquals("￥59.80", device.text("money"));
    }

    /** Signs in, opens the app from its launcher and taps the 商城 tab. */
    @Test
    public void theShopTabLeftBeforeItsAnswersClosesQuietly() throws IOException {
        // The latch holds the banner request on the server until the activity is destroyed, so its
        // answer lands after the screen is gone.
        CountDownLatch closed = new CountDownLatch(1);
        backend.route("/addons/unishop/ads/index", c -> { // the banners come once the app has closed
            try {
                closed.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return new Backend.Ok("", new JsonArray());
        });
        startSignedIn("token-xiaoming");
        // Removes the top activity from the stack and runs its pause, stop and destroy in that
        // order.
        device.stack.remove(device.stack.size() - 1).pause().stop().destroy();
        // Releasing the latch lets the late answer arrive. settle gives it time, and the test
        // passes if handling it throws nothing and the stack stays empty.
        closed.countDown();
        device.settle(1000);
        assertTrue(device.stack.isEmpty());
    }

    private LayoutShopBinding openShopTab(String token) throws IOException {
        startSignedIn(token);
        device.tap("商城");
        // The tab is a fragment of the main screen, so its binding is found by scanning the
        // support fragment manager.
        for (Fragment f : ((AppCompatActivity) device.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) {
                LayoutShopBinding shop = ((ShopFragment) f).getBinding();
                // The product list has no adapter until it has loaded, so the helper waits for one
                // before returning.
                assertTrue(device.waitFor(() -> shop.recyclerView.getAdapter() != null, 5000));
                return shop;
            }
        }
        throw new AssertionError("no shop tab");
    }

    /** Opens a product as the product lists do. */
    private void openProduct(String id) {
        device.start(ProductDetailsActivity.class, new Intent().putExtra("id", id));
        // A non-empty title shows the product's details have loaded.
        assertTrue(device.waitFor(() -> !device.text("title").isEmpty(), 5000));
    }

    private void search(String box, String keyword) {
        device.type(box, keyword);
        ((EditText) device.find(box)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Gives the search screen time to start and send its request.
        device.settle(300);
    }

    /** A view of the order sheet, which shows under the picker that just closed. */
    private View inSheet(String id) {
        // Shown dialogs can include closed ones, so only those still showing are searched, and the
        // id name is resolved to a resource id at run time.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.findViewById(d.getContext().getResources().getIdentifier(id, "id", d.getContext().getPackageName())) : null;
            if (v != null) return v;
        }
        throw new AssertionError("no order sheet shows " + id);
    }

    private int items(String id) {
        View list = device.find(id);
        // Counts 0 when the list or its adapter is missing, so waits can poll before the screen
        // has loaded.
        return list == null || ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
    }

    private JsonObject order(String id) {
        // Reads under the backend's lock, as the refresh test does when it inserts.
        synchronized (backend) {
            return backend.find("shop_orders", "id", id);
        }
    }
}
