/*
 * Adapts many distinct rendering calls to one two-argument function type, so one class can stand
 * in wherever a Function2 is expected. Each instance captures a target, an argument and a
 * selector. invoke switches on the selector, casts the two captured objects to the types that
 * branch expects, and forwards them to one static render method with the first invoke argument as
 * the composer. Most branches ignore the second invoke argument and return Unit. Cases 20 and 22
 * read it as an int flag word, case 21 reads it as constraints and returns the measure result
 * instead of Unit, and any selector no case matches reaches the redeem screen.
 */
package cart;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import account.AccountScreenActions;
import account.AccountScreens;
import account.AccountViewModel;
import compose.OfferCard;
import app.deals2.AppliedDealBannerState;
import app.deals2.DealListItemModel;
import app.deals2.DealsEmptyUiState;
import app.deals2.DealsGuestScreenState;
import app.deals2.DealsHeaderState;
import app.deals2.DealsListState;
import app.deals2.DealsScreens;
import app.mfa.MfaActions;
import app.mfa.MfaScreenKt;
import app.mfa.MfaViewModel;
import order.action.CheckoutLineItemState;
import order.action.DiscountLineItemModel;
import order.action.ReceiptSummaryListState;
import cart.ordertype.CartOrderTypeConfirmationDialog;
import cart.ordertype.CartOrderTypeConfirmationState;
import cart.ordertype.ChangeOrderTypeModalViewState;
import cart.ordertype.OrderTypeConfirmationViewModel;
import cart.ordertype.OrderTypeScreenKt;
import app.receipt2.ReceiptViewModel;
import app.receipt3.ReceiptScreenActions;
import deal.redeem.DealRedeemScreenKt;
import deal.redeem.RedeemDealViewModel;
import screens.CheckoutDiscountViews;
import app.ui.deals.CheckoutSummaryViews;
import app.ui.deals.DealUiKt;
import app.ui.deals.DealsEmptyState;
import app.ui.deals.ReceiptComposables;
import app.ui.deals.RewardsBanner;

/* Shared (Composer, Int) -> Unit lambda; the selector picks which composable it forwards to. */

public final class DispatchingLambda implements Function2 {
    /**
     * Chooses the branch of invoke; values 0 to 28 each have their own case, and any other value,
     * negative ones included, reaches the default branch.
     */
    public final int selector;
    /**
     * First captured value; its expected type depends on the selector, and a mismatched pair fails
     * with ClassCastException only when invoke runs, not at construction.
     */
    public final Object target;
    /**
     * Second captured value, cast per branch like target; in case 20 it holds per-item state that
     * the branch also writes back to.
     */
    public final Object argument;

