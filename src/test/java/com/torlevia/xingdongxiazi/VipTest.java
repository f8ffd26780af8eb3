/*
 * Tests VipDetailActivity for two seeded users: xiaoming, a member until 2099-12-31 with no
 * manager, and xiaohong, not a member but bound to a manager. open signs in and waits until
 * vip_list has an adapter, since the plans arrive by request; tests then read texts, tap plans and
 * buttons, and check the rows the backend keeps in recharges, mid_binds and users.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.torlevia.xingdongxiazi.activity.DiscountActivity;
import com.torlevia.xingdongxiazi.activity.VipDetailActivity;
import com.torlevia.xingdongxiazi.view.RequestCashDialog;
import java.io.IOException;
import org.junit.Test;

/** The VIP centre: membership, plans, coupons and withdrawal figures, buying a plan, unbinding and requesting cash. */
public class VipTest extends AppTest {

    private void open(String token) throws IOException {
        signIn(token);
        device.start(VipDetailActivity.class, null); // as the My tab's VIP row starts it
        assertTrue(device.waitFor(() -> device.shows("vip_list") && ((RecyclerView) device.find("vip_list")).getAdapter() != null, 5000));
    }

    @Test
    public void aMemberSeesExpiryCouponsWithdrawalsAndPlans() throws IOException {
        open("token-xiaoming");
        assertEquals("小明", device.text("user_name"));
        assertEquals("2099-12-31", device.text("vip_time"));
        // For a member the renew layout shows and the activate layout is hidden; the second test
        // checks the reverse for a non-member.
        assertTrue(device.shows("vip_xufei_layout"));
        assertFalse(device.shows("vip_active_layout"));
        assertFalse(device.shows("control_layout")); // bound to no manager
        assertEquals("2张", device.text("number"));
        assertEquals("0.90", device.text("withdrawal_money")); // the rejected one does not count
        assertEquals("3", device.text("withdrawal_number"));
        assertEquals("支付9.9元激活VIP", device.text("bottom_price"));
        assertEquals(3, ((RecyclerView) device.find("vip_list")).getAdapter().getItemCount());
        device.tap("discount_layout");
        assertTrue(device.current() instanceof DiscountActivity);
    }

    @Test
    public void buyingAPlanOnlyCreatesItsOrder() throws IOException {
        open("token-xiaohong");
        assertTrue(device.shows("vip_active_layout"));
        assertFalse(device.shows("vip_time"));
        // Tapping a plan by its title selects it and updates the price on the buy button.
        device.tap("年卡会员");
        assertEquals("支付88元激活VIP", device.text("bottom_price"));
        device.tap("buy_text");
        // The order is created by a request, so the test polls the recharges table for user 2.
        assertTrue(device.waitFor(() -> backend.find("recharges", "user_id", 2) != null, 5000));
        JsonObject order = backend.find("recharges", "user_id", 2);
        assertEquals(3, order.get("pro_id").getAsInt());
        // The order stays unpaid, as no payment is made here.
        assertFalse(order.get("paid").getAsBoolean());
    }

    @Test
    public void unbindingRemovesTheManager() throws IOException {
        open("token-xiaohong");
        assertTrue(device.shows("control_layout"));
        device.tap("unbind_text");
        assertTrue(device.waitFor(() -> backend.find("mid_binds", "user_id", 2) == null, 5000));
    }

    @Test
    public void requestingCashTakesItFromTheMoneyBalance() throws IOException {
        open("token-xiaoming");
        device.tap("cash_text");
        assertTrue(device.dialog() instanceof RequestCashDialog);
        // 5 is more than the 1.20 balance and is refused; 0.5 passes and leaves 1.20 - 0.50 =
        // 0.70.
        assertEquals("1.20", device.text("money_text"));
        // type replaces the whole field, so the second amount does not add to the first.
        device.type("money_edit", "5");
        device.tap("sure_text");
        assertTrue(device.waitFor(() -> "余额不足".equals(device.lastToast()), 5000));
        device.type("money_edit", "0.5");
        device.tap("sure_text");
        assertTrue(device.waitFor(() -> device.dialog() == null, 5000));
        assertEquals("0.70", backend.find("users", "id", 1).get("money").getAsString());
        assertNull(device.dialog());
    }
}
