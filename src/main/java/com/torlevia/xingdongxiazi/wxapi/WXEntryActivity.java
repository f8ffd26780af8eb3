/*
 * Receives WeChat OpenSDK callbacks and turns a successful authorization into an app login. onResp
 * passes the one-time code to getToken, which posts it with any saved token to the backend. The
 * reply decides between saving the token and then, by MyApplication.wxType, fetching the profile
 * and opening MainActivity or just closing, and saving the openId and opening BindPhoneActivity.
 * Error replies show a toast and finish, so the activity lives for one round of network calls.
 */
package com.torlevia.xingdongxiazi.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.activity.BindPhoneActivity;
import com.torlevia.xingdongxiazi.activity.MainActivity;
import com.torlevia.xingdongxiazi.dto.BaseDto;
import com.torlevia.xingdongxiazi.dto.UserInfoDto;
import com.torlevia.xingdongxiazi.dto.WxLoginInfoXzk;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private ProgressDialog progressDialog;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object must exist before handleIntent, which reads the launching intent and
        // calls back onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, MyApplication.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest delivery and handleIntent dispatches it, so
        // a reused instance still processes a second response.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("", "req=" + baseReq);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only authorization responses are processed; any other response type just closes the
        // activity.
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // The code is forwarded at once to the server, which does the exchange;
                    // nothing here stores it.
                    String code = authResp.code;
                    Log.e("", "openID=" + authResp.openId);
                    Toast.makeText(this, "微信授权成功", Toast.LENGTH_SHORT).show();
                    Log.e("", "code=" + code);
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("");
                    getToken(code);
                    break;
                // Cancel, denial and any other error code each show a toast and close without a
                // network call.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    private void getToken(String code) {
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("code", code);
        // The saved token goes along with the code, or an empty string when none is saved.
        paramsMap.put("token",MyApplication.sharedPreferences.getString("token",""));
        Log.e("", "wechatLogin:" + paramsMap);
        okHttpManager.postForm(MyApplication.IPString + "/api/user/wechatLogin", paramsMap, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("", "response=" + response);
                WxLoginInfoXzk loginInfo = new Gson().fromJson(response, WxLoginInfoXzk.class);
                // A code of 1 means success; any other value shows the server's msg and finishes.
                if (loginInfo.getCode() == 1) {
                    if (loginInfo.getData().getBinding() == 1) {//绑定
                        // Saved before the wxType branch so getUserInfo, which reads the token
                        // back from preferences, sends the new one.
                        MyApplication.sharedPreferences.edit().putString("token",loginInfo.getData().getToken()).apply();
                        // wxType 0 continues to the profile and main screen, 1 only closes this
                        // activity; other values match neither case and nothing further happens.
                        switch (MyApplication.wxType){
                            case 0:
                                getUserInfo();
                                break;
                            case 1:
                                finish();
                                break;
                        }
                    } else {//未绑定
                        // An unbound account gets its openId stored in preferences and third_id
                        // passed as a string extra to the binding screen.
                        MyApplication.sharedPreferences.edit().putString("openId", loginInfo.getData().getOpenid()).apply();
                        Intent intent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                        intent.putExtra("", "" + loginInfo.getData().getThird_id());
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(WXEntryActivity.this, loginInfo.getMsg(), Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(WXEntryActivity.this, error, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void getUserInfo() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", MyApplication.sharedPreferences.getString("token", ""));
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        okHttpManager.postForm(MyApplication.IPString + "/api/user/getUserInfoByToken", paramsMap, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("", "response=" + response);
                // The body is parsed twice, as BaseDto for code and msg and as UserInfoDto for the
                // profile; the global profile is assigned before the code check, so it is replaced
                // even when the call reports failure.
                BaseDto baseDto = new Gson().fromJson(response, BaseDto.class);
                MyApplication.userInfoDto = new Gson().fromJson(response, UserInfoDto.class);
                // A null parse result, as Gson gives for an empty body, takes no branch and leaves
                // the activity open.
                if (baseDto != null) {
                    if (baseDto.getCode() == 1) {
                        toNext();
                    } else {
                        Toast.makeText(WXEntryActivity.this, baseDto.getMsg(), Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(WXEntryActivity.this, error, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void toNext() {
        // NEW_TASK with CLEAR_TASK empties the task so MainActivity becomes its root and Back
        // cannot return to the login screens.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
