/*
 * Shows the user's saved stories in a two-column grid, using favorites from the NovSdk service.
 * The first page is loaded in onCreate, and the list goes into a ReadHistoryAdapter the first
 * time, or replaces its data afterwards. Tapping an item opens the SDK reader for that story with
 * settings built by ReadConfig. Empty results and errors leave the grid as it was.
 */
package com.torlevia.xingdongxiazi.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.adapter.ReadHistoryAdapter;
import com.torlevia.xingdongxiazi.utils.ReadConfig;

import java.util.List;

/**
 * 我的书架
 */
public class MyReadFavorActivity extends BaseActivity {

    private LinearLayout main;
    private ImageView back;
    private RecyclerView history_list;
    private ReadHistoryAdapter readHistoryAdapter;

    private NavigationBarAdapter navigationBarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_read_favor);
        main = findViewById(R.id.main);

        // 设置Layout边距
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
        // Two columns scrolling vertically, so twenty stories fill ten rows.
        history_list.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));

        getFavorites();

    }

    private void getFavorites(){
        // Requests page 1 with 20 items, so only the first twenty favorites are shown.
        NovSdk.service().getStoryFavorite(1,20, new INovCallback<List<NovStory>>() {
            @Override
            public void onSuccess(List<NovStory> novStories, DJXOthers others) {
                Log.e("hhy","阅读历史=" + novStories.size());
                // An empty list is skipped, so the grid keeps whatever it showed before, or stays
                // without an adapter on first load.
                if(!novStories.isEmpty()){
                    // The first result creates the adapter and click listener; later results only
                    // swap the adapter's data through setNovStories.
                    if(readHistoryAdapter == null) {
                        // 设置适配器
                        readHistoryAdapter = new ReadHistoryAdapter(MyReadFavorActivity.this, novStories);
                        readHistoryAdapter.setOnItemClickListener(new ReadHistoryAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // position indexes the list the adapter was built from, so the
                                // tapped story is the one displayed at that cell.
                                openStory(novStories.get(position));
                            }
                        });
                        history_list.setAdapter(readHistoryAdapter);
                    }else{
                        readHistoryAdapter.setNovStories(novStories);
                    }
                }
            }

            @Override
            public void onError(DJXError djxError) {

            }
        });
    }

    /**
     * Builds reader parameters from the story plus the settings returned by
     * ReadConfig.getReadConfig for this activity, then opens the reader through the SDK factory.
     */
    private void openStory(NovStory novStory){
        ReadConfig readConfig = new ReadConfig();
        NovWidgetReaderParams params = new NovWidgetReaderParams(novStory, readConfig.getReadConfig(this));
        NovSdk.factory().openReader(params);
    }
}
