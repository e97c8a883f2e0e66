/*
 * Bundles a credit card screen's title, subtitle, close action, four field states,
 * save-for-future-use flags, and save button text and handler as immutable values.
 */
package app.payment

import app.compose3.AppBarAction

data class CreditCardScreenState(
    val title: String,
    val closeAction: AppBarAction,
    val subtitle: String,
    val creditCardNumberState: com.bumptech.glide.f_2,
    val expirationDateState: com.bumptech.glide.f_2,
    val cvvState: com.bumptech.glide.f_2,
    val zipCodeState: com.bumptech.glide.f_2,
    val showSaveCardForFutureUse: Boolean,
    val saveCardForFutureUseSelected: Boolean,
    val onSaveCardForFutureUseChange: () -> Unit,
    val saveButtonText: String,
    val onSave: () -> Unit
)
