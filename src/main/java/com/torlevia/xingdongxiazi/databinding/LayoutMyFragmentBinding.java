/*
 * Wraps the view tree of R.layout.layout_my_fragment in an object whose final fields point
 * straight at its child views, so callers reach them without repeated lookups. The two inflate
 * methods build the tree with a LayoutInflater and hand its root to bind. bind can also be called
 * on its own for a tree inflated elsewhere. bind searches beneath the root for each required ID in
 * a fixed order and either builds the binding with every view found or throws. No instance ever
 * holds a null field, and each call creates a new binding object.
 */
package com.torlevia.xingdongxiazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlevia.xingdongxiazi.R;

/**
 * The class is final and its only constructor is private, so bind is the one place that creates
 * instances, and only after every lookup has succeeded.
 */
public final class LayoutMyFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, set from bind's cast of its argument. It is kept private and reached
   * through getRoot, while the child views below are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is assigned once in the constructor and refers to a view found
   * beneath rootView by its R.id value. The fields are final and cannot be reassigned, but the
   * views they point to stay mutable.
   */
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final LinearLayout allOrderLayout;

  @NonNull
  public final ImageView bindAgentImage;

  @NonNull
  public final TextView coinNumber;

  @NonNull
  public final RelativeLayout commissionLayout;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon100;

  @NonNull
  public final ImageView icon12;

  @NonNull
  public final ImageView icon16;

  @NonNull
  public final ImageView icon17;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView icona;

  @NonNull
  public final RelativeLayout incomeLayout;

  @NonNull
  public final RelativeLayout jbzzLayout;

  @NonNull
  public final RelativeLayout kefuLayout;

  @NonNull
  public final TextView money;

  @NonNull
  public final RelativeLayout myFavorLayout;

  @NonNull
  public final RelativeLayout myReadFavorLayout;

  @NonNull
  public final ImageView myTeamImage;

  /**
   * The five orderButton fields are typed as LinearLayout, so only LinearLayout and View methods
   * are available on them without a cast.
   */
  @NonNull
  public final LinearLayout orderButton1;

  @NonNull
  public final LinearLayout orderButton2;

  @NonNull
  public final LinearLayout orderButton3;

  @NonNull
  public final LinearLayout orderButton4;

  @NonNull
  public final LinearLayout orderButton5;

  @NonNull
  public final RelativeLayout quitLayout;

  @NonNull
  public final LinearLayout readHistoryLayout;

  @NonNull
  public final RecyclerView readHistoryList;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final RelativeLayout taskLayout;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userName;

  /**
   * Typed as plain View, so bind accepts any widget class under R.id.view, and callers need a cast
   * for anything beyond View methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout vipInfoLayout;

  @NonNull
  public final TextView vipTime;

  @NonNull
  public final ImageView vipType;

  @NonNull
  public final LinearLayout watchHistoryLayout;

  @NonNull
  public final RecyclerView watchHistoryList;

  @NonNull
  public final ImageView wechatState;

  @NonNull
  public final RelativeLayout withdrawalLayout;

  @NonNull
  public final TextView xufeiText;

  /**
   * Stores the references without checking them. The non-null guarantee comes from bind, which
   * calls this only after every lookup succeeded and passes its arguments in the same order as
   * this parameter list.
   */
  private LayoutMyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout addressLayout,
      @NonNull LinearLayout allOrderLayout, @NonNull ImageView bindAgentImage,
      @NonNull TextView coinNumber, @NonNull RelativeLayout commissionLayout,
      @NonNull RelativeLayout discountLayout, @NonNull ImageView icon1, @NonNull ImageView icon100,
      @NonNull ImageView icon12, @NonNull ImageView icon16, @NonNull ImageView icon17,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon8,
      @NonNull ImageView icona, @NonNull RelativeLayout incomeLayout,
      @NonNull RelativeLayout jbzzLayout, @NonNull RelativeLayout kefuLayout,
      @NonNull TextView money, @NonNull RelativeLayout myFavorLayout,
      @NonNull RelativeLayout myReadFavorLayout, @NonNull ImageView myTeamImage,
      @NonNull LinearLayout orderButton1, @NonNull LinearLayout orderButton2,
      @NonNull LinearLayout orderButton3, @NonNull LinearLayout orderButton4,
      @NonNull LinearLayout orderButton5, @NonNull RelativeLayout quitLayout,
      @NonNull LinearLayout readHistoryLayout, @NonNull RecyclerView readHistoryList,
      @NonNull ImageView settingImage, @NonNull RelativeLayout taskLayout,
      @NonNull ImageView userIcon, @NonNull TextView userId, @NonNull TextView userLevel,
      @NonNull TextView userName, @NonNull View view, @NonNull LinearLayout vipInfoLayout,
      @NonNull TextView vipTime, @NonNull ImageView vipType,
      @NonNull LinearLayout watchHistoryLayout, @NonNull RecyclerView watchHistoryList,
      @NonNull ImageView wechatState, @NonNull RelativeLayout withdrawalLayout,
      @NonNull TextView xufeiText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.addressLayout = addressLayout;
    this.allOrderLayout = allOrderLayout;
    this.bindAgentImage = bindAgentImage;
    this.coinNumber = coinNumber;
    this.commissionLayout = commissionLayout;
    this.discountLayout = discountLayout;
    this.icon1 = icon1;
    this.icon100 = icon100;
    this.icon12 = icon12;
    this.icon16 = icon16;
    this.icon17 = icon17;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon8 = icon8;
    this.icona = icona;
    this.incomeLayout = incomeLayout;
    this.jbzzLayout = jbzzLayout;
    this.kefuLayout = kefuLayout;
    this.money = money;
    this.myFavorLayout = myFavorLayout;
    this.myReadFavorLayout = myReadFavorLayout;
    this.myTeamImage = myTeamImage;
    this.orderButton1 = orderButton1;
    this.orderButton2 = orderButton2;
    this.orderButton3 = orderButton3;
    this.orderButton4 = orderButton4;
    this.orderButton5 = orderButton5;
    this.quitLayout = quitLayout;
    this.readHistoryLayout = readHistoryLayout;
    this.readHistoryList = readHistoryList;
    this.settingImage = settingImage;
    this.taskLayout = taskLayout;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userLevel = userLevel;
    this.userName = userName;
    this.view = view;
    this.vipInfoLayout = vipInfoLayout;
    this.vipTime = vipTime;
    this.vipType = vipType;
    this.watchHistoryLayout = watchHistoryLayout;
    this.watchHistoryList = watchHistoryList;
    this.wechatState = wechatState;
    this.withdrawalLayout = withdrawalLayout;
    this.xufeiText = xufeiText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is not attached, and its XML layout parameters are
   * not resolved against any container, because no parent exists to generate LayoutParams.
   */
  @NonNull
  public static LayoutMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams
    // suited to parent without adding the view. Attaching is done explicitly in the next step, so
    // it happens at most once.
    View root = inflater.inflate(R.layout.layout_my_fragment, parent, false);
    // With attachToParent true, parent must not be null, since parent.addView would then throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs in both cases. A root already added to parent is still checked, so a missing
    // view throws only after the view has been attached.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, for example by a fragment. rootView must be a LinearLayout
   * and must contain every required ID beneath it, or an exception is thrown.
   */
  @NonNull
  public static LayoutMyFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw below,
    // with id still holding the ID that was just searched for.
    missingId: {
      // ViewBindings.findChildViewById looks in rootView's children and their subtrees and returns
      // null when nothing matches. A rootView that is not a ViewGroup therefore fails on this
      // first lookup.
      id = R.id.ad_layout;
      // findChildViewById is generic, so the found view is cast to RelativeLayout at this
      // assignment. A view of another class under this ID raises ClassCastException instead of
      // breaking out.
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.all_order_layout;
      LinearLayout allOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (allOrderLayout == null) {
        break missingId;
      }

      id = R.id.bind_agent_image;
      ImageView bindAgentImage = ViewBindings.findChildViewById(rootView, id);
      if (bindAgentImage == null) {
        break missingId;
      }

      id = R.id.coin_number;
      TextView coinNumber = ViewBindings.findChildViewById(rootView, id);
      if (coinNumber == null) {
        break missingId;
      }

      id = R.id.commission_layout;
      RelativeLayout commissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commissionLayout == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      RelativeLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon100;
      ImageView icon100 = ViewBindings.findChildViewById(rootView, id);
      if (icon100 == null) {
        break missingId;
      }

      id = R.id.icon12;
      ImageView icon12 = ViewBindings.findChildViewById(rootView, id);
      if (icon12 == null) {
        break missingId;
      }

      id = R.id.icon16;
      ImageView icon16 = ViewBindings.findChildViewById(rootView, id);
      if (icon16 == null) {
        break missingId;
      }

      id = R.id.icon17;
      ImageView icon17 = ViewBindings.findChildViewById(rootView, id);
      if (icon17 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon8;
      ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.icona;
      ImageView icona = ViewBindings.findChildViewById(rootView, id);
      if (icona == null) {
        break missingId;
      }

      id = R.id.income_layout;
      RelativeLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.jbzzLayout;
      RelativeLayout jbzzLayout = ViewBindings.findChildViewById(rootView, id);
      if (jbzzLayout == null) {
        break missingId;
      }

      id = R.id.kefu_layout;
      RelativeLayout kefuLayout = ViewBindings.findChildViewById(rootView, id);
      if (kefuLayout == null) {
        break missingId;
      }

      // Worked trace: if every view up to kefu_layout is found but no money view exists, the break
      // runs with id equal to R.id.money. The lookups from my_favor_layout onward never run, and
      // the exception names money even if later views are missing too.
      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.my_favor_layout;
      RelativeLayout myFavorLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFavorLayout == null) {
        break missingId;
      }

      id = R.id.my_read_favor_layout;
      RelativeLayout myReadFavorLayout = ViewBindings.findChildViewById(rootView, id);
      if (myReadFavorLayout == null) {
        break missingId;
      }

      id = R.id.my_team_image;
      ImageView myTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (myTeamImage == null) {
        break missingId;
      }

      id = R.id.orderButton1;
      LinearLayout orderButton1 = ViewBindings.findChildViewById(rootView, id);
      if (orderButton1 == null) {
        break missingId;
      }

      id = R.id.orderButton2;
      LinearLayout orderButton2 = ViewBindings.findChildViewById(rootView, id);
      if (orderButton2 == null) {
        break missingId;
      }

      id = R.id.orderButton3;
      LinearLayout orderButton3 = ViewBindings.findChildViewById(rootView, id);
      if (orderButton3 == null) {
        break missingId;
      }

      id = R.id.orderButton4;
      LinearLayout orderButton4 = ViewBindings.findChildViewById(rootView, id);
      if (orderButton4 == null) {
        break missingId;
      }

      id = R.id.orderButton5;
      LinearLayout orderButton5 = ViewBindings.findChildViewById(rootView, id);
      if (orderButton5 == null) {
        break missingId;
      }

      id = R.id.quit_layout;
      RelativeLayout quitLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitLayout == null) {
        break missingId;
      }

      id = R.id.read_history_layout;
      LinearLayout readHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (readHistoryLayout == null) {
        break missingId;
      }

      // RecyclerView lookups work like the others. The binding only holds the list and sets no
      // adapter or layout manager on it.
      id = R.id.read_history_list;
      RecyclerView readHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (readHistoryList == null) {
        break missingId;
      }

      id = R.id.setting_image;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.task_layout;
      RelativeLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Unlike the typed lookups, this one cannot fail on class, because any View under R.id.view
      // fits the declared type. It fails only when the ID is absent.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vip_info_layout;
      LinearLayout vipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoLayout == null) {
        break missingId;
      }

      id = R.id.vip_time;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      id = R.id.vip_type;
      ImageView vipType = ViewBindings.findChildViewById(rootView, id);
      if (vipType == null) {
        break missingId;
      }

      id = R.id.watch_history_layout;
      LinearLayout watchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.watch_history_list;
      RecyclerView watchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (watchHistoryList == null) {
        break missingId;
      }

      id = R.id.wechat_state;
      ImageView wechatState = ViewBindings.findChildViewById(rootView, id);
      if (wechatState == null) {
        break missingId;
      }

      id = R.id.withdrawal_layout;
      RelativeLayout withdrawalLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalLayout == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every earlier lookup returned a
      // non-null view.
      id = R.id.xufei_text;
      TextView xufeiText = ViewBindings.findChildViewById(rootView, id);
      if (xufeiText == null) {
        break missingId;
      }

      // rootView is cast only here, after all children are found. A root of another class
      // therefore throws ClassCastException even when every child exists.
      return new LayoutMyFragmentBinding((LinearLayout) rootView, adLayout, addressLayout,
          allOrderLayout, bindAgentImage, coinNumber, commissionLayout, discountLayout, icon1,
          icon100, icon12, icon16, icon17, icon2, icon3, icon8, icona, incomeLayout, jbzzLayout,
          kefuLayout, money, myFavorLayout, myReadFavorLayout, myTeamImage, orderButton1,
          orderButton2, orderButton3, orderButton4, orderButton5, quitLayout, readHistoryLayout,
          readHistoryList, settingImage, taskLayout, userIcon, userId, userLevel, userName, view,
          vipInfoLayout, vipTime, vipType, watchHistoryLayout, watchHistoryList, wechatState,
          withdrawalLayout, xufeiText);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.torlevia.xingdongxiazi:id/ad_layout. The message therefore names the ID as it appears in
    // R.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a binding exists only for a complete tree.
    // Callers see the failure at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
