/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more, and lets
 * a tapped row open WeChat's merchant-transfer confirmation. Both gestures and every resume lead
 * to getList, which posts the token and currentPage. Its callback reads requestType to decide
 * which spinner to stop and whether to start a fresh list before appending the page. The first
 * resume loads at once, while later ones go through the handler after a delay. allList is shared
 * between the list's adapter and requestWX, which reads the tapped record's package info by
 * position.
 */
package com.torlevia.xingdongxiazi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.adapter.WithdrawalRecordAdapter;
import com.torlevia.xingdongxiazi.dto.WithdrawalRecordDto;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;
import com.torlevia.xingdongxiazi.withdrawalrecord.DataDTO;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc   提现记录界面
 */
public class WithdrawalRecordActivity extends BaseActivity
{
    private ImageView back;
    private RecyclerView record_list;
    private WithdrawalRecordAdapter adapter;
    /**
     * Rows shown so far. A refresh success swaps in a new list, a load-more success appends to the
     * current one, and requestWX indexes into it by row position.
     */
    private List<DataDTO> allList = new ArrayList<>();
    private SmartRefreshLayout smart_layout;
    /**
     * One-based page number sent with each request. It stays at the last page asked for, so the
     * next load-more continues from there.
     */
    private int currentPage = 1;
    /**
     * 0 means the pending request is a refresh from page 1 and 1 means a load-more. The callback
     * branches on it, so it must be set before getList is called.
     */
    private int requestType = 0;
    private NavigationBarAdapter navigationBarAdapter;
    private LinearLayout main,empty_layout;
    /**
     * True until the first onResume, which loads directly instead of scheduling a delayed reload.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record);
        main = findViewById(R.id.main);
        navigationBarAdapter = new NavigationBarAdapter(this, main, null, null, main);
        navigationBarAdapter.adaptNavigationBar();
        empty_layout = findViewById(R.id.empty_layout);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        smart_layout = findViewById(R.id.smart_layout);
        smart_layout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // Pull-to-refresh restarts at page 1 in replace mode.
                currentPage = 1;
                requestType = 0;
                getList();
            }
        });
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // Load-more moves to the next page before the request, so with currentPage at 2
                // this asks for page 3.
                currentPage++;
                requestType = 1;
                getList();
            }
        });
        record_list = findViewById(R.id.record_list);
        record_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Posts the token and page as a form to the withdraw record endpoint and shows the result. A
     * failed request only stops the spinner, and a failed load-more page is asked for again.
     */
    private void getList()
    {
        OkHttpManager.getInstance().postForm(MyApplication.IPString +
                "/api/user/getUserWithdrawRecord", createParams(), this, new OkHttpManager.HttpCallback()
        {
            @Override
            public void onSuccess(String result)
            {
                Log.e("hhy","提现记录："+ result);
                // The spinner is stopped before parsing, so it ends even when the body cannot be
                // read or the server reports an error.
                switch (requestType)
                {
                    case 0:
                        // A refresh drops earlier rows by starting a new list, so after a refresh
                        // the list holds only page 1.
                        allList = new ArrayList<>();
                        smart_layout.finishRefresh();
                        break;
                    case 1:
                        smart_layout.finishLoadMore();
                        break;
                }
                WithdrawalRecordDto withdrawalRecordDto = new Gson().fromJson(result, WithdrawalRecordDto.class);
                // Gson yields null for an empty body, and then nothing else on screen changes.
                if (withdrawalRecordDto != null)
                {
                    if (withdrawalRecordDto.getCode() == 1)
                    {
                        // Appends the page's records, so on load-more with 10 rows shown and 10
                        // returned the list grows to 20.
                        allList.addAll(withdrawalRecordDto.getData().getData());
                        if (!allList.isEmpty())
                        {
                            empty_layout.setVisibility(View.GONE);
                            record_list.setVisibility(View.VISIBLE);
                        }else
                        {
                            empty_layout.setVisibility(View.VISIBLE);
                            record_list.setVisibility(View.GONE);
                        }
                        // The adapter and its row-click handler are made on the first successful
                        // load only. Later loads hand it allList again because a refresh has
                        // replaced the list object it held.
                        if (adapter == null)
                        {
                            adapter = new WithdrawalRecordAdapter(allList, WithdrawalRecordActivity.this);
                            adapter.setOnItemClick(new WithdrawalRecordAdapter.OnItemClick()
                            {
                                @Override
                                public void onClick(int position)
                                {
                                    requestWX(position);

                                }
                            });
                            record_list.setAdapter(adapter);
                        } else
                        {
                            adapter.setList(allList);
                        }
                    } else
                    {
                        //提现记录请求错误
                        Toast.makeText(WithdrawalRecordActivity.this,
                                withdrawalRecordDto.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String error)
            {
                switch (requestType)
                {
                    case 0:
                        smart_layout.finishRefresh();
                        break;
                    case 1:
                        // The failed page is asked for again by the next load-more.
                        currentPage--;
                        smart_layout.finishLoadMore();
                        break;
                }
            }
        });
    }

    /**
     * Asks WeChat to open its merchant-transfer view for the record at position, passing the
     * merchant id, app id and that record's package info as a URL-encoded query. WeChat builds
     * below the required API level get a toast asking to upgrade instead.
     */
    private void requestWX(int position)
    {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, MyApplication.APP_ID, true); // true:是否校验签名
        // 微信版本需支持商家转账确认收款
        if (wxApi.getWXAppSupportAPI() >= Build.OPEN_BUSINESS_VIEW_SDK_INT)
        {
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            req.businessType = "requestMerchantTransfer";
            String extraData = "mchId=" + URLEncoder.encode(MyApplication.wxBusinessCode) + "&appId="
                    + URLEncoder.encode(MyApplication.APP_ID) + "&package="
                    + URLEncoder.encode(allList.get(position).getPackage_info());
            req.query = extraData;
            wxApi.sendReq(req);
        }else
        {
            Toast.makeText(this,"检测到您的微信版本不支持该功能，请升级微信",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the form body: the stored token (or an empty string when none is saved) and
     * currentPage as a decimal string, so page 3 is sent as "3".
     */
    private Map<String, String> createParams()
    {
        Map<String, String> params = new HashMap<>();
        params.put("token", MyApplication.sharedPreferences
                .getString("token", ""));
        params.put("page", currentPage + "");
        return params;
    }

    /**
     * Every message reloads the list from page 1; what and the message content are ignored.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(@NonNull Message msg)
        {
            super.handleMessage(msg);
            currentPage = 1;
            requestType = 0;
            getList();
        }
    };

    @Override
    protected void onResume()
    {
        super.onResume();
        if (isFirst)
        {
            getList();
            isFirst = false;
        } else
        {
            // Later resumes reload page 1 after 3000 ms.
            handler.sendEmptyMessageDelayed(1, 3000);
        }

    }
}
