package app.graphql.adapter

import app.graphql.UpdateDispatchBasket

/** The __typename field of UpdateDispatchBasket under the name its adapter writes it by. */
val UpdateDispatchBasket.typename: String get() = __typename
