package app.graphql

import xc.r_2

/** The data of SubmitOrderWithCreditCardMutation: the placed order, or null. */
data class SubmitOrderWithCreditCardMutationData(
    val submitOrderWithCreditCard: SubmitOrderWithCreditCardData?,
) : r_2
