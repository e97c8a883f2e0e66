package wc

import app.graphql.RedeemDealInRestaurantMutation

/** The call of RedeemDealInRestaurantMutation; its response data is an ItemQuantityData. */
fun b_2(client: ApolloClient, operation: RedeemDealInRestaurantMutation): TypedCall<app.graphql.ItemQuantityData> = TypedCall(client, operation)
