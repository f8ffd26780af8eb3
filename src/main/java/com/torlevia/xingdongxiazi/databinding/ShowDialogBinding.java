/*
 * Binds the show_dialog layout: bind finds one image view and three text views by id under a
 * LinearLayout root. The inflate overloads create that tree first and then delegate to bind.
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
 * Holds four child fields plus the root, all assigned once in the private constructor.
 */
public final class ShowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final ShapeableImageView erweima;

  @NonNull
  public final TextView falseTv;

  @NonNull
  public final TextView trueTv;

  private ShowDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyTv,
      @NonNull ShapeableImageView erweima, @NonNull TextView falseTv, @NonNull TextView trueTv) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.erweima = erweima;
    this.falseTv = falseTv;
    this.trueTv = trueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate: no parent is used and nothing is attached, so the caller must
    // add getRoot to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Suppose only trueTv is missing. bodyTv, erweima and falseTv are found, id is left at
    // R.id.trueTv, and the thrown message names that resource.
    missingId: {
      id = R.id.bodyTv;
      TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.erweima;
      ShapeableImageView erweima = ViewBindings.findChildViewById(rootView, id);
      if (erweima == null) {
        break missingId;
      }

      id = R.id.falseTv;
      TextView falseTv = ViewBindings.findChildViewById(rootView, id);
      if (falseTv == null) {
        break missingId;
      }

      id = R.id.trueTv;
      TextView trueTv = ViewBindings.findChildViewById(rootView, id);
      if (trueTv == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a LinearLayout throws ClassCastException only
      // after all four children are found.
      return new ShowDialogBinding((LinearLayout) rootView, bodyTv, erweima, falseTv, trueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
