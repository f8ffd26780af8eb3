/*
 * Holds typed references to the views of the activity_app_download_details layout: app_icon,
 * app_name, downloadButton, downloadProgressBar, progressText, openAppText, a LinearLayout with id
 * linear and a plain View with id viewXian. inflate builds the layout and hands the root to bind.
 * bind looks up each id under the root in a fixed sequence and stops at the first one that is
 * absent, reporting its resource name; otherwise it constructs the instance. The root is cast to
 * LinearLayout and doubles as main, so a layout with another root type fails with
 * ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlevia.xingdongxiazi.R;

/**
 * @noinspection ALL
 */
public final class ActivityAppDownloadDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final LinearLayout linear;

  /**
   * bind does not look this up by id; it assigns the root itself, so main and getRoot are the same
   * view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView openAppText;

  @NonNull
  public final TextView progressText;

  /**
   * Its type is only View, so callers must cast it themselves to use any subclass methods.
   */
  @NonNull
  public final View viewXian;

  private ActivityAppDownloadDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView appIcon, @NonNull TextView appName,
      @NonNull AppCompatButton downloadButton, @NonNull ProgressBar downloadProgressBar,
      @NonNull LinearLayout linear, @NonNull LinearLayout main, @NonNull TextView openAppText,
      @NonNull TextView progressText, @NonNull View viewXian) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.downloadButton = downloadButton;
    this.downloadProgressBar = downloadProgressBar;
    this.linear = linear;
    this.main = main;
    this.openAppText = openAppText;
    this.progressText = progressText;
    this.viewXian = viewXian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDownloadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout params are not generated from a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDownloadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_download_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDownloadDetailsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.app_icon;
      ShapeableImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // This root cast sits between lookups but does no search. It never changes id and cannot
      // trigger the missing-view path.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.openAppText;
      TextView openAppText = ViewBindings.findChildViewById(rootView, id);
      if (openAppText == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.viewXian;
      View viewXian = ViewBindings.findChildViewById(rootView, id);
      if (viewXian == null) {
        break missingId;
      }

      return new ActivityAppDownloadDetailsBinding((LinearLayout) rootView, appIcon, appName,
          downloadButton, downloadProgressBar, linear, main, openAppText, progressText, viewXian);
    }
    // id holds the lookup that failed. If app_icon and app_name are found but downloadButton is
    // not, the message ends with that entry's resource name, such as <package>:id/downloadButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
