/*
 * Runs one fixed navigation step on an AccountNavigator, chosen by the kind given at construction.
 * Depending on kind, the step dismisses the sheet, navigates to a route, shows sign-in with or
 * without a fulfillment type, or dismisses while passing on a follow-up route and a flag.
 */
package app.navigation

import app.navigation4.AccountNavigator
import app.searchflow.FindSearchLocationRoute
import app.dashboard.DashboardRoute
import app.delivery.search.DeliveryAddressSearchRoute
import app.deals.DealsGraph
import signup.SignUpGraph
import signin.SignInWithEmailRoute
import scanreceipt.landing.ScreenObject
import features.rewards.ScreenHandler

class DispatchSheetAction(
    private val sheet: AccountNavigator,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Kinds 6 and 12 behave the same way. Any kind not listed, such as 14 or a negative value,
        // dismisses toward SelectRestaurantGraphRoute with the flag set to true.
        when (kind) {
            0 -> sheet.dismissSheet()
            1 -> sheet.navigate(DeliveryAddressSearchRoute.INSTANCE, null)
            2 -> sheet.navigate(FindSearchLocationRoute(), null)
            3 -> sheet.navigate(SignInWithEmailRoute(null), null)
            4 -> sheet.navigate(ScreenObject, null)
            5 -> sheet.navigate(ScreenHandler, null)
            6, 12 -> showSignIn(sheet)
            7 -> showSignIn(sheet, FulfillmentType.Delivery)
            8 -> showSignIn(sheet, FulfillmentType.Pickup)
            9 -> {
                // onDismiss is called first and the deals navigation second, so the dismiss
                // callback runs before the new destination opens.
                sheet.onDismiss()
                sheet.navigate(DealsGraph.INSTANCE, null)
            }

            10 -> sheet.dismissSheet(null, SignUpGraph.INSTANCE, true)
            11 -> sheet.navigate(DashboardRoute.INSTANCE, null)
            // Unlike kind 10 and the default branch, this dismissal passes false as its flag.
            13 -> sheet.dismissSheet(null, DeliveryAddressSearchRoute.INSTANCE, false)
            else -> sheet.dismissSheet(null, SelectRestaurantGraphRoute.INSTANCE, true)
        }
    }
}
