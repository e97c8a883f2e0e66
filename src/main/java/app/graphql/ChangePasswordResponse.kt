/*
 * Wraps the optional changePassword result as operation data, printed under the label Data.
 */
package app.graphql

import app.graphql.api.OperationData

data class ChangePasswordResponse(
    val changePassword: ChangePasswordData?,
) : OperationData {
    override fun toString(): String = "Data(changePassword=$changePassword)"
}
