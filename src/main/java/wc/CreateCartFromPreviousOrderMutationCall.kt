package wc

import app.graphql.CreateCartFromPreviousOrderMutation

/** The call of CreateCartFromPreviousOrderMutation; its response data is a CreateCartFromPreviousOrderData. */
fun b_2(client: ApolloClient, operation: CreateCartFromPreviousOrderMutation): TypedCall<app.graphql.CreateCartFromPreviousOrderData> = TypedCall(client, operation)
