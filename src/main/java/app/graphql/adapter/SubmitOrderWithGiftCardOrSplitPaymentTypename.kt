package app.graphql.adapter

import app.graphql.SubmitOrderWithGiftCardOrSplitPayment

/** The __typename field of SubmitOrderWithGiftCardOrSplitPayment under the name its adapter writes it by. */
val SubmitOrderWithGiftCardOrSplitPayment.typename: String get() = __typename
