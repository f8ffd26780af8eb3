// Stand-in for the content SDKs' analytics uploader: events go to the log instead of an analytics server.
package com.bytedance.sdk.djx.net.log;

import android.util.Log;

import org.json.JSONObject;

public enum Upload4AppLog {
    DEFAULT;

    public void send(String event, String category, JSONObject params, JSONObject extra) {
        Log.i("DJXAppLog", event + " " + params);
    }
}
