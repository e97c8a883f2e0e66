package wc

import app.graphql.SubmitOrderWithCreditCardMutation

/** The call of SubmitOrderWithCreditCardMutation; its response data is a SubmitOrderWithCreditCardMutationData. */
fun b_2(client: ApolloClient, operation: SubmitOrderWithCreditCardMutation): TypedCall<app.graphql.SubmitOrderWithCreditCardMutationData> = TypedCall(client, operation)
