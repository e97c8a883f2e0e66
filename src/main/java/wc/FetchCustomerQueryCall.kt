package wc

import app.graphql.FetchCustomerQuery

/** The call of FetchCustomerQuery; its response data is a CustomerQueryData. */
fun b_2(client: ApolloClient, operation: FetchCustomerQuery): TypedCall<app.graphql.CustomerQueryData> = TypedCall(client, operation)
