package wc

import app.graphql.UpdateDefaultBillingAccountMutation

/** The call of UpdateDefaultBillingAccountMutation; its response data is a AccountDetailsData. */
fun b_2(client: ApolloClient, operation: UpdateDefaultBillingAccountMutation): TypedCall<app.graphql.AccountDetailsData> = TypedCall(client, operation)
