/*
 * Displays the WeChat account bound to the signed-in user and starts a new binding. onResume calls
 * searchWxInfo each time the screen returns; it posts the saved token to checkAccount and fills
 * the avatar, name and button text from the answer. A tap on the bind button sets
 * MyApplication.wxType to 1 and sends a WeChat auth request with state "wechat_bind". The binding
 * completes outside this class, and the refresh on the next onResume shows the result.
 */
package com.torlevia.xingdongxiazi.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.databinding.ActivityBingWechatBinding;
import com.torlevia.xingdongxiazi.dto.Chongxinshengcheng;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows which WeChat account is bound to the signed-in user and lets the user bind or rebind one.
 * The answer of the WeChat request goes to WXEntryActivity, which stores the new token and
 * finishes; onResume then reloads the state.
 */
public class BingWechatActivity extends BaseActivity {

    private ActivityBingWechatBinding binding;
    private NavigationBarAdapter navigationBarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBingWechatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navigationBarAdapter = new NavigationBarAdapter(this, binding.main, null, null, binding.main);
        navigationBarAdapter.adaptNavigationBar();

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.bingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wxType 1 tells WXEntryActivity this is a binding, so it only stores the token.
                MyApplication.wxType = 1;
                // The API object is created and registered on each tap with the current APP_ID, so
                // an id replaced by the server config is the one used.
                IWXAPI api = WXAPIFactory.createWXAPI(BingWechatActivity.this, MyApplication.APP_ID, false);
                api.registerApp(MyApplication.APP_ID);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_bind";
                api.sendReq(req);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start as well, so onCreate needs no separate load, and coming back
        // from the WeChat app refreshes the state.
        searchWxInfo();
    }

    private void searchWxInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", MyApplication.sharedPreferences.getString("token", ""));
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/user/checkAccount", params, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "checkAccount=" + response);
                Chongxinshengcheng dto = new Gson().fromJson(response, Chongxinshengcheng.class);
                if (dto.getCode() == 1) {
                    // Only bind_weixin_open 1 counts as bound; any other value shows the unbound
                    // state.
                    if (dto.getData().getBind_weixin_open() == 1) {
                        // The avatar is cropped to a circle, and the default avatar shows while it
                        // loads or when the url fails.
                        Glide.with(BingWechatActivity.this).load(dto.getData().getWeixin_userinfo().getAvatar())
                                .apply(RequestOptions.circleCropTransform())
                                .placeholder(R.drawable.ic_default_avatar)
                                .error(R.drawable.ic_default_avatar)
                                .into(binding.icon);
                        binding.wechatText.setText(dto.getData().getWeixin_userinfo().getOpenname());
                        binding.bingText.setText("更换绑定");
                    } else {
                        binding.icon.setImageResource(R.mipmap.bind_wechat_icon);
                        binding.wechatText.setText("未绑定微信");
                        binding.bingText.setText("绑定微信");
                    }
                } else {
                    // A code other than 1 only shows msg; the views keep whatever they showed
                    // before.
                    Toast.makeText(BingWechatActivity.this, dto.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
