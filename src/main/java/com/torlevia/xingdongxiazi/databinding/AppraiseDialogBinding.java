/*
 * Binds the appraise_dialog layout. Its LinearLayout root holds a text button, an edit field, a
 * checkbox and the RatingBar class from the app's own view package. inflate builds the tree and
 * hands the root to bind. bind resolves the four children by id in order and either constructs the
 * binding or throws an exception naming the first absent id.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.view.RatingBar;

public final class AppraiseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final EditText contextEd;

  @NonNull
  public final CheckBox isCk;

  /**
   * This is the app's own RatingBar type, not android.widget.RatingBar. The view declared under
   * R.id.ratingBar must be that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RatingBar ratingBar;

  private AppraiseDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull EditText contextEd, @NonNull CheckBox isCk, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.button = button;
    this.contextEd = contextEd;
    this.isCk = isCk;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppraiseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppraiseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the dialog layout rather than the parent, and attaching is done
    // separately below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appraise_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppraiseDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The resource id is context_ed and the field is contextEd, so a failure message names
      // context_ed.
      id = R.id.context_ed;
      EditText contextEd = ViewBindings.findChildViewById(rootView, id);
      if (contextEd == null) {
        break missingId;
      }

      id = R.id.isCk;
      CheckBox isCk = ViewBindings.findChildViewById(rootView, id);
      if (isCk == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new AppraiseDialogBinding((LinearLayout) rootView, button, contextEd, isCk,
          ratingBar);
    }
    // Example: with button and context_ed present but isCk absent, id is R.id.isCk at this point
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
