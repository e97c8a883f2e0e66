/*
 * Pairs a nullable id with a nullable type string, compared by value.
 */
package app.billing

data class BillingScheme(
    val id: String?,
    val type: String?
)
