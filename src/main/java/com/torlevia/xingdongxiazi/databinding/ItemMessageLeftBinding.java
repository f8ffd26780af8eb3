/*
 * Binds the item_message_left layout, a LinearLayout holding an avatar, a sender name, a
 * FrameLayout, a message TextView and a message ImageView. Both inflate methods build the view
 * tree and pass its root to bind. bind finds the five children in order and throws a
 * NullPointerException naming the first id that is absent. Only when all are present is the
 * binding constructed.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class ItemMessageLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView senderName;

  /**
   * Private: bind is the only caller, and it passes rootView and each child already checked for
   * null.
   */
  private ItemMessageLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout flContent, @NonNull TextView messageContent,
      @NonNull ImageView messageImage, @NonNull TextView senderName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.flContent = flContent;
    this.messageContent = messageContent;
    this.messageImage = messageImage;
    this.senderName = senderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no container: nothing is attached and no parent layout
   * params apply.
   */
  @NonNull
  public static ItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs. The addView below
    // does the attaching and assumes parent is non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order avatar, fl_content, message_content, message_image, sender_name, so
    // a tree lacking several of them reports the earliest in this order.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      return new ItemMessageLeftBinding((LinearLayout) rootView, avatar, flContent, messageContent,
          messageImage, senderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
