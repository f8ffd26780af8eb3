/*
 * Binds the download dialog, whose only tracked child is a FlikerProgressBar under a LinearLayout
 * root. Inflating and binding an existing view both go through bind, which fails with a
 * NullPointerException naming the progress id when that bar is absent.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;
import com.torlevia.xingdongxiazi.view.FlikerProgressBar;

public final class LayoutDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlikerProgressBar progress;

  private LayoutDownloadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FlikerProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the flag below attaches the root; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      // The bar is looked up beneath the root; the generic lookup's implicit cast throws if a view
      // of another type carries this id.
      FlikerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new LayoutDownloadDialogBinding((LinearLayout) rootView, progress);
    }
    // This line is reachable only after the progress lookup fails, so id here is always
    // R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
