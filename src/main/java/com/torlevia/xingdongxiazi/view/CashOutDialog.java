/*
 * Bottom-anchored dialog for withdrawing coins. On creation it reads the coin balance from the
 * application's cached user info, shows it, and fetches withdrawal options from the config
 * endpoint. The parsed response is handed to the handler, which builds a two-column grid and
 * preselects the first option. The selected option's money and coin strings are shared state, read
 * by the withdraw button and requestCash. A withdraw tap checks the balance, then calls
 * checkAccount, and only an account reported with bind_open 1 goes on to the applyWithdraw
 * request.
 */
package com.torlevia.xingdongxiazi.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.activity.BingWechatActivity;
import com.torlevia.xingdongxiazi.activity.WithdrawalRecordActivity;
import com.torlevia.xingdongxiazi.adapter.ConfigAdapter;
import com.torlevia.xingdongxiazi.dto.CashDto;
import com.torlevia.xingdongxiazi.dto.ConfigBean;
import com.torlevia.xingdongxiazi.dto.SearchWxInfoDto;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

public class CashOutDialog extends Dialog {

    private TextView balanceText;
    private ImageView withdrawButton;
    private TextView withdrawDetailsText;
    private OnCashClickListener onCashClickListener;

    /**
     * Coin balance compared against the selected option's coin cost. It is set from cached user
     * info in onCreate and can be replaced through setBalance.
     */
    private int balance = 0;

    /**
     * Last parsed config response. It is written in the config callback and read by the handler,
     * so it is null until the first getConfig succeeds.
     */
    private ConfigBean configBean;

