package wc

import app.graphql.ApplyRedeemableToCartMutation

/** The call of ApplyRedeemableToCartMutation; its response data is a CardBalanceData. */
fun b_2(client: ApolloClient, operation: ApplyRedeemableToCartMutation): TypedCall<app.graphql.CardBalanceData> = TypedCall(client, operation)
