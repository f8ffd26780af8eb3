/*
 * Keeps typed references to the views of the activity_income_record layout, among them a
 * RecyclerView, a SmartRefreshLayout and two TextViews. The inflate overloads inflate the layout
 * and call bind, which checks six child ids in order and builds the binding only if every one is
 * present. The root LinearLayout fills both the main field and the private root that getRoot
 * returns.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlevia.xingdongxiazi.R;

public final class ActivityIncomeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView personalText;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView teamText;

  private ActivityIncomeRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout main,
      @NonNull TextView personalText, @NonNull RecyclerView rvRecords,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView teamText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyLayout = emptyLayout;
    this.main = main;
    this.personalText = personalText;
    this.rvRecords = rvRecords;
    this.smartRefreshLayout = smartRefreshLayout;
    this.teamText = teamText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by this inflate call; addView does it when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_income_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so breaking out leaves the first missing id. For
    // example, if rv_records is absent, smartRefreshLayout and team_text are not checked and
    // rv_records is named in the exception.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // main is the root cast, since findChildViewById searches only descendants; a root of
      // another type throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.personal_text;
      TextView personalText = ViewBindings.findChildViewById(rootView, id);
      if (personalText == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.team_text;
      TextView teamText = ViewBindings.findChildViewById(rootView, id);
      if (teamText == null) {
        break missingId;
      }

      return new ActivityIncomeRecordBinding((LinearLayout) rootView, btnBack, emptyLayout, main,
          personalText, rvRecords, smartRefreshLayout, teamText);
    }
    // Reached only by a break; the resource name of id is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
