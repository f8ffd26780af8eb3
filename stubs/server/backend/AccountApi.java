/*
 * Part of the backend stand-in: config, sign-in with WeChat (WeChat itself is a sign-in service: a login code
 * maps to a WeChat account in data.json), the phone binding with its SMS code (the SMS gateway is a stand-in that
 * prints the code), the user's profile and WeChat binding, the device-risk server, and the web pages and the
 * update package that the app opens.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Random;
import java.util.UUID;

final class AccountApi {
    private AccountApi() {
    }

    /**
     * Binds each account route to a handler on b. The config object is fetched from b.db once,
     * here, so every handler below reads that same JsonObject and sees any change later made to it
     * in place.
     */
    static void register(Backend b) {
        JsonObject config = b.db.getAsJsonObject("config");
        b.route("/api/common/config", c -> { // the app downloads app_download_url as it comes: a full url on this server
            // The copy keeps the stored relative path untouched, so each request prefixes it once.
            // If the stored value is /download/app.apk, served below, the app gets b.url()
            // followed by that path.
            JsonObject out = config.deepCopy();
            out.addProperty("app_download_url", b.url() + config.get("app_download_url").getAsString());
            return out;
        });
        b.route("/api/user/getUserInfoByToken", c -> userInfo(b, c.user()));
        b.route("/api/user/wechatLogin", c -> wechatLogin(b, c));
        b.route("/api/sms/send", c -> {
            // matches needs the whole string to fit: a 1 and then exactly ten digits, eleven in
            // all. Any other input fails before a code is stored.
            if (!c.param("mobile").matches("1\\d{10}")) throw new Backend.Fail("手机号格式不正确");
            // nextInt(10000) gives 0 to 9999 and %04d pads it, so 42 becomes "0042". A second send
            // for the same number overwrites the first code, so only the latest one works.
            String captcha = String.format("%04d", new Random().nextInt(10000));
            b.db.getAsJsonObject("sms").addProperty(c.param("mobile"), captcha);
            System.out.println("[sms stand-in] code for " + c.param("mobile") + ": " + captcha);
            return new Backend.Ok("验证码已发送");
        });
        b.route("/api/user/bindMobile", c -> bindMobile(b, c));
        b.route("/api/user/checkAccount", c -> {
            // A user counts as WeChat-bound only when their openid matches a row in the wechat
            // table. Alipay is always reported as unbound.
            JsonObject user = c.user(), wx = b.find("wechat", "openid", user.get("openid").getAsString());
            int bound = wx != null ? 1 : 0;
            return Backend.obj("bind_weixin_open", bound, "bind_open", bound, "bind_alipay_open", 0,
                    "weixin_userinfo", wx == null ? null : Backend.obj("avatar", wx.get("avatar").getAsString(),
                            "openname", wx.get("openname").getAsString()));
        });
        // Hands back the configured risk_app_key element as is.
        b.route("/api/risk/getRiskKey", c -> config.get("risk_app_key"));
        b.route("/api/risk/device", c -> {
            // The risk SDK's device token is "<app key>:<device id>"; a device listed in risky_devices gets its verdict.
            String[] token = c.param("deviceToken").split(":", 2);
            JsonObject verdict = token.length == 2 && token[0].equals(config.get("risk_app_key").getAsString())
                    ? b.db.getAsJsonObject("risky_devices").getAsJsonObject(token[1]) : null;
            // Both outcomes are thrown as Fail with code 0. An unlisted device, or a token with
            // another app key, gets verdict 3 and the normal-device message.
            if (verdict == null) throw new Backend.Fail(0, "设备正常", 3);
            throw new Backend.Fail(0, verdict.get("msg").getAsString(), verdict.get("verdict").getAsInt());
        });
        b.route("/agreement", c -> page("用户协议", "使用本应用即表示您同意本协议。"));
        b.route("/privacy", c -> page("隐私政策", "我们仅收集提供服务所需的信息。"));
        // A fixed 64 KiB body of zero bytes, sent with the Android package MIME type.
        b.route("/download/app.apk", c -> new Backend.Raw(new byte[64 * 1024], "application/vnd.android.package-archive"));
    }

    /** What getUserInfoByToken answers: the user's own fields, the rules that config sets for every user and the VIP centre's fields. */
    static JsonObject userInfo(Backend b, JsonObject user) {
        // Works on a deep copy, so removing token and openid only hides them from the answer and
        // leaves the stored user intact.
        JsonObject data = user.deepCopy(), config = b.db.getAsJsonObject("config");
        data.remove("token");
        data.remove("openid");
        for (String k : new String[] {"withdraw_rule", "kf_ercode", "kf_tel", "shortplay_unlock"}) data.add(k, config.get(k));
        WalletApi.vipInfo(b, user, data);
        return data;
    }

    private static Object wechatLogin(Backend b, Backend.Call c) {
        // The login code must match a row of the wechat table; an unknown code fails before any
        // account is touched.
        JsonObject wx = b.find("wechat", "code", c.param("code"));
        if (wx == null) throw new Backend.Fail("微信授权码无效");
        String openid = wx.get("openid").getAsString();
        // An empty token, or one that matches no user, falls through to the sign-in path below
        // instead of failing.
        JsonObject signedIn = c.param("token").isEmpty() ? null : b.find("users", "token", c.param("token"));
        if (signedIn != null) { // binding WeChat to the signed-in user
            JsonObject other = b.find("users", "openid", openid);
            // The comparison is by reference against the row found by token. Binding the same
            // WeChat again to the same user passes and returns the caller's token unchanged.
            if (other != null && other != signedIn) throw new Backend.Fail("该微信已绑定其他账号");
            signedIn.addProperty("openid", openid);
            return Backend.obj("binding", 1, "token", c.param("token"), "openid", openid, "third_id", 0);
        }
        // A user who already has this openid and a non-empty mobile signs in at once. newToken
        // overwrites their previous token.
        JsonObject user = b.find("users", "openid", openid);
        if (user != null && !user.get("mobile").getAsString().isEmpty())
            return Backend.obj("binding", 1, "token", newToken(user), "openid", openid, "third_id", 0);
        // Otherwise, with no user or one still lacking a mobile, the openid is parked in third. A
        // repeat login reuses the same row, so third_id stays stable, and binding 0 tells the app
        // to bind a phone with it next.
        JsonObject third = b.find("third", "openid", openid);
        if (third == null) third = b.insert("third", Backend.obj("openid", openid));
        return Backend.obj("binding", 0, "token", "", "openid", openid, "third_id", third.get("id").getAsInt());
    }

    private static Object bindMobile(Backend b, Backend.Call c) {
        String mobile = c.param("mobile");
        JsonElement sent = b.db.getAsJsonObject("sms").get(mobile);
        // The code must equal the latest one sent to this mobile. It is removed only on success,
        // so it works once, while a wrong guess leaves it in place.
        if (sent == null || !sent.getAsString().equals(c.param("captcha"))) throw new Backend.Fail("验证码不正确");
        b.db.getAsJsonObject("sms").remove(mobile);
        JsonObject user;
        // On this path an existing user with this mobile is reused. Otherwise a new user is made
        // from the WeChat profile, with zero coins and money and an empty token.
        if (!c.param("third_id").isEmpty()) { // a WeChat account signing in for the first time
            JsonObject third = b.find("third", "id", c.param("third_id"));
            if (third == null) throw new Backend.Fail("微信账号不存在");
            user = b.find("users", "mobile", mobile);
            if (user == null) {
                JsonObject wx = b.find("wechat", "openid", third.get("openid").getAsString());
                user = b.insert("users", Backend.obj("nickname", wx.get("openname").getAsString(),
                        "avatar", wx.get("avatar").getAsString(), "mobile", mobile, "pid", 0, "is_fenxiao", 0,
                        "level", "0", "coin_number", 0, "money", "0.00", "token", ""));
            }
            user.addProperty("openid", third.get("openid").getAsString());
            // A fresh token is always issued here, so the token in the answer signs this account
            // in.
            newToken(user);
        } else {
            // Binding a phone to the signed-in user fails if any user already holds that mobile.
            user = c.user();
            if (b.find("users", "mobile", mobile) != null) throw new Backend.Fail("该手机号已绑定其他账号");
            user.addProperty("mobile", mobile);
        }
        // On the signed-in path the user's existing token is returned unchanged.
        return new Backend.Ok("绑定成功", Backend.obj("token", user.get("token").getAsString(), "id", user.get("id").getAsInt(), "mobile", mobile));
    }

    private static String newToken(JsonObject user) {
        // A random UUID replaces any earlier token, so older tokens for this user stop matching in
        // find.
        user.addProperty("token", UUID.randomUUID().toString());
        return user.get("token").getAsString();
    }

    private static Backend.Raw page(String title, String text) {
        // Wraps the title in h3 and the text in p to form the HTML body.
        return Backend.html("<h3>" + title + "</h3><p>" + text + "</p>");
    }
}
