/*
 * Dialog showing a FlikerProgressBar that the owner updates through setProgress. It cannot be
 * cancelled by the user.
 */
package com.torlevia.xingdongxiazi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.R;

public class DownLoadDialog extends Dialog {
    private float progress;
    private FlikerProgressBar progressBar;

    public DownLoadDialog(@NonNull Context context) {
        super(context);
    }

    public DownLoadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_download_dialog);
        progressBar = findViewById(R.id.progress);

        // Back presses and outside taps cannot close it, so the owner must call dismiss when the
        // work ends.
        setCancelable(false);

    }

    /**
     * Call only after onCreate, because progressBar is bound there; earlier calls throw
     * NullPointerException. The value is stored and passed straight through.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        progressBar.setProgress(progress);
    }
}
