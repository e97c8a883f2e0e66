package wc

import app.graphql.GetUserSubscriptionGroupsQuery

/** The call of GetUserSubscriptionGroupsQuery; its response data is a CustomerResult. */
fun b_2(client: ApolloClient, operation: GetUserSubscriptionGroupsQuery): TypedCall<graphql.CustomerResult> = TypedCall(client, operation)
