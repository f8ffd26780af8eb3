/*
 * Binds the music-name item layout, a CardView root with one required TextView, musicName. The
 * root is also published as fatherLayout, so that field and getRoot return the same CardView.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class LayoutMusicNameItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView fatherLayout;

  @NonNull
  public final TextView musicName;

  private LayoutMusicNameItemBinding(@NonNull CardView rootView, @NonNull CardView fatherLayout,
      @NonNull TextView musicName) {
    this.rootView = rootView;
    this.fatherLayout = fatherLayout;
    this.musicName = musicName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout parameters only. The view joins the parent only
    // through the explicit addView, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_music_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicNameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself becomes fatherLayout, so a root that is not a CardView fails this cast
      // before music_name is searched.
      CardView fatherLayout = (CardView) rootView;

      id = R.id.music_name;
      // The result is assigned as a TextView, so a view of another type with this ID throws
      // ClassCastException rather than returning null.
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      return new LayoutMusicNameItemBinding((CardView) rootView, fatherLayout, musicName);
    }
    // This point is reached only when music_name is absent, and the exception reports that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
