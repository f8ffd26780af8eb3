/*
 * Opens each record screen directly and checks its list against backend lists that the tests
 * extend beforehand: withdrawals, coupons and coin records. It covers page sizes, tab switches and
 * recovery from failed requests. loadMore starts the refresh layout's load and then waits a fixed
 * 1.5 seconds instead of polling, so the assertions after it read a settled count. Several tests
 * make MyApplication.IPString unreachable and later restore it, to check that a failed page
 * neither advances the paging nor leaves a spinner running.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import backend.Backend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torlevia.xingdongxiazi.activity.DiscountActivity;
import com.torlevia.xingdongxiazi.activity.IncomeDetailActivity;
import com.torlevia.xingdongxiazi.activity.IncomeRecordActivity;
import com.torlevia.xingdongxiazi.activity.RechargeRecordActivity;
import com.torlevia.xingdongxiazi.activity.WithdrawalRecordActivity;
import java.io.IOException;
import org.junit.Test;

/** Withdrawal, coin and commission, coupon and recharge records, with their tabs and paging, and one record's detail. */
public class RecordsTest extends AppTest {

    private int rows(String list) {
        // Counts the adapter's items whether or not the list is shown.
        return ((RecyclerView) device.find(list)).getAdapter().getItemCount();
    }

    private void loadMore(String layout) {
        ((SmartRefreshLayout) device.find(layout)).autoLoadMore();
        device.settle(1500);
    }

    @Test
    public void withdrawalRecordsShowReasonsConfirmReceiptAndPage() throws IOException {
        for (int i = 0; i < 12; i++) {
            // Twelve withdrawals with status 3 are added at the front of the list.
            backend.list("withdrawals").asList().add(0, Backend.obj("user_id", 1, "money", "0.30", "coin", 3000, "status", 3, "create_at", "2025-01-01 10:00"));
        }
        signIn("token-xiaoming");
        device.start(WithdrawalRecordActivity.class, null);
        assertTrue(device.waitFor(() -> device.shows("审核中"), 5000));
        assertTrue(device.shows("驳回原因：今日提现人数过多，请明天再试"));
        assertEquals(10, rows("record_list"));
        loadMore("smart_layout");
        // The first page holds 10. The second brings the total to 16: 12 added plus 4 already
        // there.
        assertEquals(16, rows("record_list"));

        device.tap("审核通过，确认收款"); // no WeChat app on this device
        assertEquals("检测到您的微信版本不支持该功能，请升级微信", device.lastToast());

        device.stack.get(0).pause().stop().restart().resume(); // back from elsewhere: page 1 is reloaded
        device.settle(3500);
        assertEquals(10, rows("record_list"));
    }

    @Test
    public void aFailedPageStopsTheSpinnerAndIsAskedForAgain() throws IOException {
        for (int i = 0; i < 12; i++) {
            backend.list("withdrawals").asList().add(0, Backend.obj("user_id", 1, "money", "0.30", "coin", 3000, "status", 3, "create_at", "2025-01-01 10:00"));
        }
        signIn("token-xiaoming");
        device.start(WithdrawalRecordActivity.class, null);
        assertTrue(device.waitFor(() -> device.shows("审核中"), 5000));
        SmartRefreshLayout layout = (SmartRefreshLayout) device.find("smart_layout");
        String server = MyApplication.IPString;
        MyApplication.IPString = "http://127.0.0.1:1"; // the network is gone
        loadMore("smart_layout");
        // The failed load still ends the load state, and the refresh that follows fails the same
        // way, keeping the 10 rows.
        assertEquals(RefreshState.None, layout.getState());
        layout.autoRefresh();
        device.settle(1500);
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(10, rows("record_list"));

        MyApplication.IPString = server;
        loadMore("smart_layout"); // page 2, not page 3
        assertEquals(16, rows("record_list"));
    }

