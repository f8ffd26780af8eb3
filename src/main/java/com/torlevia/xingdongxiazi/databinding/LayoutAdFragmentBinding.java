/*
 * Binds the layout_ad_fragment layout: a LinearLayout root with three TextViews (coinNumber,
 * remainingCount, watchedNumber) and two RecyclerViews (taskFinishedList, taskList). The inflate
 * overloads produce the tree and hand its root to bind. bind looks the five children up in order
 * and builds the binding when all are present; otherwise it throws a NullPointerException naming
 * the first id not found. bind sets nothing on the views it finds; it only collects them.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class LayoutAdFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinNumber;

  @NonNull
  public final TextView remainingCount;

  @NonNull
  public final RecyclerView taskFinishedList;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final TextView watchedNumber;

  private LayoutAdFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView coinNumber,
      @NonNull TextView remainingCount, @NonNull RecyclerView taskFinishedList,
      @NonNull RecyclerView taskList, @NonNull TextView watchedNumber) {
    this.rootView = rootView;
    this.coinNumber = coinNumber;
    this.remainingCount = remainingCount;
    this.taskFinishedList = taskFinishedList;
    this.taskList = taskList;
    this.watchedNumber = watchedNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static LayoutAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout root instead of the parent, which
    // bind requires. The addView below attaches it and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup so that the code after this block can name the
    // view that was not found.
    missingId: {
      id = R.id.coin_number;
      TextView coinNumber = ViewBindings.findChildViewById(rootView, id);
      if (coinNumber == null) {
        break missingId;
      }

      id = R.id.remaining_count;
      TextView remainingCount = ViewBindings.findChildViewById(rootView, id);
      if (remainingCount == null) {
        break missingId;
      }

      id = R.id.task_finished_list;
      RecyclerView taskFinishedList = ViewBindings.findChildViewById(rootView, id);
      if (taskFinishedList == null) {
        break missingId;
      }

      id = R.id.task_list;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.watched_number;
      TextView watchedNumber = ViewBindings.findChildViewById(rootView, id);
      if (watchedNumber == null) {
        break missingId;
      }

      return new LayoutAdFragmentBinding((LinearLayout) rootView, coinNumber, remainingCount,
          taskFinishedList, taskList, watchedNumber);
    }
    // For example, a tree lacking task_finished_list breaks out with id set to
    // R.id.task_finished_list after coin_number and remaining_count were found, so the message
    // names task_finished_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
