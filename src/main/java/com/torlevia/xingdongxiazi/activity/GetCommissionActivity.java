/*
 * Runs the withdrawal screen: it loads the withdrawal tiers from the config endpoint into a grid,
 * shows the current coin and money balances, and submits a withdrawal for the selected tier.
 * onCreate wires the views and calls getData, and onResume calls getUserInfo, so the balances are
 * reloaded each time the screen comes back to the front. Tapping cash_text first runs
 * searchWxInfo, and only a bind flag of 1 in its reply leads on to requestCash. The fields
 * moneyString, coin and type are shared state: getData and the tier clicks write them, and
 * requestCash reads them when it builds the form.
 */
package com.torlevia.xingdongxiazi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.ConfigAdapter;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.adapter.WithdrawalInfoAdapter;
import com.torlevia.xingdongxiazi.databinding.CustomerDialogBinding;
import com.torlevia.xingdongxiazi.dto.CashDto;
import com.torlevia.xingdongxiazi.dto.ConfigBean;
import com.torlevia.xingdongxiazi.dto.SearchWxInfoDto;
import com.torlevia.xingdongxiazi.dto.UserInfoDto;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

public class GetCommissionActivity extends BaseActivity {

    private TextView tixianguize;
    private RelativeLayout main;
    private ImageView back;
    private TextView coin_number;
    private TextView money;
    private RecyclerView cash_money_list;
    private ImageView wechat_selected;
    private TextView cash_text;
    private LinearLayout withdrawal_layout;
    private NavigationBarAdapter navigationBarAdapter;

