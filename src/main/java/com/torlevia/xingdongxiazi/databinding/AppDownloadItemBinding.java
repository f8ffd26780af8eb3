/*
 * Binds the app_download_item layout. Its ConstraintLayout root holds an icon, title and body
 * texts, a progress bar, a button and an inner LinearLayout. inflate builds the tree and passes
 * the root to bind, which resolves the children by id and constructs the binding only when all are
 * present. The linear field is the root itself, reached by cast rather than lookup.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlevia.xingdongxiazi.R;

public final class AppDownloadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final ShapeableImageView downloadItemIcon;

  @NonNull
  public final ProgressBar downloadProgressBar;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLayout;

  private AppDownloadItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyTv,
      @NonNull AppCompatButton downloadButton, @NonNull ShapeableImageView downloadItemIcon,
      @NonNull ProgressBar downloadProgressBar, @NonNull ConstraintLayout linear,
      @NonNull TextView titleTv, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.downloadButton = downloadButton;
    this.downloadItemIcon = downloadItemIcon;
    this.downloadProgressBar = downloadProgressBar;
    this.linear = linear;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the item layout instead of the parent, which LayoutInflater returns when
    // attaching. Attaching happens by hand, and only with a non-null parent.
    View root = inflater.inflate(R.layout.app_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDownloadItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.bodyTv;
      TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // The resource id is download_item_icon while the field is downloadItemIcon. An error
      // message shows the resource form.
      id = R.id.download_item_icon;
      ShapeableImageView downloadItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadItemIcon == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      // The cast happens before the titleTv and topLayout checks. A non-ConstraintLayout root
      // throws ClassCastException even if one of those views is also absent.
      ConstraintLayout linear = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new AppDownloadItemBinding((ConstraintLayout) rootView, bodyTv, downloadButton,
          downloadItemIcon, downloadProgressBar, linear, titleTv, topLayout);
    }
    // id holds whichever lookup failed first. For example, it is R.id.titleTv when the four
    // earlier views exist but titleTv does not, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
