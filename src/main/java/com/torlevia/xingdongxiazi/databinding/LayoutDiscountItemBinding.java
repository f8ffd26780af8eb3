/*
 * Binds a discount item row: mark, money, name, state, time and unit texts, with the root
 * RelativeLayout also exposed as layout. bind resolves the six text ids in order and throws a
 * NullPointerException naming the first one not found, so a holder exists only when every child is
 * present. The root is cast before any lookup, so a root of the wrong type fails with
 * ClassCastException even if all children exist.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class LayoutDiscountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unitText;

  private LayoutDiscountItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull TextView mark, @NonNull TextView money, @NonNull TextView name,
      @NonNull TextView stateText, @NonNull TextView time, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.layout = layout;
    this.mark = mark;
    this.money = money;
    this.name = name;
    this.stateText = stateText;
    this.time = time;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below instead of the inflater; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountItemBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the item layout.
    RelativeLayout layout = (RelativeLayout) rootView;
    // layout is set before the labeled block and never looked up, so it can never be the id
    // reported as missing.
    int id;
    // Lookup order is mark, money, name, state_text, time, unit_text; id tracks the current one,
    // so a break reports the first failure.
    missingId: {
      id = R.id.mark;
      TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // layout and the root are the same object, passed twice to fill both fields.
      return new LayoutDiscountItemBinding((RelativeLayout) rootView, layout, mark, money, name,
          stateText, time, unitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
