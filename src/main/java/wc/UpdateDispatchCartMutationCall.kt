package wc

import app.graphql.UpdateDispatchCartMutation

/** The call of UpdateDispatchCartMutation; its response data is an UpdateDispatchBasketData. */
fun b_2(client: ApolloClient, operation: UpdateDispatchCartMutation): TypedCall<app.graphql.UpdateDispatchBasketData> = TypedCall(client, operation)
