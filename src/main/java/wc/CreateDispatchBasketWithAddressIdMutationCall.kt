package wc

import app.graphql.CreateDispatchBasketWithAddressIdMutation

/** The call of CreateDispatchBasketWithAddressIdMutation; its response data is a CreateDispatchBasketData2. */
fun b_2(client: ApolloClient, operation: CreateDispatchBasketWithAddressIdMutation): TypedCall<app.graphql.CreateDispatchBasketData2> = TypedCall(client, operation)
