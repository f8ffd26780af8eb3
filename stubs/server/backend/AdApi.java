/*
 * Part of the backend stand-in: the ad server's risk check and ad records, and the app server's payment for a
 * watched rewarded video. A record's extra (Base64 JSON such as {"flag":"signin"}) says what the video was for;
 * each area registers what its flag pays in FLAGS, and a record with no flag pays config.ad_reward_coin. A record
 * keeps the day it was saved ("date") and, once paid, the day it was paid ("paid_date").
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class AdApi {
    /** What a flag pays: given the user and the decoded extra, the coins (it may also record the task done). */
    interface Reward { int pay(Backend b, JsonObject user, JsonObject extra); }

    static final Map<String, Reward> FLAGS = new HashMap<>();

    private AdApi() {
    }

    static void register(Backend b) {
        JsonObject config = b.db.getAsJsonObject("config");
        b.route("/api/risk/advert", c -> {
            JsonObject product = config.getAsJsonObject("ad_products").getAsJsonObject(c.param("product_id"));
            if (product == null) throw new Backend.Fail("广告位不存在");
            if (b.db.getAsJsonObject("ad_blocked_devices").has(c.param("imei"))) throw new Backend.Fail("当前设备存在风险，暂时无法观看广告");
            return Backend.obj("adpid", product.get("adpid").getAsString());
        });
        b.route("/api/ad_record/save", c -> {
            if (c.param("trans_id").isEmpty()) throw new Backend.Fail("缺少交易号");
            if (b.find("ad_records", "trans_id", c.param("trans_id")) != null) throw new Backend.Fail("广告记录已存在");
            b.list("ad_records").add(Backend.obj("trans_id", c.param("trans_id"), "user_id", c.param("uuid"),
                    "adpid", c.param("adpid"), "ecpm", c.param("ecpm"), "extra", decode(c.param("extra")),
                    "date", LocalDate.now().toString()));
            return null;
        });
        b.route("/api/user/getUserCoin", c -> {
            JsonObject user = c.user(), record = b.find("ad_records", "trans_id", c.param("trans_id"));
            if (record == null || !record.get("user_id").getAsString().equals(user.get("id").getAsString()))
                throw new Backend.Fail("没有找到这次广告的记录");
            if (!record.has("number")) { // paid once; asking again answers the same amount
                JsonObject extra = record.get("extra").isJsonObject() ? record.getAsJsonObject("extra") : new JsonObject();
                Reward reward = extra.has("flag") ? FLAGS.get(extra.get("flag").getAsString()) : null;
                int coins = reward != null ? reward.pay(b, user, extra) : config.get("ad_reward_coin").getAsInt();
                user.addProperty("coin_number", user.get("coin_number").getAsInt() + coins);
                record.addProperty("number", String.valueOf(coins));
                record.addProperty("paid_date", LocalDate.now().toString());
            }
            return Backend.obj("number", record.get("number").getAsString());
        });
    }

    /**
     * The app sends extra as URI-encoded Base64 of a JSON object, "" for none, or (the red packets) the SDK's own
     * extra text, which is kept as it came.
     */
    private static Object decode(String extra) {
        if (extra.isEmpty()) return null;
        try {
            String json = new String(Base64.getDecoder().decode(URLDecoder.decode(extra, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return extra;
        }
    }
}
