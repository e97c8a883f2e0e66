package app.graphql.adapter

import app.graphql.MenuItemModifiers

/** The __typename field of MenuItemModifiers under the name its adapter writes it by. */
val MenuItemModifiers.typename: String get() = __typename
