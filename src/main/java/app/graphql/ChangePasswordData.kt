/*
 * Holds the id returned for a password change, printed as ChangePassword(id=...).
 */
package app.graphql

data class ChangePasswordData(
    val id: String,
) {
    override fun toString(): String = "ChangePassword(id=$id)"
}
