/*
 * Keeps typed references to the views of the activity_get_package layout, including an EditText, a
 * Button and a RecyclerView. inflate produces the tree and hands it to bind, which checks the five
 * child ids in order and constructs the binding only when all are found. The root LinearLayout is
 * stored both as main and as the private root behind getRoot.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class ActivityGetPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final Button sendButton;

  private ActivityGetPackageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView groupName, @NonNull LinearLayout main, @NonNull EditText messageInput,
      @NonNull RecyclerView messageList, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.groupName = groupName;
    this.main = main;
    this.messageInput = messageInput;
    this.messageList = messageList;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; when attachToParent is true it is added through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_get_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPackageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the failed id. If group_name is
    // missing, for instance, the three remaining lookups are skipped and group_name is reported.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById covers only
      // descendants; the cast throws ClassCastException for a root of another type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new ActivityGetPackageBinding((LinearLayout) rootView, backImage, groupName, main,
          messageInput, messageList, sendButton);
    }
    // Reached only by a break; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
