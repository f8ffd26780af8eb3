/*
 * Binds the app_download_fragment layout. It has thirteen required children: three download
 * buttons, three progress bars, three texts and three shapeable images, plus an inner
 * LinearLayout. inflate creates the tree and passes its root to bind. bind resolves every child by
 * id in declaration order and only constructs the binding once every lookup succeeds; otherwise it
 * throws an exception naming the first absent id. The constructor is private, so bind is the only
 * way to get an instance.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlevia.xingdongxiazi.R;

public final class AppDownloadFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The public layout field below is a different
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadButton1;

  @NonNull
  public final ImageView downloadButton2;

  @NonNull
  public final ImageView downloadButton3;

  @NonNull
  public final ProgressBar downloadProgressBar1;

  @NonNull
  public final ProgressBar downloadProgressBar2;

  @NonNull
  public final ProgressBar downloadProgressBar3;

  @NonNull
  public final TextView downloadTv1;

  @NonNull
  public final TextView downloadTv2;

  @NonNull
  public final TextView downloadTv3;

  @NonNull
  public final ShapeableImageView imageView1;

  @NonNull
  public final ShapeableImageView imageView2;

  @NonNull
  public final ShapeableImageView imageView3;

  /**
   * Found by R.id.layout among the root's descendants, unlike the root itself. It is therefore a
   * separate view from rootView.
   */
  @NonNull
  public final LinearLayout layout;

  private AppDownloadFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadButton1, @NonNull ImageView downloadButton2,
      @NonNull ImageView downloadButton3, @NonNull ProgressBar downloadProgressBar1,
      @NonNull ProgressBar downloadProgressBar2, @NonNull ProgressBar downloadProgressBar3,
      @NonNull TextView downloadTv1, @NonNull TextView downloadTv2, @NonNull TextView downloadTv3,
      @NonNull ShapeableImageView imageView1, @NonNull ShapeableImageView imageView2,
      @NonNull ShapeableImageView imageView3, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.downloadButton1 = downloadButton1;
    this.downloadButton2 = downloadButton2;
    this.downloadButton3 = downloadButton3;
    this.downloadProgressBar1 = downloadProgressBar1;
    this.downloadProgressBar2 = downloadProgressBar2;
    this.downloadProgressBar3 = downloadProgressBar3;
    this.downloadTv1 = downloadTv1;
    this.downloadTv2 = downloadTv2;
    this.downloadTv3 = downloadTv3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent. The root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than the parent LayoutInflater would return
    // when attaching. The parent still supplies layout params, and attaching is done by hand
    // below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_download_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDownloadFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Lookups run in a fixed order. The first required view found null decides which id is
    // reported, even if later views are absent too.
    missingId: {
      id = R.id.downloadButton1;
      ImageView downloadButton1 = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton1 == null) {
        break missingId;
      }

      id = R.id.downloadButton2;
      ImageView downloadButton2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton2 == null) {
        break missingId;
      }

      id = R.id.downloadButton3;
      ImageView downloadButton3 = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton3 == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar1;
      ProgressBar downloadProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar1 == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar2;
      ProgressBar downloadProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar2 == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar3;
      ProgressBar downloadProgressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar3 == null) {
        break missingId;
      }

      id = R.id.downloadTv1;
      TextView downloadTv1 = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv1 == null) {
        break missingId;
      }

      id = R.id.downloadTv2;
      TextView downloadTv2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv2 == null) {
        break missingId;
      }

      id = R.id.downloadTv3;
      TextView downloadTv3 = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ShapeableImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ShapeableImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ShapeableImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The layout lookup comes last, so reaching it means all twelve button, bar, text and image
      // views were found.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. A root of another type
      // therefore surfaces as ClassCastException only when all thirteen children exist.
      return new AppDownloadFragmentBinding((LinearLayout) rootView, downloadButton1,
          downloadButton2, downloadButton3, downloadProgressBar1, downloadProgressBar2,
          downloadProgressBar3, downloadTv1, downloadTv2, downloadTv3, imageView1, imageView2,
          imageView3, layout);
    }
    // Example: if downloadTv2 is missing, id was set to R.id.downloadTv2 right before its failed
    // check. getResourceName then turns it into the package:id/name string carried by the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
