/*
 * Runs a timed page-visit task: it loads the url extra in a WebView and counts down from 30
 * seconds with a Handler, showing the remaining seconds. When the count reaches zero it shows a
 * success text, posts the token once to the visit-site endpoint, then toasts the server's msg.
 * onDestroy removes pending messages, so leaving early stops the countdown before any reward
 * request.
 */
package com.torlevia.xingdongxiazi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.BaseDto;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动任务
 */
public class WebViewTaskActivity extends BaseActivity {

    private WebView web_view;
    private TextView timeText; //时间栏
    /**
     * Seconds left; each handler message takes one off.
     */
    private int time = 30;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (web_view != null) {
            web_view.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_task);

        timeText = findViewById(R.id.time);
        timeText.setText(time + "");

        web_view = findViewById(R.id.web_view);
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回true表示应用程序本身处理导航
                view.loadUrl(url);
                return true;
            }
        });
        Log.e("hhy", "传递url:" + getIntent().getStringExtra("url"));
        web_view.loadUrl(getIntent().getStringExtra("url"));
        // Starts the countdown; the first tick lands one second after creation.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Created with the object, before onCreate runs, and bound to the looper of the thread that
     * constructs the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            time--;
            // Starting from 30, the first tick shows 29 and the thirtieth tick brings time to 0,
            // about 30 seconds in; that tick schedules no further message, so the reward is
            // requested exactly once.
            if (time > 0) {
                timeText.setText(time + "");
                handler.sendEmptyMessageDelayed(1, 1000);
            } else if (time == 0) {
                timeText.setText("奖励获取成功");
                requestReward();
            }
        }
    };

    private void requestReward() {
        OkHttpManager httpManager = OkHttpManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("token", MyApplication.sharedPreferences.getString("token", ""));
        httpManager.postForm(MyApplication.IPString + "/api/common/visitsite", map, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("hhy", "requestSign=" + result);
                BaseDto baseDto = new Gson().fromJson(result, BaseDto.class);
                if (baseDto != null) {
                    Toast.makeText(WebViewTaskActivity.this, baseDto.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
