/*
 * Binds the classification_right_item layout. Its LinearLayout root holds a shapeable image, a
 * RecyclerView, a title TextView and a title LinearLayout. inflate builds the tree and hands the
 * root to bind. bind resolves all four children by id in order and constructs the binding only
 * when every one is found; otherwise it throws an exception naming the first absent id.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlevia.xingdongxiazi.R;

public final class ClassificationRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView back;

  @NonNull
  public final RecyclerView gr;

  /**
   * Looked up as R.id.title only beneath this binding's root. The same id in another layout does
   * not interfere as long as the views sit in separate trees.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  private ClassificationRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView back, @NonNull RecyclerView gr, @NonNull TextView title,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.gr = gr;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassificationRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes root the inflated layout instead of the parent. Attaching happens manually and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.classification_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassificationRightItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.back;
      ShapeableImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gr;
      RecyclerView gr = ViewBindings.findChildViewById(rootView, id);
      if (gr == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported ahead
      // of a wrong root type.
      return new ClassificationRightItemBinding((LinearLayout) rootView, back, gr, title,
          titleLayout);
    }
    // Example: with back and gr found but title absent, id is R.id.title here, and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
