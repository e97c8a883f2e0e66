package app.graphql.adapter

import app.graphql.Store2

/** The __typename field of Store2 under the name its adapter writes it by. */
val Store2.typename: String get() = __typename
