/*
 * Shows the user's drama viewing history from the drama SDK and opens a chosen drama in the detail
 * screen. The history is fetched again on every onResume, which builds a fresh adapter over the
 * returned list and attaches a click listener to it. A tap takes that item's id, asks the SDK for
 * the full drama record, and passes the first result to DramaDetailActivity through its companion
 * setters before starting it.
 */
package com.torlevia.xingdongxiazi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.adapter.WatchHistoryAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看历史
 */
public class WatchHistoryActivity extends BaseActivity {

    private ImageView back; //返回
    private RecyclerView history_list; //历史列表
    private WatchHistoryAdapter2 videoListAdapter; //历史列表Adapter
    private NavigationBarAdapter navigationBarAdapter;
    private LinearLayout main; //背景

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_history);

        main = findViewById(R.id.main);
        navigationBarAdapter = new NavigationBarAdapter(this, main, null, null, main);
        navigationBarAdapter.adaptNavigationBar();

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        history_list = findViewById(R.id.history_list);
        // The list is vertical; its adapter is only set once history arrives.
        history_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the list is rebuilt each time rather than once
        // in onCreate.
        getHistory();
    }

    private void getHistory() {
        DJXSdk.service().getDramaHistory(1, 20, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(@Nullable List<? extends DJXDrama> djxDramas, @org.jetbrains.annotations.Nullable DJXOthers djxOthers) {
                Log.e("hhy", "historySize=" + djxDramas.size());
                // Each refresh builds a new adapter and listener over the newly returned list,
                // replacing the previous ones.
                videoListAdapter = new WatchHistoryAdapter2(WatchHistoryActivity.this, djxDramas);
                history_list.setAdapter(videoListAdapter);
                videoListAdapter.setOnVideoClickListener(new WatchHistoryAdapter2.OnVideoClickListener() {
                    @Override
                    public void onVideoClick(int position) {
                        // The position is looked up in the same list this adapter was built from.
                        requestVideoInfo(djxDramas.get(position).id);
                    }
                });
            }

            @Override
            public void onError(@NonNull DJXError e) {
            }
        });
    }

    private void requestVideoInfo(Long videoId) {
        List<Long> videoList = new ArrayList<>();
        videoList.add(videoId);
        // The history entry is not opened directly; its id is sent back to the SDK to fetch the
        // drama record that the detail screen receives.
        DJXSdk.service().requestDrama(videoList, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(@Nullable List<? extends DJXDrama> result, @org.jetbrains.annotations.Nullable DJXOthers others) {
                // A null or empty reply opens nothing.
                if (result == null || result.isEmpty()) {
                    return;
                }
                Log.e("hhy", "videoInfo：" + result.get(0).toString());

                // Both values are set on the companion before startActivity, so they are in place
                // when the detail screen starts; the entry source is DEFAULT.
                DramaDetailActivity.Companion.setOuterDrama(result.get(0));
                DramaDetailActivity.Companion.setEnterFrom(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT);
                startActivity(new Intent(WatchHistoryActivity.this, DramaDetailActivity.class));
            }


            @Override
            public void onError(@NonNull DJXError e) {

            }
        });
    }

}
