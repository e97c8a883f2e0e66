/*
 * Holds one elvetro form field's value, status, required flag and cart custom field.
 */
package app.checkout3

import app.cart3.CartCustomField
import app.support.FieldError as FieldStatus

data class ElvetroField(
    val label: String,
    val value: j5.z_2,
    val error: FieldStatus,
    val isRequired: Boolean,
    val cartCustomField: CartCustomField,
)
