/*
 * Runs the launch screen. It starts the ad SDK and, once that succeeds, the content SDKs and a
 * full-screen splash ad. At the same time it fetches remote config and checks the stored token
 * against the server. A Handler poll runs every second until both isAdFinished and isRequestFinish
 * are true, then opens login or main depending on isToLogin; the ad and user-info callbacks steer
 * that choice only by setting these flags. A separate location chain runs from
 * checkLocationPermission through the permission result and initLocation, and ends in
 * startOtherProcesses, which repeats onCreate's startup and posts a new poll. onDestroy removes
 * pending polls and releases the location client.
 */
package com.torlevia.xingdongxiazi.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.DJXStartEvent;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.dto.ConfigBean;
import com.torlevia.xingdongxiazi.dto.UserInfoDto;
import com.torlevia.xingdongxiazi.utils.Bus;
import com.torlevia.xingdongxiazi.utils.CsjAdHolder;
import com.torlevia.xingdongxiazi.utils.DJXHolder;
import com.torlevia.xingdongxiazi.utils.DPHolder;
import com.torlevia.xingdongxiazi.utils.NovHolder;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;
import com.torlevia.xingdongxiazi.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SplashActivity extends BaseActivity {
    private FrameLayout mSplashContainer;// 开屏广告容器

    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    private CSJSplashAd mCsjSplashAd;
    private ConstraintLayout main;
    private NavigationBarAdapter navigationBarAdapter;

    /**
     * Set only by ad SDK start failure, ad load failure, render failure or ad close. Until one of
     * these fires, the polling keeps waiting.
     */
    private boolean isAdFinished = false;
    /**
     * True once the user-info lookup has ended, whether it succeeded or failed, or set at once
     * when no token is stored; the poll waits for it alongside isAdFinished.
     */
    private boolean isRequestFinish = false;
    /**
     * Starts true, so the user goes to login unless a user-info reply with code 1 clears it; a
     * failed request leaves whatever value it already had.
     */
    private boolean isToLogin = true;

    // 定位相关
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * These request codes let onRequestPermissionsResult tell the fine-plus-coarse foreground
     * request apart from the background-location request.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1001;
    private static final int BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE = 1002;

    /**
     * Message 0 is a self-rescheduling poll: each run checks both flags and either navigates or
     * posts itself again 1000 ms later, so it goes on until both flags are true or onDestroy
     * removes it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // In debug builds the first poll forces all three flags, so it goes straight
                    // to toMain; isToLogin=false here overrides the true written in onCreate's
                    // debug branch.
                    if (MyApplication.isDeBug) {
                        isAdFinished = true;
                        isRequestFinish = true;
                        isToLogin = false;
                    }
                    // Example: the ad has closed (isAdFinished true) but user info is still in
                    // flight (isRequestFinish false), so another poll is posted; once a code-1
                    // reply arrives, the next run calls toMain.
                    if (isAdFinished && isRequestFinish) {
                        if (isToLogin) {
                            toLogin();
                        } else {
                            toMain();
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        main = findViewById(R.id.main);
        navigationBarAdapter = new NavigationBarAdapter(this, main, null, null, main);
        navigationBarAdapter.adaptNavigationBar();

        mSplashContainer = findViewById(R.id.fl_content);

        // The debug path writes a fixed token to preferences before getUserInfo, so the request
        // reads that token; the ad SDK and config request are not started on this path.
        if (MyApplication.isDeBug) {
            isToLogin = true;
            isRequestFinish = true;
            MyApplication.sharedPreferences.edit().putString("token", "YOUR_DEBUG_TOKEN").apply();
            getUserInfo();
        } else {
            // The splash ad loads only from the success callback. fail() logs and lets the
            // splash go on without an ad.
            CsjAdHolder.INSTANCE.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.e("hhy", "startSuccess");
                    // The three holders start only after the ad SDK reports success. The DJXHolder
                    // and NovHolder results are both posted on Bus as DJXStartEvent, while
                    // DPHolder's result is only logged.
                    DJXHolder.INSTANCE.start(new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            Log.e("hhy", "短剧初始化结果=" + aBoolean);
                            Bus.getInstance().sendEvent(new DJXStartEvent(aBoolean));
                            return null;
                        }
                    });

                    DPHolder.INSTANCE.start(new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            Log.e("hhy", "短视频初始化结果=" + aBoolean);
                            return null;
                        }
                    });

                    NovHolder.INSTANCE.start(new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            Log.e("hhy", "书城初始化结果=" + aBoolean);
                            Bus.getInstance().sendEvent(new DJXStartEvent(aBoolean));
                            return null;
                        }
                    });

                    // The ad's own callbacks, not this method, later set isAdFinished on load
                    // failure, render failure or close.
                    loadAndShowSplashAd();
                }

                @Override
                public void fail(int i, String s) {
                    Log.e("hhy", "CsjAdHolderStartFail=" + s);
                    isAdFinished = true;
                }
            });
            // Config runs alongside the other work and touches neither poll flag, so a slow or
            // failed config never holds the splash.
            getConfig();

            // With no stored token the network is skipped: the request counts as done and login is
            // the target.
            if (MyApplication.sharedPreferences.getString("token", "").isEmpty()) {
                isToLogin = true;
                isRequestFinish = true;
            } else {
                getUserInfo();
            }
        }

        // Starts the first poll immediately; later runs are spaced 1000 ms apart by the handler
        // itself.
        handler.sendEmptyMessage(0);
    }

    /**
     * 检查并请求定位权限
     */
    private void checkLocationPermission() {
        // 检查基础定位权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            // 请求基础定位权限
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            // 基础定位权限已获取，Android 10以上需要检查后台权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Foreground access is already held; on Android 10 and above, background location
                // is a separate grant, so it is checked next.
                checkBackgroundLocationPermission();
            } else {
                // Android 10以下直接初始化定位
                initLocation();
            }
        }
    }

    /**
     * 检查后台定位权限
     */
    private void checkBackgroundLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Without background access, Android 11+ starts locating with foreground access and
            // opens the app details settings page. Android 10 still asks through the runtime
            // dialog under its own request code.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                // Android 11及以上需要从设置页面开启"始终允许"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    initLocation();
                    // 跳转到设置页面
                    showBackgroundLocationDialog();
                } else {
                    // Android 10可以直接请求
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                            BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE);
                }
            } else {
                // Background access is already held, so locating starts directly.
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    /**
     * 跳转到应用详情设置页面以开启后台定位
     */
    private void showBackgroundLocationDialog() {
        // startActivity returns at once, so initLocation below runs without waiting for the user
        // to come back from settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 跳转到应用详情设置页面
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            initLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                // Every entry in grantResults must be granted; an empty array leaves the flag true
                // and takes the granted branch.
                boolean allPermissionsGranted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        break;
                    }
                }

                // Granted foreground access follows the same version split as
                // checkLocationPermission: a background check on Android 10+, otherwise locate
                // directly.
                if (allPermissionsGranted) {
                    // 基础定位权限获取成功，检查后台权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        checkBackgroundLocationPermission();
                    } else {
                        initLocation();
                    }
                } else {
                    // 用户拒绝了权限，跳过定位功能继续其他流程
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // 用户选择了"不再询问"
                        showPermissionSettingDialog();
                    } else {
                        // A rationale is still allowed, so only a toast is shown and startup goes
                        // on without location.
                        Toast.makeText(this, "缺少定位权限，无法获取位置信息", Toast.LENGTH_SHORT).show();
                        Log.e("hhy", "定位权限被拒绝");
                        startOtherProcesses();
                    }
                }
                break;

            case BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE:
                // The length is checked before indexing because grantResults can be empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("hhy", "后台定位权限被授予");
                } else {
                    Log.d("hhy", "后台定位权限被拒绝");
                    // On Android 11+, a denied background request with no rationale sends the user
                    // to settings; that path also calls startOtherProcesses before initLocation
                    // runs below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                            showPermissionSettingDialog();
                        }
                    }
                }
                // 无论后台权限是否获取成功，都初始化定位（至少有前台定位权限）
                initLocation();
                break;
        }
    }

    /**
     * 提示并跳转到权限设置页面
     */
    private void showPermissionSettingDialog() {
        Toast.makeText(this, "请在设置中手动开启定位权限", Toast.LENGTH_LONG).show();

        // Builds a package: URI for this app so the system settings screen opens on this app's
        // details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Settings opens on top of the splash, and startOtherProcesses below runs straight away
        // rather than after the user returns.
        startActivity(intent);

        // 不管用户如何选择，都继续后续流程
        startOtherProcesses();
    }

    /**
     * 初始化高德地图定位
     */
    private void initLocation() {
        try {
            // Any exception from creating, configuring or starting the client falls to the catch,
            // which still calls startOtherProcesses so startup does not wait on a location that
            // will never come.
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();

            // 设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 设置是否只定位一次
            mLocationOption.setOnceLocation(true);
            // Once-location with the latest option asks for a single fix; the listener still calls
            // stopLocation itself after handling it.
            mLocationOption.setOnceLocationLatest(true);

            // 设置是否返回地址信息
            mLocationOption.setNeedAddress(true);

            // 设置超时时间
            mLocationOption.setHttpTimeOut(10000);

            // 设置定位监听器
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        // Only LOCATION_SUCCESS stores coordinates; on any error or a null result,
                        // the previous MyApplication latitude and longitude stay unchanged, and
                        // startOtherProcesses runs in every case.
                        if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            // 定位成功
                            MyApplication.latitude = amapLocation.getLatitude();
                            MyApplication.longitude = amapLocation.getLongitude();

                            String district = amapLocation.getDistrict();
                            String city = amapLocation.getCity();
                            String province = amapLocation.getProvince();
                            String address = amapLocation.getAddress();

                            Log.e("hhy", "定位成功: 经度=" + MyApplication.longitude + ", 纬度=" + MyApplication.latitude);
                            Log.e("hhy", "完整地址信息: " + province + city + district);
                            Log.e("hhy", "详细地址: " + address);
                        } else {
                            // 定位失败
                            Log.e("hhy", "定位失败: " + amapLocation.getErrorInfo() +
                                    ", 错误码: " + amapLocation.getErrorCode());
                        }
                    } else {
                        Log.e("hhy", "定位失败: location is null");
                    }

                    // 定位完成后停止定位并继续其他流程
                    if (mLocationClient != null) {
                        mLocationClient.stopLocation();
                    }

                    // 定位完成，继续执行其他流程
                    startOtherProcesses();
                }
            });

            // 设置定位参数
            mLocationClient.setLocationOption(mLocationOption);

            // 启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            Log.e("hhy", "初始化定位失败: " + e.getMessage());
            startOtherProcesses();
        }
    }

    /**
     * 定位完成后执行其他流程
     */
    private void startOtherProcesses() {
        // Repeats the view setup and the whole startup from onCreate: ad SDK, config, token check
        // and a poll message. Each call posts one more message 0, so a poll already pending keeps
        // running alongside the new one.
        main = findViewById(R.id.main);
        navigationBarAdapter = new NavigationBarAdapter(this, main, null, null, main);
        navigationBarAdapter.adaptNavigationBar();

        mSplashContainer = findViewById(R.id.fl_content);

        if (MyApplication.isDeBug) {
            isToLogin = true;
            isRequestFinish = true;
            MyApplication.sharedPreferences.edit().putString("token", "YOUR_DEBUG_TOKEN").apply();
            getUserInfo();
        } else {
            // Same callbacks as in onCreate: a successful SDK start leads to the content SDKs and
            // the ad load, and an SDK failure marks the ad step finished.
            CsjAdHolder.INSTANCE.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.e("hhy", "startSuccess");
                    DJXHolder.INSTANCE.start(new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            Log.e("hhy", "短剧初始化结果=" + aBoolean);
                            Bus.getInstance().sendEvent(new DJXStartEvent(aBoolean));
                            return null;
                        }
                    });

                    DPHolder.INSTANCE.start(new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            Log.e("hhy", "短视频初始化结果=" + aBoolean);
                            return null;
                        }
                    });

                    NovHolder.INSTANCE.start(new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            Log.e("hhy", "书城初始化结果=" + aBoolean);
                            Bus.getInstance().sendEvent(new DJXStartEvent(aBoolean));
                            return null;
                        }
                    });

                    loadAndShowSplashAd();
                }

                @Override
                public void fail(int i, String s) {
                    Log.e("hhy", "CsjAdHolderStartFail=" + s);
                    isAdFinished = true;
                }
            });
            getConfig();

            if (MyApplication.sharedPreferences.getString("token", "").isEmpty()) {
                isToLogin = true;
                isRequestFinish = true;
            } else {
                getUserInfo();
            }
        }

        handler.sendEmptyMessage(0);
    }

    private void getConfig() {
        // A GET with no parameters. The body is parsed as ConfigBean, and only when its code is 1
        // are getWechat_open_appid and getWechat_mch_id copied into MyApplication.APP_ID and
        // wxBusinessCode; failures are ignored.
        OkHttpManager.getInstance().get(MyApplication.IPString + "/api/common/config", new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "config=" + response);
                ConfigBean configBean = new Gson().fromJson(response, ConfigBean.class);
                if (configBean.getCode() == 1) {
                    MyApplication.APP_ID = configBean.getData().getWechat_open_appid();
                    MyApplication.wxBusinessCode = configBean.getData().getWechat_mch_id();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * 加载并展示开屏广告
     */
    private void loadAndShowSplashAd() {
        //创建一个请求
        AdSlot splashSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")    // 开屏代码位ID
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(SplashActivity.this),
                        UIUtils.getScreenHeightInPx(SplashActivity.this)) // 设置容器宽高
                .build();

        //初始化广告管理器
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // The listeners must exist before loadSplashAd, which receives mCSJSplashAdListener with a
        // 3500 ms load timeout; the render callback then attaches mCSJSplashInteractionListener to
        // the ad.
        initListeners();
        // 加载开屏
        ttAdNative.loadSplashAd(splashSlot, mCSJSplashAdListener, 3500); // 超时时间
    }

    private void initListeners() {
        // For load and render, only the two failure callbacks mark the ad step finished; a
        // successful render puts the ad on screen, and the poll then waits for its close callback.
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) { // 加载失败回调
                Log.e("hhy", "onSplashLoadFail:" + csjAdError.getMsg());
                isAdFinished = true;
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) { // 渲染成功回调
                mCsjSplashAd = csjSplashAd;
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
                View splashView = csjSplashAd.getSplashView();
                // A View can have only one parent, so the ad view is detached from any earlier
                // parent and the container is cleared before adding; otherwise addView would
                // throw.
                UIUtils.removeFromParent(splashView);
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(splashView);// 将开屏SDK返回的View添加到容器中
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd,
                                           CSJAdError csjAdError) { // 渲染失败回调
                isAdFinished = true;
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }
        };
        // For the poll, the only callback that matters here is close, which sets isAdFinished;
        // show and click do nothing.
        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                isAdFinished = true;
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing message 0 stops the poll, so no toLogin or toMain runs after the activity is
        // gone.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }

        // 销毁定位客户端
        if (mLocationClient != null) {
            // The client is destroyed and both fields are cleared, so a later listener call would
            // skip stopLocation through its null check.
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    private void getUserInfo() {
        Map<String, String> params = new HashMap<>();
        // The stored token is sent as a form field; the log line below prints only the key set, so
        // the token value never reaches the log.
        params.put("token", MyApplication.sharedPreferences.getString("token", ""));
        Log.e("hhy", "提交:" + params.keySet());
        OkHttpManager.getInstance().postForm(MyApplication.IPString + "/api/user/getUserInfoByToken", params, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "response=" + response);
                // Only code 1 counts as logged in; a token the server does not know leads to login.
                UserInfoDto dto = (new Gson()).fromJson(response, UserInfoDto.class);
                // The reply is stored globally before its code is checked, so
                // MyApplication.userInfoDto holds it even when the code is not 1.
                MyApplication.userInfoDto = dto;
                isToLogin = dto.getCode() != 1;
                isRequestFinish = true;
            }

            @Override
            public void onFailure(String error) {
                // Failure marks the request done but leaves isToLogin as it was, which is true
                // unless an earlier success cleared it, so the poll normally sends the user to
                // login.
                isRequestFinish = true;
            }
        });
    }

    /**
     * 跳转登录页
     */
    private void toLogin() {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        // finish removes the splash from the back stack, so Back from login does not return here.
        finish();
    }

    /**
     * 跳转到主页面
     */
    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        // As in toLogin, finishing keeps Back from main from reopening the splash.
        finish();
    }
}
