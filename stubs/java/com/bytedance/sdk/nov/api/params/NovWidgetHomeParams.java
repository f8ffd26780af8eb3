// Stand-in for the novel SDK's book-city parameters; config is used for every reader opened from it.
package com.bytedance.sdk.nov.api.params;

public class NovWidgetHomeParams {
    public final NovReaderConfig config;

    public NovWidgetHomeParams(NovReaderConfig config) {
        this.config = config;
    }
}
