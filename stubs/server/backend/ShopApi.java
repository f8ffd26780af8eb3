/*
 * Part of the backend stand-in: the shop (banners, categories, products, the address book with its
 * province/city/district list, orders and their states), seeded from shop.json. WeChat Pay is a billing service: its
 * stand-in hands out a signed prepay request and never reports a payment, so an order stays unpaid; only a test's
 * own call to markPaid marks one paid.
 * Order states: 1 unpaid, 2 paid (waiting for delivery), 3 delivered (waiting for receipt), 4 received (to comment),
 * 9 cancelled.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Binds the unishop routes on a Backend to handlers that read request parameters through
 * Backend.Call, pick rows out of the Backend's JSON lists and change those rows in place, so
 * stock, order state, addresses and comments persist from one call to the next. An order is
 * previewed by order/create and made by order/submit in state 1. After markPaid, the state-checked
 * routes move it on: received goes from 3 to 4, and comment works only in 4.
 */
public final class ShopApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Asia/Shanghai"));
    /** What each order tab (getOrders' type) lists, and what order/count counts under each name. */
    private static final List<Predicate<JsonObject>> TYPES = List.of(o -> true, o -> state(o) == 1, o -> state(o) == 2,
            o -> state(o) == 3, o -> state(o) == 4 && num(o, "commentedtime") == 0, o -> num(o, "refund_status") > 0);
    private static final Map<String, Integer> COUNTS = Map.of("unpaid", 1, "undelivered", 2, "unreceived", 3, "uncomment", 4, "refund", 5);

    private ShopApi() {
    }

    static void register(Backend b) {
        b.route("/addons/unishop/ads/index", c -> sorted(rows(b, "shop_banners",
                o -> o.get("position").getAsString().equals(c.param("position")) && num(o, "status") == 1), "weigh"));
        b.route("/addons/unishop/category/menu", c -> sorted(rows(b, "shop_categories", o -> str(o, "flag").contains("index")), "weigh"));
        b.route("/addons/unishop/category/all", c -> sorted(rows(b, "shop_categories", o -> true), "weigh"));
        b.route("/addons/unishop/category/sCate", c -> sorted(rows(b, "shop_categories",
                o -> o.get("pid").getAsString().equals(c.param("cate_id"))), "weigh"));
        b.route("/addons/unishop/product/lists", c -> productList(b, c));
        b.route("/addons/unishop/product/detail", c -> {
            JsonObject p = product(b, c.param("id"));
            p.addProperty("look", num(p, "look") + 1);
            return detail(b, p);
        });
        b.route("/addons/unishop/address/area", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : rows(b, "shop_areas", o -> o.get("pid").getAsString().equals(c.param("pid").isEmpty() ? "0" : c.param("pid"))))
                out.add(Backend.obj("id", num(a, "id"), "label", str(a, "name"), "pid", num(a, "pid"), "value", a.get("id").getAsString()));
            return out;
        });
        b.route("/addons/unishop/address/all", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : rows(b, "shop_addresses", own(c.user()))) out.add(address(b, a));
            return out;
        });
        b.route("/addons/unishop/address/add", c -> {
            JsonObject a = Backend.obj("user_id", num(c.user(), "id"), "createtime", now());
            saveAddress(b, c, a);
            b.insert("shop_addresses", a);
            return new Backend.Ok("添加成功");
        });
        b.route("/addons/unishop/address/edit", c -> {
            saveAddress(b, c, mine(b, "shop_addresses", c.param("id"), c.user(), "收货地址不存在"));
            return new Backend.Ok("修改成功");
        });
        b.route("/addons/unishop/address/delete", c -> {
            b.list("shop_addresses").remove(mine(b, "shop_addresses", c.param("id"), c.user(), "收货地址不存在"));
            return new Backend.Ok("删除成功");
        });
        b.route("/addons/unishop/order/create", c -> create(b, c));
        b.route("/addons/unishop/order/submit", c -> submit(b, c));
        b.route("/addons/unishop/pay/weixinpay", c -> {
            JsonObject o = order(b, c, 1, "订单不是待付款状态");
            String nonce = UUID.randomUUID().toString().replace("-", ""), time = String.valueOf(now());
            String partner = b.db.getAsJsonObject("config").get("wechat_mch_id").getAsString(), prepay = "wx" + nonce.substring(0, 28);
            o.addProperty("prepay_id", prepay);
            // The sign covers only noncestr, partnerid, prepayid and timestamp, with no key
            // appended, and is lowercase hex. A WeChat Pay APP payment sign (API v2) also covers
            // appid and package=Sign=WXPay, appends &key= with the merchant API key, and is
            // uppercase MD5.
            return Backend.obj("partnerid", partner, "prepayid", prepay, "noncestr", nonce, "timestamp", time,
                    "sign", md5("noncestr=" + nonce + "&partnerid=" + partner + "&prepayid=" + prepay + "&timestamp=" + time));
        });
        b.route("/addons/unishop/order/count", c -> {
            JsonObject out = new JsonObject();
            List<JsonObject> mine = rows(b, "shop_orders", own(c.user()));
            COUNTS.forEach((name, type) -> out.addProperty(name, mine.stream().filter(TYPES.get(type)).count()));
            return out;
        });
        b.route("/addons/unishop/order/getOrders", c -> {
            int type = c.intParam("type", 0), page = c.intParam("page", 1), size = c.intParam("pagesize", 20);
            List<JsonObject> mine = rows(b, "shop_orders", own(c.user()).and(TYPES.get(type)));
            mine.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createtime")).reversed());
            JsonArray out = new JsonArray();
            mine.stream().skip((long) (page - 1) * size).limit(size).forEach(o -> out.add(orderOut(o, false)));
            return out;
        });
        b.route("/addons/unishop/order/detail", c -> orderOut(order(b, c, 0, null), true));
        b.route("/addons/unishop/order/cancel", c -> {
            JsonObject o = order(b, c, 1, "只有待付款的订单可以取消");
            o.addProperty("state", 9);
            JsonObject p = product(b, o.get("product_id").getAsString());
            p.addProperty("stock", num(p, "stock") + num(o, "number"));
            return new Backend.Ok("订单已取消", true);
        });
        b.route("/addons/unishop/order/refund", c -> {
            JsonObject o = order(b, c, 2, "该订单不能申请退款");
            if (num(o, "refund_status") > 0) throw new Backend.Fail("已申请退款，请等待商家处理");
            if (!c.param("order_product_id").equals(o.get("id").getAsString())) throw new Backend.Fail("订单商品不存在");
            if (c.param("reason_type").isEmpty()) throw new Backend.Fail("请填写退款原因");
            try {
                if (new BigDecimal(c.param("amount")).compareTo(new BigDecimal(str(o, "total_price"))) > 0) throw new Backend.Fail("退款金额不能大于实付金额");
            } catch (NumberFormatException e) {
                throw new Backend.Fail("退款金额不正确");
            }
            o.addProperty("refund_status", 1);
            o.add("refund", Backend.obj("amount", c.param("amount"), "service_type", c.intParam("service_type", 0),
                    "receiving_status", c.intParam("receiving_status", 0), "reason_type", c.param("reason_type"), "refund_explain", c.param("refund_explain")));
            return new Backend.Ok("退款申请已提交，请等待商家处理");
        });
        b.route("/addons/unishop/order/received", c -> {
            JsonObject o = order(b, c, 3, "订单不是待收货状态");
            o.addProperty("state", 4);
            o.addProperty("receivedtime", now());
            return new Backend.Ok("已确认收货");
        });
        b.route("/addons/unishop/order/comment", c -> {
            JsonObject o = order(b, c, 4, "订单不能评价");
            int rate = c.intParam("rate", 0);
            if (num(o, "commentedtime") > 0) throw new Backend.Fail("已评价过了");
            if (!c.param("product_id").equals(o.get("product_id").getAsString())) throw new Backend.Fail("订单商品不存在");
            if (rate < 1 || rate > 5) throw new Backend.Fail("请选择1到5星评分");
            if (c.param("comment").isEmpty()) throw new Backend.Fail("请输入评价内容");
            o.addProperty("commentedtime", now());
            b.insert("shop_comments", Backend.obj("order_id", num(o, "id"), "product_id", num(o, "product_id"), "user_id", num(o, "user_id"),
                    "rate", rate, "anonymous", c.param("anonymous").equals("1") ? 1 : 0, "comment", c.param("comment"), "createtime", now()));
            return new Backend.Ok("评价成功");
        });
    }

    /** For tests only (never routed): WeChat Pay's notice that the order was paid. */
    public static void markPaid(Backend b, String orderId) {
        synchronized (b) {
            JsonObject o = b.find("shop_orders", "id", orderId);
            if (o == null || state(o) != 1) throw new IllegalStateException("order " + orderId + " is not unpaid");
            o.addProperty("state", 2);
            o.addProperty("paidtime", now());
            JsonObject p = b.find("shop_products", "id", o.get("product_id").getAsString());
            p.addProperty("sales", num(p, "sales") + num(o, "number"));
        }
    }

    private static Object productList(Backend b, Backend.Call c) {
        String keywords = c.param("keywords"), cate = c.param("cate_id"), by = c.param("by").isEmpty() ? "weigh" : c.param("by");
        List<JsonObject> found = rows(b, "shop_products", p -> str(p, "title").contains(keywords) && (cate.isEmpty()
                || p.get("category_id").getAsString().equals(cate) || b.find("shop_categories", "id", num(p, "category_id")).get("pid").getAsString().equals(cate)));
        found.sort(Comparator.comparing((JsonObject p) -> p.get(by).getAsBigDecimal()));
        if (!c.param("desc").equals("asc")) Collections.reverse(found);
        int page = c.intParam("page", 1), size = c.intParam("pagesize", 10);
        JsonArray out = new JsonArray();
        found.stream().skip((long) (page - 1) * size).limit(size).forEach(p -> out.add(Backend.obj("product_id", p.get("id").getAsString(),
                "title", str(p, "title"), "image", image(p), "sales_price", str(p, "sales_price"), "market_price", str(p, "market_price"),
                "coin", num(p, "coin"), "sales", num(p, "sales"))));
        if (out.isEmpty()) throw new Backend.Fail(page > 1 ? "没有更多商品了" : "没有找到相关商品");
        return out;
    }

    private static JsonObject detail(Backend b, JsonObject p) {
        JsonObject d = p.deepCopy(), delivery = b.find("shop_delivery", "id", num(p, "delivery_id"));
        d.remove("id");
        d.remove("images");
        d.addProperty("product_id", p.get("id").getAsString());
        d.addProperty("image", image(p));
        d.add("images_text", p.get("images"));
        d.addProperty("sales", p.get("sales").getAsString());
        d.addProperty("look", p.get("look").getAsString());
        d.addProperty("area_content", str(delivery, "area_content"));
        d.add("coupon", new JsonArray());
        d.add("spec_table_list", new JsonArray());
        d.addProperty("use_spec", 0);
        d.add("evaluate_data", evaluate(b, num(p, "id")));
        return d;
    }

    private static JsonObject evaluate(Backend b, long productId) {
        List<JsonObject> comments = rows(b, "shop_comments", o -> num(o, "product_id") == productId);
        long sum = comments.stream().mapToLong(o -> num(o, "rate")).sum();
        return Backend.obj("count", comments.size(), "avg", comments.isEmpty() ? 0 : sum / comments.size());
    }

    private static Object create(Backend b, Backend.Call c) {
        JsonObject user = c.user(), p = product(b, c.param("id"));
        if (num(p, "stock") <= 0) throw new Backend.Fail("商品已售罄");
        List<JsonObject> mine = rows(b, "shop_addresses", own(user));
        if (mine.isEmpty()) throw new Backend.Fail("请先添加收货地址");
        JsonObject address = mine.stream().filter(a -> num(a, "is_default") == 1).findFirst().orElse(mine.get(0));
        JsonArray delivery = new JsonArray(), product = new JsonArray();
        delivery.add(b.find("shop_delivery", "id", num(p, "delivery_id")));
        product.add(Backend.obj("id", p.get("id").getAsString(), "title", str(p, "title"), "image", image(p), "spec", "",
                "number", 1, "stock", num(p, "stock"), "sales", num(p, "sales"), "score", p.get("coin").getAsString(),
                "sales_price", p.get("sales_price").getAsDouble(), "market_price", p.get("market_price").getAsDouble()));
        return Backend.obj("address", address(b, address), "coupon", new JsonArray(), "delivery", delivery, "product", product);
    }

    private static Object submit(Backend b, Backend.Call c) {
        JsonObject user = c.user(), p = product(b, c.param("product_id"));
        JsonObject address = mine(b, "shop_addresses", c.param("address_id"), user, "收货地址不存在");
        JsonObject delivery = b.find("shop_delivery", "id", c.param("delivery_id"));
        int number = c.intParam("number", 0);
        if (delivery == null) throw new Backend.Fail("配送方式不存在");
        if (number < 1) throw new Backend.Fail("购买数量不正确");
        if (number > num(p, "stock")) throw new Backend.Fail("库存不足");
        p.addProperty("stock", num(p, "stock") - number);
        BigDecimal price = p.get("sales_price").getAsBigDecimal(), fee = delivery.get("first_fee").getAsBigDecimal();
        BigDecimal orderPrice = price.multiply(BigDecimal.valueOf(number));
        long time = now();
        JsonObject o = b.insert("shop_orders", Backend.obj("user_id", num(user, "id"), "state", 1, "product_id", num(p, "id"),
                "title", str(p, "title"), "image", image(p), "spec", c.param("spec"), "number", number, "price", str(p, "sales_price"),
                "order_price", orderPrice.toPlainString(), "delivery_price", fee.toPlainString(), "total_price", orderPrice.add(fee).toPlainString(),
                "coin", num(p, "coin") * number, "remark", c.param("remark"), "createtime", time, "paidtime", 0, "deliveredtime", 0,
                "receivedtime", 0, "commentedtime", 0, "refund_status", 0, "express_company", "", "express_number", "",
                "delivery", Backend.obj("username", str(address, "name"), "mobile", str(address, "mobile"),
                        "address", region(b, address) + " " + str(address, "address"))));
        o.addProperty("out_trade_no", "SO" + time + String.format("%04d", num(o, "id")));
        return Backend.obj("order_id", o.get("id").getAsString(), "out_trade_no", str(o, "out_trade_no"));
    }

    /** An order as getOrders (OrderData) or order/detail (OrderDetail) answers it. */
    private static JsonObject orderOut(JsonObject o, boolean detail) {
        boolean paid = num(o, "paidtime") > 0;
        JsonObject item = Backend.obj("id", o.get("product_id").getAsString(), "order_product_id", num(o, "id"), "title", str(o, "title"),
                "image", str(o, "image"), "spec", str(o, "spec"), "number", num(o, "number"), "price", str(o, "price"),
                "evaluate", num(o, "commentedtime") > 0, "refund", num(o, "refund_status") > 0);
        JsonArray products = new JsonArray();
        products.add(item);
        JsonObject out = Backend.obj("order_id", o.get("id").getAsString(), "out_trade_no", str(o, "out_trade_no"), "state", state(o),
                "status", 1, "order_price", str(o, "order_price"), "delivery_price", str(o, "delivery_price"), "discount_price", "0.00",
                "total_price", str(o, "total_price"), "coin", num(o, "coin"), "remark", str(o, "remark"), "pay_type", paid ? 3 : 0,
                "ip", "", "createtime", time(o, "createtime"), "updatetime", num(o, "createtime"), "products", products,
                "have_paid", paid ? 1 : 0, "have_delivered", num(o, "deliveredtime") > 0 ? 1 : 0, "have_received", num(o, "receivedtime") > 0 ? 1 : 0,
                "have_commented", num(o, "commentedtime") > 0 ? 1 : 0, "refund_status", num(o, "refund_status"),
                "had_refund", num(o, "refund_status") > 0 ? 1 : 0, "refund_status_text", num(o, "refund_status") > 0 ? "退款申请中" : "");
        if (!detail) {
            out.add("extend", Backend.obj("express_company", str(o, "express_company"), "express_number", str(o, "express_number")));
            return out;
        }
        out.add("delivery", o.get("delivery"));
        for (String k : new String[] {"express_company", "express_number"}) out.addProperty(k, str(o, k));
        out.addProperty("express", str(o, "express_company"));
        out.addProperty("pay_type_text", paid ? "微信支付" : "未支付");
        for (String k : new String[] {"paidtime", "deliveredtime", "receivedtime", "commentedtime"}) out.addProperty(k, time(o, k));
        return out;
    }

    private static void saveAddress(Backend b, Backend.Call c, JsonObject a) {
        JsonObject province = b.find("shop_areas", "id", c.param("province_id")), city = b.find("shop_areas", "id", c.param("city_id")),
                area = b.find("shop_areas", "id", c.param("area_id"));
        if (c.param("name").isEmpty()) throw new Backend.Fail("请输入收货人姓名");
        if (!c.param("mobile").matches("1\\d{10}")) throw new Backend.Fail("手机号格式不正确");
        if (c.param("address").isEmpty()) throw new Backend.Fail("请输入详细地址和门牌号");
        if (province == null || city == null || area == null || num(province, "pid") != 0
                || num(city, "pid") != num(province, "id") || num(area, "pid") != num(city, "id")) throw new Backend.Fail("请选择正确的省市区");
        boolean isDefault = c.param("is_default").equals("1");
        if (isDefault) rows(b, "shop_addresses", own(c.user())).forEach(o -> o.addProperty("is_default", 0));
        for (String k : new String[] {"name", "mobile", "address"}) a.addProperty(k, c.param(k));
        for (String k : new String[] {"province_id", "city_id", "area_id"}) a.addProperty(k, c.intParam(k, 0));
        a.addProperty("is_default", isDefault ? 1 : 0);
        a.addProperty("updatetime", now());
    }

    private static JsonObject address(Backend b, JsonObject a) {
        JsonObject out = a.deepCopy();
        for (String level : new String[] {"province", "city", "area"}) {
            JsonObject r = b.find("shop_areas", "id", num(a, level + "_id"));
            out.add(level, Backend.obj("id", num(r, "id"), "name", str(r, "name")));
        }
        return out;
    }

    private static String region(Backend b, JsonObject a) {
        List<String> names = new ArrayList<>();
        for (String level : new String[] {"province_id", "city_id", "area_id"}) names.add(str(b.find("shop_areas", "id", num(a, level)), "name"));
        return String.join(" ", names);
    }

    /** The signed-in user's order named by order_id, which must be in the given state (0: any). */
    private static JsonObject order(Backend b, Backend.Call c, int state, String wrongState) {
        JsonObject o = mine(b, "shop_orders", c.param("order_id"), c.user(), "订单不存在");
        if (state != 0 && state(o) != state) throw new Backend.Fail(wrongState);
        return o;
    }

    private static JsonObject mine(Backend b, String list, String id, JsonObject user, String missing) {
        JsonObject o = b.find(list, "id", id);
        if (o == null || num(o, "user_id") != num(user, "id")) throw new Backend.Fail(missing);
        return o;
    }

    private static JsonObject product(Backend b, String id) {
        JsonObject p = b.find("shop_products", "id", id);
        if (p == null) throw new Backend.Fail("商品不存在");
        return p;
    }

    private static Predicate<JsonObject> own(JsonObject user) {
        return o -> num(o, "user_id") == num(user, "id");
    }

    private static List<JsonObject> rows(Backend b, String list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list(list)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** The rows, highest field first (ties by id). */
    private static JsonArray sorted(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, field)).reversed().thenComparingLong(o -> num(o, "id")));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static String image(JsonObject p) {
        return p.getAsJsonArray("images").get(0).getAsString();
    }

    private static int state(JsonObject o) {
        return o.get("state").getAsInt();
    }

    private static long num(JsonObject o, String k) {
        return o.get(k).getAsLong();
    }

    private static String str(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    private static String time(JsonObject o, String k) {
        return num(o, k) == 0 ? "" : TIME.format(Instant.ofEpochSecond(num(o, k)));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String md5(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
