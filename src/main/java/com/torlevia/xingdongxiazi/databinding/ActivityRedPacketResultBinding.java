/*
 * Holds the views of the red packet result layout: four TextViews, two ImageViews and a
 * RecyclerView beneath a LinearLayout root also exposed as main. The inflate overloads build
 * R.layout.activity_red_packet_result and pass its root to bind, which can equally take a root
 * inflated elsewhere. bind resolves the seven child ids in a fixed order and stops at the first
 * missing one, so callers get either a binding with every field set or a NullPointerException
 * naming one id.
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

import com.torlevia.xingdongxiazi.R;

public final class ActivityRedPacketResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView bestLuckText;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView receiverList;

  @NonNull
  public final TextView redPacketMessage;

  @NonNull
  public final TextView senderName;

  /**
   * Private, so instances come only from bind after all lookups have returned non-null views.
   */
  private ActivityRedPacketResultBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull ImageView avatar, @NonNull TextView bestLuckText, @NonNull ImageView btnBack,
      @NonNull LinearLayout main, @NonNull RecyclerView receiverList,
      @NonNull TextView redPacketMessage, @NonNull TextView senderName) {
    this.rootView = rootView;
    this.amount = amount;
    this.avatar = avatar;
    this.bestLuckText = bestLuckText;
    this.btnBack = btnBack;
    this.main = main;
    this.receiverList = receiverList;
    this.redPacketMessage = redPacketMessage;
    this.senderName = senderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root rather than parent; addView then
    // attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_red_packet_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.best_luck_text;
      TextView bestLuckText = ViewBindings.findChildViewById(rootView, id);
      if (bestLuckText == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here instead of reaching the missing-view message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.receiver_list;
      RecyclerView receiverList = ViewBindings.findChildViewById(rootView, id);
      if (receiverList == null) {
        break missingId;
      }

      id = R.id.red_packet_message;
      TextView redPacketMessage = ViewBindings.findChildViewById(rootView, id);
      if (redPacketMessage == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      // Argument order must match the constructor: amount, bestLuckText, redPacketMessage and
      // senderName are all TextViews and avatar and btnBack are both ImageViews, so a swap would
      // compile and silently misassign fields.
      return new ActivityRedPacketResultBinding((LinearLayout) rootView, amount, avatar,
          bestLuckText, btnBack, main, receiverList, redPacketMessage, senderName);
    }
    // id holds the lookup that failed; with avatar and sender_name both absent, avatar is named
    // because it comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
