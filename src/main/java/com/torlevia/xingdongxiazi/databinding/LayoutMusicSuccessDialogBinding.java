/*
 * Binds the music-success dialog layout, a LinearLayout root with four required children: two
 * ImageViews, a score TextView and a nested LinearLayout. bind resolves them by ID in the order
 * close_image, next_music_image, score_text, watch_ad_layout. It stops at the first one missing
 * and throws with that ID's resource name. The inflate overloads only produce the root and
 * delegate to bind.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class LayoutMusicSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView nextMusicImage;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final LinearLayout watchAdLayout;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private LayoutMusicSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView nextMusicImage,
      @NonNull TextView scoreText, @NonNull LinearLayout watchAdLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.nextMusicImage = nextMusicImage;
    this.scoreText = scoreText;
    this.watchAdLayout = watchAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout parameters. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_music_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the first missing ID. For
    // example, if score_text is absent, watch_ad_layout is never searched.
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.next_music_image;
      ImageView nextMusicImage = ViewBindings.findChildViewById(rootView, id);
      if (nextMusicImage == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.watch_ad_layout;
      // The child with this ID must itself be a LinearLayout, or this assignment throws
      // ClassCastException.
      LinearLayout watchAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchAdLayout == null) {
        break missingId;
      }

      // The root must also be a LinearLayout for this cast to succeed.
      return new LayoutMusicSuccessDialogBinding((LinearLayout) rootView, closeImage,
          nextMusicImage, scoreText, watchAdLayout);
    }
    // This point is reached only by a break, and it reports the missing view's resource name
    // instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
