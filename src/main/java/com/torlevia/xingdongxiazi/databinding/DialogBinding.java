/*
 * Binds the dialog layout, a LinearLayout root holding three TextViews: qdButton, qxButton and tv.
 * inflate builds the layout and calls bind. bind fetches each child by ID in that order and
 * returns a binding only when all three exist. Otherwise it throws a NullPointerException carrying
 * the name of the first missing ID.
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

import com.torlevia.xingdongxiazi.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qdButton;

  @NonNull
  public final TextView qxButton;

  @NonNull
  public final TextView tv;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull TextView qdButton,
      @NonNull TextView qxButton, @NonNull TextView tv) {
    this.rootView = rootView;
    this.qdButton = qdButton;
    this.qxButton = qxButton;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created detached. Only a true attachToParent adds it to parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.qdButton;
      TextView qdButton = ViewBindings.findChildViewById(rootView, id);
      if (qdButton == null) {
        break missingId;
      }

      id = R.id.qxButton;
      TextView qxButton = ViewBindings.findChildViewById(rootView, id);
      if (qxButton == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the dialog layout's LinearLayout root. Any
      // other root type fails here with ClassCastException, even when all three children are
      // found.
      return new DialogBinding((LinearLayout) rootView, qdButton, qxButton, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
