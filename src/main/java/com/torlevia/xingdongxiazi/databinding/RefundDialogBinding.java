/*
 * Binds the refund_dialog layout, whose LinearLayout root holds two EditText fields and six
 * TextView fields. The inflate overloads create the tree and pass it to bind. bind looks up every
 * child by id in declaration order and builds the instance only when all are found; otherwise it
 * throws naming the first missing id. Callers reach the root through getRoot and the children
 * through the public final fields.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

/**
 * Instances come only from bind, through the private constructor, so every field refers to a view
 * found under the same root.
 */
public final class RefundDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final EditText edtext1;

  @NonNull
  public final EditText edtext2;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView type1Tv;

  @NonNull
  public final TextView type2Tv;

  @NonNull
  public final TextView type3Tv;

  @NonNull
  public final TextView yesTv;

  private RefundDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull EditText edtext1, @NonNull EditText edtext2, @NonNull TextView noTv,
      @NonNull TextView type1Tv, @NonNull TextView type2Tv, @NonNull TextView type3Tv,
      @NonNull TextView yesTv) {
    this.rootView = rootView;
    this.button = button;
    this.edtext1 = edtext1;
    this.edtext2 = edtext2;
    this.noTv = noTv;
    this.type1Tv = type1Tv;
    this.type2Tv = type2Tv;
    this.type3Tv = type3Tv;
    this.yesTv = yesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static RefundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching is requested, so the returned root
    // is the inflated view itself and not the parent. addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.refund_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order matters only for the error. If type1Tv and type2Tv are both absent, the message
    // names type1Tv, since it is searched first.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edtext1;
      EditText edtext1 = ViewBindings.findChildViewById(rootView, id);
      if (edtext1 == null) {
        break missingId;
      }

      id = R.id.edtext2;
      EditText edtext2 = ViewBindings.findChildViewById(rootView, id);
      if (edtext2 == null) {
        break missingId;
      }

      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.type1Tv;
      TextView type1Tv = ViewBindings.findChildViewById(rootView, id);
      if (type1Tv == null) {
        break missingId;
      }

      id = R.id.type2Tv;
      TextView type2Tv = ViewBindings.findChildViewById(rootView, id);
      if (type2Tv == null) {
        break missingId;
      }

      id = R.id.type3Tv;
      TextView type3Tv = ViewBindings.findChildViewById(rootView, id);
      if (type3Tv == null) {
        break missingId;
      }

      id = R.id.yesTv;
      TextView yesTv = ViewBindings.findChildViewById(rootView, id);
      if (yesTv == null) {
        break missingId;
      }

      return new RefundDialogBinding((LinearLayout) rootView, button, edtext1, edtext2, noTv,
          type1Tv, type2Tv, type3Tv, yesTv);
    }
    // Resolving the name here, not at each check, keeps one shared failure path for all eight
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
