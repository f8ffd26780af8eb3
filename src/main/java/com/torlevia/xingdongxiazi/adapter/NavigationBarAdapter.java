/*
 * Keeps a layout clear of the system navigation bar by setting mainLayout's bottom padding to the
 * bottom system-bar inset each time insets are dispatched to rootView. adaptNavigationBar must be
 * called once to register that listener. After that, adjustBottomLayout applies an inset only if
 * it exceeds a 40-pixel floor and hasNavigationBar says a bar is present. A separate height query
 * combines a system dimension resource, window insets, key checks and a reflective system-property
 * read. Every step catches exceptions, logs them, and falls back to 0 or false.
 */
package com.torlevia.xingdongxiazi.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

/**
 * 导航栏适配工具类
 * 用于根据设备的导航栏高度调整界面布局，避免元素被导航栏遮挡。
 */
public class NavigationBarAdapter {
    private static final String TAG = "NavigationBarAdapter";
    /**
     * Insets at or below this pixel count give no padding. For example, 24 gives 0, while 126
     * gives 126 when a bar is detected.
     */
    private static final int MIN_NAV_BAR_HEIGHT_PX = 40;
    private Context context;
    private View rootView;
    /**
     * tabLayout and viewPager are used only by resetPadding.
     */
    private TabLayout tabLayout;
    private View viewPager;
    private ViewGroup mainLayout;

    public NavigationBarAdapter(Context context, View rootView,
                                TabLayout tabLayout, View viewPager,
                                ViewGroup mainLayout) {
        this.context = context;
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.mainLayout = mainLayout;
    }

    /**
     * 适配底部导航栏
     * 通过监听窗口WindowInsets变化来动态调整底部布局padding，避免被导航栏遮挡。
     */
    public void adaptNavigationBar() {
        try {
            Log.d(TAG, "开始适配底部导航栏");

            // Without a root view no listener is registered, so the padding never changes on its
            // own.
            if (rootView != null) {
                ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                        // The insets are returned unconsumed so that child views still receive
                        // them.
                        int bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;

                        Log.d(TAG, "系统UI变化，底部安全区域高度: " + bottomInset + "px");
                        adjustBottomLayout(bottomInset);
                        return insets;
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "适配底部导航栏失败: " + e.getMessage());
        }
    }

    /**
     * 获取导航栏高度
     */
    private int getNavigationBarHeight() {
        try {
            // The framework dimension is tried first and returned whenever it exists, even if no
            // bar is showing. The later branches run only when this lookup finds nothing.
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int height = context.getResources().getDimensionPixelSize(resourceId);
                Log.d(TAG, "通过系统资源获取导航栏高度: " + height + "px");
                return height;
            }

            // On API 30 and above, the decor view's current insets are read. They are null until
            // the window is attached, and then the method ends with 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (context instanceof Activity) {
                    WindowInsets insets = ((Activity) context).getWindow()
                            .getDecorView().getRootWindowInsets();
                    if (insets != null) {
                        int bottomInset = insets.getInsets(WindowInsets.Type.systemBars()).bottom;
                        Log.d(TAG, "通过WindowInsets获取底部安全区域: " + bottomInset + "px");
                        return bottomInset;
                    }
                }
            } else {
                try {
                    // Below API 30, the hidden SystemProperties.get is called through reflection.
                    // The receiver passed to invoke is ignored because the method is static. A
                    // value of "1" returns 0 at once.
                    Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                    Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
                    String value = (String) getMethod.invoke(systemPropertiesClass, "qemu.hw.mainkeys");

                    if ("1".equals(value)) {
                        return 0;
                    }

                    boolean hasHardMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
                    boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

                    if (!hasHardMenuKey && !hasBackKey) {
                        resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            return context.getResources().getDimensionPixelSize(resourceId);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "反射获取导航栏高度失败: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "获取导航栏高度失败: " + e.getMessage());
        }
        return 0;
    }

    /**
     * 根据导航栏高度调整布局
     */
    private void adjustBottomLayout(int navBarHeight) {
        try {
            if (mainLayout != null) {
                // For example, an inset of 126 on a device with a bar gives 126, while 30, or any
                // height on a device judged to have no bar, gives 0.
                int bottomPadding = shouldApplyNavigationBarPadding(navBarHeight) ? navBarHeight : 0;

                // Padding is set only when it changes, so repeated dispatches of the same inset
                // cause no relayout. The other three sides are kept.
                if (mainLayout.getPaddingBottom() != bottomPadding) {
                    mainLayout.setPadding(
                            mainLayout.getPaddingLeft(),
                            mainLayout.getPaddingTop(),
                            mainLayout.getPaddingRight(),
                            bottomPadding
                    );

                    Log.d(TAG, "根布局底部padding已调整为: " + bottomPadding + "px");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "调整底部布局失败: " + e.getMessage());
        }
    }

    /**
     * 判断是否需要应用导航栏的padding
     */
    private boolean shouldApplyNavigationBarPadding(int navBarHeight) {
        // Both conditions must hold, and hasNavigationBar runs only once the height passes the
        // threshold.
        return navBarHeight > MIN_NAV_BAR_HEIGHT_PX && hasNavigationBar();
    }

    /**
     * 检查设备是否有导航栏
     */
    public boolean hasNavigationBar() {
        try {
            // Having neither a permanent menu key nor a back key counts as having an on-screen
            // bar.
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

            if (!hasMenuKey && !hasBackKey) {
                return true;
            }

            try {
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
                String value = (String) getMethod.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                // Otherwise the property decides: any value other than "1", including null when it
                // is unset, counts as a bar, while a reflection failure falls through to false.
                return !"1".equals(value);
            } catch (Exception e) {
                Log.e(TAG, "检查导航栏失败: " + e.getMessage());
            }

        } catch (Exception e) {
            Log.e(TAG, "检查导航栏异常: " + e.getMessage());
        }
        return false;
    }

    /**
     * 获取当前导航栏高度
     */
    public int getCurrentNavigationBarHeight() {
        // The padding logic does not call this; it relies on dispatched insets instead.
        return getNavigationBarHeight();
    }

    /**
     * 手动设置底部padding
     */
    public void setBottomPadding(int bottomPadding) {
        // Goes through the same threshold and bar check, so setBottomPadding(30), for example,
        // leaves the bottom padding at 0.
        adjustBottomLayout(bottomPadding);
    }

    /**
     * 重置所有padding
     */
    public void resetPadding() {
        // Unlike adjustBottomLayout, this zeroes all four sides of each view, dropping any
        // existing left, top or right padding.
        try {
            if (tabLayout != null) {
                tabLayout.setPadding(0, 0, 0, 0);
            }
            if (viewPager != null) {
                viewPager.setPadding(0, 0, 0, 0);
            }
            if (mainLayout != null) {
                mainLayout.setPadding(0, 0, 0, 0);
            }
            Log.d(TAG, "已重置所有padding");
        } catch (Exception e) {
            Log.e(TAG, "重置padding失败: " + e.getMessage());
        }
    }
}
