/*
 * Holds typed references to the views of the activity_bind_phone layout: an ImageView with id
 * back, the EditTexts phone_text and code_text, and the TextViews get_code_text and
 * bind_user_text. inflate creates the layout and calls bind. bind searches the root for each id in
 * turn and gives up at the first absent one, putting its resource name in the exception; otherwise
 * it builds the instance. The RelativeLayout root is also exposed as main.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bindUserText;

  @NonNull
  public final EditText codeText;

  @NonNull
  public final TextView getCodeText;

  /**
   * This is the same object getRoot returns; it comes from casting the root, not from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText phoneText;

  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView bindUserText, @NonNull EditText codeText, @NonNull TextView getCodeText,
      @NonNull RelativeLayout main, @NonNull EditText phoneText) {
    this.rootView = rootView;
    this.back = back;
    this.bindUserText = bindUserText;
    this.codeText = codeText;
    this.getCodeText = getCodeText;
    this.main = main;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added to parent only when attachToParent
    // is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bind_user_text;
      TextView bindUserText = ViewBindings.findChildViewById(rootView, id);
      if (bindUserText == null) {
        break missingId;
      }

      id = R.id.code_text;
      EditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.get_code_text;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      // This cast sits between lookups, performs no search and leaves id unchanged. A root that is
      // not a RelativeLayout throws ClassCastException here, before phone_text is searched.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.phone_text;
      EditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((RelativeLayout) rootView, back, bindUserText, codeText,
          getCodeText, main, phoneText);
    }
    // This is reached only through break. If every view except phone_text is found, id is
    // R.id.phone_text and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
