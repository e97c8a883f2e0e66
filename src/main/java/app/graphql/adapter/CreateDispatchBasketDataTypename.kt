package app.graphql.adapter

import app.graphql.CreateDispatchBasketData

/** The __typename field of CreateDispatchBasketData under the name its adapter writes it by. */
val CreateDispatchBasketData.typename: String get() = __typename
