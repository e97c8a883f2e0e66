package app.graphql

import xc.r_2

/** The data of SubmitOrderWithGiftCardOrSplitPaymentMutation: the placed order, or null. */
data class AnswerData(
    val submitOrderWithGiftCardOrSplitPayment: SubmitOrderWithGiftCardOrSplitPayment?,
) : r_2
