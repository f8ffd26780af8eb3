/*
 * Binds edit_address_dialog: a LinearLayout root with three EditTexts, three Spinners, a CheckBox
 * and two TextViews named trueTv and falseTv. inflate creates the view tree and passes it to bind.
 * bind finds the nine children by ID in a fixed order and returns the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID. The binding
 * holds references only; spinner contents, checkbox state and entered text are left to callers.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

public final class EditAddressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText areaEdit;

  @NonNull
  public final TextView falseTv;

  @NonNull
  public final CheckBox isDefault;

  /**
   * These are three separate Spinner references. This class gives them no adapters and no link
   * between them, so any dependence of one on another's selection must be wired by the caller.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final EditText telEdit;

  @NonNull
  public final TextView trueTv;

  @NonNull
  public final EditText usernameEdit;

  private EditAddressDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText areaEdit,
      @NonNull TextView falseTv, @NonNull CheckBox isDefault, @NonNull Spinner spinner1,
      @NonNull Spinner spinner2, @NonNull Spinner spinner3, @NonNull EditText telEdit,
      @NonNull TextView trueTv, @NonNull EditText usernameEdit) {
    this.rootView = rootView;
    this.areaEdit = areaEdit;
    this.falseTv = falseTv;
    this.isDefault = isDefault;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.telEdit = telEdit;
    this.trueTv = trueTv;
    this.usernameEdit = usernameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. A true attachToParent adds it afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.edit_address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAddressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Suppose is_default is absent from the inflated tree. areaEdit and falseTv are still found,
    // the third lookup fails, and the message names is_default. The later six IDs are never
    // assigned to id.
    missingId: {
      id = R.id.areaEdit;
      EditText areaEdit = ViewBindings.findChildViewById(rootView, id);
      if (areaEdit == null) {
        break missingId;
      }

      id = R.id.falseTv;
      TextView falseTv = ViewBindings.findChildViewById(rootView, id);
      if (falseTv == null) {
        break missingId;
      }

      // The CheckBox's ID is the snake_case is_default while its field is isDefault. Every other
      // ID in this method matches its field name exactly.
      id = R.id.is_default;
      CheckBox isDefault = ViewBindings.findChildViewById(rootView, id);
      if (isDefault == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.telEdit;
      EditText telEdit = ViewBindings.findChildViewById(rootView, id);
      if (telEdit == null) {
        break missingId;
      }

      id = R.id.trueTv;
      TextView trueTv = ViewBindings.findChildViewById(rootView, id);
      if (trueTv == null) {
        break missingId;
      }

      id = R.id.usernameEdit;
      EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after all
      // nine lookups have succeeded.
      return new EditAddressDialogBinding((LinearLayout) rootView, areaEdit, falseTv, isDefault,
          spinner1, spinner2, spinner3, telEdit, trueTv, usernameEdit);
    }
    // Only a break reaches this line, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
