// Stand-in for the novel SDK's widget factory.
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;

public interface INovWidgetFactory {
    /** The book city: the story list; a tapped story opens the reader. */
    IDJXWidget createStoryHome(NovWidgetHomeParams params);

    /** Starts the reader activity (com.bytedance.sdk.nov.core.NovReaderActivity). */
    void openReader(NovWidgetReaderParams params);
}