    /**
     * Sent as pay_type. It starts as "wechat", and the only handler that touches it
     * (wechat_selected) sets that same value.
     */
    private String type = "wechat";
    /**
     * Amount and coin of the chosen tier. Both stay empty until getData succeeds, and requestCash
     * sends whatever they hold at that moment.
     */
    private String moneyString = "";
    private String coin = "";
    private WithdrawalInfoAdapter withdrawalInfoAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_commission);
        tixianguize = findViewById(R.id.tixianguize);
        main=findViewById(R.id.main);
        tixianguize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inflates a fresh binding and shows a new dialog, so the dismiss handler
                // below closes the dialog it was created with.
                CustomerDialogBinding dialogBinding = CustomerDialogBinding.inflate(getLayoutInflater());
                AlertDialog dialog = new AlertDialog.Builder(GetCommissionActivity.this)
                        .setView(dialogBinding.getRoot())
                        .show();

                // getWindow can return null. When it is present, a transparent window background
                // lets the inflated layout's own background show instead of the default dialog
                // frame.
                if (dialog.getWindow()!= null)
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

               // Reads withdraw_rule from MyApplication.userInfoDto, so that object and its data
               // must already be loaded when the tap happens; a null there throws here.
               dialogBinding.customTv.setText(MyApplication.userInfoDto.getData().getWithdraw_rule());

                dialogBinding.customButton.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
            }
        });
        navigationBarAdapter = new NavigationBarAdapter(this,main,null,null,main);
        navigationBarAdapter.adaptNavigationBar();
        coin_number=findViewById(R.id.coin_number);
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        money=findViewById(R.id.money);
        cash_money_list=findViewById(R.id.cash_money_list);
        // This three-column grid only holds until the config reply arrives, when getData swaps in
        // a two-column grid along with the adapter.
        cash_money_list.setLayoutManager(new GridLayoutManager(GetCommissionActivity.this,3,RecyclerView.VERTICAL,false));
        getData();
        wechat_selected=findViewById(R.id.wechat_selected);
        wechat_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "wechat";
            }
        });
        cash_text=findViewById(R.id.cash_text);


        // The withdrawal is not posted directly: it goes through the account check in searchWxInfo
        // first.
        cash_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchWxInfo();
            }
        });

        withdrawal_layout=findViewById(R.id.withdrawal_layout);

        withdrawal_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // When the user comes back from the record screen, onResume reloads the balances.
                startActivity(new Intent(GetCommissionActivity.this, WithdrawalRecordActivity.class));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also picks up balance changes made on other screens, such as after
        // returning from the binding screen.
        getUserInfo();
    }

    /**
     * Fetches the config and, when it has a non-empty withdraw_list, installs that list as the
     * tier grid with the first tier chosen. An absent or empty list leaves the grid and the
     * current moneyString and coin untouched.
     */
    private void getData(){
        OkHttpManager.getInstance().get(MyApplication.IPString + "/api/common/config", new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy","config=" + response);
                ConfigBean configBean = new Gson().fromJson(response,ConfigBean.class);
                if(configBean != null && configBean.getData() != null && configBean.getData().getWithdraw_list()!= null && configBean.getData().getWithdraw_list().size()>0){
                    // Clears every selected flag before marking index 0, so exactly one tier is
                    // selected after each load, including the reload that follows a successful
                    // withdrawal.
                    for(int i = 0;i< configBean.getData().getWithdraw_list().size();i++){
                        configBean.getData().getWithdraw_list().get(i).setSelected(false);
                    }
                    configBean.getData().getWithdraw_list().get(0).setSelected(true);
                    // The concatenation turns getMoney's value into the string that requestCash
                    // sends as money.
                    moneyString = configBean.getData().getWithdraw_list().get(0).getMoney() + "";
                    coin = configBean.getData().getWithdraw_list().get(0).getCoin();

                    ConfigAdapter configAdapter = new ConfigAdapter(configBean.getData().getWithdraw_list(), GetCommissionActivity.this);
                    configAdapter.setOnItemClick(new ConfigAdapter.OnItemClick() {
                        @Override
                        public void onClick(int position) {
                            // Clicks read from the same list the adapter shows, so the position
                            // maps straight to a tier; for example, tapping the third cell sets
                            // moneyString and coin from index 2.
                            moneyString = configBean.getData().getWithdraw_list().get(position).getMoney() + "";
                            coin = configBean.getData().getWithdraw_list().get(position).getCoin();
                        }
                    });
                    cash_money_list.setLayoutManager(new GridLayoutManager(GetCommissionActivity.this,2,RecyclerView.VERTICAL,false));
                    cash_money_list.setAdapter(configAdapter);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Posts the withdrawal form with the stored token (empty if none is saved) and the current
     * tier and pay type. The message of any non-null reply is shown as a toast, whatever its code.
     */
    private void requestCash(){
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/user/applyWithdraw",
                new HashMap<String, String>() {{
                    put("token",MyApplication.sharedPreferences.getString("token",""));
                    put("money",moneyString);
                    put("coin",coin);
                    put("pay_type",type);
                }}, GetCommissionActivity.this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy","" + response);
                CashDto cashDto = new Gson().fromJson(response,CashDto.class);
                if(cashDto!= null){
                    Toast.makeText(GetCommissionActivity.this,cashDto.getMsg(),Toast.LENGTH_LONG).show();
                    // Code 1 means the withdrawal was accepted. The returned balances are shown, and
                    // the config is reloaded, which resets the selection to the first tier.
                    if(cashDto.getCode() == 1){
                        // On code 1 the reply's data is read without a null check, so a successful
                        // reply must carry data.
                        coin_number.setText(cashDto.getData().getCoin_number());
                        money.setText(cashDto.getData().getMoney());
                        getData();
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Asks the server whether the account is bound before any withdrawal is sent, using only the
     * stored token.
     */
    private void searchWxInfo(){
        Map<String,String> params = new HashMap<>();
        params.put("token",MyApplication.sharedPreferences.getString("token",""));
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/user/checkAccount", params, GetCommissionActivity.this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy","支付宝---：" + response);
                SearchWxInfoDto searchWxInfoDto = new Gson().fromJson(response,SearchWxInfoDto.class);
                // A code other than 1 shows the server's message and stops. With code 1 and data
                // present, a bind flag of 0 prompts the user and opens BingWechatActivity, a flag
                // of 1 proceeds to requestCash, and any other value does nothing.
                if(searchWxInfoDto.getCode() == 1){
                    if(searchWxInfoDto.getData() != null){
                        if(searchWxInfoDto.getData().getBind_weixin_open() == 0){
                            Toast.makeText(GetCommissionActivity.this,"还未绑定微信，请先绑定微信",Toast.LENGTH_LONG).show();
                            startActivity(new Intent(GetCommissionActivity.this,BingWechatActivity.class));
                        }else if(searchWxInfoDto.getData().getBind_weixin_open() == 1){
                            requestCash();
                        }
                    }
                }else {
                    Toast.makeText(GetCommissionActivity.this,searchWxInfoDto.getMsg(),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Reads the user record by token and fills both balance views. A non-1 code only shows the
     * server's message and leaves the previous values on screen.
     */
    private void getUserInfo(){
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/user/getUserInfoByToken",
                new HashMap<String, String>() {{
                    put("token",MyApplication.sharedPreferences.getString("token",""));
                }}, GetCommissionActivity.this, new OkHttpManager.HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("hhy","MyFragment=" + response);
                        UserInfoDto userInfoDto = new Gson().fromJson(response,UserInfoDto.class);
                        if(userInfoDto.getCode() == 1){
                            coin_number.setText(userInfoDto.getData().getCoin_number()+"");
                            money.setText(userInfoDto.getData().getMoney());
                        }else{
                            Toast.makeText(GetCommissionActivity.this,userInfoDto.getMsg(),Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });
    }
}
