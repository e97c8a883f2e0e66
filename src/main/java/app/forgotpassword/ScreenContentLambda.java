/*
 * Packs one of many screen-content calls into a two-argument function object: kind picks the call,
 * target is the object that call receives, and changedFlags is kept for the invocation. invoke
 * casts the target to the type its case expects, casts the first argument to s_2, checks the boxed
 * Integer second argument and forwards the stored flags with bit 0 set. Kinds 8, 14 and 17 instead
 * treat changedFlags as an absolute item index: they find the interval holding it and call that
 * interval's content with the index made relative to it. Every path returns Unit.
 */
package app.forgotpassword;

import app.checkout.CheckoutConfirmationScreenState;
import app.checkout.ManualFireUiKt;
import app.dashboard.DashboardComponents;
import app.dashboard.DashboardScreen;
import app.dashboard.LocationPermissionSheetContent;
import app.productoptions.ProductOptionStyles;
import app.compose3.ComposeComponents;
import app.core3.ForgotPasswordKt;
import app.dinein.DineInModals;
import app.dinein.ErrorState;
import app.dinein.RequestLocationPermissionsState;
import app.dinein.StoreNotFoundState;
import app.feedback.FeedbackScreenKt;
import app.feedback.GuestUser;
import app.location2.MenuLocationToolbarState;
import app.restaurant.DispatchRestaurantCardResultState;
import app.ui.deals.CheckoutSummaryViews;
import app.ui.search.EnableLocationServices;
import app.ui.search.LocationSearchScreens;
import app.ui.search.NoLocationsFound;
import app.ui2.ContentComposables;
import app.ui2.ForgotPasswordComposables;
import app.ui2.HelpScreens;
import app.ui2.MenuLocationToolbarComposables;
import app.ui2.ProductDetailComposables;
import apphelp.AppHelpScreenState;
import cart.CartRewardsComponentState;
import cart.CartRowState;
import cart.CompletedState;
import cart.InProgressState;
import cart.ScrolledState;
import cart.WarningState;
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardComposables;
import content.ContentBannerState;
import content.ContentCardState;
import findlocation.FindLocationFilterScreen;
import findlocation.FindLocationFilterState;
import forgotpassword.route.ForgotPasswordFormState;
import h3.s_2;
import order.action.ReceiptSummaryListState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenContentLambda implements Function2 {
    /**
     * Most cases OR in bit 0 before forwarding this value; kinds 8, 14 and 17 use it as an
     * absolute item index instead of as flags.
     */
    public final int changedFlags;
    /**
     * Selects the switch case in invoke; 0 to 27 have their own cases, and 28 or any other value,
     * negatives included, reaches the default restaurant-card call.
     */
    public final int kind;
    /**
     * Cast to a different type in each case, so a kind paired with a target of another type fails
     * with ClassCastException at that cast.
     */
    public final Object target;

    /**
     * Arguments come as target, flags, kind while the fields are assigned in another order;
     * swapping the two ints silently selects a different case and forwards the wrong flags.
     */
    public ScreenContentLambda(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.changedFlags = i;
    }

    /**
     * obj must be castable to s_2 and obj2 must be a non-null Integer: the casts throw on any
     * other type, and unboxing, or getClass in some cases, throws NullPointerException on null.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ForgotPasswordScreenState receiver = (ForgotPasswordScreenState) this.target;
                // Only the casts matter here; the Integer is unboxed purely as a null and type
                // check, and its value is discarded in every case except 8, 14 and 17.
                s_2 composer = (s_2) obj;
                ((Integer) obj2).intValue();
                // Example: changedFlags 6 becomes 6 | 1 = 7 before going through h3.j_2.o; a value
                // whose bit 0 is already set, such as 7, passes through unchanged.
                ForgotPasswordKt.ForgotPasswordContent(receiver, composer, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                CheckoutConfirmationScreenState receiver2 = (CheckoutConfirmationScreenState) this.target;
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).intValue();
                ManualFireUiKt.showManualFireScreen(receiver2, composer2, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                FindLocationFilterState receiver3 = (FindLocationFilterState) this.target;
                s_2 composer3 = (s_2) obj;
                ((Integer) obj2).intValue();
                FindLocationFilterScreen.FilterScaffold(receiver3, composer3, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                ForgotPasswordFormState receiver4 = (ForgotPasswordFormState) this.target;
                s_2 composer4 = (s_2) obj;
                ((Integer) obj2).intValue();
                ForgotPasswordComposables.ForgotPasswordForm(receiver4, composer4, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                // The target here is a bare Function0, passed on without being invoked in this
                // class; like cases 9 to 11 and the default, this case checks the Integer with
                // getClass, which throws on null just as unboxing would.
                Function0 function0 = (Function0) this.target;
                s_2 composer5 = (s_2) obj;
                ((Integer) obj2).getClass();
                e3.r_2.n(function0, composer5, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                x30.b_2 receiver5 = (x30.b_2) this.target;
                s_2 composer6 = (s_2) obj;
                ((Integer) obj2).intValue();
                DashboardComponents.renderTabs(receiver5, composer6, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                LocationPermissionSheetContent receiver6 = (LocationPermissionSheetContent) this.target;
                s_2 composer7 = (s_2) obj;
                ((Integer) obj2).intValue();
                DashboardScreen.LocationCard(receiver6, composer7, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                ProductOptionStyles receiver7 = (ProductOptionStyles) this.target;
                s_2 composer8 = (s_2) obj;
                ((Integer) obj2).intValue();
                ProductDetailComposables.ProductDetailSheet(receiver7, composer8, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                k2.j_2 receiver8 = (k2.j_2) this.target;
                s_2 composer9 = (s_2) obj;
                // Unlike the other cases, this one reads the Integer's value and feeds its bits to
                // composer9.O: bit 0, and whether the low two bits differ from 2; for example 2
                // gives (0, false) and 3 gives (1, true).
                int intValue = ((Integer) obj2).intValue();
                if (composer9.O(intValue & 1, (intValue & 3) != 2)) {
                    // Item content at the given index, relative to the start of its interval
                    m2.g_2 interval = receiver8.b.a.g(this.changedFlags);
                    // Subtracting interval.a turns the absolute index into a local one:
                    // changedFlags 12 with interval.a at 10 gives 2, passed along with receiver8.c
                    // and a trailing 0.
                    int i = interval.a;
                    ((k2.f_2) interval.c).c.invoke(receiver8.c, Integer.valueOf(this.changedFlags - i), composer9, 0);
                } else {
                    // Taken when O returns false; no interval lookup happens and no item content
                    // is invoked.
                    composer9.R();
                }
                return Unit.INSTANCE;
            case 9:
                // Cases 9 to 11 all route to CartRowState and differ only in the state type cast
                // and the composable called.
                WarningState warningState = (WarningState) this.target;
                s_2 composer15 = (s_2) obj;
                ((Integer) obj2).getClass();
                CartRowState.WarningMessage(warningState, composer15, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                InProgressState inProgressState = (InProgressState) this.target;
                s_2 composer16 = (s_2) obj;
                ((Integer) obj2).getClass();
                CartRowState.ProgressBanner(inProgressState, composer16, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                CompletedState completedState = (CompletedState) this.target;
                s_2 composer17 = (s_2) obj;
                ((Integer) obj2).getClass();
                CartRowState.RewardsMessage(completedState, composer17, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                CartRewardsComponentState cartRewardsComponentState = (CartRewardsComponentState) this.target;
                s_2 composer18 = (s_2) obj;
                ((Integer) obj2).intValue();
                CartRowState.OrderSummary(cartRewardsComponentState, composer18, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                ScrolledState scrolledState = (ScrolledState) this.target;
                s_2 composer19 = (s_2) obj;
                ((Integer) obj2).intValue();
                CartRowState.LabelValueRow(scrolledState, composer19, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                l2.i_2 receiver9 = (l2.i_2) this.target;
                s_2 composer10 = (s_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Same bit test and interval lookup as case 8, but the intervals come from
                // receiver9.b.b, and the content receives l2.j_2.a as its first argument and 6
                // rather than 0 as its last.
                if (composer10.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    m2.g_2 interval2 = receiver9.b.b.g(this.changedFlags);
                    int i2 = interval2.a;
                    ((l2.f_2) interval2.c).c.invoke(l2.j_2.a, Integer.valueOf(this.changedFlags - i2), composer10, 6);
                } else {
                    composer10.R();
                }
                return Unit.INSTANCE;
            case 15:
                ReceiptSummaryListState receiptSummaryListState = (ReceiptSummaryListState) this.target;
                s_2 composer20 = (s_2) obj;
                ((Integer) obj2).intValue();
                CheckoutSummaryViews.renderSummaryBody(receiptSummaryListState, composer20, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                GuestUser guestUser = (GuestUser) this.target;
                s_2 composer21 = (s_2) obj;
                ((Integer) obj2).intValue();
                FeedbackScreenKt.FeedbackContent(guestUser, composer21, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                n2.o_2 receiver10 = (n2.o_2) this.target;
                s_2 composer11 = (s_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Same pattern a third time: intervals come from receiver10.b.b(), the content
                // lambda is read from field b of the n2.k_2 entry instead of c, and it receives
                // n2.s_2.a with a trailing 0.
                if (composer11.O(intValue3 & 1, (intValue3 & 3) != 2)) {
                    m2.g_2 interval3 = receiver10.b.b().g(this.changedFlags);
                    int i3 = interval3.a;
                    ((n2.k_2) interval3.c).b.invoke(n2.s_2.a, Integer.valueOf(this.changedFlags - i3), composer11, 0);
                } else {
                    composer11.R();
                }
                return Unit.INSTANCE;
            case 18:
                e3.p8_2 tileItem = (e3.p8_2) this.target;
                s_2 composer22 = (s_2) obj;
                ((Integer) obj2).intValue();
                ComposeComponents.Snackbar(tileItem, composer22, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                ErrorState errorState = (ErrorState) this.target;
                s_2 composer23 = (s_2) obj;
                ((Integer) obj2).intValue();
                DineInModals.DineInSimpleContent(errorState, composer23, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                StoreNotFoundState storeNotFoundState = (StoreNotFoundState) this.target;
                s_2 composer24 = (s_2) obj;
                ((Integer) obj2).intValue();
                DineInModals.DineInPlainTextContent(storeNotFoundState, composer24, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                RequestLocationPermissionsState requestLocationPermissionsState = (RequestLocationPermissionsState) this.target;
                s_2 composer25 = (s_2) obj;
                ((Integer) obj2).intValue();
                DineInModals.DineInActionTextContent(requestLocationPermissionsState, composer25, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                NoLocationsFound noLocationsFound = (NoLocationsFound) this.target;
                s_2 composer26 = (s_2) obj;
                ((Integer) obj2).intValue();
                LocationSearchScreens.LocationPermissionContent(noLocationsFound, composer26, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 23:
                EnableLocationServices enableLocationServices = (EnableLocationServices) this.target;
                s_2 composer27 = (s_2) obj;
                ((Integer) obj2).intValue();
                LocationSearchScreens.SearchWithLocationContent(enableLocationServices, composer27, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                ContentCardState contentCardState = (ContentCardState) this.target;
                s_2 composer28 = (s_2) obj;
                ((Integer) obj2).intValue();
                ContentComposables.ContentCard(contentCardState, composer28, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 25:
                ContentBannerState contentBannerState = (ContentBannerState) this.target;
                s_2 composer12 = (s_2) obj;
                ((Integer) obj2).intValue();
                ContentComposables.ContentBanner(contentBannerState, composer12, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 26:
                AppHelpScreenState appHelpScreenState = (AppHelpScreenState) this.target;
                s_2 composer13 = (s_2) obj;
                ((Integer) obj2).intValue();
                HelpScreens.AppHelpScreen(appHelpScreenState, composer13, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 27:
                MenuLocationToolbarState menuLocationToolbarState = (MenuLocationToolbarState) this.target;
                s_2 composer14 = (s_2) obj;
                ((Integer) obj2).intValue();
                MenuLocationToolbarComposables.MenuLocationToolbar(menuLocationToolbarState, composer14, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Reached for kind 28 and any value with no case, so an unexpected kind still goes
            // down this path and fails only if the target is not a
            // DispatchRestaurantCardResultState.
            default:
                DispatchRestaurantCardResultState dispatchRestaurantCardResultState = (DispatchRestaurantCardResultState) this.target;
                s_2 composer29 = (s_2) obj;
                ((Integer) obj2).getClass();
                RestaurantCardComposables.DispatchRestaurantCardResult(dispatchRestaurantCardResultState, composer29, h3.j_2.o(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
