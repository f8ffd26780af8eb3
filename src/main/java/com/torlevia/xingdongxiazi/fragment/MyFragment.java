/*
 * Builds the account screen: it inflates the layout, points each tappable row at an activity or
 * dialog, and reloads profile, account binding, server config, watch history and read history
 * whenever the fragment resumes or is reported visible. Each reload is an asynchronous call whose
 * callback writes into views and into the fields mobile, pid, leftMoney and rulesContent, which
 * click handlers read later, so a tap before the first response sees the starting values. Server
 * calls go through OkHttpManager with the token saved in MyApplication.sharedPreferences. History
 * comes from the DJXSdk and NovSdk services and fills two horizontal RecyclerViews whose adapters
 * are created once and then updated in place.
 */
package com.torlevia.xingdongxiazi.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.NovSdk;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;
import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.activity.AddressActivity;
import com.torlevia.xingdongxiazi.activity.BindPhoneActivity;
import com.torlevia.xingdongxiazi.activity.BingWechatActivity;
import com.torlevia.xingdongxiazi.activity.DevelopActivity;
import com.torlevia.xingdongxiazi.activity.DiscountActivity;
import com.torlevia.xingdongxiazi.activity.DramaDetailActivity;
import com.torlevia.xingdongxiazi.activity.GetCommissionActivity;
import com.torlevia.xingdongxiazi.activity.IncomeRecordActivity;
import com.torlevia.xingdongxiazi.activity.LoginActivity;
import com.torlevia.xingdongxiazi.activity.MyFavorActivity;
import com.torlevia.xingdongxiazi.activity.MyReadFavorActivity;
import com.torlevia.xingdongxiazi.activity.OrdersActivity;
import com.torlevia.xingdongxiazi.activity.ReadHistoryActivity;
import com.torlevia.xingdongxiazi.activity.SettingActivity;
import com.torlevia.xingdongxiazi.activity.TaskListActivity;
import com.torlevia.xingdongxiazi.activity.VipDetailActivity;
import com.torlevia.xingdongxiazi.activity.WatchHistoryActivity;
import com.torlevia.xingdongxiazi.activity.WithdrawalRecordActivity;
import com.torlevia.xingdongxiazi.adapter.ReadHistoryAdapter2;
import com.torlevia.xingdongxiazi.adapter.WatchHistoryAdapter;
import com.torlevia.xingdongxiazi.databinding.ShowDialogBinding;
import com.torlevia.xingdongxiazi.dto.BaseDto;
import com.torlevia.xingdongxiazi.dto.ConfigBean;
import com.torlevia.xingdongxiazi.dto.SearchWxInfoDto;
import com.torlevia.xingdongxiazi.dto.UserInfoDto;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;
import com.torlevia.xingdongxiazi.utils.ReadConfig;
import com.torlevia.xingdongxiazi.view.BindAgentDialog;
import com.torlevia.xingdongxiazi.view.LevelRulesDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyFragment extends Fragment {
    /**
     * Empty until getUserInfo succeeds. The my_team_image click tests emptiness to choose between
     * BindPhoneActivity and DevelopActivity.
     */
    private String mobile="";
    /**
     * Overwritten with the pid of each successful user-info response.
     */
    private int pid=0;
    private RelativeLayout address_layout,ad_layout;
    private RecyclerView read_history_list,watch_history_list;
    /**
     * Both adapters stay null until their first history result arrives. Later results reuse the
     * same instance, so the RecyclerView keeps one adapter.
     */
    private ReadHistoryAdapter2 readHistoryAdapter2;
    private WatchHistoryAdapter watchHistoryAdapter;
    private ImageView setting_image,wechat_state,vip_type,user_icon,level_image,my_team_image,bind_agent_image;
    private RelativeLayout quit_layout,task_layout,my_read_favor_layout,discount_layout,withdrawal_layout,income_layout,commission_layout,jbzzLayout,kefu_layout,my_favor_layout;
    private TextView vip_time,user_id,user_level,user_name,coin_number,xufei_text,money;
    private LinearLayout all_order_layout,orderButton1,orderButton2,orderButton3,vip_info_layout,watch_history_layout,read_history_layout,recharge_layout;
    /**
     * Both are null until their responses arrive. leftMoney is handed to GetCommissionActivity as
     * an extra, and rulesContent is handed to LevelRulesDialog when it is built.
     */
    private String leftMoney,rulesContent;
    /**
     * A new dialog is assigned on every tap, so these fields only hold the most recent instance.
     */
    private LevelRulesDialog levelRulesDialog;
    private BindAgentDialog bindAgentDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // init must run here, before any refresh callback writes into the views it looks up.
        View view = inflater.inflate(R.layout.layout_my_fragment, container, false);
        init(view);
        return view;
    }

    /**
     * Fires when a pager reports this page as shown. The same five requests run as in onResume, so
     * both may fire together; each later response simply overwrites what the earlier one wrote.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            getUserInfo();
            searchWxInfo();
            getConfig();
            getWatchHistory();
            getReadHistory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets changes made in launched screens show up on return, such
        // as binding a phone or the account in BingWechatActivity.
        getUserInfo();
        searchWxInfo();
        getConfig();
        getWatchHistory();
        getReadHistory();
    }

    /**
     * Looks up every view once and attaches its click handler. Fields read by the refresh
     * callbacks, such as user_id, coin_number and money, must be assigned here before any response
     * lands.
     */
    private void init(View view){
        my_team_image = view.findViewById(R.id.my_team_image);
        jbzzLayout = view.findViewById(R.id.jbzzLayout);
        jbzzLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        kefu_layout = view.findViewById(R.id.kefu_layout);
        kefu_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom dialog is sized to the full width and its own content height, then
                // pinned to the bottom edge. The window null check skips the sizing if the dialog
                // has no window yet.
                final Dialog bottomDialog = new Dialog(MyFragment.this.getContext(), R.style.BottomDialog);
                bottomDialog.setContentView(R.layout.bottom_dialog);
                if (bottomDialog.getWindow() != null) {
                    bottomDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                }
                bottomDialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bottom sheet is dismissed first so that only the image dialog stays
                        // on screen.
                        bottomDialog.dismiss();
                        ShowDialogBinding binding = ShowDialogBinding.inflate(getLayoutInflater());
                        AlertDialog dialog = new AlertDialog.Builder(getContext())
                                .setView(binding.getRoot())
                                .show();
                        // A transparent window background lets the inflated layout's own shape
                        // show instead of the default dialog frame.
                        if (dialog.getWindow() != null)
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        // Rounds all four corners of the loaded image by 8 pixels, with zero
                        // margin.
                        RequestOptions options = new RequestOptions()
                                .transform(new RoundedCornersTransformation(8, // 圆角大小（像素）
                                        0, // 边距
                                        RoundedCornersTransformation.CornerType.ALL));

                        // The image URL is read from the application-wide
                        // MyApplication.userInfoDto, not from the local response object built in
                        // getUserInfo.
                        Glide.with(requireContext())
                                .load(MyApplication.userInfoDto.getData().getKf_ercode())
                                .apply(options)
                                .into(binding.erweima);
                        // Both buttons only close the dialog; neither one triggers any other
                        // action.
                        binding.trueTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        binding.falseTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });

                bottomDialog.show();
            }
        });
        ad_layout = view.findViewById(R.id.ad_layout);
        ad_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same IncomeRecordActivity as income_layout.
                startActivity(new Intent(MyFragment.this.getActivity(),IncomeRecordActivity.class));
            }
        });
        user_id = view.findViewById(R.id.user_id);
        task_layout = view.findViewById(R.id.task_layout);
        task_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(), TaskListActivity.class));
            }
        });
        read_history_list = view.findViewById(R.id.read_history_list);
        // Both history lists scroll horizontally. The layout managers are set before any adapter
        // arrives from the history callbacks.
        read_history_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        watch_history_list = view.findViewById(R.id.watch_history_list);
        watch_history_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        setting_image = view.findViewById(R.id.setting_image);
        setting_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(), SettingActivity.class));
            }
        });
        my_read_favor_layout = view.findViewById(R.id.my_read_favor_layout);
        my_read_favor_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(), MyReadFavorActivity.class));
            }
        });
        read_history_layout = view.findViewById(R.id.read_history_layout);
        read_history_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(), ReadHistoryActivity.class));
            }
        });
        address_layout = view.findViewById(R.id.address_layout);
        address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(), AddressActivity.class));
            }
        });
        orderButton3 = view.findViewById(R.id.orderButton3);
        orderButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toOrderActivity passes 3, 2 and 1 for the three order buttons and 0 for
                // all_order_layout. OrdersActivity receives that number as the "data" extra.
                toOrderActivity(3);
            }
        });
        orderButton2 = view.findViewById(R.id.orderButton2);
        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOrderActivity(2);
            }
        });
        orderButton1 = view.findViewById(R.id.orderButton1);
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOrderActivity(1);
            }
        });
        all_order_layout = view.findViewById(R.id.all_order_layout);
        all_order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOrderActivity(0);
            }
        });
        user_level = view.findViewById(R.id.user_level);
        bind_agent_image = view.findViewById(R.id.bind_agent_image);
        wechat_state = view.findViewById(R.id.wechat_state);
        wechat_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(), BingWechatActivity.class));
            }
        });
        vip_time = view.findViewById(R.id.vip_time);
        vip_type = view.findViewById(R.id.vip_type);
        quit_layout = view.findViewById(R.id.quit_layout);
        quit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is overwritten with an empty string rather than removed. Later reads
                // use "" as their default, so both cases look the same to them.
                MyApplication.sharedPreferences.edit().putString("token", "").apply();
                startActivity(new Intent(MyFragment.this.getActivity(), LoginActivity.class));
                // Finishing the host activity removes this screen from the back stack, so Back
                // from LoginActivity does not return here.
                getActivity().finish();
            }
        });
        xufei_text = view.findViewById(R.id.xufei_text);
        xufei_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // xufei_text and vip_info_layout both lead to VipDetailActivity.
                startActivity(new Intent(MyFragment.this.getActivity(), VipDetailActivity.class));
            }
        });
        vip_info_layout = view.findViewById(R.id.vip_info_layout);
        vip_info_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(), VipDetailActivity.class));
            }
        });
        watch_history_layout = view.findViewById(R.id.watch_history_layout);
        watch_history_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(), WatchHistoryActivity.class));
            }
        });
        my_favor_layout = view.findViewById(R.id.my_favor_layout);
        my_favor_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(), MyFavorActivity.class));
            }
        });
        commission_layout = view.findViewById(R.id.commission_layout);
        commission_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyFragment.this.getActivity(), GetCommissionActivity.class);
                // Sends the balance string last shown in money. It is null if no user-info
                // response has succeeded yet.
                intent.putExtra("leftMoney",leftMoney);
                startActivity(intent);
            }
        });
        income_layout = view.findViewById(R.id.income_layout);
        income_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(),IncomeRecordActivity.class));
            }
        });
        withdrawal_layout = view.findViewById(R.id.withdrawal_layout);
        withdrawal_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(),WithdrawalRecordActivity.class));
            }
        });
        discount_layout = view.findViewById(R.id.discount_layout);
        discount_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(), DiscountActivity.class));
            }
        });
        user_icon = view.findViewById(R.id.user_icon);
        user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyFragment.this.getActivity(),BingWechatActivity.class));
            }
        });
        my_team_image = view.findViewById(R.id.my_team_image);
        my_team_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // An empty mobile sends the user to BindPhoneActivity with type 1. Any other value
              // opens DevelopActivity.
              if (mobile.isEmpty()){
                  Intent intent = new Intent(getActivity(),BindPhoneActivity.class);
                  intent.putExtra("type",1);
                  startActivity(intent);
              }else {
                  startActivity(new Intent(MyFragment.this.getActivity(),DevelopActivity.class));
              }
            }
        });

        bind_agent_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is built on each tap. Its callback hands the entered phone string
                // straight to bindAgent.
                bindAgentDialog = new BindAgentDialog(getActivity(),R.style.custom_dialog);
                bindAgentDialog.setOnBindClick(new BindAgentDialog.OnBindClick() {
                    @Override
                    public void onClick(String phone) {
                     bindAgent(phone);
                    }
                });
                bindAgentDialog.show();
            }
        });
        user_name = view.findViewById(R.id.user_name);
        user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the rulesContent value current at tap time. Rules loaded later
                // do not reach a dialog that is already open.
                levelRulesDialog = new LevelRulesDialog(getActivity(),R.style.custom_dialog,rulesContent);
                levelRulesDialog.show();
            }
        });
        coin_number = view.findViewById(R.id.coin_number);
        money = view.findViewById(R.id.money);
    }

    private void toOrderActivity(int data){
        // Shared by the four order buttons. The int becomes the "data" extra that OrdersActivity
        // reads.
        Intent intent = new Intent(getActivity(),OrdersActivity.class);
        intent.putExtra("data",data);
        startActivity(intent);
    }


    private void getConfig(){
        // This request is a plain GET that sends no token, unlike the form posts below.
        OkHttpManager.getInstance().get(MyApplication.IPString+"/api/common/config", new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy","config="+response);
                ConfigBean configBean = new Gson().fromJson(response,ConfigBean.class);
                // Only code 1 is applied. It writes the app id and merchant id into MyApplication
                // statics used app-wide, and keeps the rules text here. Other codes and failures
                // leave earlier values unchanged.
                if (configBean.getCode() == 1){
                    MyApplication.APP_ID = configBean.getData().getWechat_open_appid();
                    MyApplication.wxBusinessCode = configBean.getData().getWechat_mch_id();
                    rulesContent = configBean.getData().getFenxiao_rule();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void bindAgent(String phone){
        // Posts the phone entered in BindAgentDialog together with the saved token to the bindPid
        // endpoint.
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("mobile",phone);
        dataMap.put("token",MyApplication.sharedPreferences.getString("token",""));
        okHttpManager.postForm(MyApplication.IPString + "/api/user/bindPid", dataMap, getActivity(), new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                BaseDto baseDto = new Gson().fromJson(response, BaseDto.class);
                // Gson returns null for an empty body, so nothing is shown in that case.
                if (baseDto != null) {
                    // The server message is shown whatever the code is, so the user sees both
                    // success and rejection texts.
                    Toast.makeText(MyFragment.this.getActivity(), baseDto.getMsg(), Toast.LENGTH_LONG).show();
                    if (baseDto.getCode()==1){
                        // On success, user info is reloaded so the agent and team images and the
                        // other profile fields reflect the new binding.
                        getUserInfo();
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }


    private void getUserInfo() {
        OkHttpManager okHttpManager = OkHttpManager.getInstance();

        Map<String, String> dataMap = new HashMap<>();
        // Posts only the saved token. An empty token still sends a request, and the server's reply
        // decides the outcome.
        dataMap.put("token", MyApplication.sharedPreferences.getString("token", ""));
        okHttpManager.postForm(MyApplication.IPString + "/api/user/getUserInfoByToken", dataMap, getActivity(), new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy","MyFragment="+response);
                // The screen may have closed before the answer came.
                if (!isAdded()) return;
                UserInfoDto userInfoDto = new Gson().fromJson(response, UserInfoDto.class);
                // Code 1 fills the header from data. Any other code only shows the server message,
                // and the views keep their previous contents.
                if (userInfoDto.getCode() == 1) {
                    mobile = userInfoDto.getData().getMobile();
                    pid = userInfoDto.getData().getPid();
                    //0非分销 1分销员
                    if (userInfoDto.getData().getIs_fenxiao() == 0){
                        bind_agent_image.setVisibility(View.GONE);
                        my_team_image.setVisibility(View.GONE);
                    }else {
                        bind_agent_image.setVisibility(View.VISIBLE);
                        my_team_image.setVisibility(View.VISIBLE);
                    }
                    // The ID is prefixed with a full-width colon, matching the layout's Chinese
                    // labels.
                    user_id.setText("ID："+userInfoDto.getData().getId());
                    // Glide crops the avatar to a circle. It shows the default avatar while
                    // loading and also when the load fails.
                    Glide.with(getActivity()).load(userInfoDto.getData().getAvatar())
                            .apply(RequestOptions.circleCropTransform())
                            .placeholder(R.drawable.ic_default_avatar)
                            .error(R.drawable.ic_default_avatar)
                            .into(user_icon);
                    user_name.setText(userInfoDto.getData().getNickname());
                    user_level.setText(userInfoDto.getData().getLevel());
                    // Concatenating with an empty string makes the argument a String. That selects
                    // the CharSequence overload of setText, not the int resource-id overload.
                    coin_number.setText(""+userInfoDto.getData().getCoin_number());
                    // The balance string is kept for the commission click as well as being
                    // displayed.
                    leftMoney = userInfoDto.getData().getMoney();
                    money.setText(userInfoDto.getData().getMoney());
                } else {
                    Toast.makeText(getActivity(), userInfoDto.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }






    private void searchWxInfo() {
        OkHttpManager okHttpManager = OkHttpManager.getInstance();

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("token", MyApplication.sharedPreferences.getString("token", ""));
        // Asks checkAccount about the token's account binding. Only the icon on wechat_state
        // changes.
        okHttpManager.postForm(MyApplication.IPString + "/api/user/checkAccount", dataMap, getActivity(), new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "查询支付宝信息：" + response);
                SearchWxInfoDto searchWxInfoDto = new Gson().fromJson(response, SearchWxInfoDto.class);
                if (searchWxInfoDto.getCode() == 1) {
                    // bind_open 0 selects the unbound icon and 1 the bound icon. Any other value
                    // leaves the current icon in place.
                    if (searchWxInfoDto.getData().getBind_open() == 0) {
                        // The background is cleared before the new drawable is set.
                        wechat_state.setBackgroundResource(0);
                        wechat_state.setBackgroundResource(R.mipmap.wechat_unbind_icon);
                    } else if (searchWxInfoDto.getData().getBind_open() == 1){
                        wechat_state.setBackgroundResource(0);
                        wechat_state.setBackgroundResource(R.mipmap.wechat_bind_icon);
                    }

                }

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void getWatchHistory() {
        // Requests page 1 with up to 20 dramas. The first result creates and attaches the adapter,
        // and later results replace its list.
        DJXSdk.service().getDramaHistory(1, 20, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                Log.e("hhy","historySize="+djxDramas.size());
                if (watchHistoryAdapter == null) {
                    watchHistoryAdapter = new WatchHistoryAdapter(getActivity(), djxDramas);
                    watch_history_list.setAdapter(watchHistoryAdapter);
                    // The bounds check ignores positions outside the list this callback captured.
                    watchHistoryAdapter.setOnVideoClickListener(new WatchHistoryAdapter.OnVideoClickListener() {
                        @Override
                        public void onVideoClick(int position) {
                            // 处理点击事件，例如跳转到视频详情页面
                            if (position >= 0 && position < djxDramas.size()) {
                                DJXDrama videoInfo = djxDramas.get(position);
                                // 点击后处理视频相关逻辑
                                requestVideoInfo(videoInfo.id);
                            }
                        }
                    });
                } else {
                    // The listener is registered again on each refresh because the anonymous class
                    // captures this call's djxDramas. Clicks then index the same list that setList
                    // just installed.
                    watchHistoryAdapter.setList(djxDramas);
                    watchHistoryAdapter.setOnVideoClickListener(new WatchHistoryAdapter.OnVideoClickListener() {
                        @Override
                        public void onVideoClick(int position) {
                            // 处理点击事件，例如跳转到视频详情页面
                            if (position >= 0 && position < djxDramas.size()) {
                                DJXDrama videoInfo = djxDramas.get(position);
                                // 点击后处理视频相关逻辑
                                Log.e("hhy","djxDramasId:"+videoInfo.id);
                                requestVideoInfo(videoInfo.id);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(DJXError djxError) {

            }
        });
    }

    private void requestVideoInfo(Long id) {
        // requestDrama takes a list of ids, so the single id is wrapped in a one-element list.
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        DJXSdk.service().requestDrama(ids, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                Log.e("hhy", "videoInfo：" + djxDramas.get(0).toString());
                // The drama and its entry source are stored in DramaDetailActivity's companion
                // before the activity starts. That screen reads them there rather than from intent
                // extras.
                DramaDetailActivity.Companion.setOuterDrama(djxDramas.get(0));
                DramaDetailActivity.Companion.setEnterFrom(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT);
                startActivity(new Intent(MyFragment.this.getActivity(), DramaDetailActivity.class));
            }

            @Override
            public void onError(DJXError djxError) {

            }
        });
    }

    private void getReadHistory(){
        // Requests page 1 with up to 20 stories. An empty result returns without touching the
        // list, so the last non-empty history stays visible.
        NovSdk.service().getStoryHistory(1, 20, new INovCallback<List<NovStory>>() {
            @Override
            public void onSuccess(List<NovStory> novStories, DJXOthers djxOthers) {
                Log.e("hhy","阅读历史="+novStories.size());
                if (!novStories.isEmpty()){
                    // The first non-empty result creates the adapter with its click listener and
                    // attaches it. Later results only hand the new list to setNovStories.
                    if (readHistoryAdapter2==null){
                        readHistoryAdapter2 = new ReadHistoryAdapter2(getActivity(),novStories);
                        readHistoryAdapter2.setOnItemClickListener(new ReadHistoryAdapter2.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The position maps to the story that openStory hands to the
                                // reader.
                                openStory(novStories.get(position));

                            }
                        });

                        read_history_list.setAdapter(readHistoryAdapter2);
                    }else {
                        readHistoryAdapter2.setNovStories(novStories);
                    }
                }

            }

            @Override
            public void onError(DJXError djxError) {

            }
        });
    }

    // 小说阅读
    private void openStory(NovStory data) {
        // Combines the chosen story with the reading settings that ReadConfig builds for this
        // activity, then asks the NovSdk factory to open the reader.
        ReadConfig rc = new ReadConfig();
        NovWidgetReaderParams params = new NovWidgetReaderParams(data, rc.getReadConfig(getActivity()));
        NovSdk.factory().openReader(params);
    }

}
