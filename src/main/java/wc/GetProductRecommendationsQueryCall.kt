package wc

import app.graphql.GetProductRecommendationsQuery

/** The call of GetProductRecommendationsQuery; its response data is a ProductUpsell. */
fun b_2(client: ApolloClient, operation: GetProductRecommendationsQuery): TypedCall<app.graphql.ProductUpsell> = TypedCall(client, operation)
