/*
 * Wraps the view tree inflated from R.layout.activity_task_list and exposes its LinearLayout root,
 * as rootView and main, plus fourteen descendants: three RecyclerViews, several TextViews, two
 * ImageViews and two nested LinearLayouts. inflate creates the tree and delegates to bind. bind
 * looks up every child by id and constructs an instance only when all fourteen are found, so each
 * public field is non-null. A missing child ends binding with a NullPointerException that names
 * it; a child of the wrong class ends it with a ClassCastException.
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

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView dailyTaskList;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout layout;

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
   * Called only from bind once every lookup has succeeded; rootView and main are the same view,
   * passed twice.
   */
  private ActivityTaskListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView dailyTaskList, @NonNull LinearLayout detailLayout,
      @NonNull LinearLayout layout, @NonNull LinearLayout main, @NonNull TextView myScoreText,
      @NonNull TextView openText, @NonNull RecyclerView signCandlerList,
      @NonNull TextView signCandlerText, @NonNull TextView signDayNumber,
      @NonNull ImageView signImage, @NonNull TextView signNoticeText,
      @NonNull RecyclerView taskList, @NonNull TextView title, @NonNull TextView todayScoreText) {
    this.rootView = rootView;
    this.back = back;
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

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no LayoutParams and the result
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // requires; when attaching would have been requested, LayoutInflater would return the parent
    // instead. attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each step stores its identifier in id before the lookup, so the break carries the failing id
    // to the error path. Checks run in field-name order: if both sign_image and title are absent,
    // sign_image is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.daily_task_list;
      // The generic lookup infers RecyclerView from this declaration; a view with this id of
      // another class throws ClassCastException at this assignment rather than reaching the
      // missing-view path.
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

      // main is the root cast, not a child lookup; the cast throws ClassCastException when the
      // root is not a LinearLayout.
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

      return new ActivityTaskListBinding((LinearLayout) rootView, back, dailyTaskList, detailLayout,
          layout, main, myScoreText, openText, signCandlerList, signCandlerText, signDayNumber,
          signImage, signNoticeText, taskList, title, todayScoreText);
    }
    // Resolves the failing id to its package:type/entry name, e.g.
    // com.torlevia.xingdongxiazi:id/today_score_text, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
