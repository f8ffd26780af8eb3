/*
 * Binds the item_red_packet_record layout: a LinearLayout root holding an amount, name, time and
 * best-luck tag as TextViews and an avatar as an ImageView. A caller inflates it or binds an
 * existing root. bind finds the five children in a fixed order and throws a NullPointerException
 * naming the first one absent. Otherwise it returns a binding whose fields stay fixed.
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

public final class ItemRedPacketRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView bestLuckTag;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private ItemRedPacketRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull ImageView avatar, @NonNull TextView bestLuckTag, @NonNull TextView name,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.amount = amount;
    this.avatar = avatar;
    this.bestLuckTag = bestLuckTag;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and leaving the root detached.
   */
  @NonNull
  public static ItemRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the root rather than the parent. When attachToParent
    // is true the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_red_packet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: amount, avatar, best_luck_tag, name, time; the earliest one not found is
    // the one reported.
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

      id = R.id.best_luck_tag;
      TextView bestLuckTag = ViewBindings.findChildViewById(rootView, id);
      if (bestLuckTag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a tree lacking a child reports that
      // id before a wrong root type could surface as a ClassCastException.
      return new ItemRedPacketRecordBinding((LinearLayout) rootView, amount, avatar, bestLuckTag,
          name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
