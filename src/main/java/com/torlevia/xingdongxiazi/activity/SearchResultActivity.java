/*
 * Lets the user search short dramas by title through the DJX SDK and open one. Tapping the search
 * text sends the EditText contents to searchDrama. The results fill a three-column grid. Tapping
 * an item requests that drama's full record by its id. On success the drama and its entry source
 * are stored on DramaDetailActivity's companion, and that activity is then started.
 */
package com.torlevia.xingdongxiazi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.torlevia.xingdongxiazi.adapter.VideoListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {
    private ImageView back;
    private RecyclerView video_list;
    private VideoListAdapter videoListAdapter;
    private EditText name_text;
    private TextView search_text;
    private LinearLayout main;
    private NavigationBarAdapter navigationBarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);

        // 初始化导航栏适配器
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

        name_text = findViewById(R.id.name_text);
        video_list = findViewById(R.id.video_list);
        // A vertical grid of three columns, not reversed.
        video_list.setLayoutManager(new GridLayoutManager(this,3,RecyclerView.VERTICAL,false));

        search_text = findViewById(R.id.search_text);
        search_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is passed as it is, with no trimming.
                searchVideo(name_text.getText().toString());
            }
        });
    }

    private void searchVideo(String name) {
        DJXSdk.service().searchDrama(name, true, 1, 100, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                // An empty result only shows a toast, and any grid from an earlier search stays on
                // screen.
                if (djxDramas.isEmpty()){
                    Toast.makeText(SearchResultActivity.this,"没有搜索到对应的短剧，请更换搜索信息",Toast.LENGTH_LONG).show();
                }else {
                    // Each successful search builds a new adapter that replaces the old one; the
                    // result count is passed as its size.
                    videoListAdapter = new VideoListAdapter(SearchResultActivity.this, djxDramas,djxDramas.size());
                    video_list.setAdapter(videoListAdapter);
                    videoListAdapter.setOnVideoClickListener(new VideoListAdapter.OnVideoClickListener() {
                        @Override
                        public void onVideoClick(int position) {
                            // The position indexes the list this search returned, which the
                            // listener captures along with the adapter built from it.
                            requestVideoInfo(djxDramas.get(position).id);
                        }
                    });
                }
            }

            @Override
            public void onError(DJXError error) {
                Toast.makeText(SearchResultActivity.this, error.msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void requestVideoInfo(Long id) {
        // requestDrama takes a list of ids, so the single id is wrapped in one.
        List<Long> list = new ArrayList<>();
        list.add(id);
        DJXSdk.service().requestDrama(list, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> list, DJXOthers djxOthers) {
                // Reads index 0 because the request holds exactly one id; none may come back.
                if (list == null || list.isEmpty()) {
                    return;
                }
                Log.e("hhy", "videoInfo：" + list.get(0).toString());
                // The detail screen gets the drama and entry source through its companion rather
                // than Intent extras, so both are set before it starts.
                DramaDetailActivity.Companion.setOuterDrama(list.get(0));
                DramaDetailActivity.Companion.setEnterFrom(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT);
                startActivity(new Intent(SearchResultActivity.this, DramaDetailActivity.class));
            }

            @Override
            public void onError(DJXError djxError) {

            }
        });
    }
}
