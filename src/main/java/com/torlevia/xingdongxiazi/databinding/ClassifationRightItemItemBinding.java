/*
 * Binds the classifation_right_item_item layout: a LinearLayout root holding an image and a title.
 * bind finds those two by id and reuses the root as the layout field, constructing the binding
 * only when both children exist. inflate builds the tree and passes its root to bind.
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

public final class ClassifationRightItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  /**
   * Same object as rootView, obtained by cast in bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  private ClassifationRightItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView img, @NonNull LinearLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifationRightItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifationRightItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as this layout instead of the parent LayoutInflater would return.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.classifation_right_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifationRightItemItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Cast between the img and title checks. A non-LinearLayout root gives ClassCastException
      // when img exists, even if title is missing.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ClassifationRightItemItemBinding((LinearLayout) rootView, img, layout, title);
    }
    // id is R.id.img if the image was absent, otherwise R.id.title, and getResourceName turns it
    // into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
