/*
 * Sends an SMS code, binds the entered number, and then either closes (type 1) or signs the user
 * in. sendCode and bindMobile post form maps through OkHttpManager and parse the answer with Gson.
 * bindMobile sends the saved token or thirdId depending on type. For a new account it saves the
 * returned token in the preferences; getUserInfo then reads that token back, sets
 * MyApplication.userInfoDto and replaces the task with MainActivity. Each answer's msg is shown as
 * a toast.
 */
package com.torlevia.xingdongxiazi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.databinding.ActivityBindPhoneBinding;
import com.torlevia.xingdongxiazi.dto.BaseDto;
import com.torlevia.xingdongxiazi.dto.UserInfo;
import com.torlevia.xingdongxiazi.dto.UserInfoDto;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a phone number with an SMS code. Started by WXEntryActivity for a WeChat account with no
 * user yet (extra "" = third_id): the answer carries the new user's token, and the app goes on to
 * MainActivity. Started by MyFragment with "type" 1: the number goes to the signed-in user.
 */
public class BindPhoneActivity extends BaseActivity {

    private ActivityBindPhoneBinding binding;
    private NavigationBarAdapter navigationBarAdapter;
    private int type;
    private String thirdId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navigationBarAdapter = new NavigationBarAdapter(this, binding.main, null, null, binding.main);
        navigationBarAdapter.adaptNavigationBar();

        // A missing extra gives 0, the new-account path that sends third_id.
        type = getIntent().getIntExtra("type", 0);
        thirdId = getIntent().getStringExtra("");

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.getCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; the number goes to the server as typed.
                if (binding.phoneText.getText().toString().isEmpty()) {
                    Toast.makeText(BindPhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendCode();
            }
        });
        binding.bindUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.codeText.getText().toString().isEmpty()) {
                    Toast.makeText(BindPhoneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                bindMobile();
            }
        });
    }

    private void sendCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", binding.phoneText.getText().toString());
        // The toast shows the server's msg whether or not the send worked.
        params.put("event", "bindmobile");
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/sms/send", params, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "smsSend=" + response);
                BaseDto baseDto = new Gson().fromJson(response, BaseDto.class);
                Toast.makeText(BindPhoneActivity.this, baseDto.getMsg(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void bindMobile() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", binding.phoneText.getText().toString());
        params.put("captcha", binding.codeText.getText().toString());
        // Type 1 sends the stored token, an empty string if none was saved; any other type sends
        // thirdId instead.
        if (type == 1) {
            params.put("token", MyApplication.sharedPreferences.getString("token", ""));
        } else {
            params.put("third_id", thirdId);
        }
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/user/bindMobile", params, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "bindMobile=" + response);
                UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
                Toast.makeText(BindPhoneActivity.this, userInfo.getMsg(), Toast.LENGTH_LONG).show();
                // Only code 1 goes on; with any other code the screen stays open after the toast.
                if (userInfo.getCode() == 1) {
                    if (type == 1) {
                        finish();
                    } else {
                        // The token is saved first because getUserInfo reads it back from the
                        // preferences for its request.
                        MyApplication.sharedPreferences.edit().putString("token", userInfo.getData().getToken()).apply();
                        getUserInfo();
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Same as WXEntryActivity.getUserInfo: the cached user info is what the other screens read.
     */
    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("token", MyApplication.sharedPreferences.getString("token", ""));
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/user/getUserInfoByToken", params, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "getUserInfoByToken=" + response);
                BaseDto baseDto = new Gson().fromJson(response, BaseDto.class);
                // userInfoDto is replaced with the parsed answer even when the code is not 1.
                MyApplication.userInfoDto = new Gson().fromJson(response, UserInfoDto.class);
                if (baseDto.getCode() == 1) {
                    // Signed in: the main screen replaces the login screen below.
                    startActivity(new Intent(BindPhoneActivity.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } else {
                    Toast.makeText(BindPhoneActivity.this, baseDto.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
