package app.graphql

/** The schema's Country enum (a countryOverride variable). */
typealias Country = app.cart.input.ChoiceStatus

/** The schema's ProductToBasketRequestInput, under the name the cart mutations use. */
typealias BillingRequestInput = app.cart.input.ProductToBasketRequestInput

/**
 * Writes a present variable through an adapter of Optional.Present<Any?> (the input adapters are
 * typed Any): the value's own type parameter does not matter to the writer.
 */
@Suppress("UNCHECKED_CAST")
fun <T> com.apollographql.apollo.api.Adapter<com.apollographql.apollo.api.Optional.Present<T>>.toJson(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    value: com.apollographql.apollo.api.Optional.Present<*>,
) = toJson(writer, customScalarAdapters, value as com.apollographql.apollo.api.Optional.Present<T>)
