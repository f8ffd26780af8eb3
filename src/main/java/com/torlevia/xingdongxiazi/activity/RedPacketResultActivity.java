/*
 * Shows a red-packet result screen in which only the user's own share comes from the server. Two
 * seconds after onCreate, the handler posts the intent's trans_id and the saved token. A code-1
 * reply sets the user's share to the returned number and the total to five times that number.
 * loadData then builds a random list of other receivers on the device whose amounts use up the
 * rest. It marks the largest amount as best luck and refreshes the adapter. The three amount
 * fields are static, so every instance shares them, and each successful reply rewrites them.
 */
package com.torlevia.xingdongxiazi.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torlevia.xingdongxiazi.BarUtils;
import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;
import com.torlevia.xingdongxiazi.adapter.RedPacketRecordAdapter;
import com.torlevia.xingdongxiazi.dto.RedPacketDto;
import com.torlevia.xingdongxiazi.dto.RedPacketRecord;
import com.torlevia.xingdongxiazi.utils.OkHttpManager;
import com.torlevia.xingdongxiazi.utils.WeChatNameGenerator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RedPacketResultActivity extends AppCompatActivity {
    /**
     * The smallest share any generated receiver gets; it also limits how many receivers fit in the
     * remaining amount.
     */
    private static double MIN_AMOUNT = 1.0;
    /**
     * The defaults of 2.0 and 20.0 are overwritten in getADMoney before loadData runs.
     */
    private static double FIXED_USER_AMOUNT = 2.0;
    private static double TOTAL_AMOUNT = 20.0;
    
    private RecyclerView receiverList;
    private RedPacketRecordAdapter adapter;
    /**
     * This is the same list object handed to the adapter, so loadData changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<RedPacketRecord> records;
    private Random random;
    private DecimalFormat decimalFormat;

    private ImageView avatar;
    private TextView senderName;
    private TextView redPacketMessage;
    private TextView amount;
    private TextView bestLuckText;
    private ProgressDialog progressDialog;

    private LinearLayout main;
    private NavigationBarAdapter navigationBarAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BarUtils().fullScreen(this);
        new BarUtils().setLightStatusBar(this);
        setContentView(R.layout.activity_red_packet_result);

        // 初始化导航栏适配器
        main = findViewById(R.id.main);
        navigationBarAdapter = new NavigationBarAdapter(this, main, null, null, main);
        navigationBarAdapter.adaptNavigationBar();

        // 初始化随机数和格式化
        random = new Random();
        // Rounds amounts to two decimals; loadData formats and re-parses each share so the running
        // remainder uses the rounded values.
        decimalFormat = new DecimalFormat("0.00");
        progressDialog = new ProgressDialog(this);
        // The dialog stays up until a successful response dismisses it.
        progressDialog.show();

        initViews();
        setupRecyclerView();
        
        // Message 0, sent 2000 ms later, starts the request; the handler is the only caller of
        // getADMoney.
        handler.sendEmptyMessageDelayed(0,2000);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the main thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    getADMoney(getIntent().getStringExtra("trans_id"));
                    break;
            }
        }
    };

    private void initViews() {
        avatar = findViewById(R.id.avatar);
        senderName = findViewById(R.id.sender_name);
        redPacketMessage = findViewById(R.id.red_packet_message);
        amount = findViewById(R.id.amount);
        bestLuckText = findViewById(R.id.best_luck_text);
        receiverList = findViewById(R.id.receiver_list);

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        // The avatar is a remote random image cropped to a circle; it does not come from the
        // server response.
        Glide.with(this)
            .load("https://picsum.photos/200/200")
            .circleCrop()
            .into(avatar);

        // The sender text is the "name" intent extra followed by a fixed suffix.
        senderName.setText(getIntent().getStringExtra("name")+"的红包");
        redPacketMessage.setText("恭喜发财，大吉大利");
    }

    private void setupRecyclerView() {
        records = new ArrayList<>();
        adapter = new RedPacketRecordAdapter(records);
        receiverList.setLayoutManager(new LinearLayoutManager(this));
        receiverList.setAdapter(adapter);
    }

    /**
     * Splits TOTAL_AMOUNT minus the user's share among 4 to 9 other receivers, no more than what is
     * left gives MIN_AMOUNT each, and keeps each share at least MIN_AMOUNT.
     */
    private void loadData() {
        records.clear();
        
        // 随机生成5-10个玩家（包括自己）
        int playerCount = 5 + random.nextInt(6);
        double remainingAmount = TOTAL_AMOUNT - FIXED_USER_AMOUNT;
        // Limits the count so each other receiver can get MIN_AMOUNT: a share of 2 gives a total
        // of 10 and a remainder of 8, so the cap is 1+8=9; a share of 0.5 gives a remainder of
        // 2.0, so the cap is 3.
        playerCount = Math.min(playerCount, 1 + (int) (remainingAmount / MIN_AMOUNT));
        
        // 添加自己的记录
        RedPacketRecord selfRecord = new RedPacketRecord(
                "我",
                "https://picsum.photos/200/200?me",
                getRandomTime(),
                FIXED_USER_AMOUNT,
                true
        );
        records.add(selfRecord);

        // 生成其他玩家的记录
        List<String> playerNames = WeChatNameGenerator.getRandomNames(playerCount - 1);

        for (int i = 1; i < playerCount; i++) {
            double amount;
            if (i == playerCount - 1) {
                // 最后一个玩家获得剩余金额
                amount = Double.parseDouble(decimalFormat.format(remainingAmount));
            } else {
                // 对于其他玩家，确保金额在合理范围内
                double maxAmount = remainingAmount - (MIN_AMOUNT * (playerCount - i - 1));
                double randomPart = MIN_AMOUNT + random.nextDouble() * (maxAmount - MIN_AMOUNT);
                amount = Double.parseDouble(decimalFormat.format(randomPart));
            }
            // The rounded amount is subtracted, so the shares together with the user's share add
            // up to the total.
            remainingAmount -= amount;

            RedPacketRecord record = new RedPacketRecord(
                    playerNames.get(i - 1),
                    "https://picsum.photos/200/200?" + i,
                    getRandomTime(),
                    amount,
                    false
            );
            records.add(record);
        }

        double totalReceived = records.stream()
                .mapToDouble(RedPacketRecord::getAmount)
                .sum();
        // 显示自己领取的金额
        amount.setText("+" + decimalFormat.format(FIXED_USER_AMOUNT));

        // 设置手气最佳
        RedPacketRecord bestLuckRecord = records.stream()
                .max(Comparator.comparingDouble(RedPacketRecord::getAmount))
                .orElse(null);
        if (bestLuckRecord != null) {
            records.forEach(record -> 
                record.setBestLuck(record.getAmount() == bestLuckRecord.getAmount())
            );
        }

        adapter.notifyDataSetChanged();
    }

    // 生成随机的领取时间
    private String getRandomTime() {
        int hour = random.nextInt(24);
        int minute = random.nextInt(60);
        // Gives a random hour and minute padded to two digits, for example 7 and 5 become "07:05";
        // it is not related to the real time.
        return String.format("%02d:%02d", hour, minute);
    }

    private void getADMoney(String trans_id) {
        Map<String, String> params = new HashMap<>();
        Log.e("hhy", "trans_id=" + trans_id);
        params.put("trans_id", trans_id);
        String token = MyApplication.sharedPreferences.getString("token", "");
        params.put("token", token);
        OkHttpManager httpManager = OkHttpManager.getInstance();
        httpManager.postForm(MyApplication.IPString + "/api/user/getUserCoin", params, this, new OkHttpManager.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                Log.e("hhy", "ADMoney=" + result);
                RedPacketDto redPacketDto = new Gson().fromJson(result, RedPacketDto.class);
                // A null result does nothing beyond the dialog already dismissed above.
                if (redPacketDto != null ){
                    if (redPacketDto.getCode() == 1){
                        // The number string is parsed as a double: "0.8" gives a share of 0.8 and
                        // a total of 4.0. Text that is not a number throws NumberFormatException.
                        FIXED_USER_AMOUNT = Double.parseDouble(redPacketDto.getData().getNumber());
                        TOTAL_AMOUNT = Double.parseDouble(redPacketDto.getData().getNumber()) * 5;
                        loadData();
                    }else {
                        Toast.makeText(RedPacketResultActivity.this,redPacketDto.getMsg(),Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(String err) {

            }
        });
    }

}
