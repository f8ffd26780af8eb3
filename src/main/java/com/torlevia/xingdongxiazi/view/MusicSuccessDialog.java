/*
 * Builds the post-answer reward dialog from a view-binding layout in onCreate and fills the score
 * text from the coin string given to the constructor. Both listener fields are read only when a
 * tap happens, so they can be set before or after show(). If the watch-ad or next-song listener is
 * unset, its tap does nothing and the dialog stays open.
 */
package com.torlevia.xingdongxiazi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.databinding.LayoutMusicSuccessDialogBinding;

/**
 * Shown after a right answer with the song's coins, as "+adCoin". Watching an ad for more coins
 * and going to the next song are reported to the caller, which closes the dialog; the close image
 * just closes it.
 */
public class MusicSuccessDialog extends Dialog {
    /**
     * Assigned in onCreate, so it is null until the dialog is first created and no view can be
     * reached from the constructor.
     */
    private LayoutMusicSuccessDialogBinding binding;

    private String adCoin;
    private OnWatchAdClickListener onWatchAdClickListener;
    private OnNextMusicClickListener onNextMusicClickListener;

    public MusicSuccessDialog(@NonNull Context context, int themeResId, String adCoin) {
        super(context, themeResId);
        this.adCoin = adCoin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutMusicSuccessDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The coin string is shown with a plus sign in front and no formatting, so "50" is
        // displayed as "+50".
        binding.scoreText.setText("+" + adCoin);
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Unlike the close image, this does not dismiss. Closing the dialog is left to the
        // listener.
        binding.watchAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWatchAdClickListener != null) {
                    onWatchAdClickListener.onWatchAdClick();
                }
            }
        });
        // Also does not dismiss, so a next-song listener that loads the next song must close the
        // dialog itself.
        binding.nextMusicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNextMusicClickListener != null) {
                    onNextMusicClickListener.onNextMusicClick();
                }
            }
        });
    }

    public void setOnWatchAdClickListener(OnWatchAdClickListener onWatchAdClickListener) {
        this.onWatchAdClickListener = onWatchAdClickListener;
    }

    public void setOnNextMusicClickListener(OnNextMusicClickListener onNextMusicClickListener) {
        this.onNextMusicClickListener = onNextMusicClickListener;
    }

    public interface OnWatchAdClickListener {
        void onWatchAdClick();
    }

    public interface OnNextMusicClickListener {
        void onNextMusicClick();
    }
}
