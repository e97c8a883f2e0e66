package wc

import app.graphql.CreateCartMutation

/** The call of CreateCartMutation; its response data is a CreateCartData2. */
fun b_2(client: ApolloClient, operation: CreateCartMutation): TypedCall<app.graphql.CreateCartData2> = TypedCall(client, operation)
