/*
 * Bundles the cart's interaction callbacks into one value object with twenty-seven final fields.
 * Each field is filled from the constructor argument at the same position. equals, hashCode and
 * toString are built from every field in declaration order. Most fields share the
 * FunctionDispatchReference type, and the rest use ReferenceDispatcher, SwitchFunctionReference,
 * FragmentCallback and two other types, so the compiler cannot catch two same-typed arguments
 * passed in swapped order. Two CartActions compare equal when each pair of matching callbacks is
 * equal, which depends entirely on how those callback types define equals.
 */
package app.cart2;

import app.deals.detail.FunctionDispatchReference;
import app.dashboard.ReferenceDispatcher;
import app.common.FragmentCallback;

/**
 * All fields are public, final and set only in the constructor, so an instance's fields never
 * point elsewhere after construction.
 */
public final class CartActions {
    /**
     * The eighteen FunctionDispatchReference fields all have one type, so only their order in the
     * constructor call keeps, for example, onBack and onCheckout apart.
     */
    public final FunctionDispatchReference onInitialLoad;
    public final FunctionDispatchReference onBack;
    public final FunctionDispatchReference onFarAwayBannerDismissed;
    public final FunctionDispatchReference onSaveOrderBannerDismissed;
    /**
     * The only FragmentCallback field; it is filled from the constructor's fifth parameter, named
     * signUpDispatchLambda.
     */
    public final FragmentCallback onChangeOrderLocation;
    public final FunctionDispatchReference onChangeOrderType;
    public final FunctionDispatchReference onChangeOrderTime;
    /**
     * Typed r_2, unlike the surrounding callbacks; assigned from the eighth constructor argument.
     */
    public final androidx.compose.ui.platform.r_2 onEditCartItem;
    /**
     * One of two SwitchFunctionReference fields, together with onOrderNameChanged at the end.
     */
    public final SwitchFunctionReference onRemoveCartItem;
    /**
     * Typed w0_2; it is the tenth constructor argument.
     */
    public final androidx.compose.foundation.w0_2 onCartItemQuantityChanged;
    public final FunctionDispatchReference onViewMenu;
    /**
     * First of the four ReferenceDispatcher fields; the others are onViewReward, onEventHandled
     * and onDelete.
     */
    public final ReferenceDispatcher onUpsellClicked;
    public final FunctionDispatchReference onAddMoreItems;
    public final FunctionDispatchReference onRemoveReward;
    public final ReferenceDispatcher onViewReward;
    public final FunctionDispatchReference onSignInSignUp;
    public final FunctionDispatchReference onCheckout;
    public final FunctionDispatchReference onCheckoutSuccess;
    public final FunctionDispatchReference onDismissBottomSheet;
    /**
     * Twentieth constructor argument, in one of the four ReferenceDispatcher slots.
     */
    public final ReferenceDispatcher onEventHandled;
    public final FunctionDispatchReference onSave;
    public final FunctionDispatchReference onClickSaveOrder;
    public final FunctionDispatchReference onClickRemoveOrder;
    public final FunctionDispatchReference onDismissSaveDialog;
    public final FunctionDispatchReference onDismissDeleteDialog;
    public final ReferenceDispatcher onDelete;
    /**
     * Last constructor parameter, and also the last term in hashCode and toString.
     */
    public final SwitchFunctionReference onOrderNameChanged;

