/*
 * Wraps the view tree inflated from R.layout.activity_user_info and exposes its RelativeLayout
 * root, as rootView and main, plus nine descendants, among them two EditTexts and a Spinner.
 * inflate builds the tree and hands it to bind. bind finds every child by id before calling the
 * private constructor, so an instance exists only with all fields non-null. The first absent child
 * in lookup order is reported in a NullPointerException.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout changeAvatarLayout;

  @NonNull
  public final TextView choiceAreaText;

  @NonNull
  public final Spinner genderText;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText markText;

  @NonNull
  public final EditText nikeNameText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Only bind reaches this, after all nine lookups succeed; rootView and main refer to the same
   * RelativeLayout.
   */
  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull LinearLayout changeAvatarLayout, @NonNull TextView choiceAreaText,
      @NonNull Spinner genderText, @NonNull RelativeLayout main, @NonNull EditText markText,
      @NonNull EditText nikeNameText, @NonNull TextView saveText, @NonNull RelativeLayout topLayout,
      @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.changeAvatarLayout = changeAvatarLayout;
    this.choiceAreaText = choiceAreaText;
    this.genderText = genderText;
    this.main = main;
    this.markText = markText;
    this.nikeNameText = nikeNameText;
    this.saveText = saveText;
    this.topLayout = topLayout;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_* attributes produce no LayoutParams and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the layout root rather than the parent, then
    // attaches manually if asked. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id is updated before each lookup, so after a break it names the absent view. Lookups follow
    // field-name order, so with both mark_text and user_avatar missing, mark_text is reported.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.change_avatar_layout;
      LinearLayout changeAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarLayout == null) {
        break missingId;
      }

      id = R.id.choice_area_text;
      TextView choiceAreaText = ViewBindings.findChildViewById(rootView, id);
      if (choiceAreaText == null) {
        break missingId;
      }

      id = R.id.gender_text;
      // The view under gender_text must be a Spinner: the result type is inferred from this
      // declaration, and any other class throws ClassCastException here.
      Spinner genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      // main is the root cast to RelativeLayout, not a looked-up child; a root of another type
      // throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mark_text;
      EditText markText = ViewBindings.findChildViewById(rootView, id);
      if (markText == null) {
        break missingId;
      }

      id = R.id.nike_name_text;
      EditText nikeNameText = ViewBindings.findChildViewById(rootView, id);
      if (nikeNameText == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((RelativeLayout) rootView, backImage, changeAvatarLayout,
          choiceAreaText, genderText, main, markText, nikeNameText, saveText, topLayout, userAvatar);
    }
    // Converts the failing id to its package:type/entry name, e.g.
    // com.torlevia.xingdongxiazi:id/save_text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
