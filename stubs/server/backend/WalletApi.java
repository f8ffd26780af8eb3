/*
 * Part of the backend stand-in: the My tab's wallet, records, coupons, VIP and team, seeded from wallet.json.
 * Coins are withdrawn by a tier of config.withdraw_list (its coins for its money), the money balance by an amount
 * typed in the VIP centre; either needs WeChat bound and refuses more than the balance or more than
 * config.withdraw_day_number withdrawals a day. A new withdrawal waits for review (status 1); 2 = approved (the user
 * confirms receipt in WeChat), 3 = paid, 4 = rejected. A VIP order is only created: no payment starts, so it stays
 * unpaid. The team is the users whose pid is the user (bindPid sets it); commission is the type-2 coin records.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Binds the My-tab routes on a Backend. The listing routes go through mine, which returns
 * newest-first deep copies, so the status_text and state fields they add never reach the stored
 * rows. Withdraw, recharge, bindPid and cancelBindZK change the stored users and lists directly.
 */
final class WalletApi {
    private static final int PAGE = 10;
    private static final String[] STATUS = {"", "审核中", "审核通过", "已到账", "已驳回"};

    private WalletApi() {
    }

    static void register(Backend b) {
        b.route("/api/user/applyWithdraw", c -> withdraw(b, c));
        b.route("/api/user/getUserWithdrawRecord", c -> {
            int id = c.user().get("id").getAsInt();
            List<JsonObject> rows = mine(b, "withdrawals", id, w -> true);
            rows.forEach(w -> w.addProperty("status_text", STATUS[w.get("status").getAsInt()]));
            return page(rows, c.intParam("page", 1), PAGE);
        });
        b.route("/api/user/getUserCoinRecord", c -> {
            int id = c.user().get("id").getAsInt(), type = c.intParam("type", 1);
            return page(mine(b, "coin_records", id, r -> r.get("type").getAsInt() == type), c.intParam("page", 1), c.intParam("limit", 20));
        });
        b.route("/api/coupon/couponList", c -> {
            int id = c.user().get("id").getAsInt();
            List<JsonObject> rows = mine(b, "coupons", id, k -> state(k).equals(c.param("state")));
            rows.forEach(k -> k.addProperty("state", state(k)));
            return page(rows, c.intParam("page", 1), PAGE);
        });
        b.route("/api/user/rechargeLog", c -> {
            int id = c.user().get("id").getAsInt();
            return page(mine(b, "recharges", id, r -> r.get("paid").getAsBoolean()), c.intParam("page", 1), PAGE);
        });
        b.route("/api/order/recharge", c -> {
            JsonObject user = c.user(), plan = b.find("vip_plans", "id", c.param("pro_id"));
            if (plan == null) throw new Backend.Fail("会员套餐不存在");
            JsonObject order = b.insert("recharges", Backend.obj("user_id", user.get("id").getAsInt(), "pro_id", plan.get("id").getAsInt(),
                    "goods_name", plan.get("name").getAsString(), "amount", plan.get("price").getAsString(), "paid", false, "createtime_text", now()));
            return Backend.obj("order_id", order.get("id").getAsInt(), "amount", order.get("amount").getAsString(), "paid", false);
        });
        b.route("/api/user/cancelBindZK", c -> {
            JsonObject bind = b.find("mid_binds", "user_id", c.user().get("id").getAsInt());
            if (bind == null) throw new Backend.Fail("没有绑定的管理账号");
            b.list("mid_binds").remove(bind);
            return new Backend.Ok("解绑成功");
        });
        b.route("/api/user/bindPid", c -> {
            JsonObject user = c.user(), agent = b.find("users", "mobile", c.param("mobile"));
            if (agent == null || c.param("mobile").isEmpty()) throw new Backend.Fail("该手机号未注册");
            if (agent == user) throw new Backend.Fail("不能绑定自己");
            if (user.get("pid").getAsInt() != 0) throw new Backend.Fail("您已绑定过上级");
            user.addProperty("pid", agent.get("id").getAsInt());
            b.db.getAsJsonObject("team_joined").addProperty(user.get("id").getAsString(), now());
            return new Backend.Ok("绑定成功");
        });
        b.route("/api/user/userData", c -> {
            JsonObject user = c.user();
            int id = user.get("id").getAsInt();
            String code = String.format("%06d", id);
            List<JsonObject> team = new ArrayList<>();
            for (JsonElement e : b.list("users")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("pid").getAsInt() != id) continue;
                team.add(Backend.obj("mobile", m.get("mobile").getAsString().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"),
                        "avatar", m.get("avatar").getAsString(), "logintime_text", b.db.getAsJsonObject("team_joined").get(m.get("id").getAsString()).getAsString(),
                        "sid_comm", String.valueOf(commission(b, id, r -> r.has("from_uid") && r.get("from_uid").getAsInt() == m.get("id").getAsInt()))));
            }
            return Backend.obj("inviteUrl", b.url() + "/download/app.apk?invite=" + code, "invite_code", code, "level", user.get("level").getAsString(),
                    "myCommission", String.valueOf(commission(b, id, r -> true)), "myTeamList", page(team, c.intParam("page", 1), PAGE));
        });
    }

    /** The VIP centre's part of getUserInfoByToken: membership, the bound manager, coupons, withdrawals and plans. */
    static void vipInfo(Backend b, JsonObject user, JsonObject data) {
        int id = user.get("id").getAsInt();
        JsonObject member = b.find("vip_members", "user_id", id), bind = b.find("mid_binds", "user_id", id);
        boolean vip = member != null && member.get("expiretime").getAsString().compareTo(today()) >= 0;
        data.add("userinfo", Backend.obj("nickname", user.get("nickname").getAsString(), "avatar", user.get("avatar").getAsString(), "is_vip", vip ? 1 : 0,
                "expiretime", member == null ? "" : member.get("expiretime").getAsString(), "money", user.get("money").getAsString()));
        data.addProperty("bind_mid_uid", bind == null ? 0 : bind.get("mid_uid").getAsInt());
        data.addProperty("coupon_count", mine(b, "coupons", id, k -> state(k).equals("1")).size());
        BigDecimal valid = BigDecimal.ZERO;
        for (JsonObject w : mine(b, "withdrawals", id, w -> w.get("status").getAsInt() != 4)) valid = valid.add(new BigDecimal(w.get("money").getAsString()));
        data.add("withdraw", Backend.obj("withdrawMoney", valid.setScale(2).toPlainString(), "withdrawCountDay", String.valueOf(leftToday(b, id))));
        data.add("proInfo", b.list("vip_plans"));
    }

    private static Object withdraw(Backend b, Backend.Call c) {
        JsonObject user = c.user();
        int id = user.get("id").getAsInt(), coins = 0;
        BigDecimal money;
        if (b.find("wechat", "openid", user.get("openid").getAsString()) == null) throw new Backend.Fail("请先绑定微信");
        if (leftToday(b, id) <= 0) throw new Backend.Fail("今日提现次数已用完");
        if (!c.param("coin").isEmpty()) { // a coin tier from config
            JsonObject tier = null;
            for (JsonElement e : b.db.getAsJsonObject("config").getAsJsonArray("withdraw_list"))
                if (e.getAsJsonObject().get("coin").getAsString().equals(c.param("coin"))) tier = e.getAsJsonObject();
            if (tier == null) throw new Backend.Fail("提现档位不存在");
            coins = tier.get("coin").getAsInt();
            money = tier.get("money").getAsBigDecimal().setScale(2);
            if (coins > user.get("coin_number").getAsInt()) throw new Backend.Fail("金币余额不足");
            user.addProperty("coin_number", user.get("coin_number").getAsInt() - coins);
            b.list("coin_records").add(Backend.obj("user_id", id, "type", 1, "number", -coins, "remark", "提现" + money + "元", "type_name", "提现", "create_at", now()));
        } else { // an amount of the money balance
            try {
                money = new BigDecimal(c.param("money")).setScale(2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                throw new Backend.Fail("请输入提现金额");
            }
            BigDecimal balance = new BigDecimal(user.get("money").getAsString());
            if (money.signum() <= 0) throw new Backend.Fail("请输入提现金额");
            if (money.compareTo(balance) > 0) throw new Backend.Fail("余额不足");
            user.addProperty("money", balance.subtract(money).toPlainString());
        }
        b.insert("withdrawals", Backend.obj("user_id", id, "money", money.toPlainString(), "coin", coins, "status", 1, "reject_reason", null,
                "package_info", "", "create_at", now()));
        return new Backend.Ok("提现申请已提交，请等待审核", Backend.obj("money", user.get("money").getAsString(), "coin_number", user.get("coin_number").getAsString()));
    }

    /** Withdrawals the user may still make today. */
    private static int leftToday(Backend b, int id) {
        int max = b.db.getAsJsonObject("config").get("withdraw_day_number").getAsInt();
        return max - mine(b, "withdrawals", id, w -> w.get("create_at").getAsString().startsWith(today())).size();
    }

    private static int commission(Backend b, int id, Predicate<JsonObject> which) {
        int sum = 0;
        for (JsonObject r : mine(b, "coin_records", id, r -> r.get("type").getAsInt() == 2 && which.test(r))) sum += r.get("number").getAsInt();
        return sum;
    }

    /** "1" unused, "2" used, "3" expired. */
    private static String state(JsonObject coupon) {
        return coupon.get("used").getAsBoolean() ? "2" : coupon.get("enddate").getAsString().compareTo(today()) < 0 ? "3" : "1";
    }

    /** Copies of the user's entries of a list that pass the filter, newest first. */
    private static List<JsonObject> mine(Backend b, String list, int userId, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() == userId && which.test(o)) out.add(0, o.deepCopy());
        }
        return out;
    }

    private static JsonObject page(List<JsonObject> rows, int page, int size) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(rows.size(), page * size); i++) data.add(rows.get(i));
        return Backend.obj("data", data);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }
}
