/*
 * Holds one field: required id and flag, optional label and value.
 */
package app.menu4

data class CustomField2(
    val id: String,
    val label: String?,
    val value: String?,
    val required: Boolean
)
