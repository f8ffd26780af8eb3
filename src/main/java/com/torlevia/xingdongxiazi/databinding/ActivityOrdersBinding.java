/*
 * Holds the views of the orders layout as final fields, so an activity can reach its refresh
 * layout, two lists and empty-state container without its own lookups. Both inflate overloads
 * build the tree from R.layout.activity_orders and hand its root to bind, which can also be called
 * on a root inflated elsewhere. bind finds the child views in a fixed order and either returns a
 * binding with every field set or throws, and the root doubles as the main field.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlevia.xingdongxiazi.R;

public final class ActivityOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Refers to the same LinearLayout as rootView, since bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView tabRecy;

  private ActivityOrdersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull LinearLayout main, @NonNull RecyclerView tabRecy) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.mRefreshLayout = mRefreshLayout;
    this.main = main;
    this.tabRecy = tabRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container the root is created detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // parent only shapes the root's layout params, and attaching happens afterwards. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tabRecy;
      RecyclerView tabRecy = ViewBindings.findChildViewById(rootView, id);
      if (tabRecy == null) {
        break missingId;
      }

      return new ActivityOrdersBinding((LinearLayout) rootView, emptyLayout, list, mRefreshLayout,
          main, tabRecy);
    }
    // Reached only by a break; with list and tabRecy both absent, the message names list because
    // it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
