/*
 * Binds the pay_dialog layout: inflate builds the view tree, and bind finds its eight named child
 * views by id in a fixed order before handing them to the private constructor. The root is cast to
 * LinearLayout and kept as rootView for getRoot. A missing id stops binding at once, so a partly
 * filled binding is never returned.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlevia.xingdongxiazi.R;

/**
 * The three ShapeableImageView fields and the five TextView fields are set once in the constructor
 * and never reassigned.
 */
public final class PayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ShapeableImageView ck1;

  @NonNull
  public final ShapeableImageView dis;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView oldMoney;

  @NonNull
  public final TextView stockTv;

  @NonNull
  public final TextView titleTv;

  private PayDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull ShapeableImageView ck1, @NonNull ShapeableImageView dis,
      @NonNull ShapeableImageView img, @NonNull TextView money, @NonNull TextView oldMoney,
      @NonNull TextView stockTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.button = button;
    this.ck1 = ck1;
    this.dis = dis;
    this.img = img;
    this.money = money;
    this.oldMoney = oldMoney;
    this.stockTv = stockTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, the same as calling the three-argument form with null
    // and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is done afterwards by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block replaces a chain of nested checks. Every failed lookup breaks out with id
    // still set to the id just searched, for example R.id.img if ck1 and dis were found but img
    // was not.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ck1;
      ShapeableImageView ck1 = ViewBindings.findChildViewById(rootView, id);
      if (ck1 == null) {
        break missingId;
      }

      id = R.id.dis;
      ShapeableImageView dis = ViewBindings.findChildViewById(rootView, id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.old_money;
      TextView oldMoney = ViewBindings.findChildViewById(rootView, id);
      if (oldMoney == null) {
        break missingId;
      }

      id = R.id.stockTv;
      TextView stockTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups succeed. A wrong root type
      // therefore shows up as ClassCastException only when every child is present.
      return new PayDialogBinding((LinearLayout) rootView, button, ck1, dis, img, money, oldMoney,
          stockTv, titleTv);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
