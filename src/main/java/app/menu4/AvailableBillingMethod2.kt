/*
 * Holds a billing method's optional id and its type, with a custom string form.
 */
package app.menu4

import app.cart.input.BillingMethodType

data class AvailableBillingMethod2(
    val id: String?,
    val type: BillingMethodType
) {
    override fun toString(): String = "AvailableBillingMethod(id=$id, type=$type)"
}
