/*
 * Pairs a name with a boolean; equality, hashing and copying use both fields.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
