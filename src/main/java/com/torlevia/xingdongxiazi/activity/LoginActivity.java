/*
 * Signs the user in through WeChat only, and only once the agreement box is ticked. onCreate wires
 * the WeChat row, which checks the box and then calls wxLogin, and the two text links, which open
 * WebViewActivity on the server's agreement and privacy pages. wxLogin sets MyApplication.wxType
 * before it sends the auth request with state "wechat_login", because the answer is handled in
 * another class.
 */
package com.torlevia.xingdongxiazi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;

/**
 * Sign-in screen. The only way in is WeChat: the request goes out here, and wxapi.WXEntryActivity
 * takes the answer (token, user info, MainActivity, or BindPhoneActivity for a new account).
 */
public class LoginActivity extends BaseActivity {

    /**
     * Appended to MyApplication.IPString at click time, so a base url changed after startup is the
     * one opened.
     */
    public static final String AGREEMENT_PATH = "/agreement";
    public static final String PRIVACY_PATH = "/privacy";

    private LinearLayout main;
    private LinearLayout wx_layout;
    private CheckBox checkbox;
    private TextView service_text, private_text;
    private NavigationBarAdapter navigationBarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        main = findViewById(R.id.main);
        navigationBarAdapter = new NavigationBarAdapter(this, main, null, null, main);
        navigationBarAdapter.adaptNavigationBar();

        checkbox = findViewById(R.id.checkbox);
        wx_layout = findViewById(R.id.wx_layout);
        wx_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the box is unticked, only the toast shows and no request goes out.
                if (!checkbox.isChecked()) {
                    Toast.makeText(LoginActivity.this, "请先阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
                    return;
                }
                wxLogin();
            }
        });
        service_text = findViewById(R.id.service_text);
        service_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeb(MyApplication.IPString + AGREEMENT_PATH);
            }
        });
        private_text = findViewById(R.id.private_text);
        private_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeb(MyApplication.IPString + PRIVACY_PATH);
            }
        });
    }

    /**
     * wxType 0 tells WXEntryActivity this is a sign-in, so it loads the user and opens MainActivity.
     */
    private void wxLogin() {
        MyApplication.wxType = 0;
        // A new API object is made on each tap and registered with the APP_ID current at that
        // moment.
        IWXAPI api = WXAPIFactory.createWXAPI(this, MyApplication.APP_ID, false);
        api.registerApp(MyApplication.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }

    private void openWeb(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // WebViewActivity receives the page through the "url" extra.
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
