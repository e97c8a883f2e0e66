package wc

import app.graphql.CreateDispatchBasketMutation

/** The call of CreateDispatchBasketMutation; its response data is a CreateDispatchBasketMutationData. */
fun b_2(client: ApolloClient, operation: CreateDispatchBasketMutation): TypedCall<app.graphql.CreateDispatchBasketMutationData> = TypedCall(client, operation)
