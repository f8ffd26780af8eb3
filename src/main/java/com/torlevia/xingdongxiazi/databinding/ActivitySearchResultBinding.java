/*
 * Wraps the view tree inflated from R.layout.activity_search_result and exposes its LinearLayout
 * root, as both rootView and main, plus six descendants as typed final fields. An instance comes
 * either from inflate, which builds the tree and then delegates to bind, or from bind called
 * directly on an existing tree. bind is the only caller of the private constructor, so every
 * public field is non-null on any instance.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Reached only from bind after all six lookups succeed; rootView and main receive the same
   * object.
   */
  private ActivitySearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView icon, @NonNull LinearLayout main, @NonNull EditText nameText,
      @NonNull RelativeLayout searchLayout, @NonNull TextView searchText,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.back = back;
    this.icon = icon;
    this.main = main;
    this.nameText = nameText;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_* attributes have no parent to build
    // LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, because LayoutInflater
    // returns the parent rather than the new view when it attaches, and bind needs the layout's
    // own root. attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id holds the last identifier tried, so a break leaves it naming the view that was not found.
    // For example, if both icon and video_list are absent, icon is checked first and is the one
    // reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // main is the root itself, not a looked-up child; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.name_text;
      EditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      return new ActivitySearchResultBinding((LinearLayout) rootView, back, icon, main, nameText,
          searchLayout, searchText, videoList);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.torlevia.xingdongxiazi:id/search_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
