package wc

import app.graphql.GetAppliedRedeemableQuery

/** The call of GetAppliedRedeemableQuery; its response data is a FetchCartData5 (fetchCart { appliedRedeemables }). */
fun b_2(client: ApolloClient, operation: GetAppliedRedeemableQuery): TypedCall<app.graphql.FetchCartData5> = TypedCall(client, operation)
