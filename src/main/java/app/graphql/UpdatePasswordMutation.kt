/*
 * Builds the UpdatePassword GraphQL mutation, which changes an account password and reads back
 * only the id. Three required strings are held as fields, written unconditionally by
 * serializeVariables and referenced by document(). UpdatePasswordAdapter parses the reply. equals
 * and hashCode cover all three fields.
 */
package app.graphql

import app.graphql.adapter.UpdatePasswordAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.StringAdapter
import app.json.JsonWriter
import app.graphql.runtime.obj

class UpdatePasswordMutation(
  oldPassword: String,
  newPassword: String,
  loyaltyAccessToken: String,
) : Mutation<Mutation.Data> {
  val oldPassword: String = oldPassword

  val newPassword: String = newPassword

  val loyaltyAccessToken: String = loyaltyAccessToken

  override fun rootField(): com.apollographql.apollo.api.CompiledField = app.graphql.runtime.mutationRootField()

  override fun name(): String {
    return "UpdatePassword"
  }

  override fun document(): String {
    // The operation maps its variables onto changePassword's arguments. newPassword fills both
    // password and confirmPassword, and oldPassword becomes currentPassword, so callers pass the
    // new password only once.
    return "mutation UpdatePassword(\$oldPassword: String!, \$newPassword: String!, \$loyaltyAccessToken: String!) { changePassword(password: \$newPassword, confirmPassword: \$newPassword, currentPassword: \$oldPassword, loyaltyAccessToken: \$loyaltyAccessToken) { id } }"
  }

  override fun id(): String {
    return "8921388e21a59feaa0871f773d787fa5d2f79bbd511b367f106df1c91b08eff8"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each variable is String! in the document, so all three are written in the same fixed order
    // with no Optional checks.
    writer.name("oldPassword")
    StringAdapter.toJson(writer, customScalarAdapters, oldPassword)
    writer.name("newPassword")
    StringAdapter.toJson(writer, customScalarAdapters, newPassword)
    writer.name("loyaltyAccessToken")
    StringAdapter.toJson(writer, customScalarAdapters, loyaltyAccessToken)
  }

  override fun adapter(): Adapter<Mutation.Data> {
    return UpdatePasswordAdapter.obj()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdatePasswordMutation) return false

    if (oldPassword != other.oldPassword) return false
    if (newPassword != other.newPassword) return false
    if (loyaltyAccessToken != other.loyaltyAccessToken) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds the three strings with a 31 multiplier, so mutations with equal arguments hash alike.
    var result = oldPassword.hashCode()
    result = 31 * result + newPassword.hashCode()
    result = 31 * result + loyaltyAccessToken.hashCode()
    return result
  }

  override fun toString(): String {
    return "UpdatePasswordMutation(oldPassword=$oldPassword, newPassword=$newPassword, loyaltyAccessToken=$loyaltyAccessToken)"
  }

}
