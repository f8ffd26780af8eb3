/*
 * Keeps typed references to the views of the activity_get_commission layout, whose root is a
 * RelativeLayout. The two inflate overloads inflate that layout and pass it to bind; bind can also
 * wrap a tree inflated elsewhere. bind resolves nine children in a fixed order and stops at the
 * first missing id. Otherwise it passes them with the root to the private constructor, where the
 * root fills both rootView and main.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class ActivityGetCommissionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which narrows the View type declared by ViewBinding
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView cashMoneyList;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView coinNumber;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView tixianguize;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView wechatSelected;

  @NonNull
  public final LinearLayout withdrawalLayout;

  private ActivityGetCommissionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView cashMoneyList, @NonNull TextView cashText,
      @NonNull TextView coinNumber, @NonNull RelativeLayout main, @NonNull TextView money,
      @NonNull TextView tixianguize, @NonNull RelativeLayout topLayout,
      @NonNull ImageView wechatSelected, @NonNull LinearLayout withdrawalLayout) {
    this.rootView = rootView;
    this.back = back;
    this.cashMoneyList = cashMoneyList;
    this.cashText = cashText;
    this.coinNumber = coinNumber;
    this.main = main;
    this.money = money;
    this.tixianguize = tixianguize;
    this.topLayout = topLayout;
    this.wechatSelected = wechatSelected;
    this.withdrawalLayout = withdrawalLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in this call so that adding is done by addView below; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_get_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetCommissionBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup keeps the failing id in scope after a break. If money is
    // absent, say, the last four lookups are skipped and the message names money.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cash_money_list;
      RecyclerView cashMoneyList = ViewBindings.findChildViewById(rootView, id);
      if (cashMoneyList == null) {
        break missingId;
      }

      id = R.id.cash_text;
      TextView cashText = ViewBindings.findChildViewById(rootView, id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.coin_number;
      TextView coinNumber = ViewBindings.findChildViewById(rootView, id);
      if (coinNumber == null) {
        break missingId;
      }

      // Not looked up: findChildViewById only searches the root's descendants, so the root itself
      // is cast; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tixianguize;
      TextView tixianguize = ViewBindings.findChildViewById(rootView, id);
      if (tixianguize == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wechat_selected;
      ImageView wechatSelected = ViewBindings.findChildViewById(rootView, id);
      if (wechatSelected == null) {
        break missingId;
      }

      id = R.id.withdrawal_layout;
      LinearLayout withdrawalLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalLayout == null) {
        break missingId;
      }

      return new ActivityGetCommissionBinding((RelativeLayout) rootView, back, cashMoneyList,
          cashText, coinNumber, main, money, tixianguize, topLayout, wechatSelected,
          withdrawalLayout);
    }
    // Reached only by a break; the resource name of the failed id becomes part of the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