    private RecyclerView config_list;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the dialog. Message
     * 0 is the only one acted on, and it is sent once the config response has been parsed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                // The grid is built only when the response carries at least one withdrawal option.
                // Otherwise it stays empty and money and coin remain null, so the withdraw button
                // returns early.
                if (configBean != null && configBean.getData() != null && configBean.getData().getWithdraw_list() != null
                        && configBean.getData().getWithdraw_list().size() > 0) {
                    // Clears any selection flags that came with the response before marking the
                    // first entry, so exactly one option starts selected. For example, three
                    // options arriving with the second flagged end with only index 0 selected, and
                    // money and coin are taken from index 0.
                    for (int i = 0; i < configBean.getData().getWithdraw_list().size(); i++) {
                        configBean.getData().getWithdraw_list().get(i).setSelected(false);
                    }
                    configBean.getData().getWithdraw_list().get(0).setSelected(true);

                    money = "" + configBean.getData().getWithdraw_list().get(0).getMoney();
                    coin = configBean.getData().getWithdraw_list().get(0).getCoin();
                    ConfigAdapter configAdapter = new ConfigAdapter(configBean.getData().getWithdraw_list(), getContext());
                    // This listener only copies the tapped position's money and coin into the
                    // shared fields. It does not change the selected flags in the list.
                    configAdapter.setOnItemClick(new ConfigAdapter.OnItemClick() {
                        @Override
                        public void onClick(int position) {
                            money = "" + configBean.getData().getWithdraw_list().get(position).getMoney();
                            coin = configBean.getData().getWithdraw_list().get(position).getCoin();
                        }
                    });
                    // Two columns, scrolling vertically.
                    config_list.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
                    config_list.setAdapter(configAdapter);
                }

            }
        }
    };

    public void setOnCashClickListener(OnCashClickListener onCashClickListener) {
        this.onCashClickListener = onCashClickListener;
    }

    public CashOutDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cash_out_dialog);

        Window window = getWindow();
        // Anchors the window to the bottom with a transparent background, so only the layout's own
        // shape is visible.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        }

        // Requires MyApplication.userInfoDto and its data to be loaded before the dialog is first
        // shown; a null at either level throws here.
        balance = MyApplication.userInfoDto.getData().getCoin_number();
        // Views must be bound before listeners and the balance text use them. getConfig runs last
        // because its result fills config_list.
        initViews();
        setupListeners();
        updateBalance();

        getConfig();

    }

    private void initViews() {
        balanceText = findViewById(R.id.balance_amount);
        withdrawButton = findViewById(R.id.btn_cash_out);
        withdrawDetailsText = findViewById(R.id.btn_withdraw_records);
        config_list = findViewById(R.id.config_list);
    }

    /**
     * Money and coin of the currently selected option, null until the config arrives. They are
     * sent unchanged in the applyWithdraw form.
     */
    private String money, coin;

    private void setupListeners() {
        withdrawButton.setOnClickListener(v -> {
            // Compares the selected option's coin cost, not its money, with the balance. For
            // example, coin "3000" against a balance of 2500 shows the insufficient-balance toast
            // and sends nothing. The value is parsed on every tap; with no option loaded yet there
            // is nothing to withdraw.
            if (coin == null) {
                return;
            }
            if (Integer.parseInt(coin) > balance) {
                Toast.makeText(getContext(), "余额不足", Toast.LENGTH_SHORT).show();
                return;
            }
            searchWxInfo();

        });

        // Opens the withdrawal history and closes this dialog.
        withdrawDetailsText.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WithdrawalRecordActivity.class);
            getContext().startActivity(intent);
            dismiss();
        });
    }

    private void updateBalance() {
        balanceText.setText(balance + "");
    }

    /**
     * Before onCreate has bound balanceText, only the field changes. onCreate then reassigns the
     * field from the cached user info.
     */
    public void setBalance(int balance) {
        this.balance = balance;
        if (balanceText != null) {
            updateBalance();
        }
    }

    private void getConfig() {
        // Failures are ignored, which leaves the option grid empty.
        OkHttpManager.getInstance().get(MyApplication.IPString + "/api/common/config", new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String responseData) {

                Log.e("hhy", "config=" + responseData);
                configBean = new Gson().fromJson(responseData, ConfigBean.class);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Posts the selected option as a form with pay_type fixed to "wechat" and the stored token, or
     * "" when none is saved. The server's msg is toasted whatever the code. Only code 1 refreshes
     * the balance text from the response's coin_number.
     */
    public void requestCash() {
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("money", money);
        params.put("coin", coin);
        params.put("pay_type", "wechat");
        params.put("token", MyApplication.sharedPreferences.getString("token", ""));
        okHttpManager.postForm(MyApplication.IPString + "/api/user/applyWithdraw", params, getOwnerActivity(), new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String responseData) {
                Log.e("hhy", "applyWithdraw=" + responseData);
                CashDto cashDto = new Gson().fromJson(responseData, CashDto.class);
                if (cashDto != null) {
                    Toast.makeText(getContext(), cashDto.getMsg(), Toast.LENGTH_LONG).show();
                    if (cashDto.getCode() == 1) {
                        // Posting to balanceText makes the text update run on the view's UI
                        // thread.
                        balanceText.post(new Runnable() {
                            @Override
                            public void run() {
                                balanceText.setText(cashDto.getData().getCoin_number());
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private TTRewardVideoAd mTTRewardVideoAd;
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

    /**
     * Asks the server whether the account is bound. With code 1 and bind_open 0, it toasts, opens
     * BingWechatActivity and closes this dialog. bind_open 1 proceeds to requestCash. Any other
     * bind_open value, or null data, does nothing. A code other than 1 shows the server's message.
     */
    private void searchWxInfo() {

        Map<String, String> params = new HashMap<>();
        params.put("token", MyApplication.sharedPreferences.getString("token", ""));
        OkHttpManager.getInstance().postForm2(MyApplication.IPString + "/api/user/checkAccount", params, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String responseData) {
                SearchWxInfoDto searchWxInfoDto = new Gson().fromJson(responseData, SearchWxInfoDto.class);
                if (searchWxInfoDto.getCode() == 1) {
                    if (searchWxInfoDto.getData() != null) {
                        if (searchWxInfoDto.getData().getBind_open() == 0) {
                            Toast.makeText(getContext(), "还未绑定微信，请先绑定微信", Toast.LENGTH_LONG).show();
                            getContext().startActivity(new Intent(getContext(), BingWechatActivity.class));
                            dismiss();

                        } else if (searchWxInfoDto.getData().getBind_open() == 1) {
                            requestCash();
                        }

                    }
                } else {
                    Toast.makeText(getContext(), searchWxInfoDto.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            // Network failures are dropped silently, so the withdraw tap simply has no visible
            // effect.
            @Override
            public void onFailure(String error) {

            }
        });
    }


    public interface OnCashClickListener {
        void onClick();
    }
}
