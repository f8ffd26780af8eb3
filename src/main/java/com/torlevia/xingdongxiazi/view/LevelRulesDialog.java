/*
 * Shows a block of text supplied at construction, with a close button that dismisses.
 */
package com.torlevia.xingdongxiazi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.R;

public class LevelRulesDialog extends Dialog {
    private TextView close_text;
    private TextView content;

    private String contentString;


    /**
     * With this constructor contentString stays null, so the content view is given null text and
     * shows nothing.
     */
    public LevelRulesDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The text is kept until onCreate, when the content view exists to receive it.
     */
    public LevelRulesDialog(@NonNull Context context, int themeResId, String contentString) {
        super(context, themeResId);
        this.contentString = contentString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_level_rules_dialog);
        close_text = findViewById(R.id.close_text);
        content = findViewById(R.id.content);
        close_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.setText(contentString);
    }
}
