package com.torlevia.xingdongxiazi.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's Java activities and of DramaDetailActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
