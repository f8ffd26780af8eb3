/*
 * Holds app-wide state in public static fields and sets it up in onCreate: first the context and
 * the private preferences file, then lifecycle callbacks that keep currentActivity on the newest
 * created or resumed activity, then the init calls of the three SDK holders. The static fields are
 * null or at their defaults until onCreate has run, and the url, id and user fields are plain
 * mutable values that any screen may overwrite.
 */
package com.torlevia.xingdongxiazi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.torlevia.xingdongxiazi.dto.UserInfoDto;
import com.torlevia.xingdongxiazi.utils.CsjAdHolder;
import com.torlevia.xingdongxiazi.utils.DJXHolder;
import com.torlevia.xingdongxiazi.utils.NovHolder;

/**
 * App-wide state kept in static fields, read from Java and Kotlin alike. onCreate opens the
 * preferences, tracks the activity on top and sets up the SDKs that the splash screen starts.
 */
public class MyApplication extends Application {
    /** Backend base url; every app request is built as IPString + path. */
    public static String IPString = System.getProperty("server.url", "http://127.0.0.1:8080");
    /** Base url of the ad/risk server. */
    public static String AdIPString = System.getProperty("ad.server.url", "http://127.0.0.1:8080");
    /**
     * Private file "xingdongxiazi"; it is null until onCreate runs, and the screens keep the
     * sign-in token in it under "token".
     */
    public static SharedPreferences sharedPreferences;
    /** Set by the splash and the WeChat sign-in once the user is known; null before that. */
    public static UserInfoDto userInfoDto;
    /** WeChat open app id and merchant id; replaced by the server config when it arrives. */
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String wxBusinessCode = "YOUR_WECHAT_MCH_ID";
    public static double latitude;
    public static double longitude;
    /** Reward-ad product id, sent as product_id in the ad-risk requests. */
    public static String rewardAdValue = "1";
    public static boolean isDeBug = false;
    /** The activity on top, SDK activities included. */
    public static Activity currentActivity;
    /**
     * The Application instance itself, set in onCreate.
     */
    public static Context context;
    /** 0 = WeChat sign-in, 1 = WeChat binding; read by WXEntryActivity. */
    public static int wxType = 0;
    /** Config file name handed to the drama and novel SDKs. */
    public static String sdkSettingFile = "SDK_Setting.json";

    @Override
    public void onCreate() {
        super.onCreate();
        // Context and preferences are set before the SDK init calls at the end of onCreate run.
        context = this;
        sharedPreferences = getSharedPreferences("xingdongxiazi", MODE_PRIVATE);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both created and resumed update the field, so going back to an older activity
                // makes it current again.
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the current activity is cleared: destroying one behind the top leaves the
                // field alone, and null lasts until the next create or resume.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        // The splash screen starts these SDKs; each start needs its init first.
        CsjAdHolder.INSTANCE.init(this);
        DJXHolder.INSTANCE.init(this);
        NovHolder.INSTANCE.init(this);
    }
}