    /**
     * Parameters map one-to-one, in order, onto the fields declared above. Nothing is checked and
     * the references passed in are stored as they are. equals, hashCode and toString later call
     * methods on each of them, so every argument is expected to be non-null.
     */
    public CartActions(FunctionDispatchReference functionDispatchReference, FunctionDispatchReference functionDispatchReference2, FunctionDispatchReference functionDispatchReference3, FunctionDispatchReference functionDispatchReference4, FragmentCallback signUpDispatchLambda, FunctionDispatchReference functionDispatchReference5, FunctionDispatchReference functionDispatchReference6, androidx.compose.ui.platform.r_2 editCartItemReference, SwitchFunctionReference switchFunctionReference, androidx.compose.foundation.w0_2 quantityChangedReference, FunctionDispatchReference functionDispatchReference7, ReferenceDispatcher referenceDispatcher, FunctionDispatchReference functionDispatchReference8, FunctionDispatchReference functionDispatchReference9, ReferenceDispatcher referenceDispatcher2, FunctionDispatchReference functionDispatchReference10, FunctionDispatchReference functionDispatchReference11, FunctionDispatchReference functionDispatchReference12, FunctionDispatchReference functionDispatchReference13, ReferenceDispatcher referenceDispatcher3, FunctionDispatchReference functionDispatchReference14, FunctionDispatchReference functionDispatchReference15, FunctionDispatchReference functionDispatchReference16, FunctionDispatchReference functionDispatchReference17, FunctionDispatchReference functionDispatchReference18, ReferenceDispatcher referenceDispatcher4, SwitchFunctionReference switchFunctionReference2) {
        this.onInitialLoad = functionDispatchReference;
        this.onBack = functionDispatchReference2;
        this.onFarAwayBannerDismissed = functionDispatchReference3;
        this.onSaveOrderBannerDismissed = functionDispatchReference4;
        this.onChangeOrderLocation = signUpDispatchLambda;
        this.onChangeOrderType = functionDispatchReference5;
        this.onChangeOrderTime = functionDispatchReference6;
        this.onEditCartItem = editCartItemReference;
        this.onRemoveCartItem = switchFunctionReference;
        this.onCartItemQuantityChanged = quantityChangedReference;
        this.onViewMenu = functionDispatchReference7;
        this.onUpsellClicked = referenceDispatcher;
        this.onAddMoreItems = functionDispatchReference8;
        this.onRemoveReward = functionDispatchReference9;
        this.onViewReward = referenceDispatcher2;
        this.onSignInSignUp = functionDispatchReference10;
        this.onCheckout = functionDispatchReference11;
        this.onCheckoutSuccess = functionDispatchReference12;
        this.onDismissBottomSheet = functionDispatchReference13;
        this.onEventHandled = referenceDispatcher3;
        this.onSave = functionDispatchReference14;
        this.onClickSaveOrder = functionDispatchReference15;
        this.onClickRemoveOrder = functionDispatchReference16;
        this.onDismissSaveDialog = functionDispatchReference17;
        this.onDismissDeleteDialog = functionDispatchReference18;
        this.onDelete = referenceDispatcher4;
        this.onOrderNameChanged = switchFunctionReference2;
    }

