/*
 * Binds the shpping_item layout: the inflate overloads build the tree, and bind finds the image,
 * the item container and three text views by id. If one is missing, bind throws with the first
 * missing id's name. The root must be a LinearLayout, and it is kept both as rootView and as the
 * public main field.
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
 * main and rootView always hold the same object, so changes made through main apply to the root
 * returned by getRoot.
 */
public final class ShppingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView oldText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSalesPrice;

  private ShppingItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView img,
      @NonNull LinearLayout item, @NonNull LinearLayout main, @NonNull TextView oldText,
      @NonNull TextView title, @NonNull TextView tvSalesPrice) {
    this.rootView = rootView;
    this.img = img;
    this.item = item;
    this.main = main;
    this.oldText = oldText;
    this.title = title;
    this.tvSalesPrice = tvSalesPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root. parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shpping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShppingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable tracks the current lookup. For example, if img and item are found but
    // oldText is not, the break leaves id at R.id.oldText.
    missingId: {
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item;
      // item is a LinearLayout found beneath the root, separate from main, which is the root
      // itself.
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // Unlike the other fields, main needs no lookup, so no break can happen here. Only the cast
      // can fail, with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.oldText;
      TextView oldText = ViewBindings.findChildViewById(rootView, id);
      if (oldText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sales_price;
      TextView tvSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesPrice == null) {
        break missingId;
      }

      return new ShppingItemBinding((LinearLayout) rootView, img, item, main, oldText, title,
          tvSalesPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
