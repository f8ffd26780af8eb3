/*
 * Shows the user's recharge history as a paged list loaded by a form post to the server. onCreate
 * wires pull-to-refresh and load-more on the SmartRefreshLayout. Each of those sets currentPage
 * and requestType and then calls getList. getList sends the saved token and the page number. Its
 * callback uses requestType to decide whether to start the list over and which indicator to stop,
 * then parses the JSON into RechargeRecordDto and appends the rows to allList. The adapter is
 * built on the first good response and is given the list through setList after that.
 */
package com.torlevia.xingdongxiazi.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.adapter.RechargeRecordAdapter;
import com.torlevia.xingdongxiazi.dto.RechargeRecordDto;
import com.torlevia.xingdongxiazi.recharge.DataDTO;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeRecordActivity extends BaseActivity {
    private ImageView back;
    private RecyclerView record_list;
    private SmartRefreshLayout smart_layout;
    private RechargeRecordAdapter rechargeRecordAdapter;
    /**
     * Holds the rows of every page loaded since the last refresh; a refresh swaps in a new empty
     * list before the new rows are added.
     */
    private List<DataDTO> allList = new ArrayList<>();
    /**
     * Pages start at 1: a refresh resets the page to 1, and load-more raises it before the request
     * is sent, for example from 2 to 3.
     */
    private int currentPage = 1;
    private LinearLayout main;
    private NavigationBarAdapter navigationBarAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);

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

        smart_layout = findViewById(R.id.smart_layout);
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                // Both values must be set before getList because the callback reads requestType
                // when the response arrives.
                requestType = 0;
                getList();
            }
        });
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                requestType = 1;
                getList();
            }
        });

        record_list = findViewById(R.id.record_list);
        record_list.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // The first load uses the field defaults, page 1 and requestType 0, so it takes the
        // refresh branch of the callback.
        getList();
    }

    private void getList() {
        OkHttpManager httpManager = OkHttpManager.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("token", MyApplication.sharedPreferences.getString("token", ""));
        params.put("page", currentPage+"");
        httpManager.postForm(MyApplication.IPString + "/api/user/rechargeLog", params, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("hhy", "充值记录：" + result);
                // Type 0 drops earlier pages by replacing allList; type 1 keeps them so the new
                // page is appended after them.
                switch (requestType) {
                    case 0:
                        allList = new ArrayList<>();
                        smart_layout.finishRefresh();
                        break;
                    case 1:
                        smart_layout.finishLoadMore();
                        break;
                }
                // Gson returns null for empty input; in that case nothing in the list changes.
                RechargeRecordDto rechargeRecordDto = new Gson().fromJson(result, RechargeRecordDto.class);
                if (rechargeRecordDto != null) {
                    if (rechargeRecordDto.getCode() == 1) {
                        allList.addAll(rechargeRecordDto.getData().getData());
                        // The adapter is created only once, on the first response with code 1;
                        // later responses hand it the whole accumulated list.
                        if (rechargeRecordAdapter == null) {
                            rechargeRecordAdapter = new RechargeRecordAdapter(RechargeRecordActivity.this, allList);
                            record_list.setAdapter(rechargeRecordAdapter);
                        } else {
                            rechargeRecordAdapter.setList(allList);
                        }
                    } else {
                        // Any code other than 1 shows the server's msg and adds no rows.
                        Toast.makeText(RechargeRecordActivity.this, rechargeRecordDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String err) {
                switch (requestType) {
                    case 0:
                        smart_layout.finishRefresh();
                        break;
                    case 1:
                        // The failed page is asked for again by the next load-more.
                        currentPage--;
                        smart_layout.finishLoadMore();
                        break;
                }
                // The error text is shown for both request types, after the matching indicator is
                // stopped.
                Toast.makeText(RechargeRecordActivity.this, err, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 0 means a first load or a refresh and 1 means load-more; the field is initialised when the
     * instance is constructed, before onCreate runs.
     */
    private int requestType = 0;
}
