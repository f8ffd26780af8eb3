/*
 * Binds drama_activity_detail, a FrameLayout root whose fourteen required children are a
 * LinearLayout, seven Buttons, four EditTexts, a nested FrameLayout and a TextView. inflate builds
 * the tree and passes the root to bind. bind resolves every child by ID in field order and
 * constructs the binding only after all fourteen are found. Callers read the public final fields
 * and reach the root through getRoot. If a layout change drops or retypes one of these IDs, bind
 * throws instead of returning a partial binding.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class DramaActivityDetailBinding implements ViewBinding {
  /**
   * This is the outer FrameLayout that getRoot returns. flContainer is a different view, a
   * descendant found by ID, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout blockView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final Button btnGoMsec;

  @NonNull
  public final Button btnLeave;

  @NonNull
  public final Button btnOpenDramaGallery;

  @NonNull
  public final Button btnSetDramaSpeed;

  @NonNull
  public final Button btnSetSingleSpeed;

  @NonNull
  public final Button btnUnlock;

  /**
   * The four EditText fields expose the widgets only. This class reads, parses and checks none of
   * their text.
   */
  @NonNull
  public final EditText etDramaIndex;

  @NonNull
  public final EditText etDramaMsec;

  @NonNull
  public final EditText etDramaSpeed;

  @NonNull
  public final EditText etSingleSpeed;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvInfo;

  private DramaActivityDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout blockView, @NonNull Button btnGo, @NonNull Button btnGoMsec,
      @NonNull Button btnLeave, @NonNull Button btnOpenDramaGallery,
      @NonNull Button btnSetDramaSpeed, @NonNull Button btnSetSingleSpeed,
      @NonNull Button btnUnlock, @NonNull EditText etDramaIndex, @NonNull EditText etDramaMsec,
      @NonNull EditText etDramaSpeed, @NonNull EditText etSingleSpeed,
      @NonNull FrameLayout flContainer, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.btnGo = btnGo;
    this.btnGoMsec = btnGoMsec;
    this.btnLeave = btnLeave;
    this.btnOpenDramaGallery = btnOpenDramaGallery;
    this.btnSetDramaSpeed = btnSetDramaSpeed;
    this.btnSetSingleSpeed = btnSetSingleSpeed;
    this.btnUnlock = btnUnlock;
    this.etDramaIndex = etDramaIndex;
    this.etDramaMsec = etDramaMsec;
    this.etDramaSpeed = etDramaSpeed;
    this.etSingleSpeed = etSingleSpeed;
    this.flContainer = flContainer;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. addView runs only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.drama_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaActivityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in field order. If et_drama_msec is the only absent view, the first
    // nine lookups succeed and the tenth fails. id then holds et_drama_msec for the message, and
    // the four views after it are never searched.
    missingId: {
      id = R.id.block_view;
      LinearLayout blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_go_msec;
      Button btnGoMsec = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMsec == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      Button btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_open_drama_gallery;
      Button btnOpenDramaGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDramaGallery == null) {
        break missingId;
      }

      id = R.id.btn_set_drama_speed;
      Button btnSetDramaSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDramaSpeed == null) {
        break missingId;
      }

      id = R.id.btn_set_single_speed;
      Button btnSetSingleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSingleSpeed == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.et_drama_index;
      EditText etDramaIndex = ViewBindings.findChildViewById(rootView, id);
      if (etDramaIndex == null) {
        break missingId;
      }

      id = R.id.et_drama_msec;
      EditText etDramaMsec = ViewBindings.findChildViewById(rootView, id);
      if (etDramaMsec == null) {
        break missingId;
      }

      id = R.id.et_drama_speed;
      EditText etDramaSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etDramaSpeed == null) {
        break missingId;
      }

      id = R.id.et_single_speed;
      EditText etSingleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etSingleSpeed == null) {
        break missingId;
      }

      // fl_container is also used by FragMainDramaBinding. Each binding searches only under the
      // root it is given, so the shared ID does not clash.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. A different root type throws ClassCastException here
      // rather than the missing-ID error.
      return new DramaActivityDetailBinding((FrameLayout) rootView, blockView, btnGo, btnGoMsec,
          btnLeave, btnOpenDramaGallery, btnSetDramaSpeed, btnSetSingleSpeed, btnUnlock,
          etDramaIndex, etDramaMsec, etDramaSpeed, etSingleSpeed, flContainer, tvInfo);
    }
    // id holds the last lookup tried, so the message names exactly one view, the first absent in
    // field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
