/*
 * Lists the user's coupons under three tabs, with pull-to-refresh and load-more paging. Each tab
 * click highlights its tab through changeView, resets paging and sets state to "1", "2" or "3"
 * before requesting page 1. getList captures requestType and state for each request. A reply
 * therefore ends its own refresh or load-more indicator, and it changes allList and currentPage
 * only when the tab it was sent for is still selected. The adapter is created on the first
 * successful reply and is handed the list on later ones.
 */
package com.torlevia.xingdongxiazi.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.DiscountAdapter;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.discount.DataDTO;
import com.torlevia.xingdongxiazi.discount.DiscountDto;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscountActivity extends BaseActivity {
    private LinearLayout main;
    private NavigationBarAdapter navigationBarAdapter;
    private TextView unused_text, used_text, timeout_text;
    private List<DataDTO> allList = new ArrayList<>();
    private RecyclerView discount_list;
    private DiscountAdapter discountAdapter;
    private LinearLayout unused_layout, used_layout, timeout_layout;
    private View unused_view, used_view, timeout_view;
    private SmartRefreshLayout smart_layout;
    /**
     * One-based page number sent with each request; refresh and every tab click reset it to 1.
     */
    private int currentPage = 1;
    /**
     * 0 replaces the list when the reply arrives, and 1 appends to it.
     */
    private int requestType = 0;
    /**
     * Sent as the "state" parameter: "1" belongs to the first tab, "2" to the second and "3" to
     * the third. It starts at "1" so the initial request matches the first tab.
     */
    private String state = "1";
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        main = findViewById(R.id.main);

        navigationBarAdapter = new NavigationBarAdapter(this, main, null, null, main);
        navigationBarAdapter.adaptNavigationBar();
        // Views and listeners are bound before the first request, because its callback uses
        // smart_layout and discount_list.
        init();
        getList();
    }

    private void init() {
        unused_text = findViewById(R.id.unused_text);
        unused_view = findViewById(R.id.unused_view);
        used_text = findViewById(R.id.used_text);
        used_view = findViewById(R.id.used_view);
        timeout_text = findViewById(R.id.timeout_text);
        timeout_view = findViewById(R.id.timeout_view);
        smart_layout = findViewById(R.id.smart_layout);
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads page 1 of whichever tab is selected.
                currentPage = 1;
                requestType = 0;
                getList();
            }
        });
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before sending, and a failure on the same tab moves it
                // back.
                currentPage++;
                requestType = 1;
                getList();
            }
        });
        unused_layout = findViewById(R.id.unused_layout);
        unused_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old tab's items stay visible until this tab's first reply replaces them.
                changeView(0);
                currentPage = 1;
                requestType = 0;
                state = "1";
                getList();
            }
        });
        used_layout = findViewById(R.id.used_layout);
        used_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeView(1);
                currentPage = 1;
                requestType = 0;
                state = "2";
                getList();
            }
        });
        timeout_layout = findViewById(R.id.timeout_layout);
        timeout_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeView(2);
                currentPage = 1;
                requestType = 0;
                state = "3";
                getList();
            }
        });
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        discount_list = findViewById(R.id.discount_list);
        discount_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void changeView(int type) {
        // All three tabs are first reset to grey with their underline hidden, and then only the
        // chosen one is darkened and underlined; a type outside 0 to 2 leaves every tab grey.
        unused_text.setTextColor(Color.parseColor("#999999"));
        unused_view.setVisibility(View.INVISIBLE);
        used_text.setTextColor(Color.parseColor("#999999"));
        used_view.setVisibility(View.INVISIBLE);
        timeout_text.setTextColor(Color.parseColor("#999999"));
        timeout_view.setVisibility(View.INVISIBLE);
        switch (type) {
            case 0:
                unused_text.setTextColor(Color.parseColor("#333333"));
                unused_view.setVisibility(View.VISIBLE);
                break;
            case 1:
                used_text.setTextColor(Color.parseColor("#333333"));
                used_view.setVisibility(View.VISIBLE);
                break;
            case 2:
                timeout_text.setTextColor(Color.parseColor("#333333"));
                timeout_view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sends token, page and state. The callback uses requestType as it stood when the request was
     * sent, so a reply that comes after a tab switch still ends its own indicator, and it leaves the
     * list alone when the tab has changed since.
     */
    private void getList() {
        // For example, a load-more sent on the first tab whose reply arrives after a switch to the
        // second has type 1 and sentState "1" while state is "2". It therefore only ends the
        // load-more indicator and leaves allList and currentPage alone.
        final int type = requestType;
        final String sentState = state;
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("token", MyApplication.sharedPreferences.getString("token", ""));
        map.put("page", currentPage + "");
        map.put("state", state);
        okHttpManager.postForm(MyApplication.IPString + "/api/coupon/couponList", map, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                Log.e("hhy", "优惠券=" + json);
                switch (type) {
                    case 0:
                        // A reply from a tab that is no longer selected still ends its indicator,
                        // but it does not discard the list of the tab now shown.
                        if (sentState.equals(state)) {
                            allList = new ArrayList<>();
                        }
                        smart_layout.finishRefresh();
                        break;
                    case 1:
                        smart_layout.finishLoadMore();
                        break;
                }
                DiscountDto discountDto = new Gson().fromJson(json, DiscountDto.class);
                // Gson returns null for an empty body, so nothing changes in that case, nor for
                // another tab's reply.
                if (discountDto != null && sentState.equals(state)) {
                    if (discountDto.getCode() == 1) {
                        // Items are appended to allList; for a type-0 reply on the same tab that
                        // list was just emptied, so the page replaces the old items.
                        allList.addAll(discountDto.getData().getData());
                        // The adapter is created once, and later replies pass allList through
                        // setList; this matters because a refresh makes allList a new object.
                        if (discountAdapter == null) {
                            discountAdapter = new DiscountAdapter(DiscountActivity.this, allList);
                            discount_list.setAdapter(discountAdapter);
                        } else {
                            discountAdapter.setList(allList);
                        }
                    } else {
                        // A non-success code shows the server's message and keeps the current
                        // list.
                        Toast.makeText(DiscountActivity.this, discountDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                switch (type) {
                    case 0:
                        smart_layout.finishRefresh();
                        break;
                    case 1:
                        // The failed page is asked for again by the next load-more on its tab.
                        if (sentState.equals(state)) {
                            // After a tab switch the page is already 1; decrementing it then would
                            // make the next load-more ask for page 1 again and append it to the
                            // page already shown.
                            currentPage--;
                        }
                        smart_layout.finishLoadMore();
                        break;
                }
                // Every failure shows the error text, including one from a tab that is no longer
                // selected.
                Toast.makeText(DiscountActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
