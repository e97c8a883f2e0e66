package wc

import app.graphql.SubmitOrderWithGiftCardOrSplitPaymentMutation

/** The call of SubmitOrderWithGiftCardOrSplitPaymentMutation; its response data is an AnswerData. */
fun b_2(client: ApolloClient, operation: SubmitOrderWithGiftCardOrSplitPaymentMutation): TypedCall<app.graphql.AnswerData> = TypedCall(client, operation)
