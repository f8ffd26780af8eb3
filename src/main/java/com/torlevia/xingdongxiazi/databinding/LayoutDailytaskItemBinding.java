/*
 * Holds the daily task row's four text views (coin, finish, progress and task name) under a
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind, which
 * requires all four children and produces a holder whose fields never change afterwards.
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

public final class LayoutDailytaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView taskName;

  private LayoutDailytaskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView coinText,
      @NonNull TextView finishText, @NonNull TextView progressText, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.coinText = coinText;
    this.finishText = finishText;
    this.progressText = progressText;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailytaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the row comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailytaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent alone decides whether the row is added to
    // parent, which then must not be null.
    View root = inflater.inflate(R.layout.layout_dailytask_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailytaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run coin_text, finish_text, progress_text, task_name; id is overwritten before each
    // lookup, so a break leaves it on the failing one.
    missingId: {
      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.finish_text;
      TextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // Reaching this line means all four views were found; the root cast throws if the layout's
      // root is not a LinearLayout.
      return new LayoutDailytaskItemBinding((LinearLayout) rootView, coinText, finishText,
          progressText, taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
