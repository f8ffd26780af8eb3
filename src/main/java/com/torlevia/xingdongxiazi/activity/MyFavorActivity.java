/*
 * Shows the user's favorited dramas in a three-column grid. The first page is loaded from the DJX
 * SDK service into a WatchHistoryAdapter2 when the activity is created. Tapping an item requests
 * that drama's full record by id, stores it and an entry source on DramaDetailActivity's
 * companion, then opens that activity. SDK errors are ignored, leaving the grid empty.
 */
package com.torlevia.xingdongxiazi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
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
 * 短剧收藏列表
 */
public class MyFavorActivity extends BaseActivity {

    private LinearLayout main;
    private ImageView back;
    private RecyclerView favor_list;
    private WatchHistoryAdapter2 videoListAdapter;

    private NavigationBarAdapter navigationBarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favor);
        main = findViewById(R.id.main);
        //设置layout边距
        navigationBarAdapter = new NavigationBarAdapter(this, main, null, null, main);
        navigationBarAdapter.adaptNavigationBar();

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        favor_list = findViewById(R.id.favor_list);
        // Three columns scrolling vertically, so twenty favorites fill seven rows, the last
        // holding two.
        favor_list.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));

        getFavor();

    }

    private void getFavor(){
        // Requests page 1 with 20 items, so at most twenty favorites appear and no further pages
        // are loaded.
        DJXSdk.service().getFavorList(1, 20, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> dramas, DJXOthers others) {
                Log.e("hhy","favorListSize=" + dramas.size());
                // The adapter is built from the list delivered here; a later call would replace it
                // with a fresh adapter.
                videoListAdapter = new WatchHistoryAdapter2(MyFavorActivity.this, dramas);
                favor_list.setAdapter(videoListAdapter);

                videoListAdapter.setOnVideoClickListener(new WatchHistoryAdapter2.OnVideoClickListener() {
                    @Override
                    public void onVideoClick(int position) {
                        // position indexes the same dramas list passed to the adapter, so item
                        // order and list order match.
                        requestVideoInfo(dramas.get(position).id);
                    }
                });
            }

            @Override
            public void onError(DJXError djxError) {

            }
        });
    }

    //请求短剧信息
    private void requestVideoInfo(Long id){
        // requestDrama takes a list of ids, so the single tapped id is wrapped in a one-element
        // list.
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        DJXSdk.service().requestDrama(ids, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> dramas, DJXOthers others) {
                Log.e("hhy","videoInfo：" + dramas.get(0).toString());
                // The drama and entry source are set on the companion before startActivity because
                // the Intent below carries no extras.
                DramaDetailActivity.Companion.setOuterDrama(dramas.get(0));
                DramaDetailActivity.Companion.setEnterFrom(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT);
                MyFavorActivity.this.startActivity(new Intent(MyFavorActivity.this, DramaDetailActivity.class));
            }

            @Override
            public void onError(DJXError djxError) {

            }
        });
    }
}
