/*
 * Opens the page named by the intent's url extra in a WebView, after clearing the view's cache,
 * disk files included, and its back history.
 */
package com.torlevia.xingdongxiazi.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.torlevia.xingdongxiazi.R;

/**
 * webview
 */
public class WebViewActivity extends BaseActivity {

    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webview = findViewById(R.id.webview);
        // 清除webview的缓存缓存和历史记录
        webview.clearCache(true);
        webview.clearHistory();

        String url = getIntent().getStringExtra("url");
        webview.loadUrl(url);
    }
}