    /**
     * The identity check returns true at once. Otherwise an argument that is not a CartActions
     * gives false, including null, since instanceof is false for null.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CartActions)) {
                return false;
            }
            // The cast cannot fail because the instanceof check just above passed.
            CartActions cartActions = (CartActions) obj;
            // Compares fields in declaration order and stops at the first unequal pair. Each
            // comparison calls this object's field's equals with the other's field, so a null
            // field on this side would throw NullPointerException rather than return false.
            if (!this.onInitialLoad.equals(cartActions.onInitialLoad) || !this.onBack.equals(cartActions.onBack) || !this.onFarAwayBannerDismissed.equals(cartActions.onFarAwayBannerDismissed) || !this.onSaveOrderBannerDismissed.equals(cartActions.onSaveOrderBannerDismissed) || !this.onChangeOrderLocation.equals(cartActions.onChangeOrderLocation) || !this.onChangeOrderType.equals(cartActions.onChangeOrderType) || !this.onChangeOrderTime.equals(cartActions.onChangeOrderTime) || !this.onEditCartItem.equals(cartActions.onEditCartItem) || !this.onRemoveCartItem.equals(cartActions.onRemoveCartItem) || !this.onCartItemQuantityChanged.equals(cartActions.onCartItemQuantityChanged) || !this.onViewMenu.equals(cartActions.onViewMenu) || !this.onUpsellClicked.equals(cartActions.onUpsellClicked) || !this.onAddMoreItems.equals(cartActions.onAddMoreItems) || !this.onRemoveReward.equals(cartActions.onRemoveReward) || !this.onViewReward.equals(cartActions.onViewReward) || !this.onSignInSignUp.equals(cartActions.onSignInSignUp) || !this.onCheckout.equals(cartActions.onCheckout) || !this.onCheckoutSuccess.equals(cartActions.onCheckoutSuccess) || !this.onDismissBottomSheet.equals(cartActions.onDismissBottomSheet) || !this.onEventHandled.equals(cartActions.onEventHandled) || !this.onSave.equals(cartActions.onSave) || !this.onClickSaveOrder.equals(cartActions.onClickSaveOrder) || !this.onClickRemoveOrder.equals(cartActions.onClickRemoveOrder) || !this.onDismissSaveDialog.equals(cartActions.onDismissSaveDialog) || !this.onDismissDeleteDialog.equals(cartActions.onDismissDeleteDialog) || !this.onDelete.equals(cartActions.onDelete) || !this.onOrderNameChanged.equals(cartActions.onOrderNameChanged)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Standard 31-based polynomial over all twenty-seven field hashes: each step adds the next
     * field's hash and multiplies by 31, and the last field is added without a final multiply.
     * With only the first two lines and hashes 2 and 3, the result is 2*31 = 62, then (3 + 62)*31
     * = 2015. The int arithmetic wraps on overflow.
     */
    public final int hashCode() {
        int result = this.onInitialLoad.hashCode() * 31;
        result = (this.onBack.hashCode() + result) * 31;
        result = (this.onFarAwayBannerDismissed.hashCode() + result) * 31;
        result = (this.onSaveOrderBannerDismissed.hashCode() + result) * 31;
        result = (this.onChangeOrderLocation.hashCode() + result) * 31;
        result = (this.onChangeOrderType.hashCode() + result) * 31;
        result = (this.onChangeOrderTime.hashCode() + result) * 31;
        result = (this.onEditCartItem.hashCode() + result) * 31;
        result = (this.onRemoveCartItem.hashCode() + result) * 31;
        result = (this.onCartItemQuantityChanged.hashCode() + result) * 31;
        result = (this.onViewMenu.hashCode() + result) * 31;
        result = (this.onUpsellClicked.hashCode() + result) * 31;
        result = (this.onAddMoreItems.hashCode() + result) * 31;
        result = (this.onRemoveReward.hashCode() + result) * 31;
        result = (this.onViewReward.hashCode() + result) * 31;
        result = (this.onSignInSignUp.hashCode() + result) * 31;
        result = (this.onCheckout.hashCode() + result) * 31;
        result = (this.onCheckoutSuccess.hashCode() + result) * 31;
        result = (this.onDismissBottomSheet.hashCode() + result) * 31;
        result = (this.onEventHandled.hashCode() + result) * 31;
        result = (this.onSave.hashCode() + result) * 31;
        result = (this.onClickSaveOrder.hashCode() + result) * 31;
        result = (this.onClickRemoveOrder.hashCode() + result) * 31;
        result = (this.onDismissSaveDialog.hashCode() + result) * 31;
        result = (this.onDismissDeleteDialog.hashCode() + result) * 31;
        result = (this.onDelete.hashCode() + result) * 31;
        // onOrderNameChanged contributes its raw hash. Because equals and hashCode use the same
        // twenty-seven fields, equal objects get equal hashes as long as each field's own hashCode
        // agrees with its equals.
        return this.onOrderNameChanged.hashCode() + result;
    }

    public final String toString() {
        // Lists every field as name=value in declaration order, each value rendered through string
        // concatenation, so a null field would print as null.
        return "CartActions(onInitialLoad=" + this.onInitialLoad + ", onBack=" + this.onBack + ", onFarAwayBannerDismissed=" + this.onFarAwayBannerDismissed + ", onSaveOrderBannerDismissed=" + this.onSaveOrderBannerDismissed + ", onChangeOrderLocation=" + this.onChangeOrderLocation + ", onChangeOrderType=" + this.onChangeOrderType + ", onChangeOrderTime=" + this.onChangeOrderTime + ", onEditCartItem=" + this.onEditCartItem + ", onRemoveCartItem=" + this.onRemoveCartItem + ", onCartItemQuantityChanged=" + this.onCartItemQuantityChanged + ", onViewMenu=" + this.onViewMenu + ", onUpsellClicked=" + this.onUpsellClicked + ", onAddMoreItems=" + this.onAddMoreItems + ", onRemoveReward=" + this.onRemoveReward + ", onViewReward=" + this.onViewReward + ", onSignInSignUp=" + this.onSignInSignUp + ", onCheckout=" + this.onCheckout + ", onCheckoutSuccess=" + this.onCheckoutSuccess + ", onDismissBottomSheet=" + this.onDismissBottomSheet + ", onEventHandled=" + this.onEventHandled + ", onSave=" + this.onSave + ", onClickSaveOrder=" + this.onClickSaveOrder + ", onClickRemoveOrder=" + this.onClickRemoveOrder + ", onDismissSaveDialog=" + this.onDismissSaveDialog + ", onDismissDeleteDialog=" + this.onDismissDeleteDialog + ", onDelete=" + this.onDelete + ", onOrderNameChanged=" + this.onOrderNameChanged + ")";
    }
}
