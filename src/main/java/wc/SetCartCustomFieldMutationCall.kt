package wc

import app.graphql.SetCartCustomFieldMutation

/** The call of SetCartCustomFieldMutation; its response data is a SetCartCustomFieldData. */
fun b_2(client: ApolloClient, operation: SetCartCustomFieldMutation): TypedCall<app.graphql.SetCartCustomFieldData> = TypedCall(client, operation)
