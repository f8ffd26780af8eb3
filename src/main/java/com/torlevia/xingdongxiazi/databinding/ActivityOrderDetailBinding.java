/*
 * Gives typed, non-null references to every view of the order-detail layout so callers need no
 * findViewById calls. inflate builds the layout without attaching it and adds it to a parent only
 * on request, then passes the root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one missing. The result is a set of final fields whose outer
 * LinearLayout is returned by getRoot and also exposed as main.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlevia.xingdongxiazi.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding that exists
 * always has every field set.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The outer view returned by getRoot; bind assigns this same object to main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView createtime;

  @NonNull
  public final TextView expressCompany;

  @NonNull
  public final TextView expressNumber;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Not found by id: bind casts the root itself into this field, so main and getRoot() are the
   * same view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView oldMoney;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final TextView shoppingTitle;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout wlLayout;

  /**
   * Called only from bind, after all sixteen lookups have succeeded, so no argument is null.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView body, @NonNull TextView copyText, @NonNull TextView createtime,
      @NonNull TextView expressCompany, @NonNull TextView expressNumber,
      @NonNull ShapeableImageView image, @NonNull LinearLayout main, @NonNull TextView mobile,
      @NonNull TextView money, @NonNull TextView num, @NonNull TextView oldMoney,
      @NonNull TextView payTypeText, @NonNull TextView shoppingTitle, @NonNull TextView stateTv,
      @NonNull TextView username, @NonNull LinearLayout wlLayout) {
    this.rootView = rootView;
    this.address = address;
    this.body = body;
    this.copyText = copyText;
    this.createtime = createtime;
    this.expressCompany = expressCompany;
    this.expressNumber = expressNumber;
    this.image = image;
    this.main = main;
    this.mobile = mobile;
    this.money = money;
    this.num = num;
    this.oldMoney = oldMoney;
    this.payTypeText = payTypeText;
    this.shoppingTitle = shoppingTitle;
    this.stateTv = stateTv;
    this.username = username;
    this.wlLayout = wlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's XML layout attributes have no parent to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added by hand below. This ensures bind receives
    // the layout's own root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the ID of the first missing view.
    int id;
    // Each step stores its id before the search, so a break leaves id holding the failed view's
    // id. For example, if body is absent, address passes, the break happens at body, and the
    // message names body. Views after the first missing one are not checked. The block can only be
    // left by a break or by the return at its end.
    missingId: {
      id = R.id.address;
      // findChildViewById calls findViewById on each direct child of the root. It finds views
      // nested at any depth, but never matches the root itself, and returns null when nothing
      // matches.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.copy_text;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.createtime;
      TextView createtime = ViewBindings.findChildViewById(rootView, id);
      if (createtime == null) {
        break missingId;
      }

      id = R.id.express_company;
      TextView expressCompany = ViewBindings.findChildViewById(rootView, id);
      if (expressCompany == null) {
        break missingId;
      }

      id = R.id.express_number;
      TextView expressNumber = ViewBindings.findChildViewById(rootView, id);
      if (expressNumber == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is not searched for, so it is cast directly. If the layout's root is not a
      // LinearLayout, this throws ClassCastException before the remaining lookups run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.old_money;
      TextView oldMoney = ViewBindings.findChildViewById(rootView, id);
      if (oldMoney == null) {
        break missingId;
      }

      id = R.id.pay_type_text;
      TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      id = R.id.shopping_title;
      TextView shoppingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shoppingTitle == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.wlLayout;
      LinearLayout wlLayout = ViewBindings.findChildViewById(rootView, id);
      if (wlLayout == null) {
        break missingId;
      }

      // Several parameters share the TextView type, so this argument order must match the
      // constructor exactly. A swap would still compile but would bind the wrong views.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, address, body, copyText,
          createtime, expressCompany, expressNumber, image, main, mobile, money, num, oldMoney,
          payTypeText, shoppingTitle, stateTv, username, wlLayout);
    }
    // getResourceName returns the full package:type/entry name, so the exception states exactly
    // which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
