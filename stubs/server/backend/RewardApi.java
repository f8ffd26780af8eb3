/*
 * Part of the backend stand-in: daily sign-in, daily tasks and red-packet groups, seeded from rewards.json. Coins for
 * a rewarded video are paid through AdApi's getUserCoin: the "signin" flag pays today's sign-in (once), the
 * "advert" flag pays the ad task while fewer than its count are paid today. A task's kind says how it is done: by
 * rewarded videos recorded with that kind as their flag ("advert"; the record, sent at the verified reward, counts it
 * done, and the app claims the coins after the video closes), by the 30-second page visit ("visit", visitsite), or
 * by nothing the server sees.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class RewardApi {
    private RewardApi() {
    }

    static void register(Backend b) {
        for (JsonElement e : b.list("signins")) { // the seed dates its sign-ins in days before today
            JsonObject s = e.getAsJsonObject();
            s.addProperty("date", today().minusDays(s.remove("days_ago").getAsInt()).toString());
        }
        b.route("/api/user/getSignin", c -> signInfo(b, c.user()));
        b.route("/api/user/dosign", c -> {
            JsonObject user = c.user();
            if (signin(b, user, today()) != null) throw new Backend.Fail("今天已经签到过了");
            int day = streak(b, user) + 1;
            JsonArray tiers = b.list("signin_config");
            JsonElement tier = tiers.get(tiers.size() - 1); // past the last tier the last one pays
            for (JsonElement t : tiers) {
                if (t.getAsJsonObject().get("times").getAsInt() >= day) { tier = t; break; }
            }
            b.list("signins").add(Backend.obj("user_id", user.get("id").getAsInt(), "date", today().toString(),
                    "coin", tier.getAsJsonObject().get("coin").getAsInt()));
            return null;
        });
        AdApi.FLAGS.put("signin", (b1, user, extra) -> {
            JsonObject s = signin(b1, user, today());
            if (s == null) throw new Backend.Fail("今天还没有签到");
            if (s.has("paid")) throw new Backend.Fail("今天的签到奖励已领取");
            s.addProperty("paid", true);
            return s.get("coin").getAsInt();
        });
        b.route("/api/user/tasklist", c -> {
            JsonObject user = c.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("daily_tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                int done = Math.min(done(b, user, t.get("kind").getAsString()), t.get("condition_count").getAsInt());
                t.addProperty("finish_count", done);
                t.addProperty("task_status", done >= t.get("condition_count").getAsInt() ? "2" : "1");
                if (t.get("condition").getAsString().startsWith("/")) t.addProperty("condition", b.url() + t.get("condition").getAsString());
                out.add(t);
            }
            return out;
        });
        AdApi.FLAGS.put("advert", (b1, user, extra) -> {
            JsonObject task = b1.find("daily_tasks", "kind", "advert");
            if (flagged(datedToday(b1, "ad_records", user, "paid_date"), "advert") >= task.get("condition_count").getAsInt())
                throw new Backend.Fail("今日任务已完成");
            return task.get("coin").getAsInt();
        });
        b.route("/api/common/visitsite", c -> {
            JsonObject user = c.user(), task = b.find("daily_tasks", "kind", "visit");
            if (done(b, user, "visit") > 0) throw new Backend.Fail("今天已经领取过浏览奖励了");
            int coin = task.get("coin").getAsInt();
            b.list("visits").add(Backend.obj("user_id", user.get("id").getAsInt(), "paid_date", today().toString(), "number", coin));
            user.addProperty("coin_number", user.get("coin_number").getAsInt() + coin);
            return new Backend.Ok("浏览奖励已到账：+" + coin + "金币");
        });
        b.route("/api/Redbag/lists", c -> {
            c.user();
            return b.list("redbag_groups");
        });
        b.route("/task/activity", c -> Backend.html("<p>限时活动：每日浏览30秒领金币。</p>"));
        b.route("/task/article", c -> Backend.html("<p>今日好文</p><a href=\"weixin://dl/officialaccounts\">关注公众号</a>"));
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    private static JsonObject signin(Backend b, JsonObject user, LocalDate date) {
        for (JsonElement e : b.list("signins")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("user_id").getAsInt() == user.get("id").getAsInt() && s.get("date").getAsString().equals(date.toString())) return s;
        }
        return null;
    }

    /** Days signed in a row up to today, or up to yesterday while today is not signed yet. */
    private static int streak(Backend b, JsonObject user) {
        LocalDate d = signin(b, user, today()) != null ? today() : today().minusDays(1);
        int n = 0;
        for (; signin(b, user, d) != null; d = d.minusDays(1)) n++;
        return n;
    }

    private static JsonObject signInfo(Backend b, JsonObject user) {
        JsonArray month = new JsonArray();
        DateTimeFormatter mmdd = DateTimeFormatter.ofPattern("MM.dd");
        for (LocalDate d = today().withDayOfMonth(1); d.getMonth() == today().getMonth(); d = d.plusDays(1)) {
            month.add(Backend.obj("create_date_text", d.format(mmdd), "is_signin", signin(b, user, d) != null ? 1 : 0));
        }
        int coinToday = 0;
        for (JsonObject r : datedToday(b, "ad_records", user, "paid_date")) coinToday += r.get("number").getAsInt();
        for (JsonObject r : datedToday(b, "visits", user, "paid_date")) coinToday += r.get("number").getAsInt();
        return Backend.obj("signin", signin(b, user, today()), "user_coin", user.get("coin_number").getAsString(),
                "user_coin_today", String.valueOf(coinToday), "successions", streak(b, user),
                "signin_config", b.list("signin_config"), "signin_data", month);
    }

    /** How many times today the user did a task of this kind: page visits paid, or rewarded videos recorded. */
    private static int done(Backend b, JsonObject user, String kind) {
        if (kind.equals("visit")) return datedToday(b, "visits", user, "paid_date").size();
        return flagged(datedToday(b, "ad_records", user, "date"), kind);
    }

    /** How many of these ad records carry the flag. */
    private static int flagged(List<JsonObject> records, String flag) {
        int n = 0;
        for (JsonObject r : records) {
            JsonElement f = r.get("extra").isJsonObject() ? r.getAsJsonObject("extra").get("flag") : null;
            if (f != null && f.getAsString().equals(flag)) n++;
        }
        return n;
    }

    /** The user's entries of a list (ad records, visits) whose date field (date saved, paid_date) is today. */
    private static List<JsonObject> datedToday(Backend b, String list, JsonObject user, String dateField) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list(list)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("user_id").getAsString().equals(user.get("id").getAsString()) && r.has(dateField)
                    && r.get(dateField).getAsString().equals(today().toString())) out.add(r);
        }
        return out;
    }
}
