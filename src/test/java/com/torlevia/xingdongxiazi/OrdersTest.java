/*
 * Tests the orders list and the order detail against the backend's shop_orders, which is seeded
 * with one order of each state for the main user. Tabs are opened by the index in the "data"
 * extra: 0 all, 1 unpaid, 2 to ship, 3 to receive, 4 to comment. openOrders starts the list and
 * waits for rows or the empty view. rows counts items only while the list is shown. order reads
 * the backend under its lock, the same lock the test holds while adding orders. Some tests remove
 * backend routes so a step answers HTTP 404, then check that loading stops and a toast explains
 * it.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torlevia.xingdongxiazi.activity.BingWechatActivity;
import com.torlevia.xingdongxiazi.activity.OrderDetailActivity;
import com.torlevia.xingdongxiazi.activity.OrdersActivity;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My orders: the tabs, paging, each state's action and an order's detail. */
public class OrdersTest extends AppTest {

    @Test
    public void theMyTabOpensTheTabItNamesAndEachTabListsItsOrders() throws IOException {
        startSignedIn("token-xiaoming");
        device.tap("我的");
        device.tap("待付款");
        assertTrue(device.current() instanceof OrdersActivity);
        assertTrue(device.waitFor(() -> rows() == 1, 5000));
        // The selected tab's text turns white.
        assertEquals(Color.WHITE, ((TextView) device.find("待付款")).getCurrentTextColor());
        assertEquals("等待买家付款", device.text("ddyqx"));
        assertEquals("继续付款", device.text("moneyTv"));
        assertEquals("实付款￥99.00", device.text("money"));

        device.tap("待发货");
        assertTrue(device.waitFor(() -> device.shows("纯棉男士T恤"), 5000));
        assertEquals("我要退款", device.text("moneyTv"));
        device.tap("待收货");
        assertTrue(device.waitFor(() -> device.shows("西湖龙井茶 250g"), 5000));
        assertEquals("确认收货", device.text("moneyTv"));
        device.tap("全部");
        // Six rows under 全部, one for each seeded order.
        assertTrue(device.waitFor(() -> rows() == 6, 5000));
        RecyclerView list = (RecyclerView) device.find("list"); // a row view recycled from one order to another
        RecyclerView.ViewHolder recycled = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(recycled, 2); // 西湖龙井茶, to receive: 确认收货
        list.getAdapter().bindViewHolder(recycled, 5); // 桌面收纳盒, commented
        assertEquals("已完成", ((TextView) recycled.itemView.findViewById(R.id.ddyqx)).getText().toString());
        // The 确认收货 button shown for position 2 must be hidden again by the second bind. Without
        // that reset, a recycled row would keep an action its order does not have.
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.moneyTv).getVisibility());
    }

    @Test
    public void loadMoreGrowsTheListUntilTheCountOfTheTabShown() throws IOException {
        signIn("token-xiaoming");
        for (int i = 0; i < 41; i++) submit("token-xiaoming", 4, 1); // 42 unpaid orders, 1 of each other state
        openOrders(1);
        // Pages hold 20 rows: 42 orders load as 20, 40 and then 42.
        assertEquals(20, rows());
        SmartRefreshLayout refresh = (SmartRefreshLayout) device.find("mRefreshLayout");
        for (int expected : new int[] {40, 42, 42}) { // the third finds the count reached
            assertTrue(refresh.autoLoadMore());
            // The test waits for the state as well as the count, because autoLoadMore would be
            // refused while the previous load is still running.
            assertTrue(device.waitFor(() -> rows() == expected && refresh.getState() == RefreshState.None, 5000));
        }
        // Once the count is reached, the layout will not start another load.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void loadMoreGoesOnWithoutTheCountsAndTheCommentTabStopsAtItsOwnCount() throws IOException {
        signIn("token-xiaoming");
        // 40 copies of the seeded order to comment on, plus the original, make 41. They are added
        // under the backend's lock so no request sees a half-filled list.
        synchronized (backend) { // 41 orders to comment on
            for (int i = 0; i < 40; i++) backend.insert("shop_orders", order("4").deepCopy());
        }
        openOrders(4);
        // 20 rows at first, then 40, then 41. The third load finds the tab's own count reached,
        // after which loading is refused.
        loadsMore(40, 41, 41);
        assertFalse(((SmartRefreshLayout) device.find("mRefreshLayout")).autoLoadMore());

        backend.route("/addons/unishop/order/count", null); // the counts never arrive
        openOrders(4);
        // Without the counts, the list still grows page by page. No final refusal is asserted
        // here.
        loadsMore(40, 41);
    }

    @Test
    public void aFailedListOrPaymentStepStopsLoadingAndSaysSo() throws IOException {
        signIn("token-xiaoming");
        openOrders(1);
        device.tap("继续付款");
        // Only the payment call is removed first, so the account check before it passes and the
        // 404 comes from the payment step.
        backend.route("/addons/unishop/pay/weixinpay", null);
        device.tap("立即支付");
        assertTrue(device.waitFor(() -> "HTTP 404 Not Found".equals(device.lastToast()), 5000));

        // Now the account check fails, before payment is reached. This order of removals tests
        // each step on its own.
        backend.route("/api/user/checkAccount", null);
        // Called to drain the toasts seen so far, so the wait below needs a new one.
        device.newToasts();
        device.tap("立即支付");
        assertTrue(device.waitFor(() -> !device.shows("正在初始化微信...") && !device.newToasts().isEmpty(), 5000));
        assertEquals("HTTP 404 Not Found", device.lastToast());

        device.back();
        backend.route("/addons/unishop/order/getOrders", null);
        device.refresh("mRefreshLayout");
        SmartRefreshLayout refresh = (SmartRefreshLayout) device.find("mRefreshLayout");
        assertTrue(device.waitFor(() -> refresh.getState() == RefreshState.None && !device.newToasts().isEmpty(), 5000));
        // A failed refresh ends the spinner with a toast and keeps the one row shown before.
        assertEquals(1, rows()); // the rows shown before stay
    }

    @Test
    public void anExpiredSignInListsNoOrdersAndOpensNoDetail() {
        // A token the backend does not know leaves the list empty, and opening the detail gives
        // 请先登录 with no dialog.
        MyApplication.sharedPreferences.edit().putString("token", "token-expired").commit();
        openOrders(0);
        assertTrue(device.shows("empty_layout"));
        device.start(OrderDetailActivity.class, new Intent().putExtra("id", "1"));
        assertTrue(device.waitFor(() -> "请先登录".equals(device.lastToast()), 5000));
        assertNull(device.dialog());
    }

    @Test
    public void cancellingAnUnpaidOrderAsksFirstAndPutsTheStockBack() throws IOException {
        confirmOnTab(1, "取消订单", "确定要取消此订单吗？", "订单已取消");
        // The backend stores 9 for the cancelled order. Product 1's stock then reads 51, with the
        // cancelled units returned.
        assertEquals(9, order("1").get("state").getAsInt());
        assertEquals(51, backend.find("shop_products", "id", 1).get("stock").getAsInt());
    }

    @Test
    public void payingAgainAsksWechatPayOnlyForABoundUserAndTheOrderStaysUnpaid() throws IOException {
        signIn("token-xiaoming");
        openOrders(1);
        device.tap("继续付款");
        assertEquals("无线蓝牙耳机", device.text("titleTv"));
        assertEquals("99.00 + 0金币", device.text("money"));
        device.tap("立即支付");
        // prepay_id appears once the payment request reaches the backend. No payment completes, so
        // the order is still listed as unpaid.
        assertTrue(device.waitFor(() -> order("1").has("prepay_id"), 5000));
        openOrders(1);
        assertEquals(1, rows());
        assertTrue(device.shows("无线蓝牙耳机"));

        // The second user is not bound to WeChat. Paying sends them to the binding screen instead,
        // and their order 7 gets no prepay_id.
        signIn("token-xiaohong");
        openOrders(1);
        device.tap("继续付款");
        device.tap("立即支付");
        assertTrue(device.waitFor(() -> device.current() instanceof BingWechatActivity, 5000));
        assertFalse(order("7").has("prepay_id"));
    }

    @Test
    public void aRefundNeedsAReasonAndAnExplanation() throws IOException {
        signIn("token-xiaoming");
        openOrders(2);
        device.tap("我要退款");
        device.tap("提交申请");
        // Submitting with no choice or text is refused on the spot with 不能有空.
        assertEquals("不能有空", device.lastToast());
        device.tap("退货退款");
        device.tap("未收到货");
        // The chosen option turns blue and the other grey.
        assertEquals(Color.parseColor("#007aff"), ((TextView) device.find("退货退款")).getCurrentTextColor());
        assertEquals(Color.parseColor("#6e6e6e"), ((TextView) device.find("仅退款")).getCurrentTextColor());
        device.type("edtext1", "不想要了");
        device.type("edtext2", "拍错了尺码");
        device.tap("提交申请");
        assertTrue(device.waitFor(() -> "退款申请已提交，请等待商家处理".equals(device.lastToast()), 5000));
        JsonObject refund = order("2").getAsJsonObject("refund");
        // Choosing 退货退款 gives service_type 1, and 未收到货 gives receiving_status 0. The amount is the
        // order's total as a two-decimal string.
        assertEquals(1, refund.get("service_type").getAsInt());
        assertEquals(0, refund.get("receiving_status").getAsInt());
        assertEquals("119.80", refund.get("amount").getAsString());
        assertEquals("拍错了尺码", refund.get("refund_explain").getAsString());
    }

    @Test
    public void confirmingReceiptAsksFirstAndMovesTheOrderOn() throws IOException {
        confirmOnTab(3, "确认收货", "确定要收货吗？", "已确认收货");
        // After receipt, the order's state moves on to 4.
        assertEquals(4, order("3").get("state").getAsInt());
    }

    @Test
    public void aCommentNeedsTextAndCarriesTheRating() throws IOException {
        signIn("token-xiaoming");
        openOrders(0);
        View row = row("每日坚果礼盒");
        assertEquals("待评价", ((TextView) row.findViewById(R.id.ddyqx)).getText().toString());
        // The click goes to the action inside the found row, because every row has its own
        // moneyTv.
        row.findViewById(R.id.moneyTv).performClick();
        device.settle(300);
        device.tap("提交评价");
        assertEquals("请输入要评价的内容", device.lastToast());
        device.type("context_ed", "很新鲜，包装好");
        // Sets three stars by touch, since the rating is read from the bar.
        drag(device.find("ratingBar"), 3);
        device.tap("提交评价");
        assertTrue(device.waitFor(() -> "评价成功".equals(device.lastToast()), 5000));
        // The row is looked up again because the list reloads after the comment.
        assertTrue(device.waitFor(() -> "已完成".contentEquals(((TextView) row("每日坚果礼盒").findViewById(R.id.ddyqx)).getText()), 5000));
        JsonObject comment = backend.list("shop_comments").get(0).getAsJsonObject();
        assertEquals(3, comment.get("rate").getAsInt());
        // The comment carries product 6, the product of that order.
        assertEquals(6, comment.get("product_id").getAsInt());
    }

    @Test
    public void anOrdersDetailShowsItsStateAndDeliveryAndCopiesTheTrackingNumber() throws IOException {
        signIn("token-xiaoming");
        openOrders(3);
        device.tap("西湖龙井茶 250g");
        assertTrue(device.current() instanceof OrderDetailActivity);
        assertTrue(device.waitFor(() -> device.text("stateTv").equals("待收货"), 5000));
        assertEquals("SF1400000001", device.text("express_number"));
        assertEquals("顺丰速运", device.text("express_company"));
        assertEquals("微信支付", device.text("pay_type_text"));
        assertEquals("北京市 北京市 朝阳区 建国路88号1栋101", device.text("address"));
        // 复制 puts the tracking number on the clipboard and confirms with 复制成功.
        device.tap("复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1400000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", device.lastToast());

        device.start(OrderDetailActivity.class, new Intent().putExtra("id", "1")); // as the list starts it
        assertTrue(device.waitFor(() -> device.text("stateTv").equals("待付款"), 5000));
        // An unpaid order has no delivery block, and its pay type reads 未支付.
        assertFalse(device.shows("wlLayout"));
        assertEquals("未支付", device.text("pay_type_text"));
    }

    @Test
    public void anOrdersDetailNamesTheStatesAwaitingACommentAndCancelled() throws IOException {
        signIn("token-xiaoming");
        device.start(OrderDetailActivity.class, new Intent().putExtra("id", "4"));
        assertTrue(device.waitFor(() -> device.text("stateTv").equals("待评价"), 5000));
        device.start(OrderDetailActivity.class, new Intent().putExtra("id", "5"));
        assertTrue(device.waitFor(() -> device.text("stateTv").equals("已取消"), 5000));
    }

    /** Opens my orders on a tab as the My tab's order rows do. */
    private void openOrders(int tab) {
        // "data" is the tab index, as the 我的 rows pass it.
        device.start(OrdersActivity.class, new Intent().putExtra("data", tab));
        // The wait ends when either rows or the empty view appear, so it covers both empty and
        // filled tabs.
        assertTrue(device.waitFor(() -> device.shows("empty_layout") || rows() > 0, 5000));
    }

    /** Taps a row's action on a tab holding one order, answers the question with 确定 and waits for the empty tab. */
    private void confirmOnTab(int tab, String action, String question, String done) throws IOException {
        signIn("token-xiaoming");
        openOrders(tab);
        device.tap(action);
        // The question appears in the confirmation dialog's tv.
        assertEquals(question, device.text("tv"));
        device.tap("确定");
        // The acted-on order leaves its tab, which is why the tab ends empty.
        assertTrue(device.waitFor(() -> device.shows("empty_layout"), 5000));
        assertEquals(done, device.lastToast());
    }

    /** Pulls the list up once for each count and waits for it to show that many rows. */
    private void loadsMore(int... counts) {
        SmartRefreshLayout refresh = (SmartRefreshLayout) device.find("mRefreshLayout");
        for (int expected : counts) {
            assertTrue(refresh.autoLoadMore());
            assertTrue(device.waitFor(() -> rows() == expected && refresh.getState() == RefreshState.None, 5000));
        }
    }

    private int rows() {
        RecyclerView list = (RecyclerView) device.current().findViewById(R.id.list);
        // Counts 0 when there is no list, no adapter, or the list is hidden behind the empty view,
        // so waits never count stale items.
        return list == null || list.getAdapter() == null || !list.isShown() ? 0 : list.getAdapter().getItemCount();
    }

    /** The order row that shows this text. */
    private View row(String text) {
        View v = device.find(text);
        while (v.getId() != R.id.layout) v = (View) v.getParent();
        return v;
    }

    /** Drags a finger along the rating bar to the given star. */
    private void drag(View ratingBar, int stars) {
        // This takes five 50-pixel stars with four equal gaps across the width. Adding one gap to
        // the width and dividing by five gives one star plus its gap. For a width of 450: the gap
        // is (450 − 250) / 4 = 50, so the pitch is (450 + 50) / 5 = 100.
        float star = (ratingBar.getWidth() + (ratingBar.getWidth() - 5 * 50) / 4f) / 5; // a star and the space after it
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down, move and up all land at x = pitch × (stars − 0.5). For 3 stars and a pitch of
            // 100, that is x = 250, halfway through the third pitch, with y = 10.
            ratingBar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, star * (stars - 0.5f), 10, 0));
        }
        device.settle(100);
    }

    private void submit(String token, int product, int number) throws IOException {
        // Always uses address 1, delivery 1 and city 110100, with no coupon, spec or remark.
        post("/addons/unishop/order/submit", "token=" + token + "&product_id=" + product + "&number=" + number
                + "&address_id=1&delivery_id=1&coupon_id=&spec=&city_id=110100&remark=");
    }

    private JsonObject order(String id) {
        // Locks the backend so the read does not overlap a request being answered.
        synchronized (backend) {
            return backend.find("shop_orders", "id", id);
        }
    }
}
