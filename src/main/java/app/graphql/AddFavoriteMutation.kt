/*
 * Builds the AddFavorite GraphQL mutation. The three optional string arguments and a fixed
 * isDefault flag are held as fields. serializeVariables writes them as JSON variables, which are
 * sent with the operation text from document(). The reply's id, isDefault, name, storeName,
 * restaurantId and available fields are read back through the adapter returned by adapter().
 * equals and hashCode make two requests with the same arguments compare equal.
 */
package app.graphql

import app.graphql.adapter.AddFavoriteMutationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import app.json.JsonWriter
import app.graphql.runtime.obj
import com.apollographql.apollo.api.present

/**
 * Add a favorite to account for checkoutAccessToken
 */
class AddFavoriteMutation(
  checkoutAccessToken: Optional<String?>,
  basketId: Optional<String?>,
  description: Optional<String?>,
) : Mutation<Mutation.Data> {
  /**
   * Absent leaves the variable out of the request entirely, while Present(null) sends an explicit
   * JSON null; basketId and description behave the same way.
   */
  val checkoutAccessToken: Optional<String?> = checkoutAccessToken

  val basketId: Optional<String?> = basketId

  val description: Optional<String?> = description

  /**
   * Never set from outside, so every request sends isDefault as false; the document declares it
   * Boolean!, which is why serializeVariables writes it unconditionally.
   */
  val isDefault: Boolean = false

  override fun rootField(): com.apollographql.apollo.api.CompiledField = app.graphql.runtime.mutationRootField()

  override fun name(): String {
    return "AddFavorite"
  }

  override fun document(): String {
    return "mutation AddFavorite(\$checkoutAccessToken: String, \$basketId: String, \$description: String, \$isDefault: Boolean!) { addFavorite(checkoutAccessToken: \$checkoutAccessToken, basketId: \$basketId, description: \$description, isDefault: \$isDefault) { id isDefault name storeName restaurantId available } }"
  }

  override fun id(): String {
    // Fixed operation identifier that Apollo can send in place of the document text when persisted
    // queries are used.
    return "eb091ca5da9b04436901c23ff3773a48d103381f98f60a5d75fb5bfd8042e9f8"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Example: Present("t1") writes "checkoutAccessToken":"t1", Present(null) writes null, and
    // Absent writes nothing at all.
    if (checkoutAccessToken is Optional.Present) {
      writer.name("checkoutAccessToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, checkoutAccessToken)
    }
    if (basketId is Optional.Present) {
      writer.name("basketId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, basketId)
    }
    if (description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, description)
    }
    writer.name("isDefault")
    BooleanAdapter.toJson(writer, customScalarAdapters, isDefault)
  }

  override fun adapter(): Adapter<Mutation.Data> {
    return AddFavoriteMutationAdapter.obj()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddFavoriteMutation) return false

    if (checkoutAccessToken != other.checkoutAccessToken) return false
    if (basketId != other.basketId) return false
    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int {
    var result = checkoutAccessToken.hashCode()
    result = 31 * result + basketId.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + isDefault.hashCode()
    return result
  }

  override fun toString(): String {
    return "AddFavoriteMutation(checkoutAccessToken=$checkoutAccessToken, basketId=$basketId, description=$description, isDefault=$isDefault)"
  }

}
