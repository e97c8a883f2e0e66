/*
 * Pairs a required BillingType with an optional id, name and nullable account entries.
 */
package app.menu4

import app.cart.input.BillingType

data class AvailableBillingMethod(
    val id: String?,
    val name: String?,
    val type: BillingType,
    val accounts: List<Account2?>?,
)
