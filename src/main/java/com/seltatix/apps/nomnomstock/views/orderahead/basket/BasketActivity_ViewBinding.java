/*
 * Connects BasketActivity's fields to its layout views by id. Each required lookup stores a typed
 * view in a field of the activity. Only the sign-up button also gets a click handler, which calls
 * OnSignUp through a DebouncingOnClickListener. unbind nulls every field set in the constructor,
 * detaches the sign-up listener and clears target, so a second call throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomRelativeLayout;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class BasketActivity_ViewBinding implements Unbinder {
  private BasketActivity target;

  /**
   * The only view whose listener must be removed. It is held here because target.signUpButton is
   * nulled before the listener is detached in unbind.
   */
  private View signUpButtonView;

  public BasketActivity_ViewBinding(final BasketActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the given class, and the
    // quoted field name appears in the message. A layout change that drops or retypes a view
    // therefore fails when the screen binds rather than later.
    target.checkoutButton = Utils.findRequiredViewAsType(source, R.id.checkoutButton, "field 'checkoutButton'", Button.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
    target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.rewardRecyclerView, "field 'rewardRecyclerView'", RecyclerView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    // The field and id differ in case here (upSellRecyclerView against upsellRecyclerView), so
    // layout edits must follow the id, not the field name.
    target.upSellRecyclerView = Utils.findRequiredViewAsType(source, R.id.upsellRecyclerView, "field 'upSellRecyclerView'", RecyclerView.class);
    // noRewardsLayout is bound to the noReward id, not to an id of the same name.
    target.noRewardsLayout = Utils.findRequiredViewAsType(source, R.id.noReward, "field 'noRewardsLayout'", RelativeLayout.class);
    // The description names both the field and the method, so a missing sign-up view reports both
    // uses at once.
    view = Utils.findRequiredView(source, R.id.signUpButton, "field 'signUpButton' and method 'OnSignUp'");
    target.signUpButton = Utils.castView(view, R.id.signUpButton, "field 'signUpButton'", Button.class);
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnSignUp();
      }
    });
    // Several fields from here on take ids with other names: rewardNoMessage from noRewardMessage,
    // ordertypeText from orderType, orderTypeChange from orderChangeDeliveryMode, deleteOrderText
    // from deleteOrder, and timeTextView from timeHeaderText.
    target.rewardNoMessage = Utils.findRequiredViewAsType(source, R.id.noRewardMessage, "field 'rewardNoMessage'", NomNomTextView.class);
    target.orderTypeContainer = Utils.findRequiredViewAsType(source, R.id.orderTypeContainer, "field 'orderTypeContainer'", LinearLayout.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeLayout, "field 'orderTypeLayout'", LinearLayout.class);
    target.orderTypeEditLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeEditLayout, "field 'orderTypeEditLayout'", LinearLayout.class);
    target.caretImage = Utils.findRequiredViewAsType(source, R.id.caretImage, "field 'caretImage'", ImageView.class);
    target.ordertypeText = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'ordertypeText'", NomNomTextView.class);
    target.orderTypePickAt = Utils.findRequiredViewAsType(source, R.id.orderTypePickAt, "field 'orderTypePickAt'", NomNomTextView.class);
    target.orderStoreDesciptionText = Utils.findRequiredViewAsType(source, R.id.orderStoreDescription, "field 'orderStoreDesciptionText'", NomNomTextView.class);
    target.orderDeliveryModeText = Utils.findRequiredViewAsType(source, R.id.orderDeliveryMode, "field 'orderDeliveryModeText'", NomNomTextView.class);
    target.orderStoreChange = Utils.findRequiredViewAsType(source, R.id.orderStoreChange, "field 'orderStoreChange'", Button.class);
    target.orderTypeChange = Utils.findRequiredViewAsType(source, R.id.orderChangeDeliveryMode, "field 'orderTypeChange'", Button.class);
    target.basketTotal = Utils.findRequiredViewAsType(source, R.id.basketTotal, "field 'basketTotal'", TextView.class);
    target.itemsCount = Utils.findRequiredViewAsType(source, R.id.itemsCount, "field 'itemsCount'", TextView.class);
    // deleteOrderText is typed as a Button, so the view behind the deleteOrder id must be a Button
    // or binding fails.
    target.deleteOrderText = Utils.findRequiredViewAsType(source, R.id.deleteOrder, "field 'deleteOrderText'", Button.class);
    target.checkoutLayout = Utils.findRequiredViewAsType(source, R.id.checkoutLayout, "field 'checkoutLayout'", RelativeLayout.class);
    target.rewardHeaderText = Utils.findRequiredViewAsType(source, R.id.rewardHeaderText, "field 'rewardHeaderText'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeHeaderText, "field 'timeTextView'", NomNomTextView.class);
    target.upsellContainer = Utils.findRequiredViewAsType(source, R.id.upsellContainer, "field 'upsellContainer'", NomNomRelativeLayout.class);
  }

  @Override
  public void unbind() {
    BasketActivity target = this.target;
    // target doubles as the bound flag: it is null only after a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view references so it holds none after unbinding. The list matches the
    // constructor's lookups one for one, and a field added there must be added here too.
    target.checkoutButton = null;
    target.continueButton = null;
    target.rewardRecyclerView = null;
    target.productRecyclerView = null;
    target.upSellRecyclerView = null;
    target.noRewardsLayout = null;
    target.signUpButton = null;
    target.rewardNoMessage = null;
    target.orderTypeContainer = null;
    target.orderTypeLayout = null;
    target.orderTypeEditLayout = null;
    target.caretImage = null;
    target.ordertypeText = null;
    target.orderTypePickAt = null;
    target.orderStoreDesciptionText = null;
    target.orderDeliveryModeText = null;
    target.orderStoreChange = null;
    target.orderTypeChange = null;
    target.basketTotal = null;
    target.itemsCount = null;
    target.deleteOrderText = null;
    target.checkoutLayout = null;
    target.rewardHeaderText = null;
    target.parent = null;
    target.timeTextView = null;
    target.upsellContainer = null;

    // The listener is removed through the saved view because the activity's signUpButton field was
    // just cleared.
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
  }
}
