/*
 * Shows one income record whose fields arrive as Intent string extras: "type" picks the heading,
 * and "money", "time" and "mark" are displayed as given.
 */
package com.torlevia.xingdongxiazi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.adapter.NavigationBarAdapter;

public class IncomeDetailActivity extends BaseActivity {

    private LinearLayout main;
    private ImageView back;
    private TextView type;
    private TextView money;
    private TextView time;
    private TextView mark;
    private NavigationBarAdapter navigationBarAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        main = findViewById(R.id.main);
        navigationBarAdapter = new NavigationBarAdapter(this,main,null,null,main);
        navigationBarAdapter.adaptNavigationBar();
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type = findViewById(R.id.type);
        money = findViewById(R.id.money);
        time = findViewById(R.id.time);
        mark = findViewById(R.id.mark);

        // The "type" extra must be present, because equals is called on getStringExtra's result
        // and a missing extra gives null. A value of "1" selects the coin-record heading; any
        // other value selects the commission-record heading.
        if(getIntent().getStringExtra("type").equals("1")){
            type.setText("金币记录");
        }else{
            type.setText("佣金记录");
        }
        // A missing extra here yields null, which setText shows as empty text.
        money.setText(getIntent().getStringExtra("money"));
        time.setText(getIntent().getStringExtra("time"));
        mark.setText(getIntent().getStringExtra("mark"));
    }
}
