/*
 * Binds the views of R.layout.layout_new_video_fragment, including a SmartRefreshLayout, a Banner
 * and three RecyclerView lists, to final fields. inflate creates the tree and passes the root to
 * bind. bind searches for each required ID in order and either returns a complete binding or
 * throws naming the first missing ID, so a returned binding never holds null. It sets no adapters,
 * listeners or banner data itself.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlevia.xingdongxiazi.R;
import com.youth.banner.Banner;

public final class LayoutNewVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * SmartRefreshLayout and Banner come from external libraries. The lookup only needs a view of
   * that class under the ID; any other class there raises ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final RecyclerView type;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final RecyclerView videoNameList;

  private LayoutNewVideoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout searchLayout, @NonNull SmartRefreshLayout smartLayout,
      @NonNull Banner topBanner, @NonNull RecyclerView type, @NonNull RecyclerView videoList,
      @NonNull RecyclerView videoNameList) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.smartLayout = smartLayout;
    this.topBanner = topBanner;
    this.type = type;
    this.videoList = videoList;
    this.videoNameList = videoNameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for LayoutParams but not attached here. Attaching follows only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewVideoFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Worked trace: with search_layout present and smartLayout missing, id is R.id.smartLayout
      // at the break, so the message names it and top_banner and the three lists are never
      // checked.
      id = R.id.smartLayout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.top_banner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.type;
      RecyclerView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.video_name_list;
      RecyclerView videoNameList = ViewBindings.findChildViewById(rootView, id);
      if (videoNameList == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a non-LinearLayout root throws
      // ClassCastException here.
      return new LayoutNewVideoFragmentBinding((LinearLayout) rootView, searchLayout, smartLayout,
          topBanner, type, videoList, videoNameList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
