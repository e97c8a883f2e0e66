package wc

import app.graphql.RemoveRedeemableFromCartMutation

/** The call of RemoveRedeemableFromCartMutation; its response data is a ProfileData. */
fun b_2(client: ApolloClient, operation: RemoveRedeemableFromCartMutation): TypedCall<app.graphql.ProfileData> = TypedCall(client, operation)
