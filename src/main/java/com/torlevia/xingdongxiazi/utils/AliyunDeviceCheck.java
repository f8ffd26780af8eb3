/*
 * Runs a device risk check through the Aliyun device security SDK and reacts to the server's
 * verdict. requestKey fetches an SDK key for this package, init starts the SDK with it, getToken
 * reads a device token on a background thread, and postToken sends that token back and may show a
 * blocking or a dismissible dialog. Each step starts only from the previous step's callback, and
 * the context stored by requestKey is reused by every later step, so requestKey is the entry
 * point.
 */
package com.torlevia.xingdongxiazi.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.dto.AliyunKeyDto;
import com.torlevia.xingdongxiazi.dto.DeviceRiskDto;
import com.torlevia.xingdongxiazi.view.RiskDialog;

import java.util.HashMap;
import java.util.Map;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecurityToken;

public class AliyunDeviceCheck {
    /**
     * Set only in requestKey; init, postToken and the dialog all depend on it.
     */
    private Context context;
    public void requestKey(Context context){
        this.context=context;
        OkHttpManager okHttpManager=OkHttpManager.getInstance();
        String url=MyApplication.AdIPString + "/api/risk/getRiskKey";
        Map<String,String> params=new HashMap<>();
        params.put("package_name",context.getPackageName());
        okHttpManager.postForm2(url, params, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                Log.e("hhy",json);
                AliyunKeyDto aliyunKeyDto=new Gson().fromJson(json,AliyunKeyDto.class);
                // A code other than 1 or a missing key ends the chain silently, as does a failed
                // request.
                if (aliyunKeyDto.getCode()==1&&aliyunKeyDto.getData()!=null){
                    init(aliyunKeyDto.getData());
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void init(String aliyunKey){
        SecurityDevice securityDevice = SecurityDevice.getInstance();
        Map<String, String> config = new HashMap<>();
        // IPv6 is enabled while the custom URL, host and data type options are passed as empty
        // strings.
        config.put("IPv6", "1");
        config.put("CustomUrl","");
        config.put("CustomHost","");
        config.put("DataType","");
        securityDevice.initWithOptions(context, aliyunKey, config, new SecurityInitListener() {
            @Override
            public void onInitFinish(int i) {
                Log.e("hhy","aliyunCode="+i);
                // The token fetch starts whatever result code init reports; that code is only
                // logged.
                getToken();
            }
        });
    }

    private void getToken(){
        // A separate thread keeps the two-second sleep off the thread that delivered the init
        // callback.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Gives the SDK two seconds after init before the token is read; an interrupt
                    // during the wait is rethrown unchecked and ends the thread without posting.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                SecurityDevice securityDevice = SecurityDevice.getInstance();
                SecurityToken token = securityDevice.getDeviceToken();
                if (token != null) {
                    // Only result code 10000 is treated as a usable token; other codes and a null
                    // result are logged and stop the chain.
                    if (10000 == token.code) {
                        Log.d("AliyunDevice", "token obtained");
                        postToken(token.token);
                    } else {
                        Log.e("AliyunDevice", "getDevicetoken error, code: " + token.code);
                    }
                } else {
                    Log.e("AliyunDevice", "getDevicetoken is null.");
                }
            }
        }.start();
    }

    private void postToken(String token){
        Map<String,String> params=new HashMap<>();
        params.put("deviceToken",token);
        params.put("package_name",context.getPackageName());
        OkHttpManager okHttpManager=OkHttpManager.getInstance();
        String url=MyApplication.AdIPString + "/api/risk/device";

        okHttpManager.postForm2(url, params, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                Log.e("hhy","token上传："+json);
                DeviceRiskDto deviceRiskDto=new Gson().fromJson(json,DeviceRiskDto.class);
                if (deviceRiskDto!=null){
                    // Only code 0 leads to the dialog handling below; other codes do nothing.
                    if (deviceRiskDto.getCode()==0){
                        // Built before the switch so both action branches share one dialog showing
                        // the server message.
                        RiskDialog riskDialog=new RiskDialog(context,R.style.CustomDialogStyle,deviceRiskDto.getMsg());
                        int type=deviceRiskDto.getData();
                        switch (type){
                            case 1: //1：下线
                                // Made non-cancelable so the only way out is the confirm button,
                                // which terminates the process.
                                riskDialog.setCancelable(false);
                                riskDialog.setOnSureClickListener(new RiskDialog.OnSureClickListener() {
                                    @Override
                                    public void onClick() {
                                        System.exit(0);
                                    }
                                });
                                riskDialog.show();
                                break;
                            case 2://2：警告
                                // Here the dialog stays cancelable and confirm just closes it.
                                riskDialog.setOnSureClickListener(new RiskDialog.OnSureClickListener() {
                                    @Override
                                    public void onClick() {
                                        riskDialog.dismiss();
                                    }
                                });
                                riskDialog.show();
                                break;
                            // Type 3 and any value not listed show nothing.
                            case 3://3：无处理
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
