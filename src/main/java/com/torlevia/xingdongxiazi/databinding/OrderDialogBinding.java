/*
 * Binds the order dialog layout: fifteen required children under a LinearLayout root, namely text
 * views, three ShapeableImageViews and the addressLayout container. inflate builds the layout
 * detached, optionally adds it to a parent, and passes the root to bind. bind looks up each child
 * in a fixed order and either returns a binding with every final field set or throws a
 * NullPointerException naming the first missing id. The root is exposed only through getRoot.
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

public final class OrderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addMessage;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Typed as TextView, so the layout's view with this id must be a TextView or a subclass of it.
   * Any other type fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView button;

  /**
   * Typed as ShapeableImageView: a plain ImageView under this id fails the assignment in bind with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView isDefault;

  @NonNull
  public final ShapeableImageView jia;

  @NonNull
  public final ShapeableImageView jian;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView oldMoney;

  @NonNull
  public final TextView stockTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userInfo;

  private OrderDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView addMessage,
      @NonNull TextView address1, @NonNull TextView address2, @NonNull LinearLayout addressLayout,
      @NonNull TextView button, @NonNull ShapeableImageView img, @NonNull TextView isDefault,
      @NonNull ShapeableImageView jia, @NonNull ShapeableImageView jian, @NonNull TextView money,
      @NonNull TextView numTv, @NonNull TextView oldMoney, @NonNull TextView stockTv,
      @NonNull TextView titleTv, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.addMessage = addMessage;
    this.address1 = address1;
    this.address2 = address2;
    this.addressLayout = addressLayout;
    this.button = button;
    this.img = img;
    this.isDefault = isDefault;
    this.jia = jia;
    this.jian = jian;
    this.money = money;
    this.numTv = numTv;
    this.oldMoney = oldMoney;
    this.stockTv = stockTv;
    this.titleTv = titleTv;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens in the branch below, so bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogBinding bind(@NonNull View rootView) {
    // The variable 'id' is being used to store the ID of the first missing view.
    int id;
    // Only the first missing view is reported. For example, if both address2 and jia are absent,
    // address2 comes first in the order, so the message names address2 and jia is never checked.
    missingId: {
      id = R.id.add_message;
      TextView addMessage = ViewBindings.findChildViewById(rootView, id);
      if (addMessage == null) {
        break missingId;
      }

      id = R.id.address1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.is_default;
      TextView isDefault = ViewBindings.findChildViewById(rootView, id);
      if (isDefault == null) {
        break missingId;
      }

      id = R.id.jia;
      ShapeableImageView jia = ViewBindings.findChildViewById(rootView, id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jian;
      ShapeableImageView jian = ViewBindings.findChildViewById(rootView, id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.old_money;
      TextView oldMoney = ViewBindings.findChildViewById(rootView, id);
      if (oldMoney == null) {
        break missingId;
      }

      id = R.id.stockTv;
      TextView stockTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userInfo;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Fifteen children plus the root must be passed in the constructor's exact order. Many share
      // the TextView type, so a swap would compile unnoticed.
      return new OrderDialogBinding((LinearLayout) rootView, addMessage, address1, address2,
          addressLayout, button, img, isDefault, jia, jian, money, numTv, oldMoney, stockTv,
          titleTv, userInfo);
    }
    // getResourceName gives the full package:type/entry name of the id left at the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