    @Test
    public void couponsAfterAFailedFirstPageAndATabChangeWhilePaging() throws IOException {
        for (int i = 0; i < 12; i++) {
            // Twelve unused coupons plus the 2 the user already has make 14.
            backend.list("coupons").add(Backend.obj("user_id", 1, "name", "满减券" + i, "price", "1", "limit", "10", "enddate", "2099-12-31", "used", false));
        }
        signIn("token-xiaoming");
        String server = MyApplication.IPString;
        MyApplication.IPString = "http://127.0.0.1:1";
        device.start(DiscountActivity.class, null);
        // The first page fails, shown as a toast naming ConnectException.
        assertTrue(device.waitFor(() -> device.lastToast() != null && device.lastToast().contains("ConnectException"), 5000));
        MyApplication.IPString = server;
        loadMore("smart_layout"); // before any first page came
        // The load asks for page 2 even though page 1 never came. It returns the last 4 of the 14
        // coupons, and the refresh below replaces them with page 1's 10.
        assertEquals(4, rows("discount_list"));
        SmartRefreshLayout layout = (SmartRefreshLayout) device.find("smart_layout");
        layout.autoRefresh();
        device.settle(1500);
        assertEquals(10, rows("discount_list"));

        synchronized (backend) { // the stand-in answers nothing meanwhile
            // While the test holds the lock, the page request gets no answer, so the layout stays
            // in Loading.
            layout.autoLoadMore();
            device.settle(500);
            assertEquals(RefreshState.Loading, layout.getState());
            device.find("used_layout").performClick(); // while the next page is on its way
        }
        assertTrue(device.waitFor(() -> device.shows("商城通用券"), 5000));
        device.settle(1000);
        // After the switch, the late page is not appended: the used tab shows only its 1 coupon,
        // and loading has ended.
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(1, rows("discount_list"));
    }

    @Test
    public void coinAndCommissionTabsEachStartAtTheirFirstPage() throws IOException {
        for (int i = 0; i < 25; i++) {
            // Twenty-five commission records are added at the front.
            backend.list("coin_records").asList().add(0, Backend.obj("user_id", 1, "type", 2, "number", 1, "remark", "好友提现佣金", "type_name", "团队佣金", "from_uid", 2, "create_at", "2025-01-01 10:00"));
        }
        signIn("token-xiaoming");
        device.start(IncomeRecordActivity.class, null); // as the My tab's income row starts it
        assertTrue(device.waitFor(() -> device.shows("提现0.30元"), 5000));
        assertEquals("-3000", device.text("tv_amount"));
        // The personal tab opens first, with its own 3 rows, including a 3000-coin withdrawal.
        assertEquals(3, rows("rv_records"));

        device.tap("team_text");
        assertTrue(device.waitFor(() -> device.shows("好友看剧佣金"), 5000));
        assertEquals(20, rows("rv_records"));
        loadMore("smartRefreshLayout");
        // The commission tab pages by 20. The second page reaches 26: 25 added plus 1 already
        // there.
        assertEquals(26, rows("rv_records"));

        device.tap("personal_text");
        assertTrue(device.waitFor(() -> device.shows("提现0.30元"), 5000));
        // Returning to the personal tab starts it over at its first page of 3.
        assertEquals(3, rows("rv_records"));
    }

    @Test
    public void couponsShowUnderTheirStateTabs() throws IOException {
        signIn("token-xiaoming");
        device.start(DiscountActivity.class, null);
        assertTrue(device.waitFor(() -> device.shows("新人满减券"), 5000));
        assertTrue(device.shows("满50可用"));
        assertEquals(2, rows("discount_list"));
        device.tap("used_layout");
        assertTrue(device.waitFor(() -> device.shows("已使用") && device.shows("商城通用券"), 5000));
        assertEquals(1, rows("discount_list"));
        device.tap("timeout_layout");
        assertTrue(device.waitFor(() -> device.shows("端午节优惠券"), 5000));
        assertTrue(device.shows("已过期"));
        assertTrue(device.shows("有效期至2024-06-10"));
    }

    @Test
    public void rechargeRecordsListPaidRechargesOnly() throws IOException {
        signIn("token-xiaoming");
        // Creates a recharge order that is never paid. Only the paid recharge is listed.
        post("/api/order/recharge", "token=token-xiaoming&pro_id=1"); // an order never paid
        device.start(RechargeRecordActivity.class, null); // nothing in the app starts it
        assertTrue(device.waitFor(() -> device.shows("年卡会员"), 5000));
        assertEquals("88", device.text("money"));
        assertEquals(1, rows("record_list"));
    }

    @Test
    public void incomeDetailShowsTheRecordItIsStartedWith() {
        device.start(IncomeDetailActivity.class, new Intent().putExtra("type", "2").putExtra("money", "50")
                .putExtra("time", "2025-06-02 21:10").putExtra("mark", "好友看剧佣金"));
        // Type "2" is labelled 佣金记录, and the money and mark extras are shown as given.
        assertEquals("佣金记录", device.text("type"));
        assertEquals("50", device.text("money"));
        assertEquals("好友看剧佣金", device.text("mark"));
        // Started with only a type, the screen still names type "1" 金币记录.
        device.start(IncomeDetailActivity.class, new Intent().putExtra("type", "1"));
        assertEquals("金币记录", device.text("type"));
    }
}
