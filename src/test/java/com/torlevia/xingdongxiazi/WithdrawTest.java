/*
 * Tests GetCommissionActivity, which turns coins into a withdrawal by tiers read from config: open
 * signs in, starts the activity with the leftMoney extra and waits for the 5.0 tier to show. Tests
 * tap a tier and cash_text, then check the toast, the coins the backend keeps in users, the number
 * of rows in withdrawals (4 seeded) and, for a user without WeChat bound, the move to
 * BingWechatActivity.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.google.gson.JsonObject;
import com.torlevia.xingdongxiazi.activity.BingWechatActivity;
import com.torlevia.xingdongxiazi.activity.GetCommissionActivity;
import com.torlevia.xingdongxiazi.activity.WithdrawalRecordActivity;
import com.torlevia.xingdongxiazi.view.CashOutDialog;
import java.io.IOException;
import org.junit.Test;

/** Withdrawing coins by a tier from config: the WeChat-bound gate and the balance check. */
public class WithdrawTest extends AppTest {

    private void open(String token) throws IOException {
        signIn(token);
        device.start(GetCommissionActivity.class, new Intent().putExtra("leftMoney", "1.20")); // as the My tab starts it
        assertTrue(device.waitFor(() -> device.shows("5.0"), 5000));
    }

    @Test
    public void aWithdrawalTakesTheTiersCoinsAndShowsTheNewBalance() throws IOException {
        open("token-xiaoming");
        assertEquals("12000", device.text("coin_number"));
        assertEquals("1.20", device.text("money"));
        device.tap("1.0");
        device.tap("cash_text");
        assertTrue(device.waitFor(() -> "提现申请已提交，请等待审核".equals(device.lastToast()), 5000));
        // The 1.0 tier costs 10000 coins, so 12000 - 10000 = 2000 remain; the 5.0 tier costs 50000
        // the same way.
        assertEquals(2000, user(1).get("coin_number").getAsInt());
        assertEquals("2000", device.text("coin_number"));

        device.tap("withdrawal_layout");
        // The record screen loads by request, so the test waits for the new 1.00 row as well as
        // the activity.
        assertTrue(device.waitFor(() -> device.current() instanceof WithdrawalRecordActivity && device.shows("1.00"), 5000));
        assertTrue(device.shows("审核中"));
    }

    @Test
    public void rulesDialogShowsTheWithdrawRule() throws IOException {
        open("token-xiaoming");
        device.tap("tixianguize");
        assertEquals("每天最多提现3次，1-3个工作日到账。", device.text("customTv"));
        device.tap("custom_button");
        assertNull(device.dialog());
    }

    @Test
    public void anUnboundUserIsSentToBindWechat() throws IOException {
        open("token-xiaohong");
        device.tap("cash_text");
        assertTrue(device.waitFor(() -> device.current() instanceof BingWechatActivity, 5000));
        assertEquals("还未绑定微信，请先绑定微信", device.lastToast());
        // Still the 4 seeded rows: no withdrawal was stored for the unbound user.
        assertEquals(4, backend.list("withdrawals").size());
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws IOException {
        open("token-xiaoming");
        device.tap("5.0"); // 50000 coins, the user has 12000
        device.tap("cash_text");
        assertTrue(device.waitFor(() -> "金币余额不足".equals(device.lastToast()), 5000));
        assertEquals(12000, user(1).get("coin_number").getAsInt());
    }

    @Test
    public void theWithdrawSheetIgnoresATapWhileItHasNoTier() throws IOException {
        open("token-xiaoming");
        // Set after the screen has loaded, so only the new sheet's own config request fails and it
        // gets no tier.
        MyApplication.IPString = "http://127.0.0.1:1"; // its config request fails
        new CashOutDialog(device.current()).show();
        device.settle(500);
        device.tap("btn_cash_out");
        // The tap neither closes the sheet nor adds a withdrawal row.
        assertTrue(device.dialog() instanceof CashOutDialog);
        assertEquals(4, backend.list("withdrawals").size());
    }

    private JsonObject user(int id) {
        return backend.find("users", "id", id);
    }
}
