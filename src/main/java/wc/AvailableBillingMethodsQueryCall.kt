package wc

import app.graphql.AvailableBillingMethodsQuery

/** The call of AvailableBillingMethodsQuery; its response data is a FetchCartData4. */
fun b_2(client: ApolloClient, operation: AvailableBillingMethodsQuery): TypedCall<app.graphql.FetchCartData4> = TypedCall(client, operation)
