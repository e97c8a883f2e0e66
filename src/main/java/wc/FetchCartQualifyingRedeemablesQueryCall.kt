package wc

import app.graphql.FetchCartQualifyingRedeemablesQuery

/** The call of FetchCartQualifyingRedeemablesQuery; its response data is a ProductsData. */
fun b_2(client: ApolloClient, operation: FetchCartQualifyingRedeemablesQuery): TypedCall<app.graphql.ProductsData> = TypedCall(client, operation)
