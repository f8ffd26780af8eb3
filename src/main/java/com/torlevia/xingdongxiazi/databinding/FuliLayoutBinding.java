/*
 * Gives typed access to the views of the fuli_layout resource, so callers need not look up each
 * child by id. A caller either inflates the layout through one of the two inflate methods or hands
 * an already inflated root to bind. Both paths end in bind, which finds all thirteen required
 * children and fails on the first one that is absent. When all are found, bind passes them with
 * the root into the private constructor. The fields are final and set once, so the binding stays
 * tied to the one view tree it was built from.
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

public final class FuliLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in main as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dailyTaskList;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout layout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView myScoreText;

  @NonNull
  public final TextView openText;

  @NonNull
  public final RecyclerView signCandlerList;

  @NonNull
  public final TextView signCandlerText;

  @NonNull
  public final TextView signDayNumber;

  @NonNull
  public final ImageView signImage;

  @NonNull
  public final TextView signNoticeText;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView todayScoreText;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private FuliLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dailyTaskList,
      @NonNull LinearLayout detailLayout, @NonNull LinearLayout layout, @NonNull LinearLayout main,
      @NonNull TextView myScoreText, @NonNull TextView openText,
      @NonNull RecyclerView signCandlerList, @NonNull TextView signCandlerText,
      @NonNull TextView signDayNumber, @NonNull ImageView signImage,
      @NonNull TextView signNoticeText, @NonNull RecyclerView taskList, @NonNull TextView title,
      @NonNull TextView todayScoreText) {
    this.rootView = rootView;
    this.dailyTaskList = dailyTaskList;
    this.detailLayout = detailLayout;
    this.layout = layout;
    this.main = main;
    this.myScoreText = myScoreText;
    this.openText = openText;
    this.signCandlerList = signCandlerList;
    this.signCandlerText = signCandlerText;
    this.signDayNumber = signDayNumber;
    this.signImage = signImage;
    this.signNoticeText = signNoticeText;
    this.taskList = taskList;
    this.title = title;
    this.todayScoreText = todayScoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static FuliLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuliLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the parent only supplies layout params
    // and the inflater returns the layout root. Attaching, when asked for, is done by hand just
    // below, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fuli_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout gets the same checks as a view passed to
    // bind directly.
    return bind(root);
  }

  @NonNull
  public static FuliLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when a lookup returns null the break leaves id naming the
    // child that failed, and later children are never searched.
    missingId: {
      id = R.id.daily_task_list;
      RecyclerView dailyTaskList = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskList == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException
      // here, after the first three lookups have passed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.my_score_text;
      TextView myScoreText = ViewBindings.findChildViewById(rootView, id);
      if (myScoreText == null) {
        break missingId;
      }

      id = R.id.open_text;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.sign_candler_list;
      RecyclerView signCandlerList = ViewBindings.findChildViewById(rootView, id);
      if (signCandlerList == null) {
        break missingId;
      }

      id = R.id.sign_candler_text;
      TextView signCandlerText = ViewBindings.findChildViewById(rootView, id);
      if (signCandlerText == null) {
        break missingId;
      }

      id = R.id.sign_day_number;
      TextView signDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (signDayNumber == null) {
        break missingId;
      }

      id = R.id.sign_image;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.sign_notice_text;
      TextView signNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (signNoticeText == null) {
        break missingId;
      }

      id = R.id.task_list;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.today_score_text;
      TextView todayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (todayScoreText == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new FuliLayoutBinding((LinearLayout) rootView, dailyTaskList, detailLayout, layout,
          main, myScoreText, openText, signCandlerList, signCandlerText, signDayNumber,
          signImage, signNoticeText, taskList, title, todayScoreText);
    }
    // For example, if every view up to sign_notice_text is found but task_list is not, id still
    // holds R.id.task_list after the break, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
