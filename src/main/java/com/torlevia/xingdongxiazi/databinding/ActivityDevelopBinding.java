/*
 * Keeps typed references to the views of the activity_develop layout. Both inflate overloads
 * inflate that layout and end in bind, which callers can also use on a tree they inflated
 * themselves. bind looks up each child by resource id, stops at the first one absent, and
 * otherwise passes all of them to the private constructor. The root LinearLayout is stored twice,
 * as main and as the private root returned by getRoot.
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

public final class ActivityDevelopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final RecyclerView developList;

  @NonNull
  public final TextView developText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView level;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView totalMoney;

  private ActivityDevelopBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView codeImage, @NonNull RecyclerView developList,
      @NonNull TextView developText, @NonNull LinearLayout emptyLayout, @NonNull TextView level,
      @NonNull LinearLayout main, @NonNull SmartRefreshLayout smartLayout,
      @NonNull TextView totalMoney) {
    this.rootView = rootView;
    this.back = back;
    this.codeImage = codeImage;
    this.developList = developList;
    this.developText = developText;
    this.emptyLayout = emptyLayout;
    this.level = level;
    this.main = main;
    this.smartLayout = smartLayout;
    this.totalMoney = totalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to supply layout parameters, with attach left false. Attaching
    // happens through addView below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_develop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevelopBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view. For
    // example, if back exists but code_image does not, the exception names code_image and the
    // later ids are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code_image;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.develop_list;
      RecyclerView developList = ViewBindings.findChildViewById(rootView, id);
      if (developList == null) {
        break missingId;
      }

      id = R.id.develop_text;
      TextView developText = ViewBindings.findChildViewById(rootView, id);
      if (developText == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // The root is the main view itself, so it is cast instead of searched for, since
      // findChildViewById looks only among descendants; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = ViewBindings.findChildViewById(rootView, id);
      if (totalMoney == null) {
        break missingId;
      }

      return new ActivityDevelopBinding((LinearLayout) rootView, back, codeImage, developList,
          developText, emptyLayout, level, main, smartLayout, totalMoney);
    }
    // Runs only after a break; the resource name of id is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
