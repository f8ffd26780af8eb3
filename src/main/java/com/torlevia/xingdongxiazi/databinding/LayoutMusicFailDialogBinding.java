/*
 * Binds the music-fail dialog layout, a LinearLayout root with two required ImageViews,
 * changeImage and closeImage. Both inflate methods produce the root view and pass it to bind. bind
 * finds both children by ID or throws, so a returned binding never holds a null field.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class LayoutMusicFailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeImage;

  @NonNull
  public final ImageView closeImage;

  private LayoutMusicFailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeImage, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.changeImage = changeImage;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it keeps no parent-based layout parameters and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens through addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_music_fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicFailDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // change_image is checked before close_image, so if change_image is absent the search stops
      // and close_image is never looked up.
      id = R.id.change_image;
      ImageView changeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutMusicFailDialogBinding((LinearLayout) rootView, changeImage, closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
