package app.graphql.adapter

import app.graphql.OrderHistory

/** The __typename field of OrderHistory under the name its adapter writes it by. */
val OrderHistory.typename: String get() = typeName
