package wc

import app.graphql.GetAppliedRedeemableQuery

/** The call of GetAppliedRedeemableQuery; its response data is a FetchCartData. */
fun b_2(client: ApolloClient, operation: GetAppliedRedeemableQuery): TypedCall<app.graphql.FetchCartData> = TypedCall(client, operation)
