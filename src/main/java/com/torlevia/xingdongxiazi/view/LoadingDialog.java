package com.torlevia.xingdongxiazi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieDrawable;
import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.databinding.LayoutLoadingDialogBinding;

/**
 * A loading animation (raw/loading, looping) that the user cannot close; the code dismisses it.
 */
public class LoadingDialog extends Dialog {
    private LayoutLoadingDialogBinding binding;

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutLoadingDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        binding.lottieView.setAnimation(R.raw.loading);
        binding.lottieView.setRepeatCount(LottieDrawable.INFINITE);
        binding.lottieView.playAnimation();
    }
}
