/*
 * Holds typed references to the eight views of the guess-music-name layout, which sit under a
 * RelativeLayout root. Both inflate methods build the view tree and pass its root to bind, and
 * callers can also call bind directly on a view that already holds this layout. bind looks up each
 * child by ID in a fixed order and creates the object only when all eight are found. Once a
 * binding exists, none of its public fields is null.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class LayoutGuessMusicNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageNextMusic;

  @NonNull
  public final RecyclerView keyWordList;

  @NonNull
  public final ImageView musicControl;

  @NonNull
  public final ImageView musicElectric;

  @NonNull
  public final RecyclerView musicNameList;

  @NonNull
  public final ImageView musicPlayer;

  @NonNull
  public final ImageView musicPoint;

  @NonNull
  public final ImageView musicRecord;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes only
   * views it has already found.
   */
  private LayoutGuessMusicNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageNextMusic, @NonNull RecyclerView keyWordList,
      @NonNull ImageView musicControl, @NonNull ImageView musicElectric,
      @NonNull RecyclerView musicNameList, @NonNull ImageView musicPlayer,
      @NonNull ImageView musicPoint, @NonNull ImageView musicRecord) {
    this.rootView = rootView;
    this.imageNextMusic = imageNextMusic;
    this.keyWordList = keyWordList;
    this.musicControl = musicControl;
    this.musicElectric = musicElectric;
    this.musicNameList = musicNameList;
    this.musicPlayer = musicPlayer;
    this.musicPoint = musicPoint;
    this.musicRecord = musicRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuessMusicNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuessMusicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout parameters, and the view is
    // added by hand below when asked. If attachToParent is true, parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.layout_guess_music_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuessMusicNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a null result breaks out with id still naming the
    // missing view. For example, if key_word_list is absent, the later IDs are never searched and
    // the exception names key_word_list.
    missingId: {
      id = R.id.image_next_music;
      ImageView imageNextMusic = ViewBindings.findChildViewById(rootView, id);
      if (imageNextMusic == null) {
        break missingId;
      }

      id = R.id.key_word_list;
      RecyclerView keyWordList = ViewBindings.findChildViewById(rootView, id);
      if (keyWordList == null) {
        break missingId;
      }

      id = R.id.music_control;
      ImageView musicControl = ViewBindings.findChildViewById(rootView, id);
      if (musicControl == null) {
        break missingId;
      }

      id = R.id.music_electric;
      ImageView musicElectric = ViewBindings.findChildViewById(rootView, id);
      if (musicElectric == null) {
        break missingId;
      }

      id = R.id.music_name_list;
      RecyclerView musicNameList = ViewBindings.findChildViewById(rootView, id);
      if (musicNameList == null) {
        break missingId;
      }

      id = R.id.music_player;
      ImageView musicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayer == null) {
        break missingId;
      }

      id = R.id.music_point;
      ImageView musicPoint = ViewBindings.findChildViewById(rootView, id);
      if (musicPoint == null) {
        break missingId;
      }

      id = R.id.music_record;
      ImageView musicRecord = ViewBindings.findChildViewById(rootView, id);
      if (musicRecord == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutGuessMusicNameBinding((RelativeLayout) rootView, imageNextMusic, keyWordList,
          musicControl, musicElectric, musicNameList, musicPlayer, musicPoint, musicRecord);
    }
    // This point is reached only by a break, and getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
