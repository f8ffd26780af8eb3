/*
 * Binds one configuration item: the coin, money and unit texts, plus the root RelativeLayout
 * exposed a second time as configLayout. bind checks coin_text, money_text and unit in that order
 * and, when any is missing, throws naming the first one not found.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class LayoutConfigItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final RelativeLayout configLayout;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView unit;

  private LayoutConfigItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView coinText,
      @NonNull RelativeLayout configLayout, @NonNull TextView moneyText, @NonNull TextView unit) {
    this.rootView = rootView;
    this.coinText = coinText;
    this.configLayout = configLayout;
    this.moneyText = moneyText;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row whose root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfigItemBinding bind(@NonNull View rootView) {
    int id;
    // Because configLayout is the root cast directly, it is never looked up and never reported as
    // missing; only the three text views can trigger the exception.
    missingId: {
      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      // The root layout itself serves as the config layout.
      RelativeLayout configLayout = (RelativeLayout) rootView;

      id = R.id.money_text;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // rootView and configLayout reference the same object, so getRoot() and configLayout are
      // interchangeable.
      return new LayoutConfigItemBinding((RelativeLayout) rootView, coinText, configLayout,
          moneyText, unit);
    }
    // For example, a missing unit yields a message ending in ":id/unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
