/*
 * Wraps the customer_dialog layout. inflate builds the view tree from that layout and hands its
 * root to bind. bind finds four required children by ID and stores them, with the root, in final
 * fields. If a child is absent, binding stops at that ID and throws a NullPointerException naming
 * it, so a constructed instance holds all four views.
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

public final class CustomerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customButton;

  @NonNull
  public final TextView customTv;

  @NonNull
  public final TextView customerTitle;

  @NonNull
  public final ShapeableImageView erweima;

  private CustomerDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView customButton,
      @NonNull TextView customTv, @NonNull TextView customerTitle,
      @NonNull ShapeableImageView erweima) {
    this.rootView = rootView;
    this.customButton = customButton;
    this.customTv = customTv;
    this.customerTitle = customerTitle;
    this.erweima = erweima;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so it can supply layout parameters for the root, but attaching here is
    // always refused; whether the root is attached depends only on the attachToParent check below.
    View root = inflater.inflate(R.layout.customer_dialog, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument inflate passes null
    // together with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in a fixed order, and id always holds the ID tried last. Breaking out
    // therefore leaves the first missing ID in id. For example, if custom_button is found but
    // customTv is not, the error names customTv.
    missingId: {
      id = R.id.custom_button;
      TextView customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.customTv;
      TextView customTv = ViewBindings.findChildViewById(rootView, id);
      if (customTv == null) {
        break missingId;
      }

      id = R.id.customerTitle;
      TextView customerTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerTitle == null) {
        break missingId;
      }

      id = R.id.erweima;
      ShapeableImageView erweima = ViewBindings.findChildViewById(rootView, id);
      if (erweima == null) {
        break missingId;
      }

      return new CustomerDialogBinding((LinearLayout) rootView, customButton, customTv,
          customerTitle, erweima);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
