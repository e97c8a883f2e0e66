package app.graphql

/** The data of the operation that MenuQueryAdapter reads. */
data class MenuQueryData(
    val menu: app.graphql.Menu2?,
)
