package app.graphql

/** The data of the operation that SetCartCustomFieldAdapter reads. */
data class SetCartCustomFieldData(
    val setCartCustomField: SetCartCustomFieldData2?,
)
