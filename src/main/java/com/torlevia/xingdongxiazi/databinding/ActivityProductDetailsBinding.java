/*
 * Holds the views of the product details layout as final fields: a Banner, seven TextViews,
 * several LinearLayout containers, a RecyclerView, a WebView and an AppCompatButton. The inflate
 * overloads create the tree from R.layout.activity_product_details and pass its root to bind, and
 * bind can also be applied to a root inflated some other way. bind resolves fifteen child ids one
 * after another and stops at the first one absent, so a returned binding has every field set,
 * while a failure reports exactly one id.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;
import com.youth.banner.Banner;

public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LinearLayout bottomButton1;

  @NonNull
  public final LinearLayout bottomButton2;

  @NonNull
  public final LinearLayout bottomButton3;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView ck;

  @NonNull
  public final TextView look;

  /**
   * Same object as rootView, because bind casts the root rather than looking this view up.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView oldText;

  @NonNull
  public final RecyclerView quanRv;

  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  @NonNull
  public final AppCompatButton xiadanButton;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every argument for null.
   */
  private ActivityProductDetailsBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView bannerText, @NonNull LinearLayout bottomButton1,
      @NonNull LinearLayout bottomButton2, @NonNull LinearLayout bottomButton3,
      @NonNull LinearLayout button, @NonNull TextView ck, @NonNull TextView look,
      @NonNull LinearLayout main, @NonNull TextView money, @NonNull TextView oldText,
      @NonNull RecyclerView quanRv, @NonNull TextView sales, @NonNull TextView title,
      @NonNull WebView webView, @NonNull AppCompatButton xiadanButton) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerText = bannerText;
    this.bottomButton1 = bottomButton1;
    this.bottomButton2 = bottomButton2;
    this.bottomButton3 = bottomButton3;
    this.button = button;
    this.ck = ck;
    this.look = look;
    this.main = main;
    this.money = money;
    this.oldText = oldText;
    this.quanRv = quanRv;
    this.sales = sales;
    this.title = title;
    this.webView = webView;
    this.xiadanButton = xiadanButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the root stays detached and receives no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // what bind must receive; parent still shapes the root's layout params. A caller passing
    // attachToParent true must also pass a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Reordering the checks below changes which id an error names when several views are missing,
    // but not whether bind succeeds.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.bottomButton1;
      LinearLayout bottomButton1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton1 == null) {
        break missingId;
      }

      id = R.id.bottomButton2;
      LinearLayout bottomButton2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton2 == null) {
        break missingId;
      }

      id = R.id.bottomButton3;
      LinearLayout bottomButton3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton3 == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ck;
      TextView ck = ViewBindings.findChildViewById(rootView, id);
      if (ck == null) {
        break missingId;
      }

      id = R.id.look;
      TextView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.oldText;
      TextView oldText = ViewBindings.findChildViewById(rootView, id);
      if (oldText == null) {
        break missingId;
      }

      id = R.id.quanRv;
      RecyclerView quanRv = ViewBindings.findChildViewById(rootView, id);
      if (quanRv == null) {
        break missingId;
      }

      id = R.id.sales;
      TextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xiadanButton;
      AppCompatButton xiadanButton = ViewBindings.findChildViewById(rootView, id);
      if (xiadanButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; because many share a type, such as the
      // seven TextViews, swapping two would still compile but put the wrong view in a field.
      return new ActivityProductDetailsBinding((LinearLayout) rootView, banner, bannerText,
          bottomButton1, bottomButton2, bottomButton3, button, ck, look, main, money, oldText,
          quanRv, sales, title, webView, xiadanButton);
    }
    // Only reached by a break, with id holding the failed lookup; if both money and title are
    // absent, money is named because it is checked first. getResourceName yields the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
