/*
 * Immutable payment-method value for a saved card; the data class bases equality and hashing on
 * all six properties, including the callback.
 */
package app.checkout4

import app.ui.deals.PaymentMethodItem

data class CreditCard(
    val contentDescription: String,
    val iconRes: Int,
    val lastFour: String,
    val expiration: String,
    val onSelected: () -> Unit,
    val revalidationState: CvvRevalidationState?,
) : PaymentMethodItem()
