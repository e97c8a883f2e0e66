package wc

import app.graphql.GetRewardsHistoryQuery

/** The call of GetRewardsHistoryQuery; its response data is a GetRewardsHistoryData. */
fun b_2(client: ApolloClient, operation: GetRewardsHistoryQuery): TypedCall<app.graphql.GetRewardsHistoryData> = TypedCall(client, operation)
