/*
 * Wraps the view tree inflated from R.layout.activity_setting, whose root must be a LinearLayout,
 * and exposes that root as main plus ten descendants as typed final fields. inflate builds the
 * tree and hands it to bind. bind finds each child by id and builds an instance only when every
 * lookup succeeds. Otherwise it throws, so a caller never holds a partly filled binding.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout agreementLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final RelativeLayout logOutLayout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final RelativeLayout wechatLayout;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout agreementLayout, @NonNull ImageView avatar,
      @NonNull ImageView backImage, @NonNull ImageView editImage,
      @NonNull RelativeLayout logOutLayout, @NonNull LinearLayout main, @NonNull TextView name,
      @NonNull RelativeLayout privacyLayout, @NonNull TextView userId,
      @NonNull TextView userLevel, @NonNull RelativeLayout wechatLayout) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.avatar = avatar;
    this.backImage = backImage;
    this.editImage = editImage;
    this.logOutLayout = logOutLayout;
    this.main = main;
    this.name = name;
    this.privacyLayout = privacyLayout;
    this.userId = userId;
    this.userLevel = userLevel;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes yield no LayoutParams and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than the parent,
    // then adds it by hand when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in field-name order, and id keeps the identifier being tried, so when several
    // views are missing only the first in that order is named, e.g. agreement_layout ahead of
    // wechat_layout.
    missingId: {
      id = R.id.agreement_layout;
      RelativeLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      // findChildViewById takes its result type from this declaration, so a view with this id that
      // is not an ImageView throws ClassCastException here instead of taking the missing-view
      // path.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.log_out_layout;
      RelativeLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOutLayout == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, and that cast fails with ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      RelativeLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, agreementLayout, avatar, backImage,
          editImage, logOutLayout, main, name, privacyLayout, userId, userLevel, wechatLayout);
    }
    // The message uses the package:type/entry name, e.g. com.torlevia.xingdongxiazi:id/user_level
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
