// Stand-in for the short-drama SDK's content service and widget factory: a catalog read from dramas.json
// (class path, next to DJXSdk) plus the user's favourites, watch history and unlocked episodes, kept in memory.
package com.bytedance.sdk.djx.core;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.IDJXWidgetFactory;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class DramaCore implements IDJXService, IDJXWidgetFactory {
    private static DramaCore instance = new DramaCore();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<DJXDrama> catalog = new ArrayList<>();
    /** Favourite drama ids, newest first. */
    private final List<Long> favorites = new ArrayList<>();
    /** Played dramas, newest first; index = last episode played, actionTime = when. */
    private final List<DJXDrama> history = new ArrayList<>();
    private final Map<Long, Set<Integer>> unlocked = new HashMap<>();

    public static DramaCore get() {
        return instance;
    }

    /** Forgets everything: the catalog is read again on the next start. */
    public static void reset() {
        instance = new DramaCore();
    }

    public static String readResource(Class<?> owner, String name) {
        try (InputStream in = owner.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException(name + " is not on the class path next to " + owner.getName());
            }
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void load() {
        if (!catalog.isEmpty()) {
            return;
        }
        try {
            JSONArray items = new JSONArray(readResource(DJXSdk.class, "dramas.json"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject o = items.getJSONObject(i);
                DJXDrama d = new DJXDrama();
                d.id = o.getLong("id");
                d.title = o.getString("title");
                d.coverImage = o.getString("coverImage");
                d.desc = o.getString("desc");
                d.type = o.getString("type");
                d.total = o.getInt("total");
                d.status = o.getInt("status");
                d.unlockIndex = d.total;
                d.favoriteCount = o.getInt("favoriteCount");
                catalog.add(d);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("bad dramas.json", e);
        }
    }

    // ---- state used by the widgets ----

    /** A copy of the drama carrying the user's last played episode, or null for an unknown id. */
    public DJXDrama find(long id) {
        for (DJXDrama d : catalog) {
            if (d.id == id) {
                return view(d);
            }
        }
        return null;
    }

    public List<DJXDrama> catalog() {
        return views(catalog);
    }

    /** The drama after this one in the catalog (wrapping round). */
    public DJXDrama nextOf(long id) {
        for (int i = 0; i < catalog.size(); i++) {
            if (catalog.get(i).id == id) {
                return view(catalog.get((i + 1) % catalog.size()));
            }
        }
        return view(catalog.get(0));
    }

    public boolean isUnlocked(long id, int episode) {
        Set<Integer> set = unlocked.get(id);
        return set != null && set.contains(episode);
    }

    /** Unlocks count episodes from episode on (not past the last one). */
    public void unlock(DJXDrama drama, int episode, int count) {
        Set<Integer> set = unlocked.get(drama.id);
        if (set == null) {
            set = new HashSet<>();
            unlocked.put(drama.id, set);
        }
        for (int e = episode; e < episode + count && e <= drama.total; e++) {
            set.add(e);
        }
    }

    /** Records that drama.index was played just now. */
    public void played(DJXDrama drama) {
        removeById(history, drama.id);
        DJXDrama h = drama.copy();
        h.actionTime = System.currentTimeMillis();
        history.add(0, h);
    }

    public boolean isFavorite(long id) {
        return favorites.contains(id);
    }

    public void setFavorite(DJXDrama drama, boolean favorite) {
        if (favorite == isFavorite(drama.id)) {
            return;
        }
        if (favorite) {
            favorites.add(0, drama.id);
        } else {
            favorites.remove(drama.id);
        }
        for (DJXDrama d : catalog) {
            if (d.id == drama.id) {
                d.favoriteCount += favorite ? 1 : -1;
                drama.favoriteCount = d.favoriteCount;
            }
        }
    }

    private DJXDrama view(DJXDrama d) {
        DJXDrama v = d.copy();
        for (DJXDrama h : history) {
            if (h.id == d.id) {
                v.index = h.index;
                v.actionTime = h.actionTime;
            }
        }
        return v;
    }

    private List<DJXDrama> views(List<DJXDrama> list) {
        List<DJXDrama> out = new ArrayList<>();
        for (DJXDrama d : list) {
            out.add(view(d));
        }
        return out;
    }

    private static void removeById(List<DJXDrama> list, long id) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).id == id) {
                list.remove(i);
            }
        }
    }

    private <T> void page(List<T> all, int page, int count, IDJXCallback<List<? extends T>> cb) {
        int from = Math.max(0, (page - 1) * count);
        int to = Math.min(all.size(), from + count);
        List<T> slice = from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>();
        boolean more = to < all.size();
        main.post(() -> cb.onSuccess(slice, new DJXOthers(more)));
    }

    // ---- IDJXService ----

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        page(views(catalog), page, count, callback);
    }

    /**
     * The order argument is ignored in this stub, so matches come back in catalog order; the SDK
     * sorts the results by it.
     */
    @Override
    public void requestDramaByCategory(String category, int page, int count, int order, IDJXCallback<List<? extends DJXDrama>> callback) {
        List<DJXDrama> found = new ArrayList<>();
        for (DJXDrama d : catalog) {
            if (d.type.equals(category)) {
                found.add(view(d));
            }
        }
        page(found, page, count, callback);
    }

    @Override
    public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
        List<String> types = new ArrayList<>();
        for (DJXDrama d : catalog) {
            if (!types.contains(d.type)) {
                types.add(d.type);
            }
        }
        main.post(() -> callback.onSuccess(types, new DJXOthers(false)));
    }

    @Override
    public void requestDrama(List<Long> ids, IDJXCallback<List<? extends DJXDrama>> callback) {
        List<DJXDrama> found = new ArrayList<>();
        for (Long id : ids) {
            DJXDrama d = find(id);
            if (d != null) {
                found.add(d);
            }
        }
        if (found.isEmpty()) {
            main.post(() -> callback.onError(new DJXError(-1, "drama not found: " + ids)));
        } else {
            main.post(() -> callback.onSuccess(found, new DJXOthers(false)));
        }
    }

    @Override
    public void searchDrama(String query, boolean fuzzy, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        List<DJXDrama> found = new ArrayList<>();
        for (DJXDrama d : catalog) {
            if (fuzzy ? d.title.contains(query) : d.title.equals(query)) {
                found.add(view(d));
            }
        }
        page(found, page, count, callback);
    }

    @Override
    public void getFavorList(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        List<DJXDrama> found = new ArrayList<>();
        for (Long id : favorites) {
            found.add(find(id));
        }
        page(found, page, count, callback);
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        List<DJXDrama> copies = new ArrayList<>();
        for (DJXDrama h : history) {
            copies.add(view(h));
        }
        page(copies, page, count, callback);
    }

    /** "k=v&...&nonce=..&timestamp=..&sign=<hex HMAC-SHA256 of the rest, keyed by secret>", keys sorted. */
    @Override
    public String getSignString(String secret, String nonce, long timestamp, Map<String, String> params) {
        Map<String, String> all = new TreeMap<>(params);
        all.put("nonce", nonce);
        all.put("timestamp", String.valueOf(timestamp));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return sb + "&sign=" + hex;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private DJXUser user;

    /**
     * This stub accepts any string that has an ouid pair and a sign pair, and it never checks the
     * signature. The SDK is different: it has the signed string verified before the login
     * succeeds.
     */
    @Override
    public void login(String signString, IDJXCallback<DJXUser> callback) {
        String ouid = null;
        for (String pair : signString.split("&")) {
            if (pair.startsWith("ouid=")) {
                ouid = pair.substring(5);
            }
        }
        if (ouid == null || !signString.contains("&sign=")) {
            main.post(() -> callback.onError(new DJXError(-2, "invalid sign string")));
            return;
        }
        DJXUser u = new DJXUser(ouid);
        user = u;
        main.post(() -> callback.onSuccess(u, new DJXOthers(false)));
    }

    @Override
    public void logout(IDJXCallback<DJXUser> callback) {
        DJXUser u = user;
        user = null;
        main.post(() -> callback.onSuccess(u, new DJXOthers(false)));
    }

    // ---- IDJXWidgetFactory ----

    @Override
    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        DJXDrama drama = find(params.id);
        drama.index = Math.max(1, params.index);
        return new DramaDetailWidget(params.detailConfig, drama);
    }

    @Override
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        ListWidget w = new ListWidget(catalogRows((list, d) -> list.push(new DramaDetailWidget(params.detailConfig, d))));
        if (!params.hideClose) {
            w.header("关闭", params.closeListener);
        }
        return w;
    }

    @Override
    public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
        ListWidget w = new ListWidget(catalogRows((list, d) -> {
            if (params.listener != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("drama_id", d.id);
                map.put("title", d.title);
                map.put("index", d.index);
                params.listener.onItemClick(d, map);
            }
            list.push(new DramaDetailWidget(params.detailConfig, d));
        }));
        if (params.showBackBtn) {
            w.header("返回", null);
        }
        return w;
    }

    private interface OnDrama {
        void open(ListWidget list, DJXDrama drama);
    }

    private ListWidget.Rows catalogRows(OnDrama onDrama) {
        return new ListWidget.Rows() {
            @Override
            public List<String> texts() {
                List<String> out = new ArrayList<>();
                for (DJXDrama d : catalog()) {
                    out.add(d.title + "\n" + d.type + " · " + (d.status == 0 ? "全" + d.total + "集" : "更新至" + d.unlockIndex + "集")
                            + " · " + d.favoriteCount + "人在追");
                }
                return out;
            }

            @Override
            public void onClick(ListWidget list, int position) {
                onDrama.open(list, catalog().get(position));
            }
        };
    }
}
