/*
 * Binds a team member row: an icon image, a name, a registration time and an amount text, under a
 * RelativeLayout root. bind looks up getMoney, register_time, userIcon and userName in that order
 * and builds the holder only when all four are present; otherwise it throws, naming the first
 * missing id. The ids mix camelCase and snake_case, so lookups must use the exact R.id names
 * shown.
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

public final class LayoutDevelopTeamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView getMoney;

  @NonNull
  public final TextView registerTime;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  private LayoutDevelopTeamItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView getMoney, @NonNull TextView registerTime, @NonNull ImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.getMoney = getMoney;
    this.registerTime = registerTime;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDevelopTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDevelopTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; the attach step below runs when attachToParent
    // is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_develop_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDevelopTeamItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the message names that exact view.
    missingId: {
      id = R.id.getMoney;
      TextView getMoney = ViewBindings.findChildViewById(rootView, id);
      if (getMoney == null) {
        break missingId;
      }

      id = R.id.register_time;
      TextView registerTime = ViewBindings.findChildViewById(rootView, id);
      if (registerTime == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root.
      return new LayoutDevelopTeamItemBinding((RelativeLayout) rootView, getMoney, registerTime,
          userIcon, userName);
    }
    // For example, a missing userIcon gives "Missing required view with ID:
    // <package>:id/userIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
