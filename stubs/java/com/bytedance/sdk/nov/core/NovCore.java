// Stand-in for the novel SDK's content service and widget factory: stories with their chapters and pages read
// from stories.json (class path, next to NovSdk), plus the user's bookshelf and read history, kept in memory.
package com.bytedance.sdk.nov.core;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.core.DramaCore;
import com.bytedance.sdk.djx.core.ListWidget;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.utils.HostContext;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.INovService;
import com.bytedance.sdk.nov.api.INovWidgetFactory;
import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NovCore implements INovService, INovWidgetFactory {
    public static final class Chapter {
        public final String title;
        public final List<String> pages;

        Chapter(String title, List<String> pages) {
            this.title = title;
            this.pages = pages;
        }
    }

    private static final NovCore INSTANCE = new NovCore();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<NovStory> stories = new ArrayList<>();
    private final Map<Long, List<Chapter>> chapters = new HashMap<>();
    /** Newest first. */
    private final List<NovStory> bookshelf = new ArrayList<>();
    private final List<NovStory> history = new ArrayList<>();
    /** Parameters of the readers opened, by the key in their intent. */
    private final Map<Integer, NovWidgetReaderParams> readers = new HashMap<>();

    public static NovCore get() {
        return INSTANCE;
    }

    public void load() {
        if (!stories.isEmpty()) {
            return;
        }
        try {
            JSONArray items = new JSONArray(DramaCore.readResource(NovSdk.class, "stories.json"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject o = items.getJSONObject(i);
                JSONArray chs = o.getJSONArray("chapters");
                List<Chapter> list = new ArrayList<>();
                for (int c = 0; c < chs.length(); c++) {
                    JSONObject ch = chs.getJSONObject(c);
                    JSONArray ps = ch.getJSONArray("pages");
                    List<String> pages = new ArrayList<>();
                    for (int p = 0; p < ps.length(); p++) {
                        pages.add(ps.getString(p));
                    }
                    list.add(new Chapter(ch.getString("title"), pages));
                }
                NovStory s = new NovStory(o.getLong("id"), o.getString("title"), o.getString("coverImage"),
                        o.getString("desc"), o.getString("categoryName"), list.size());
                stories.add(s);
                chapters.put(s.getId(), list);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("bad stories.json", e);
        }
    }

    public List<Chapter> chapters(NovStory story) {
        return chapters.get(story.getId());
    }

    public void opened(NovStory story) {
        remove(history, story);
        history.add(0, story);
    }

    public boolean onBookshelf(NovStory story) {
        for (NovStory s : bookshelf) {
            if (s.getId() == story.getId()) {
                return true;
            }
        }
        return false;
    }

    public void setOnBookshelf(NovStory story, boolean on) {
        remove(bookshelf, story);
        if (on) {
            bookshelf.add(0, story);
        }
    }

    NovWidgetReaderParams reader(int key) {
        return readers.get(key);
    }

    void readerClosed(int key) {
        readers.remove(key);
    }

    private static void remove(List<NovStory> list, NovStory story) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId() == story.getId()) {
                list.remove(i);
            }
        }
    }

    private void page(List<NovStory> all, int page, int count, INovCallback<List<NovStory>> cb) {
        int from = Math.max(0, (page - 1) * count);
        int to = Math.min(all.size(), from + count);
        List<NovStory> slice = from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>();
        boolean more = to < all.size();
        main.post(() -> cb.onSuccess(slice, new DJXOthers(more)));
    }

    @Override
    public void getStoryFavorite(int page, int count, INovCallback<List<NovStory>> callback) {
        page(bookshelf, page, count, callback);
    }

    @Override
    public void getStoryHistory(int page, int count, INovCallback<List<NovStory>> callback) {
        page(history, page, count, callback);
    }

    @Override
    public IDJXWidget createStoryHome(NovWidgetHomeParams params) {
        return new ListWidget(new ListWidget.Rows() {
            @Override
            public List<String> texts() {
                List<String> out = new ArrayList<>();
                for (NovStory s : stories) {
                    out.add(s.getTitle() + "\n" + s.getCategoryName() + " · 共" + s.getTotal() + "章\n" + s.getDesc());
                }
                return out;
            }

            @Override
            public void onClick(ListWidget list, int position) {
                openReader(new NovWidgetReaderParams(stories.get(position), params.config));
            }
        });
    }

    @Override
    public void openReader(NovWidgetReaderParams params) {
        int key = readers.size() + 1;
        while (readers.containsKey(key)) {
            key++;
        }
        readers.put(key, params);
        Intent intent = new Intent(HostContext.getContext(), NovReaderActivity.class)
                .putExtra(NovReaderActivity.EXTRA_KEY, key)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HostContext.getContext().startActivity(intent);
    }
}
