/*
 * Inflates the unlock offer by view binding and turns off cancelling by an outside touch. It fills
 * the text with the per-ad episode count read from the shared user profile in MyApplication, so
 * that profile must be loaded before the dialog is shown. Each tap calls its listener only if one
 * is set.
 */
package com.torlevia.xingdongxiazi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.torlevia.xingdongxiazi.MyApplication;
import com.torlevia.xingdongxiazi.databinding.LayoutNewUnlockDialogBinding;

/**
 * Offers to unlock locked episodes by watching an ad. The unlock text closes the dialog and then
 * reports the tap; the close image only reports it, and the caller hides the dialog.
 */
public class NewUnlockDialog extends Dialog {
    private LayoutNewUnlockDialogBinding binding;

    private OnCloseClickListener onCloseClickListener;
    private OnUnlockClickListener onUnlockClickListener;

    public NewUnlockDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutNewUnlockDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Outside touches are ignored, so the user has to choose close or unlock. This call leaves
        // back-key cancelling as it is.
        setCanceledOnTouchOutside(false);
        // The same count UnlockDialog shows: how many episodes one ad unlocks.
        binding.textTv.setText("看完即可解锁" + MyApplication.userInfoDto.getData().getShortplay_unlock() + "集剧集");
        // This never dismisses by itself, so with no close listener set the close image does
        // nothing.
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCloseClickListener != null) {
                    onCloseClickListener.onClick();
                }
            }
        });
        binding.unlockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the dialog is already closed when the listener
                // runs, and it still closes when no listener is set.
                dismiss();
                if (onUnlockClickListener != null) {
                    onUnlockClickListener.onClick();
                }
            }
        });
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    public void setOnUnlockClickListener(OnUnlockClickListener onUnlockClickListener) {
        this.onUnlockClickListener = onUnlockClickListener;
    }

    public interface OnCloseClickListener {
        void onClick();
    }

    public interface OnUnlockClickListener {
        void onClick();
    }
}
