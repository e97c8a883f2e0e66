/*
 * Immutable UI state for the checkout delivery-info section: header, optional tip block,
 * instructions input with its setter callback, and an error flag that defaults to off.
 */
package app.checkout.delivery

import j5.z_2

data class CheckoutDeliveryInfoContentState(
    val deliveryInfoHeader: String,
    val tipState: CheckoutDeliveryTipState?,
    val instructionsSectionHeader: String,
    val instructionsInputPlaceholder: String,
    val instructionsInputValue: z_2,
    val setInstructionsInputValue: (z_2) -> Unit,
    val isError: Boolean = false,
    val errorText: String = "",
)
