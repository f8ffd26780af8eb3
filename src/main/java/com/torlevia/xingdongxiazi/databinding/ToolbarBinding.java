/*
 * Binds the toolbar layout: bind finds an image view, a Toolbar and a text view by id under a
 * LinearLayout root and wraps them with the root. The inflate overloads create the tree and
 * delegate to bind. Any missing child ends binding with an exception naming its id.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlevia.xingdongxiazi.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView addIcon;

  /**
   * The found view is cast to the appcompat Toolbar type on assignment, so a layout entry of
   * another type throws ClassCastException.
   */
  @NonNull
  public final Toolbar headToolbar;

  @NonNull
  public final TextView headTv;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView addIcon,
      @NonNull Toolbar headToolbar, @NonNull TextView headTv) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.headToolbar = headToolbar;
    this.headTv = headTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached afterwards only on request. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run add_icon, then head_toolbar, then head_tv. If add_icon is found but head_toolbar
    // is not, id is left at R.id.head_toolbar and the message names it.
    missingId: {
      id = R.id.add_icon;
      ShapeableImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.head_toolbar;
      Toolbar headToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headToolbar == null) {
        break missingId;
      }

      id = R.id.head_tv;
      TextView headTv = ViewBindings.findChildViewById(rootView, id);
      if (headTv == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a LinearLayout throws ClassCastException
      // only after all three children are found.
      return new ToolbarBinding((LinearLayout) rootView, addIcon, headToolbar, headTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
