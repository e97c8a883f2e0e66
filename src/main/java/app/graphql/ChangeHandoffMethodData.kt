package app.graphql

/** The data of the operation that ChangeHandoffMethodAdapter reads. */
data class ChangeHandoffMethodData(
    val changeCartHandoffMethod: ChangeCartHandoffMethod?,
)
