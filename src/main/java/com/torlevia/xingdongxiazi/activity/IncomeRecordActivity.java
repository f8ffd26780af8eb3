/*
 * Lists the user's coin or commission records page by page, with pull-to-refresh, load-more and
 * two tabs that switch requestType between "1" and "2". Every path ends in getData, which uses
 * isLoading to allow one request at a time and posts the current page, a limit of 20, requestType,
 * the token and the user id. The field type tells the reply handling what to do: 0 replaces
 * allList and ends the refresh, and 1 appends and ends the load-more. Each successful reply then
 * posts message 0 to handler, which shows either the list or the empty layout.
 */
package com.torlevia.xingdongxiazi.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.CoinRecordAdapter;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.dto.CoinRecord;
import com.torlevia.xingdongxiazi.profit.DataDTO;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IncomeRecordActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private LinearLayout empty_layout;
    private CoinRecordAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Page to request next. It starts at 1, is reset to 1 on refresh or tab switch, and goes up by
     * one per load-more.
     */
    private int currentPage = 1;
    private boolean isLoading = false;
    private CoinRecord coinDto;
    private List<DataDTO> allList = new ArrayList<>();
    /**
     * 0 when the next reply should replace the list (first load, refresh, tab switch), and 1 when
     * it should be appended (load-more).
     */
    private int type = 0;

    private LinearLayout main;
    private NavigationBarAdapter navigationBarAdapter;
    private TextView personal_text;
    private TextView team_text;

    /**
     * "1" for the personal tab and "2" for the team tab; the first load uses the personal value.
     */
    private String requestType = "1";
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_record);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中");
        main = findViewById(R.id.main);
        navigationBarAdapter = new NavigationBarAdapter(this,main,null,null,main);
        navigationBarAdapter.adaptNavigationBar();
        initViews();
        setupListeners();
        getData();
    }

    private void initViews() {
        empty_layout=findViewById(R.id.empty_layout);
        recyclerView = findViewById(R.id.rv_records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and marks the reply to replace the list.
                currentPage = 1;
                type = 0;
                getData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // getData would drop this request while another is in flight.
                if (isLoading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                currentPage ++;
                type = 1;
                getData();
            }
        });

        personal_text = findViewById(R.id.personal_text);
        personal_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs resets paging so the other record kind starts from page 1, and
                // changeBg then highlights the tapped tab.
                type = 0;
                currentPage = 1;
                requestType = "1";
                getData();
                changeBg(personal_text);
            }
        });
        team_text = findViewById(R.id.team_text);
        team_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                currentPage = 1;
                requestType = "2";
                getData();
                changeBg(team_text);
            }
        });
    }

    /**
     * Gives the tapped tab the selected drawable with white text, and the other tab the unselected
     * drawable with #333333 text. A view other than the two tabs matches no case and changes
     * nothing.
     */
    private void changeBg(View view){
        switch (view.getId()){
            case R.id.personal_text:
                //选中
                personal_text.setBackgroundResource(R.drawable.bg_coin_selected);
                personal_text.setTextColor(getColor(R.color.white));
                //未选中
                team_text.setBackgroundResource(R.drawable.bg_coin_unselected);
                team_text.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.team_text:
                //选中
                team_text.setBackgroundResource(R.drawable.bg_coin_selected);
                team_text.setTextColor(getColor(R.color.white));
                //未选中
                personal_text.setBackgroundResource(R.drawable.bg_coin_unselected);
                personal_text.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }
    private void setupListeners() {
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }

    private void getData(){
        // Drops the call while a request is in flight, so at most one page is fetched at a time.
        if(isLoading)
            return;
        isLoading = true;
        progressDialog.show();
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/user/getUserCoinRecord",
                new HashMap<String, String>() {{
                    put("page", currentPage + "");
                    put("limit", "20");
                    put("type",requestType);//1金币 2佣金
                    put("token", MyApplication.sharedPreferences.getString("token", ""));
                    // Reads the id from MyApplication.userInfoDto, which must already be loaded
                    // before this screen opens.
                    put("user_id",MyApplication.userInfoDto.getData().getId() + "");
                }}, IncomeRecordActivity.this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if(null != progressDialog && progressDialog.isShowing())
                    progressDialog.dismiss();
                Log.e("hhy","coinRecord=" + response);
                switch (type){
                    case 0:
                        // A new list object is made rather than the old one cleared, so the
                        // handler has to hand the new list to an existing adapter through
                        // setRecords.
                        allList = new ArrayList<>();
                        smartRefreshLayout.finishRefresh();
                        break;
                    case 1:
                        smartRefreshLayout.finishLoadMore();
                        break;
                }
                if(response != null) {
                    isLoading = false;
                    coinDto = new Gson().fromJson(response, CoinRecord.class);

                    // Appending builds up the pages: page 1 with 20 items followed by page 2 with
                    // 5 items leaves 25 records. The reply's inner data list must be non-null.
                    allList.addAll(coinDto.getData().getData());

                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the list is left as it was, so a failed refresh keeps showing the old
                // records.
                progressDialog.dismiss();
                isLoading = false;
                switch (type){
                    case 0:
                        smartRefreshLayout.finishRefresh();
                        break;
                    case 1:
                        // The failed page is asked for again by the next load-more.
                        currentPage--;
                        smartRefreshLayout.finishLoadMore();
                        break;
                }

                Log.e("hhy","error=" + error);
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so the view changes below run there whatever thread the reply arrived
     * on.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An empty result, for example a refresh that returns no records, hides the
                    // list and shows empty_layout instead.
                    if (null != allList && !allList.isEmpty()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        empty_layout.setVisibility(View.GONE);
                        // The adapter is built on the first non-empty result. Later results
                        // replace its records and redraw every row.
                        if (null == adapter) {
                            adapter = new CoinRecordAdapter(allList, IncomeRecordActivity.this);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.setRecords(allList);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        empty_layout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };
}
