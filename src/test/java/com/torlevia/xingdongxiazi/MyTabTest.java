/*
 * Tests the 我的 page, which is page 5 of the main screen's pager, for different users. Each test
 * edits backend users before openMyTab, since the page reads them when it loads. openMyTab waits
 * until the profile has arrived. opens clicks a view and returns the intent Robolectric recorded,
 * without starting that screen, so the row-by-row check does not depend on the target screens.
 * assertProfile gathers the checks that differ between a distributor and another user.
 */
package com.torlevia.xingdongxiazi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import backend.Backend;
import com.torlevia.xingdongxiazi.activity.BindPhoneActivity;
import com.torlevia.xingdongxiazi.activity.GetCommissionActivity;
import com.torlevia.xingdongxiazi.view.BindAgentDialog;
import com.torlevia.xingdongxiazi.view.LevelRulesDialog;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The 我的 tab: profile and balances, the WeChat-bound icon, customer service, binding to an agent, the rules and the rows. */
public class MyTabTest extends AppTest {

    private void openMyTab(String token) throws IOException {
        startSignedIn(token);
        // Index 5 is the sixth tab, 我的.
        device.page("vp_pager", 5);
        // user_id starts with "ID" only once the profile request has answered.
        assertTrue(device.waitFor(() -> device.text("user_id").startsWith("ID"), 5000));
    }

    /** The screen a tap asks Android to start (not started here: each belongs to its own area). */
    private Intent opens(String id) {
        device.find(id).performClick();
        // Returns the oldest intent not yet taken. Each call therefore consumes one started
        // screen, which keeps the loop over rows in step.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The balance, the WeChat-bound icon and whether the distributor-only buttons show. */
    private void assertProfile(String token, String coins, int wechatIcon, boolean distributor) throws IOException {
        openMyTab(token);
        assertEquals(coins, device.text("coin_number"));
        // The WeChat icon is set only after the profile arrives. getCreatedFromResId then names
        // the mipmap it was built from.
        assertTrue(device.waitFor(() -> device.find("wechat_state").getBackground() != null, 5000));
        assertEquals(wechatIcon, shadowOf(device.find("wechat_state").getBackground()).getCreatedFromResId());
        assertEquals(distributor, device.shows("bind_agent_image"));
        assertEquals(distributor, device.shows("my_team_image"));
    }

    @Test
    public void aDistributorSeesProfileBalancesBoundWechatAndAgentButtons() throws IOException {
        assertProfile("token-xiaoming", "12000", R.mipmap.wechat_bind_icon, true);
        assertEquals("小明", device.text("user_name"));
        // The id and level fields are joined with a space: "ID：1" and "1" give "ID：1 1".
        assertEquals("ID：1 1", device.text("user_id") + " " + device.text("user_level"));
        assertEquals("1.20", device.text("money"));
    }

    @Test
    public void anotherUserSeesUnboundWechatAndNoAgentButtons() throws IOException {
        assertProfile("token-xiaohong", "500", R.mipmap.wechat_unbind_icon, false);
    }

    @Test
    public void customerServiceShowsTheQrCodeAndNameTapShowsTheRules() throws IOException {
        openMyTab("token-xiaoming");
        device.tap("kefu_layout");
        device.tap("button1");
        assertTrue(device.shows("扫码添加客服微信"));
        assertTrue(device.shows("erweima"));
        device.tap("trueTv");
        // trueTv closes the customer-service dialog, leaving none open before the name tap.
        assertNull(device.dialog());

        device.tap("user_name");
        assertTrue(device.dialog() instanceof LevelRulesDialog);
        assertEquals("邀请好友注册即成为您的团队成员，好友看剧、提现时您可获得佣金。", device.text("content"));
    }

    @Test
    public void bindingToAnAgentByPhone() throws IOException {
        // Adds user 3 with pid 0 and the phone typed below, so the binding finds an agent.
        backend.list("users").add(Backend.obj("id", 3, "nickname", "王经理", "avatar", "", "mobile", "13900000003", "pid", 0));
        openMyTab("token-xiaoming");
        device.tap("bind_agent_image");
        assertTrue(device.dialog() instanceof BindAgentDialog);
        device.type("user_phone", "13900000003");
        device.tap("sure_text");
        assertTrue(device.waitFor(() -> "绑定成功".equals(device.lastToast()), 5000));
        // User 1's pid now points to user 3.
        assertEquals(3, backend.find("users", "id", 1).get("pid").getAsInt());

        device.tap("bind_agent_image");
        device.type("user_phone", "13800000002");
        device.tap("sure_text");
        // A second binding, even to another phone, is refused, and the pid stays 3.
        assertTrue(device.waitFor(() -> "您已绑定过上级".equals(device.lastToast()), 5000));
        assertEquals(3, backend.find("users", "id", 1).get("pid").getAsInt());
    }

    @Test
    public void eachRowOpensItsScreen() throws IOException {
        openMyTab("token-xiaoming");
        // The commission row passes the balance shown in money, 1.20, as leftMoney.
        assertEquals("1.20", opens("commission_layout").getStringExtra("leftMoney"));
        String rows = "withdrawal_layout:WithdrawalRecord income_layout:IncomeRecord ad_layout:IncomeRecord discount_layout:Discount "
                + "xufei_text:VipDetail vip_info_layout:VipDetail my_team_image:Develop task_layout:TaskList all_order_layout:Orders "
                + "address_layout:Address setting_image:Setting my_favor_layout:MyFavor my_read_favor_layout:MyReadFavor "
                + "watch_history_layout:WatchHistory read_history_layout:ReadHistory wechat_state:BingWechat user_icon:BingWechat";
        // Each "id:Screen" pair is split on the space and then the colon. The expected class is
        // the activity package plus Screen plus "Activity", and the row is the assert message, so
        // a failure names the pair.
        for (String row : rows.split(" ")) {
            String[] idAndScreen = row.split(":");
            assertEquals(row, "com.torlevia.xingdongxiazi.activity." + idAndScreen[1] + "Activity", opens(idAndScreen[0]).getComponent().getClassName());
        }
        // The order row passes 2 in "data", the tab index that OrdersActivity opens on.
        assertEquals(2, opens("orderButton2").getIntExtra("data", -1));
        // Unlike opens, device.tap does start the screen, so the commission screen really opens
        // here.
        device.tap("commission_layout");
        assertTrue(device.current() instanceof GetCommissionActivity);
    }

    @Test
    public void theTeamButtonAsksAUserWithoutAPhoneToBindOne() throws IOException {
        // An empty mobile makes the team button ask for a phone first, with type 1.
        backend.find("users", "id", 1).addProperty("mobile", "");
        openMyTab("token-xiaoming");
        Intent intent = opens("my_team_image");
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
    }
}
