/*
 * Holds typed references to the 25 child views of the activity_daily_task layout and its
 * LinearLayout root, so screen code reaches them as final fields. Most children are TextViews;
 * there are also three RecyclerViews (daily_task_list, sign_candler_list, task_list), two
 * LinearLayouts (detail_layout, layout) and one ImageView (sign_image). inflate builds the layout
 * and hands the root to bind. bind looks up each id under the root in alphabetical order and stops
 * at the first absent one, reporting its resource name; otherwise it passes every view to the
 * private constructor. Unlike the other layouts here, this one exposes no main field, so the root
 * is reached only through getRoot.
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

/**
 * @noinspection ALL
 */
public final class ActivityDailyTaskBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot. It is cast from the view passed to bind, so
   * that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adClickText;

  @NonNull
  public final TextView adCoinText;

  /**
   * This is one of three RecyclerViews in this layout. Each is a separate field and needs its own
   * adapter and layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView dailyTaskList;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView drawCoinText;

  @NonNull
  public final TextView drawFinishText;

  @NonNull
  public final TextView infoCoinText;

  @NonNull
  public final TextView infoFinishText;

  @NonNull
  public final TextView inviteCoinText;

  @NonNull
  public final TextView inviteFinishText;

  /**
   * This field, named layout, is bound from R.id.layout. It is a child found under the root, not
   * the root itself.
   */
  @NonNull
  public final LinearLayout layout;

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

  /**
   * This is the only ImageView among the fields; the other fields that are not containers are
   * TextViews.
   */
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

  @NonNull
  public final TextView visitCoinText;

  @NonNull
  public final TextView visitWebText;

  @NonNull
  public final TextView webCoinText;

  @NonNull
  public final TextView webFinishText;

  /**
   * The constructor is private, so instances come only from bind, which checks that every argument
   * is non-null. The argument order must match the order in which bind passes them.
   */
  private ActivityDailyTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView adClickText,
      @NonNull TextView adCoinText, @NonNull RecyclerView dailyTaskList,
      @NonNull LinearLayout detailLayout, @NonNull TextView drawCoinText,
      @NonNull TextView drawFinishText, @NonNull TextView infoCoinText,
      @NonNull TextView infoFinishText, @NonNull TextView inviteCoinText,
      @NonNull TextView inviteFinishText, @NonNull LinearLayout layout,
      @NonNull TextView myScoreText, @NonNull TextView openText,
      @NonNull RecyclerView signCandlerList, @NonNull TextView signCandlerText,
      @NonNull TextView signDayNumber, @NonNull ImageView signImage,
      @NonNull TextView signNoticeText, @NonNull RecyclerView taskList, @NonNull TextView title,
      @NonNull TextView todayScoreText, @NonNull TextView visitCoinText,
      @NonNull TextView visitWebText, @NonNull TextView webCoinText,
      @NonNull TextView webFinishText) {
    this.rootView = rootView;
    this.adClickText = adClickText;
    this.adCoinText = adCoinText;
    this.dailyTaskList = dailyTaskList;
    this.detailLayout = detailLayout;
    this.drawCoinText = drawCoinText;
    this.drawFinishText = drawFinishText;
    this.infoCoinText = infoCoinText;
    this.infoFinishText = infoFinishText;
    this.inviteCoinText = inviteCoinText;
    this.inviteFinishText = inviteFinishText;
    this.layout = layout;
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
    this.visitCoinText = visitCoinText;
    this.visitWebText = visitWebText;
    this.webCoinText = webCoinText;
    this.webFinishText = webFinishText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root. With no main field, this is the only handle on it.
    return rootView;
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyTaskBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. If several ids are missing,
      // the first absent one in that order is the one reported.
      id = R.id.ad_click_text;
      TextView adClickText = ViewBindings.findChildViewById(rootView, id);
      if (adClickText == null) {
        break missingId;
      }

      id = R.id.ad_coin_text;
      TextView adCoinText = ViewBindings.findChildViewById(rootView, id);
      if (adCoinText == null) {
        break missingId;
      }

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

      id = R.id.draw_coin_text;
      TextView drawCoinText = ViewBindings.findChildViewById(rootView, id);
      if (drawCoinText == null) {
        break missingId;
      }

      id = R.id.draw_finish_text;
      TextView drawFinishText = ViewBindings.findChildViewById(rootView, id);
      if (drawFinishText == null) {
        break missingId;
      }

      id = R.id.info_coin_text;
      TextView infoCoinText = ViewBindings.findChildViewById(rootView, id);
      if (infoCoinText == null) {
        break missingId;
      }

      id = R.id.info_finish_text;
      TextView infoFinishText = ViewBindings.findChildViewById(rootView, id);
      if (infoFinishText == null) {
        break missingId;
      }

      id = R.id.invite_coin_text;
      TextView inviteCoinText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCoinText == null) {
        break missingId;
      }

      id = R.id.invite_finish_text;
      TextView inviteFinishText = ViewBindings.findChildViewById(rootView, id);
      if (inviteFinishText == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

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

      // sign_candler_list and sign_candler_text are separate ids. A layout that defines only one
      // of them fails here or at the next lookup.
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
      // The declared type is ImageView. findChildViewById is generic, so a view with this id of an
      // unrelated type fails with ClassCastException at this assignment.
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

      id = R.id.visit_coin_text;
      TextView visitCoinText = ViewBindings.findChildViewById(rootView, id);
      if (visitCoinText == null) {
        break missingId;
      }

      id = R.id.visit_web_text;
      TextView visitWebText = ViewBindings.findChildViewById(rootView, id);
      if (visitWebText == null) {
        break missingId;
      }

      id = R.id.web_coin_text;
      TextView webCoinText = ViewBindings.findChildViewById(rootView, id);
      if (webCoinText == null) {
        break missingId;
      }

      // This is the last lookup. Once webFinishText is found, id stays at R.id.web_finish_text but
      // is not read again.
      id = R.id.web_finish_text;
      TextView webFinishText = ViewBindings.findChildViewById(rootView, id);
      if (webFinishText == null) {
        break missingId;
      }

      // This line is reached only after all 25 lookups succeed, so every field of the new instance
      // is non-null.
      return new ActivityDailyTaskBinding((LinearLayout) rootView, adClickText, adCoinText,
          dailyTaskList, detailLayout, drawCoinText, drawFinishText, infoCoinText, infoFinishText,
          inviteCoinText, inviteFinishText, layout, myScoreText, openText, signCandlerList,
          signCandlerText, signDayNumber, signImage, signNoticeText, taskList, title,
          todayScoreText, visitCoinText, visitWebText, webCoinText, webFinishText);
    }
    // If ad_click_text and ad_coin_text are found but daily_task_list is absent, id is
    // R.id.daily_task_list. The message then ends with its resource name, such as
    // <package>:id/daily_task_list, and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
