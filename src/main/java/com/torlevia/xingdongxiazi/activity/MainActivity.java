/*
 * Runs the main tab screen. Six pre-built fragments sit in a pager under a tab bar, and each tab's
 * icon switches between a selected and an unselected image. Every time the activity resumes, it
 * fetches the server config. If the server's app version number is higher than the installed
 * versionCode, it shows an update dialog that cannot be cancelled. On confirm, that dialog
 * downloads the new package with AppUpdater and shows the percentage in a progress dialog.
 */
package com.torlevia.xingdongxiazi.activity;

import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bytedance.sdk.demo.novel.main.MyStoryHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.king.app.dialog.AppDialog;
import com.king.app.dialog.AppDialogConfig;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.AppUpdateCallback;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.dto.ConfigBean;
import com.torlevia.xingdongxiazi.fragment.AppDownloadFragment;
import com.torlevia.xingdongxiazi.fragment.GuessMusicNameFragment;
import com.torlevia.xingdongxiazi.fragment.MyDramaDrawFragment;
import com.torlevia.xingdongxiazi.fragment.MyFragment;
import com.torlevia.xingdongxiazi.fragment.NewVideoFragment;
import com.torlevia.xingdongxiazi.fragment.RedPackageFragment;
import com.torlevia.xingdongxiazi.fragment.ShopFragment;
import com.torlevia.xingdongxiazi.fragment.fuli_fragment;
import com.torlevia.xingdongxiazi.utils.AliyunDeviceCheck;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;
import com.torlevia.xingdongxiazi.view.DownLoadDialog;
import com.torlevia.xingdongxiazi.view.NoScrollViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity{
    private static final float MIN_DISTANCE = 1000.0F;
    private static final long MIN_TIME = 400L;

    private RelativeLayout main;
    private NoScrollViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * fragmentList, titles and tabIcons are parallel lists: index i in each describes the same
     * tab, so adding or reordering a tab means changing all three in the same order.
     */
    private List<Fragment> fragmentList;
    private List<String> titles;
    private LocationManager locationManager;

    private NavigationBarAdapter navigationBarAdapter;
    /**
     * In each Pair, first is the selected icon resource and second is the unselected one; the tab
     * listener picks between them by tab position.
     */
    private List<Pair<Integer, Integer>> tabIcons;

    private NewVideoFragment newVideoFragment;

    /**
     * Runs after onCreate on first launch and again whenever the activity comes back to the
     * foreground, so the update check repeats on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        main = findViewById(R.id.main);

        String token = MyApplication.sharedPreferences.getString("token", "");
        // Logs only whether a token is stored, printing "***" in place of its value.
        Log.e("hhy", "token:" + (token.isEmpty() ? "" : "***"));

        //设置layout边距
        navigationBarAdapter = new NavigationBarAdapter(this, main, null, null, main);
        navigationBarAdapter.adaptNavigationBar();

        viewPager = findViewById(R.id.vp_pager);
        tabLayout = findViewById(R.id.tl_tabs);
        fragmentList = new ArrayList<>();
        titles = new ArrayList<>();
        new MyDramaDrawFragment();
        RedPackageFragment redPackageFragment = new RedPackageFragment();
        MyFragment myFragment = new MyFragment();
        GuessMusicNameFragment guessMusicNameFragment = new GuessMusicNameFragment();
        ShopFragment shopFragment = new ShopFragment(this);
        MyStoryHomeFragment storyFragment = new MyStoryHomeFragment();
        new fuli_fragment();
        new AppDownloadFragment();
        newVideoFragment = new NewVideoFragment();

        // The order of these adds fixes the page order and must match the titles and tabIcons
        // lists below it.
        fragmentList.add(newVideoFragment);
        fragmentList.add(redPackageFragment);
        fragmentList.add(guessMusicNameFragment);
        fragmentList.add(storyFragment);
        fragmentList.add(shopFragment);
        fragmentList.add(myFragment);
        titles.add("短剧");
        titles.add("红包");
        titles.add("猜歌");
        titles.add("书城");
        titles.add("商城");
        titles.add("我的");
// 每个标签的选中/未选中图标
        tabIcons = new ArrayList<>();
        tabIcons.add(new Pair<>(R.mipmap.icon_main_selected, R.mipmap.icon_main_unselected));
        tabIcons.add(new Pair<>(R.mipmap.icon_red_package_selected, R.mipmap.icon_red_package_unselected));
        tabIcons.add(new Pair<>(R.mipmap.icon_music_selected, R.mipmap.icon_music_unselected));
        tabIcons.add(new Pair<>(R.mipmap.icon_book_selected, R.mipmap.icon_book_unselected));
        tabIcons.add(new Pair<>(R.mipmap.icon_shop_selected, R.mipmap.icon_shop_unselected));
        tabIcons.add(new Pair<>(R.mipmap.icon_mine_selected, R.mipmap.icon_mine_unselected));
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // With six pages, a limit of 5 keeps every page alive from any position; from page 0,
        // pages 1 to 5 are all retained.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(myViewPagerAdapter);
        // The listener is registered before the tabs are added. When TabLayout adds the first tab
        // to an empty bar, it selects that tab, so tab 0 switches from its unselected icon to its
        // selected one.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tab.getPosition() indexes straight into tabIcons, so tabIcons needs at least as
                // many entries as there are tabs.
                tab.setIcon(tabIcons.get(tab.getPosition()).first);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setIcon(tabIcons.get(tab.getPosition()).second);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reapplies the selected icon so a tapped tab that is already current keeps its
                // highlighted image.
                tab.setIcon(tabIcons.get(tab.getPosition()).first);
            }
        });
// 关联 ViewPager 与 TabLayout
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager builds tabs from the adapter's page titles, which MyViewPagerAdapter
        // does not supply. Those tabs are removed and rebuilt here with the text from titles,
        // while the pager–tab syncing set up above stays in place.
        tabLayout.removeAllTabs();
        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(titles.get(i));
            // Every tab starts with its unselected icon; the selection listener swaps in the
            // selected one for whichever tab becomes current.
            tab.setIcon(tabIcons.get(i).second);
            tabLayout.addTab(tab);
        }

        new AliyunDeviceCheck().requestKey(MainActivity.this);

    }

    /**
     * Sends a GET to IPString + "/api/common/config" and parses the reply into ConfigBean.
     * Failures are ignored, so no dialog appears when the request fails.
     */
    private void getConfig(){
        OkHttpManager.getInstance().get(MyApplication.IPString + "/api/common/config", new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("hhy", "config=" + response);
                Gson gson = new Gson();
                ConfigBean configBean = gson.fromJson(response, ConfigBean.class);
                // Stops unless the reply parsed, code is 1, data is present and app_version is a
                // non-empty string.
                if (configBean == null || configBean.getCode() != 1 || configBean.getData() == null || configBean.getData().getApp_version() == null || "".equals(configBean.getData().getApp_version())) {
                    // 数据异常，直接返回
                    return;
                }

                // 获取当前版本号
                int version = getVersion();

                // 比较版本号，如果当前版本号小于服务器返回的版本号
                if (version < Integer.parseInt(configBean.getData().getApp_version())) {
                    // Compares integers: with an installed versionCode of 12, a server app_version
                    // of "13" shows the dialog, while "12" or "11" does not.
                    showUpdateDialog(configBean);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Uses two dialogs. The first is an AppDialog that shows version_desc with only an "升级"
     * button, since cancel is hidden. Confirming it shows the DownLoadDialog progress dialog,
     * starts the download from app_download_url, and closes the AppDialog.
     */
    private void showUpdateDialog(ConfigBean appVersionInfo) {
        DownLoadDialog dialog = new DownLoadDialog(this, R.style.CustomDialogStyle);
        // The progress dialog cannot be dismissed with back; it closes only when the download
        // reports finished.
        dialog.setCancelable(false);
        AppDialogConfig config = new AppDialogConfig(this);
        config.setTitle("版本更新").setConfirm("升级").setContent(appVersionInfo.getData().getVersion_desc()).setHideCancel(true)
                .setOnClickConfirm(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.show();
                        // 点击升级按钮的处理逻辑
                        AppUpdater appUpdater = new AppUpdater.Builder(MainActivity.this)
                                .setUrl(appVersionInfo.getData().getApp_download_url())
                                .build();

                        appUpdater.setUpdateCallback(new AppUpdateCallback() {
                            @Override
                            public void onProgress(long progress, long total, boolean isChanged) {
                                // Multiplying before dividing keeps the integer math from
                                // truncating early. For 2,500,000 of 10,000,000 bytes, 250,000,000
                                // / 10,000,000 gives 25, whereas dividing first would give 0 × 100
                                // = 0.
                                dialog.setProgress(progress * 100 / total);
                            }

                            @Override
                            public void onFinish(File file) {
                                // Closes the progress dialog once the downloaded file is reported.
                                dialog.dismiss();
                            }
                        });
                        appUpdater.start();

                        // 隐藏对话框
                        AppDialog.INSTANCE.dismissDialog();
                    }
                });
        AppDialog.INSTANCE.showDialog(this, config);
    }

    /**
     * Reads the versionCode of this app's own package. If the package lookup throws, it returns 1,
     * so any server version above 1 then triggers the update dialog.
     */
    private int getVersion() {
        String pkName = this.getPackageName();
        try {
            return this.getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Serves the pre-built instances from fragmentList by position rather than creating new
     * fragments, so the page count always equals fragmentList.size().
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        public MyViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

}
