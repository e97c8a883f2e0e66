package wc

import app.graphql.DeleteBillingAccountMutation

/** The call of DeleteBillingAccountMutation; its response data is a DeleteBillingAccountData. */
fun b_2(client: ApolloClient, operation: DeleteBillingAccountMutation): TypedCall<app.graphql.DeleteBillingAccountData> = TypedCall(client, operation)
