/*
 * Binds the cash confirmation dialog, giving access to its agree and disagree texts and the
 * LinearLayout that holds the bottom row. The factory methods converge on bind, which resolves the
 * three ids in order and throws a NullPointerException naming the first absent one rather than
 * returning a partial holder.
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

public final class LayoutCheckCashDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView disagree;

  private LayoutCheckCashDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull LinearLayout bottomLayout, @NonNull TextView disagree) {
    this.rootView = rootView;
    this.agree = agree;
    this.bottomLayout = bottomLayout;
    this.disagree = disagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckCashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckCashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching happens below only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_check_cash_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckCashDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the failing id.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // bottom_layout is found beneath the root, so it is a separate LinearLayout from rootView
      // and is checked like any other child.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      return new LayoutCheckCashDialogBinding((LinearLayout) rootView, agree, bottomLayout,
          disagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
