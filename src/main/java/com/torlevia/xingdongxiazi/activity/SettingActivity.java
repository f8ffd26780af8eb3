/*
 * Shows the signed-in user's profile on a settings screen and sends each row tap to another screen
 * or to sign-out. onCreate inflates the binding, applies the navigation-bar adapter, then fills
 * the header from MyApplication.userInfoDto. That object and its getData() must already be loaded
 * before this activity starts, or the chained getters throw a NullPointerException. Both web rows
 * build their address the same way and pass through openWeb.
 */
package com.torlevia.xingdongxiazi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.databinding.ActivitySettingBinding;

/**
 * Settings: profile header from the cached MyApplication.userInfoDto, WeChat binding, the
 * agreement and privacy pages, and sign-out.
 */
public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;
    private NavigationBarAdapter navigationBarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navigationBarAdapter = new NavigationBarAdapter(this, binding.main, null, null, binding.main);
        navigationBarAdapter.adaptNavigationBar();

        // Glide loads the avatar asynchronously and crops it to a circle. It shows the default
        // avatar while the load runs and again if the load fails, so the header is never blank.
        Glide.with(this).load(MyApplication.userInfoDto.getData().getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .into(binding.avatar);
        binding.name.setText(MyApplication.userInfoDto.getData().getNickname());
        // The id is joined to the label by string concatenation, so a null id would display as the
        // text null.
        binding.userId.setText("ID：" + MyApplication.userInfoDto.getData().getId());
        binding.userLevel.setText(MyApplication.userInfoDto.getData().getLevel());

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, BingWechatActivity.class));
            }
        });
        binding.agreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is the server base MyApplication.IPString followed by the path
                // constant kept in LoginActivity, so both screens open the same page.
                openWeb(MyApplication.IPString + LoginActivity.AGREEMENT_PATH);
            }
        });
        binding.privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeb(MyApplication.IPString + LoginActivity.PRIVACY_PATH);
            }
        });
        binding.logOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as MyFragment's quit_layout; the cleared task also drops MainActivity below.
                MyApplication.sharedPreferences.edit().putString("token", "").apply();
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK discards every activity in the task before
                // LoginActivity starts, so Back cannot return to a signed-in screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * The address travels under the "url" extra key, and the receiving activity must read that
     * same key.
     */
    private void openWeb(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
