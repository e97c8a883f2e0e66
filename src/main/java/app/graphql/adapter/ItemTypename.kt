package app.graphql.adapter

import app.graphql.Item

/** The __typename field of Item under the name its adapter writes it by. */
val Item.typename: String get() = __typename
