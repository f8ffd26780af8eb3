/*
 * Holds typed references to the views of the activity_bing_wechat layout: two ImageViews, back and
 * icon, and two TextViews, bing_text and wechat_text, plus the RelativeLayout root as main.
 * Callers get an instance from inflate, which builds the layout and passes its root to bind, or
 * from bind directly on an existing root. bind needs all four ids under the root and fails on the
 * first one that is absent.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

/**
 * @noinspection ALL
 */
public final class ActivityBingWechatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bingText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView wechatText;

  private ActivityBingWechatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView bingText, @NonNull ImageView icon, @NonNull RelativeLayout main,
      @NonNull TextView wechatText) {
    this.rootView = rootView;
    this.back = back;
    this.bingText = bingText;
    this.icon = icon;
    this.main = main;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBingWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and does not attach, so the caller must place getRoot in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBingWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bing_wechat, parent, false);
    if (attachToParent) {
      // The inflate call above never attaches, so this is the only attach step and it needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBingWechatBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bing_text;
      TextView bingText = ViewBindings.findChildViewById(rootView, id);
      if (bingText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast does not update id, so a ClassCastException here carries no resource name,
      // unlike the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.wechat_text;
      TextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      return new ActivityBingWechatBinding((RelativeLayout) rootView, back, bingText, icon, main,
          wechatText);
    }
    // If back, bing_text and icon are found but wechat_text is absent, id is R.id.wechat_text and
    // getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
