/*
 * Holds the views of the product type layout: two RecyclerViews and a search EditText under a
 * LinearLayoutCompat root. Each inflate overload builds R.layout.activity_product_type and passes
 * its root to bind, which looks up the three child ids in turn and throws on the first absent one,
 * so a returned binding never has a null field.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class ActivityProductTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final RecyclerView leftView;

  /**
   * Same LinearLayoutCompat as rootView, taken from the root by a cast instead of a lookup.
   */
  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final EditText searchEd;

  private ActivityProductTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView grid, @NonNull RecyclerView leftView,
      @NonNull LinearLayoutCompat main, @NonNull EditText searchEd) {
    this.rootView = rootView;
    this.grid = grid;
    this.leftView = leftView;
    this.main = main;
    this.searchEd = searchEd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the layout's own; addView attaches
    // it only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.grid;
      RecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.leftView;
      RecyclerView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException before searchEd is checked.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.searchEd;
      EditText searchEd = ViewBindings.findChildViewById(rootView, id);
      if (searchEd == null) {
        break missingId;
      }

      // grid and leftView are both RecyclerViews, so swapping them here would compile yet bind
      // each field to the other list.
      return new ActivityProductTypeBinding((LinearLayoutCompat) rootView, grid, leftView, main,
          searchEd);
    }
    // id still holds the lookup that failed; with grid and searchEd both missing, grid is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
