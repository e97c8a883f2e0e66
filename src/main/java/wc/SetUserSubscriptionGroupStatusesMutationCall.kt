package wc

import app.graphql.SetUserSubscriptionGroupStatusesMutation

/** The call of SetUserSubscriptionGroupStatusesMutation; its response data is a SetUserSubscriptionGroupStatuses. */
fun b_2(client: ApolloClient, operation: SetUserSubscriptionGroupStatusesMutation): TypedCall<graphql.SetUserSubscriptionGroupStatuses> = TypedCall(client, operation)
