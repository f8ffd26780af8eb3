/*
 * Holds typed references to the views of the activity_address layout, so callers reach them as
 * final fields instead of looking them up. An instance comes from inflate, which builds the layout
 * and then calls bind, or from bind on an existing root. bind finds the empty_layout, include and
 * list views under the root, stops at the first one that is absent, and wraps the include view in
 * its own ToolbarBinding. The root must be a LinearLayout, because it is cast to that type.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

/**
 * @noinspection ALL
 */
public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView list;

  /**
   * This is the root itself, so main and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  private ActivityAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ToolbarBinding include,
      @NonNull RecyclerView list, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.include = include;
    this.list = list;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand afterward, so a
    // null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include's children are reached through this nested object, which bind stores as the
      // include field.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      return new ActivityAddressBinding((LinearLayout) rootView, emptyLayout, binding_include, list,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
