// Stand-in for the novel SDK's data service: the user's bookshelf and read history (pages are 1-based).
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.List;

public interface INovService {
    void getStoryFavorite(int page, int count, INovCallback<List<NovStory>> callback);

    /** Most recently opened first. */
    void getStoryHistory(int page, int count, INovCallback<List<NovStory>> callback);
}
