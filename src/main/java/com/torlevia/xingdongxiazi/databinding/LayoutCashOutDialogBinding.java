/*
 * Collects the cash-out dialog's views: the balance text, the cash-out image button, the
 * withdrawal-records text and the RecyclerView for the configuration list. Callers get a holder
 * either by inflating the dialog layout or by binding an existing root, and in both cases all four
 * children must exist under that root. The fields are final, so a holder always refers to the
 * views found at bind time.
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

public final class LayoutCashOutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceAmount;

  @NonNull
  public final ImageView btnCashOut;

  @NonNull
  public final TextView btnWithdrawRecords;

  @NonNull
  public final RecyclerView configList;

  private LayoutCashOutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceAmount, @NonNull ImageView btnCashOut,
      @NonNull TextView btnWithdrawRecords, @NonNull RecyclerView configList) {
    this.rootView = rootView;
    this.balanceAmount = balanceAmount;
    this.btnCashOut = btnCashOut;
    this.btnWithdrawRecords = btnWithdrawRecords;
    this.configList = configList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCashOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the attachToParent flag control attachment alone; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cash_out_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCashOutDialogBinding bind(@NonNull View rootView) {
    // Lookups run in field order: balance_amount, btn_cash_out, btn_withdraw_records, config_list.
    // If both btn_cash_out and config_list were missing, only btn_cash_out would be reported.
    int id;
    missingId: {
      id = R.id.balance_amount;
      TextView balanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmount == null) {
        break missingId;
      }

      id = R.id.btn_cash_out;
      ImageView btnCashOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCashOut == null) {
        break missingId;
      }

      id = R.id.btn_withdraw_records;
      TextView btnWithdrawRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawRecords == null) {
        break missingId;
      }

      id = R.id.config_list;
      // findChildViewById is generic, so the result is taken as a RecyclerView without an explicit
      // cast; a different view type under this id would fail with ClassCastException on
      // assignment.
      RecyclerView configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      return new LayoutCashOutDialogBinding((LinearLayout) rootView, balanceAmount, btnCashOut,
          btnWithdrawRecords, configList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
