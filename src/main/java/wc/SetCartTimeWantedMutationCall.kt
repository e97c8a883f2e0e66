package wc

import app.graphql.SetCartTimeWantedMutation

/** The call of SetCartTimeWantedMutation; its response data is a SetCartTimeWantedData. */
fun b_2(client: ApolloClient, operation: SetCartTimeWantedMutation): TypedCall<app.graphql.SetCartTimeWantedData> = TypedCall(client, operation)
