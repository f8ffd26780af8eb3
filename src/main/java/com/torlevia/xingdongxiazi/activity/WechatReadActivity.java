/*
 * Shows a web page from the url extra with JavaScript enabled and routes every link the page
 * follows through its client. Links whose url does not contain the keyword extra load in the same
 * view; links that do contain it go to another app through an ACTION_VIEW intent. The WebView is
 * paused and resumed along with the activity.
 */
package com.torlevia.xingdongxiazi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;

/**
 * 微信阅读
 */
public class WechatReadActivity extends BaseActivity {

    private WebView web_view;
    private String keyword;
    private NavigationBarAdapter navigationBarAdapter;
    private RelativeLayout main; //背景

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_read);

        main = findViewById(R.id.main);
        navigationBarAdapter = new NavigationBarAdapter(this, main, null, null, main);
        navigationBarAdapter.adaptNavigationBar();

        keyword = getIntent().getStringExtra("keyword");
        web_view = findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.setWebViewClient(web_view_client);
        Log.e("hhy", getIntent().getStringExtra("url"));
        web_view.loadUrl(getIntent().getStringExtra("url"));
        web_view.canGoBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        web_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        web_view.onPause();
    }

    private WebViewClient web_view_client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("hhy", "重定向url:" + url);
            // Any url containing the keyword, even inside a longer string, goes outside; all
            // others stay here.
            if (!url.contains(keyword)) {
                view.loadUrl(url);
            } else {
                // 含关键字的链接交给外部应用打开
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("hhy", e.getMessage());
                }
            }
            // True in both branches, so the WebView never loads the request on its own; the first
            // branch loads it explicitly.
            return true;
        }
    };
}
