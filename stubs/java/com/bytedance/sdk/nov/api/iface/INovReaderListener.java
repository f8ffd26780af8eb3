// Stand-in for the novel SDK's reader listener. Map keys: "storyInfo" (NovStory), "chapterId" (String),
// "pageIndex" (Integer).
package com.bytedance.sdk.nov.api.iface;

import android.app.Activity;

import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.Map;

import kotlin.Pair;

public interface INovReaderListener {
    /** The reader opened, before any page is laid out: {"storyInfo"}. */
    void onEnter(Map<String, ?> data);

    /** Back pressed while isDelegateBackPressed(); callback.onBack() closes the reader. */
    void onBackPressed(Activity activity, NovStory story, INovBackCallback callback);

    /** The reader is closing: {"storyInfo"}. */
    void onExit(Map<String, ?> data);

    /**
     * The user moves to another chapter: {"storyInfo", "chapterId"}. Returns (selected chapter locked, first
     * locked chapter id) or null; when the selected chapter is locked the reader goes to the first locked one.
     */
    Pair<Boolean, String> onChapterSelected(Map<String, ?> data);

    /** A page is shown: {"storyInfo", "chapterId", "pageIndex"}. */
    void onPageSelected(Map<String, ?> data);

    boolean isDelegateBackPressed();

    /** Next was pressed on the last page: {"storyInfo"}. */
    void onBookEnd(Map<String, ?> data);

    interface INovBackCallback {
        void onBack();
    }
}
