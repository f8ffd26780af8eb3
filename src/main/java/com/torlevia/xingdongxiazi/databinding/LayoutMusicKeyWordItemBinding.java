/*
 * Binds the music key-word item layout, whose CardView root contains a TextView with the
 * music_name ID. The root is exposed in two ways: through getRoot and through the public
 * fatherLayout field. bind fills fatherLayout from that same root object.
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

public final class LayoutMusicKeyWordItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView fatherLayout;

  @NonNull
  public final TextView musicName;

  private LayoutMusicKeyWordItemBinding(@NonNull CardView rootView,
      @NonNull CardView fatherLayout, @NonNull TextView musicName) {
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
  public static LayoutMusicKeyWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicKeyWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so the parent only supplies layout parameters. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_music_key_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicKeyWordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fatherLayout is not looked up by ID, because it is the root itself. This cast throws
      // ClassCastException before any child search if the root is not a CardView.
      CardView fatherLayout = (CardView) rootView;

      // music_name is the only required child, and id is set first so that the exception below can
      // name it.
      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      return new LayoutMusicKeyWordItemBinding((CardView) rootView, fatherLayout, musicName);
    }
    // A missing music_name ends here, with its resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
