package app.navigation

import app.navigation4.AccountNavigator
import signin.SignInWithEmailRoute

/**
 * From a sheet to sign-in (DispatchSheetAction kinds 6-8, 12): the sheet closes and the email
 * sign-in screen opens. [fulfillmentType] is the order type the guest was choosing when asked to
 * sign in (null: none); the sign-in route carries no order type, so it goes no further.
 */
fun showSignIn(sheet: AccountNavigator, fulfillmentType: FulfillmentType? = null) {
    sheet.dismissSheet(null, SignInWithEmailRoute(null), false)
}
