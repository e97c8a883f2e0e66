package app.graphql

/** The PreferenceUpdateInput of the schema, under the package of the operations that send it. */
typealias PreferenceUpdateInput = app.cart.input.PreferenceUpdateInput
