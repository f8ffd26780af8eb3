/*
 * Binds the order_item layout by inflating it or taking an existing view tree, finding its child
 * views by id and holding them as final fields for callers to fill in. Both inflate overloads end
 * in bind, which does every lookup, and the constructor is private, so bind is the only way to get
 * an instance. The root must be a LinearLayout, and the layout field is that same root object, not
 * a separate child.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlevia.xingdongxiazi.R;

/**
 * Holds one view per required id in order_item. Every field is checked for null in bind before
 * construction, so a binding never carries a null view.
 */
public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView ddyqx;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView oldMoney;

  @NonNull
  public final TextView shoppingTitle;

  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull TextView ddyqx, @NonNull TextView deleteTv, @NonNull ShapeableImageView image,
      @NonNull LinearLayout layout, @NonNull TextView money, @NonNull TextView moneyTv,
      @NonNull TextView num, @NonNull TextView oldMoney, @NonNull TextView shoppingTitle) {
    this.rootView = rootView;
    this.body = body;
    this.ddyqx = ddyqx;
    this.deleteTv = deleteTv;
    this.image = image;
    this.layout = layout;
    this.money = money;
    this.moneyTv = moneyTv;
    this.num = num;
    this.oldMoney = oldMoney;
    this.shoppingTitle = shoppingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand lets the parent supply layout params while
    // attaching stays under the caller's flag. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // missing view. For example, if body is found but ddyqx is not, the message names the ddyqx
    // resource.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ddyqx;
      TextView ddyqx = ViewBindings.findChildViewById(rootView, id);
      if (ddyqx == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is needed because the root is reused as layout. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.old_money;
      TextView oldMoney = ViewBindings.findChildViewById(rootView, id);
      if (oldMoney == null) {
        break missingId;
      }

      id = R.id.shopping_title;
      TextView shoppingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shoppingTitle == null) {
        break missingId;
      }

      return new OrderItemBinding((LinearLayout) rootView, body, ddyqx, deleteTv, image, layout,
          money, moneyTv, num, oldMoney, shoppingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
