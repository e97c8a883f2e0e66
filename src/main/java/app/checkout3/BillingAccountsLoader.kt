package app.checkout3

import app.menu4.AvailableBillingMethod
import app.menu4.StatusValue

/** Loads the user's billing accounts for the in-progress cart. */
typealias BillingAccountsLoader = BillingItemsLoader

/** The billing methods of a cart, under the name the loader reads; null without a cart. */
val StatusValue?.billingMethods: List<AvailableBillingMethod?>?
    get() = this?.availableBillingMethods

/** Tags the failures of loading billing accounts when they are reported. */
object CodeCardContent
