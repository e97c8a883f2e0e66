package wc

import app.graphql.SetCartManualFireMutation

/** The call of SetCartManualFireMutation; its response data is a SetCartTimeWantedData. */
fun b_2(client: ApolloClient, operation: SetCartManualFireMutation): TypedCall<app.graphql.SetCartTimeWantedData> = TypedCall(client, operation)