    /**
     * Plain capture with no type checking, so the caller must pair the selector with matching
     * target and argument types.
     */
    public DispatchingLambda(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Stores the arity parameter as the selector, so callers of this overload choose the branch
     * through arity; the parameter named selector is not kept.
     */
    public DispatchingLambda(Object target, int selector, int arity, Object argument) {
        this.selector = arity;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        // Each rendering branch casts obj0 to the composer type, and most of them pass h3.j_2.o(1)
        // as the last argument rather than reading obj1.
        switch (selector) {
            case 0:
                {
                    CartRowState.RenderDisplayModel((CartRowState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CartRowState.RowsList((CartHeaderState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CartRowState.DetailsSection((CartProductsDisplayModel) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CartRowState.ProductCard((CartProductDisplayModel) target, (Context) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    CartRowState.ActionRow((RewardCardState) target, (Context) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    CartRowState.MessageCard((CartMessageState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    CartRowState.RewardsStarsBanner((RewardsStarsState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    CartRowState.SignInPrompt((SignInPromptState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    CartRowState.ActionItem((CartRowState) target, (Function0) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    CartRowState.ActionDialog((Function0) target, (MoreInfoContentState) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    CartRowState.UpsellItem((CartUpsellItem) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    OfferCard.OfferRow((AppliedDealBannerState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Unlike its neighbours this case passes h3.j_2.o(49) instead of o(1); case 16
                    // does the same.
                    DealsEmptyState.Content((DealsEmptyUiState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(49));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    DealsScreens.DealsGuestScreen((DealsGuestScreenState) target, (Context) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    RewardsBanner.renderContent((DealsHeaderState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    DealUiKt.DealImage((DealListItemModel) target, (Context) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    DealUiKt.DealList((DealsListState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(49));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    MfaScreenKt.MfaScreen((MfaActions) target, (MfaViewModel) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    AccountScreens.AccountScreen((AccountViewModel) target, (AccountScreenActions) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    ReceiptComposables.showScreenContent((ReceiptViewModel) target, (ReceiptScreenActions) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    // Case 20 re-resolves an item by key: slot.b yields the current item list, and
                    // itemState caches the last known index in c and the key in a.
                    m2.y_2 slot = (m2.y_2) this.target;
                    m2.x_2 itemState = (m2.x_2) this.argument;
                    h3.s_2 composer = (h3.s_2) obj0;
                    int flag = (Integer) obj1;
                    // The low bit of flag and whether its two low bits differ from 2 go to O; when
                    // it returns false only R runs. For example, flag 2 passes 0 and false, and
                    // flag 3 passes 1 and true.
                    if (composer.O(flag & 1, (flag & 3) != 2)) {
                        m2.z_2 itemList = (m2.z_2) slot.b.invoke();
                        int index = itemState.c;
                        Object key = itemState.a;
                        // The cached index is stale when the item under it has moved; look the key up again.
                        if (index >= itemList.a() || !itemList.b(index).equals(key)) {
                            // A result of -1 is treated as not found, and the cached index is then
                            // left as it was. Example: a cached index of 5 on a list of size 3
                            // fails the bounds test, so the key is searched; if it is found at 1,
                            // c becomes 1.
                            index = itemList.d(key);
                            if (index != -1) {
                                itemState.c = index;
                            }
                        }
                        // Each branch calls X with its own constant before the shared p(false), so
                        // both paths are closed by the same call.
                        if (index != -1) {
                            composer.X(-1664741271);
                            m2.l_2.d(itemList, slot.a, index, itemState.a, composer, 0);
                        }
                        else {
                            composer.X(-1668376610);
                        }
                        composer.p(false);
                        // The Function1 is stored through L and i0 and rebuilt only when h reports
                        // a change for itemState or the stored value equals h3.o_2.a; otherwise
                        // the earlier instance is reused.
                        boolean changedInstance = composer.h(itemState);
                        Object obj = composer.L();
                        if (changedInstance || obj == h3.o_2.a) {
                            obj = new j1.c_2(itemState, 21);
                            composer.i0(obj);
                        }
                        // Uses the key read before any re-lookup, and runs even when the item was
                        // not found and nothing was rendered.
                        h3.k0_2.b(key, (Function1) obj, composer);
                    }
                    else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    // Case 21 is not a rendering branch: obj0 and obj1 are a measure scope and
                    // constraints, and the measure policy's result is returned directly rather
                    // than Unit.
                    m2.y_2 slot = (m2.y_2) this.target;
                    m2.d0_2 measurePolicy = (m2.d0_2) this.argument;
                    r4.x1_2 measureScope = (r4.x1_2) obj0;
                    r5.a_2 constraints = (r5.a_2) obj1;
                    return measurePolicy.a(new m2.e0_2(slot, measureScope), constraints.a);
                }
            case 22:
                {
                    p3.f_2 composableLambda = (p3.f_2) this.target;
                    m2.x0_2 itemScope = (m2.x0_2) this.argument;
                    h3.s_2 composer = (h3.s_2) obj0;
                    int flag = (Integer) obj1;
                    if (composer.O(flag & 1, (flag & 3) != 2)) {
                        // Forwards itemScope with a fixed 0 as the flag word, so the incoming flag
                        // is not passed on.
                        composableLambda.invoke(itemScope, composer, Integer.valueOf(0));
                    }
                    else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    CheckoutDiscountViews.renderDiscount((DiscountLineItemModel) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    CheckoutSummaryViews.renderSummaryScreen((ReceiptSummaryListState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    CheckoutSummaryViews.renderLineItem((CheckoutLineItemState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    CartOrderTypeConfirmationDialog.CartOrderTypeConfirmationDialog((OrderTypeConfirmationViewModel) target, (Function0) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    CartOrderTypeConfirmationDialog.ConfirmationContent(
                        (CartOrderTypeConfirmationState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    OrderTypeScreenKt.ChangeOrderTypeModalContent(
                        (ChangeOrderTypeModalViewState) target, (w3.q_2) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Covers selector 29 and any value outside 0 to 28; the casts throw if target
                    // and argument are not a RedeemDealViewModel and a Function0.
                    DealRedeemScreenKt.RedeemScreen((RedeemDealViewModel) target, (Function0) argument, (h3.s_2) obj0, h3.j_2.o(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
