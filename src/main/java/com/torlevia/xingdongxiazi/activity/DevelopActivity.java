/*
 * Shows the user's invite QR code, level, invite code, total earnings and a paged team list, and
 * loads the rules text for a level dialog. onCreate binds the views and starts two independent
 * requests: getUserData for the page data and getConfig for settings. Pull-to-refresh and
 * load-more set currentPage and requestType before calling getUserData again. Its reply either
 * starts a fresh allList or appends to it, and then syncs the adapter. A long press on the QR
 * image saves the current bitmap into the media store and offers it through a share chooser.
 */
package com.torlevia.xingdongxiazi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.DevelopTeamAdapter;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.dto.ConfigBean;
import com.torlevia.xingdongxiazi.dto.UserCodeDto;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;
import com.torlevia.xingdongxiazi.view.LevelRulesDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevelopActivity extends BaseActivity {
    private ImageView back, code_image;
    private TextView level, develop_text, total_money;
    private LinearLayout main;
    private NavigationBarAdapter navigationBarAdapter;
    private LevelRulesDialog levelRulesDialog;
    /**
     * Filled by getConfig and null until that request succeeds with code 1; the dialog receives
     * whatever value this holds at the moment of the click.
     */
    private String rulesContent;
    /**
     * Holds the QR code from the latest successful user-data reply; it is null before the first
     * one or when encoding fails, and a long press then shares nothing.
     */
    private Bitmap bitmap;
    private RecyclerView develop_list;
    private DevelopTeamAdapter developTeamAdapter;
    private LinearLayout empty_layout;
    private SmartRefreshLayout smart_layout;
    /**
     * One-based page number sent with each user-data request. For example, after pages 1 and 2 a
     * load-more sends 3; if that fails the value falls back to 2, so the next load-more sends 3
     * again.
     */
    private int currentPage = 1;
    /**
     * 0 marks a refresh or the first load and 1 marks a load-more; the callbacks read this field
     * when the reply arrives rather than capturing it when the request is sent.
     */
    private int requestType = 0;
    /**
     * Starts empty, so a type-1 response that comes before any type-0 one has a list to add to.
     * Only type-0 responses create a new list; type-1 responses add to the existing one.
     */
    private List<UserCodeDto.DataDTO.MyTeamListDTO.Data> allList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_develop);
        main = findViewById(R.id.main);

        navigationBarAdapter = new NavigationBarAdapter(this, main, null, null, main);
        navigationBarAdapter.adaptNavigationBar();

        level = findViewById(R.id.level);
        level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every click, so it picks up rulesContent as it stands
                // then.
                levelRulesDialog = new LevelRulesDialog(DevelopActivity.this, R.style.custom_dialog, rulesContent);
                levelRulesDialog.show();
            }
        });
        empty_layout = findViewById(R.id.empty_layout);
        code_image = findViewById(R.id.code_image);
        code_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                shareImage();
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
        develop_text = findViewById(R.id.develop_text);
        total_money = findViewById(R.id.total_money);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smart_layout = findViewById(R.id.smart_layout);
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                // Type 0 makes the reply discard the old list instead of appending to it.
                requestType = 0;
                getUserData();
            }
        });
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, so the request asks for the next
                // page.
                currentPage++;
                requestType = 1;
                getUserData();
            }
        });
        develop_list = findViewById(R.id.develop_list);
        develop_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Both requests run independently, so the level dialog may open before its rules text has
        // arrived.
        getUserData();
        getConfig();
    }

    private void getUserData() {
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("page", currentPage + "");
        // An absent token is sent as an empty string rather than left out.
        map.put("token", MyApplication.sharedPreferences.getString("token", ""));
        okHttpManager.postForm(MyApplication.IPString + "/api/user/userData", map, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                Log.e("hhy", "getUserCode=" + json);
                // The refresh or load-more indicator is ended before parsing, so it stops even
                // when the reply's code is not 1.
                switch (requestType) {
                    case 0:
                        allList = new ArrayList<>();
                        smart_layout.finishRefresh();
                        break;
                    case 1:
                        smart_layout.finishLoadMore();
                        break;
                }
                UserCodeDto userCodeDto = new Gson().fromJson(json, UserCodeDto.class);
                // Any code other than 1 leaves all views and the list as they were.
                if (userCodeDto.getCode() == 1) {
                    // The QR code is re-encoded on every successful reply, load-more pages
                    // included, and replaces the previous bitmap.
                    bitmap = encodeAsBitmap(userCodeDto.getData().getInviteUrl());
                    code_image.setImageBitmap(bitmap);
                    level.setText("当前等级：V" + userCodeDto.getData().getLevel());
                    develop_text.setText("邀请码：" + userCodeDto.getData().getInvite_code());
                    total_money.setText("累计收益：" + userCodeDto.getData().getMyCommission());
                    // Each level of the team data is checked for null, so a missing or empty page
                    // adds nothing.
                    if (userCodeDto.getData().getMyTeamList() != null && userCodeDto.getData().getMyTeamList().getData() != null && !userCodeDto.getData().getMyTeamList().getData().isEmpty()) {
                        allList.addAll(userCodeDto.getData().getMyTeamList().getData());
                    }
                    // When a refresh returns no members, the adapter keeps its previous list, but
                    // the RecyclerView is hidden and the empty layout is shown.
                    if (allList == null || allList.isEmpty()) {
                        develop_list.setVisibility(View.GONE);
                        empty_layout.setVisibility(View.VISIBLE);
                    } else {
                        develop_list.setVisibility(View.VISIBLE);
                        empty_layout.setVisibility(View.GONE);
                        // The adapter is created once with the current list, and later replies
                        // hand it the list through setList; this matters because a refresh
                        // replaces allList with a new object.
                        if (developTeamAdapter == null) {
                            developTeamAdapter = new DevelopTeamAdapter(DevelopActivity.this, allList);
                            develop_list.setAdapter(developTeamAdapter);
                        } else {
                            developTeamAdapter.setList(allList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed refresh keeps the list that was already shown.
                switch (requestType) {
                    case 0:
                        smart_layout.finishRefresh();
                        break;
                    case 1:
                        // The failed page is asked for again by the next load-more.
                        currentPage--;
                        smart_layout.finishLoadMore();
                        break;
                }
            }
        });
    }

    private Bitmap encodeAsBitmap(String str) {
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {
            // Encodes the string as a 500 by 500 QR matrix. On WriterException the method returns
            // null, and setImageBitmap then shows no image.
            BitMatrix bitMatrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, 500, 500);
            return barcodeEncoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void shareImage() {
        // getImageUri returns null for a missing bitmap or a failed media store insert, and in
        // both cases no chooser is shown.
        Uri imageUri = getImageUri(this, bitmap);
        if (imageUri != null) {
            Intent intent = new Intent();
            //1. 设置动作为发送
            intent.setAction(Intent.ACTION_SEND);
            //2. 设置要发送图片的Uri 注意类型是Parcelable
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            //3. 设置类型为 JPEG 图片
            intent.setType("image/jpeg");
            //4. 提示消息
            startActivity(Intent.createChooser(intent, "Share Image"));
        }
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        // 二维码尚未生成时无可分享的图片
        if (inImage == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Each share inserts a new image titled "Title" into the shared media store; the call
        // returns the new content URI as a string, or null if the insert fails.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        if (path == null) {
            return null;
        }
        return Uri.parse(path);
    }

    /**
     * Fetches app settings without a token. On code 1 it writes two values into static fields of
     * MyApplication and keeps the rules text for the level dialog.
     */
    private void getConfig() {
        OkHttpManager okHttpManager = OkHttpManager.getInstance();
        okHttpManager.get(MyApplication.IPString + "/api/common/config", new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e("hhy", "config=" + result);
                ConfigBean configBean = new Gson().fromJson(result, ConfigBean.class);
                if (configBean.getCode() == 1) {
                    MyApplication.APP_ID = configBean.getData().getWechat_open_appid();
                    MyApplication.wxBusinessCode = configBean.getData().getWechat_mch_id();
                    rulesContent = configBean.getData().getFenxiao_rule();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
