/*
 * Keeps typed references to the views of the activity_discount layout, including three named
 * groups (timeout, unused and used), each with a layout, a text and a view field. The inflate
 * overloads inflate that layout and hand the tree to bind, which can also be called on its own.
 * bind fetches twelve children in a fixed order and builds the binding only if every one is found.
 * The root LinearLayout doubles as main and as getRoot's result.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlevia.xingdongxiazi.R;

public final class ActivityDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView discountList;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final LinearLayout timeoutLayout;

  @NonNull
  public final TextView timeoutText;

  /**
   * Declared as plain View, so bind accepts any view type with this id; callers that need a
   * subtype must cast.
   */
  @NonNull
  public final View timeoutView;

  @NonNull
  public final LinearLayout unusedLayout;

  @NonNull
  public final TextView unusedText;

  @NonNull
  public final View unusedView;

  @NonNull
  public final LinearLayout usedLayout;

  @NonNull
  public final TextView usedText;

  @NonNull
  public final View usedView;

  private ActivityDiscountBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView discountList, @NonNull LinearLayout main,
      @NonNull SmartRefreshLayout smartLayout, @NonNull LinearLayout timeoutLayout,
      @NonNull TextView timeoutText, @NonNull View timeoutView,
      @NonNull LinearLayout unusedLayout, @NonNull TextView unusedText,
      @NonNull View unusedView, @NonNull LinearLayout usedLayout, @NonNull TextView usedText,
      @NonNull View usedView) {
    this.rootView = rootView;
    this.back = back;
    this.discountList = discountList;
    this.main = main;
    this.smartLayout = smartLayout;
    this.timeoutLayout = timeoutLayout;
    this.timeoutText = timeoutText;
    this.timeoutView = timeoutView;
    this.unusedLayout = unusedLayout;
    this.unusedText = unusedText;
    this.unusedView = unusedView;
    this.usedLayout = usedLayout;
    this.usedText = usedText;
    this.usedView = usedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root's layout parameters are not resolved
    // against a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the view is added by addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on a break out of this block, it holds the id
    // that failed. With discount_list absent, for instance, the ten later lookups are skipped and
    // the message names discount_list.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.discount_list;
      RecyclerView discountList = ViewBindings.findChildViewById(rootView, id);
      if (discountList == null) {
        break missingId;
      }

      // main is the root cast to LinearLayout rather than a lookup, because findChildViewById
      // searches beneath the root only; the cast throws ClassCastException for another root type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.timeout_layout;
      LinearLayout timeoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeoutLayout == null) {
        break missingId;
      }

      id = R.id.timeout_text;
      TextView timeoutText = ViewBindings.findChildViewById(rootView, id);
      if (timeoutText == null) {
        break missingId;
      }

      id = R.id.timeout_view;
      View timeoutView = ViewBindings.findChildViewById(rootView, id);
      if (timeoutView == null) {
        break missingId;
      }

      id = R.id.unused_layout;
      LinearLayout unusedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unusedLayout == null) {
        break missingId;
      }

      id = R.id.unused_text;
      TextView unusedText = ViewBindings.findChildViewById(rootView, id);
      if (unusedText == null) {
        break missingId;
      }

      id = R.id.unused_view;
      View unusedView = ViewBindings.findChildViewById(rootView, id);
      if (unusedView == null) {
        break missingId;
      }

      id = R.id.used_layout;
      LinearLayout usedLayout = ViewBindings.findChildViewById(rootView, id);
      if (usedLayout == null) {
        break missingId;
      }

      id = R.id.used_text;
      TextView usedText = ViewBindings.findChildViewById(rootView, id);
      if (usedText == null) {
        break missingId;
      }

      id = R.id.used_view;
      View usedView = ViewBindings.findChildViewById(rootView, id);
      if (usedView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main, so both fields refer to the
      // same object.
      return new ActivityDiscountBinding((LinearLayout) rootView, back, discountList, main,
          smartLayout, timeoutLayout, timeoutText, timeoutView, unusedLayout, unusedText,
          unusedView, usedLayout, usedText, usedView);
    }
    // Runs only after a break and turns the numeric id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
