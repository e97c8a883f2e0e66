/*
 * Runs one of six navigations away from the checkout fragment as a Kotlin no-argument function,
 * the branch fixed by the integer given at construction. invoke reads actionId on each call,
 * performs that branch's navigation or side effect and returns Unit; only the contact-info branch
 * can throw, and it does so for every view state except an authenticated one.
 */
package app.checkout3;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo;
import com.selnonex.dairyqueen.features.checkout.CheckoutFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import signin.SignInFragment;
import app.ui2.NavigationHelper;

public final class CheckoutNavigationAction implements Function0 {
    /**
     * Branch selector: 0 edit tip, 1 sign-in sheet, 2 contact info, 3 calls f on the controller, 4
     * new credit card; any other value, negative ones included, falls to the new gift card
     * default.
     */
    public final int actionId;
    public final CheckoutFragment fragment;

    public CheckoutNavigationAction(CheckoutFragment checkoutFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = checkoutFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                NavigationHelper.navigate(vl.w8_2.b(this.fragment), new ActionOnlyNavDirections(com.selnonex.dairyqueen.production.R.id.action_checkoutFragment_to_editTipFragment));
                return Unit.INSTANCE;
            case 1:
                CheckoutFragment checkoutFragment2 = this.fragment;
                oa.v_2.c(checkoutFragment2, "signedInResult", new CheckoutFragmentAction(checkoutFragment2, 1));
                // The sheet goes into the fragment's child fragment manager under a fixed tag,
                // after the call above is given the key "signedInResult" and a
                // CheckoutFragmentAction with id 1.
                new SignInFragment().show(checkoutFragment2.getChildFragmentManager(), "SignInNavigationBottomSheetFragment");
                return Unit.INSTANCE;
            case 2:
                CheckoutFragment checkoutFragment = this.fragment;
                NavController navController = vl.w8_2.b(checkoutFragment);
                CheckoutViewState checkoutViewState = (CheckoutViewState) ((d40.w1_2) checkoutFragment.getCheckoutViewModel().viewState.a).getValue();
                // Only an authenticated state navigates: its first and last name, phone and email
                // are copied into a ContactInfo for the contact-info screen. Guest and guest-user
                // states throw IllegalStateException and any other subtype throws
                // NoWhenBranchMatchedException, so this action must only be offered to signed-in
                // users.
                if (checkoutViewState instanceof AuthenticatedViewState) {
                    AuthenticatedViewState authenticated = (AuthenticatedViewState) checkoutViewState;
                    NavigationHelper.navigate(navController, new CheckoutContactInfoAction(new ContactInfo(authenticated.firstName, authenticated.lastName, authenticated.phoneNumber, authenticated.emailAddress)));
                    return Unit.INSTANCE;
                }
                if (checkoutViewState instanceof GuestViewState) {
                    throw new IllegalStateException("Cannot update contact info for non-authenticated users");
                }
                if (!(checkoutViewState instanceof GuestUserViewState)) {
                    throw new NoWhenBranchMatchedException();
                }
                throw new IllegalStateException("Cannot update contact info for non-authenticated users");
            case 3:
                vl.w8_2.b(this.fragment).f();
                return Unit.INSTANCE;
            case 4:
                NavigationHelper.navigate(vl.w8_2.b(this.fragment), new ActionOnlyNavDirections(com.selnonex.dairyqueen.production.R.id.action_checkoutFragment_to_newCreditCardFragment));
                return Unit.INSTANCE;
            default:
                NavigationHelper.navigate(vl.w8_2.b(this.fragment), new ActionOnlyNavDirections(com.selnonex.dairyqueen.production.R.id.action_checkoutFragment_to_newGiftCardFragment));
                return Unit.INSTANCE;
        }
    }
}
