/*
 * Binds the shop layout, whose five required children sit under a LinearLayout root: a banner, two
 * recycler views, a pull-to-refresh container and a search field. Creation always runs inflate and
 * then bind. bind resolves the children in declaration order and returns a binding only when all
 * five are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing view, so callers never need null checks on these fields.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlevia.xingdongxiazi.R;
import com.youth.banner.Banner;

public final class LayoutShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView gridView;

  /**
   * Found by id like any other child. The lookup searches each direct child of the root to any
   * depth, so views nested inside this container are still found.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEd;

  private LayoutShopBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView gridView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEd) {
    this.rootView = rootView;
    this.banner = banner;
    this.gridView = gridView;
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
    this.searchEd = searchEd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply the root's layout params,
    // while the branch below decides whether the root is actually added.
    View root = inflater.inflate(R.layout.layout_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the ID of the first missing view.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id, and any
    // later views are not checked.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_ed;
      EditText searchEd = ViewBindings.findChildViewById(rootView, id);
      if (searchEd == null) {
        break missingId;
      }

      // gridView and recyclerView are both RecyclerViews, so swapping them here would compile but
      // bind each field to the other list.
      return new LayoutShopBinding((LinearLayout) rootView, banner, gridView, mRefreshLayout,
          recyclerView, searchEd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
