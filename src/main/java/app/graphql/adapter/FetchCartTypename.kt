package app.graphql.adapter

import app.graphql.FetchCart

/** The __typename field of FetchCart under the name its adapter writes it by. */
val FetchCart.typename: String get() = __typename
