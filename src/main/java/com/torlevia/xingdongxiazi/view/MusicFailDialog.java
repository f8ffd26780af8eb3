/*
 * Dialog with two image buttons, close and change. In this class both of them only dismiss it, so
 * any follow-up action has to be attached by the owner, for example through a dismiss listener.
 */
package com.torlevia.xingdongxiazi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.R;

public class MusicFailDialog extends Dialog {
    private ImageView close_image;
    private ImageView change_image;

    public MusicFailDialog(@NonNull Context context) {
        super(context);
    }

    public MusicFailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_music_fail_dialog);
        close_image = findViewById(R.id.close_image);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        change_image = findViewById(R.id.change_image);
        // Behaves exactly like close_image: the tap only dismisses, and nothing is reported to the
        // caller.
        change_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
