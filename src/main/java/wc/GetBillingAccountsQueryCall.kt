package wc

import app.graphql.GetBillingAccountsQuery

/** The call of GetBillingAccountsQuery; its response data is a AccountsData. */
fun b_2(client: ApolloClient, operation: GetBillingAccountsQuery): TypedCall<app.graphql.AccountsData> = TypedCall(client, operation)
