/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on this machine that keeps its
 * state in memory, seeded from data.json and each area's .json beside it, and answers in the envelope the app parses:
 * {"code":1,"msg":"...","time":"...","data":...}, where code 1 is success. Each area of the app registers its
 * paths in a class of its own (AccountApi, ...). It answers the ad and risk server's paths too.
 * Images are kept as /uploads/... paths, answered as full URLs on this server (the app hands them to Glide as they
 * come), and each /uploads/ path serves a plain small PNG.
 * Run alone: java backend.Backend [port]   (default 8080)
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import javax.imageio.ImageIO;

public class Backend {
    /** One path's answer: the envelope's data (a JsonElement, a bean, a String or null), or a {@link Raw} body. */
    public interface Route { Object handle(Call call); }

    /** Ends a request with a code other than 1, the message the app shows and, rarely, data. */
    public static class Fail extends RuntimeException {
        final int code;
        final Object data;
        public Fail(String msg) { this(0, msg); }
        public Fail(int code, String msg) { this(code, msg, null); }
        public Fail(int code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    /** A success that says something: code 1 with the message the app shows, and data. */
    public static class Ok {
        final String msg; final Object data;
        public Ok(String msg) { this(msg, null); }
        public Ok(String msg, Object data) { this.msg = msg; this.data = data; }
    }

    /** A body sent as it is (a file the app downloads or plays). */
    public static class Raw {
        final byte[] bytes; final String type;
        public Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    /** One request: its path and its form or query parameters. */
    public class Call {
        public final String path;
        public final Map<String, String> params;
        Call(String path, Map<String, String> params) { this.path = path; this.params = params; }

        public String param(String name) { return params.getOrDefault(name, ""); }

        public int intParam(String name, int dflt) {
            try { return Integer.parseInt(param(name).trim()); } catch (NumberFormatException e) { return dflt; }
        }

        /** The signed-in user that the "token" parameter names. */
        public JsonObject user() {
            JsonObject u = find("users", "token", param("token"));
            if (u == null || param("token").isEmpty()) throw new Fail(401, "请先登录");
            return u;
        }
    }

    private static final String UPLOADS = "/uploads/";
    /** What every /uploads/ path serves: a plain 64x64 light grey PNG. */
    private static final byte[] PNG = png(64, 0xDDDDDD);

    public final JsonObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;

    public Backend() {
        db = new JsonObject();
        for (String seed : new String[] {"data.json", "shop.json", "rewards.json", "wallet.json", "content.json"}) {
            InputStream in = Backend.class.getResourceAsStream(seed);
            if (in == null) continue;
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> db.add(e.getKey(), e.getValue()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        AccountApi.register(this);
        AdApi.register(this);
        ShopApi.register(this);
        RewardApi.register(this);
        WalletApi.register(this);
        ContentApi.register(this);
        route(UPLOADS, c -> new Raw(PNG, "image/png"));
    }

    public void route(String path, Route route) { routes.put(path, route); }

    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    /** The address the app's IPString and AdIPString point at. */
    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String path = ex.getRequestURI().getPath();
        Route route = routes.get(path.startsWith(UPLOADS) ? UPLOADS : path);
        byte[] body; String type = "application/json; charset=utf-8";
        int status = 200;
        if (route == null) {
            status = 404;
            body = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            Object out;
            synchronized (this) {
                try {
                    Object data = route.handle(new Call(path, params));
                    out = data instanceof Raw ? data
                            : data instanceof Ok ? envelope(1, ((Ok) data).msg, ((Ok) data).data) : envelope(1, "ok", data);
                } catch (Fail f) {
                    out = envelope(f.code, f.getMessage(), f.data);
                }
                if (out instanceof JsonObject) out = fullUrls(((JsonObject) out).deepCopy()); // a copy: data may be the state itself
            }
            if (out instanceof Raw) {
                body = ((Raw) out).bytes;
                type = ((Raw) out).type;
            } else {
                body = out.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        o.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return o;
    }

    /** Turns each /uploads/ path in an answer into a full URL on this server, as the real server answers images. */
    private JsonElement fullUrls(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(kv -> kv.setValue(fullUrls(kv.getValue())));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, fullUrls(e.getAsJsonArray().get(i)));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith(UPLOADS)) return new JsonPrimitive(url() + e.getAsString());
        return e;
    }

    // ---- the state ----

    public JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The first object of a list whose field equals the value (compared as text), or null. */
    public JsonObject find(String list, String field, Object value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** Adds an object to a list with the next free "id", and returns it. */
    public JsonObject insert(String list, JsonObject o) {
        int id = 0;
        for (JsonElement e : list(list)) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        o.addProperty("id", id + 1);
        list(list).add(o);
        return o;
    }

    /** A web page that the app opens in a WebView. */
    public static Raw html(String body) {
        String html = "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        return new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** A PNG of one colour. */
    private static byte[] png(int size, int rgb) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A JSON object from name/value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        return o;
    }

    public static void main(String[] args) throws IOException {
        Backend b = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + b.url());
    }
}
