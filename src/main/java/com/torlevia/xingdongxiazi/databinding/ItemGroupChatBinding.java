/*
 * Binds the item_group_chat layout: an avatar ImageView, TextViews for the name, last message and
 * count, and a redDot view, all under a LinearLayout root. Inflation goes through bind, which
 * looks the five children up in a fixed order and fails fast on the first one absent. Otherwise it
 * hands all of them, with the root, to the private constructor, and the fields never change after
 * that.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class ItemGroupChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupAvatar;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView messageCount;

  /**
   * Typed as plain View, so any widget with the red_dot id is accepted.
   */
  @NonNull
  public final View redDot;

  private ItemGroupChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupAvatar,
      @NonNull TextView groupName, @NonNull TextView lastMessage, @NonNull TextView messageCount,
      @NonNull View redDot) {
    this.rootView = rootView;
    this.groupAvatar = groupAvatar;
    this.groupName = groupName;
    this.lastMessage = lastMessage;
    this.messageCount = messageCount;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the returned view is the layout root, never the
    // parent. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each break skips the return and jumps to the error code after the block,
    // with id left at the value set just before the failed lookup.
    missingId: {
      id = R.id.group_avatar;
      ImageView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.last_message;
      TextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.message_count;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      return new ItemGroupChatBinding((LinearLayout) rootView, groupAvatar, groupName, lastMessage,
          messageCount, redDot);
    }
    // For example, when last_message is absent, avatar and name have already been found, id holds
    // R.id.last_message, and message_count and red_dot are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
