/*
 * Holds one preference's text fields, subscription type and status, all nullable.
 */
package app.menu4

data class UserPreference(
    val title: String?,
    val preferenceId: String?,
    val description: String?,
    val legalCopy: String?,
    val subscriptionType: String?,
    val status: Boolean?
)
