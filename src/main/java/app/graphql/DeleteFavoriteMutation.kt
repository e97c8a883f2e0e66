/*
 * Defines the DeleteFavorite GraphQL mutation, whose two inputs are optional nullable strings.
 * serializeVariables writes a variable only when it is ApolloPresent, so an absent value leaves
 * its name out of the JSON entirely. A present null still goes through the nullable string
 * adapter, so it reaches the server as an explicit variable. The reply is parsed through
 * DeleteFavoriteMutationAdapter.
 */
package app.graphql

import app.api.Adapters
import app.api.ApolloPresent
import app.api.CustomScalarAdapters
import app.api.GraphQLMutation
import app.dispatch11.ResponseAdapter
import app.graphql.adapter.DeleteFavoriteMutationAdapter
import app.json.JsonWriter
import app.ui.deals.Optional2
import app.json.writeName

data class DeleteFavoriteMutation(
  val checkoutAccessToken: Optional2<String?>,
  val favoriteId: Optional2<String?>,
) : GraphQLMutation {
  override fun name(): String = "DeleteFavorite"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ResponseAdapter<*> =
      Adapters.responseAdapter(DeleteFavoriteMutationAdapter, false)

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    if(checkoutAccessToken is ApolloPresent) {
      writer.writeName("checkoutAccessToken")
      Adapters.optional(Adapters.nullableStringAdapter).toJsonPresent(writer, customScalarAdapters, checkoutAccessToken)
    }
    if(favoriteId is ApolloPresent) {
      writer.writeName("favoriteId")
      Adapters.optional(Adapters.nullableStringAdapter).toJsonPresent(writer, customScalarAdapters, favoriteId)
    }
  }

  companion object {
    const val OPERATION_ID: String = "fe936f72c7ee76daf939d1bff0136f0223a410f5e64b6116dacaf53fc382881e"

    /**
     * deleteFavorite is selected as a scalar, so the document has no selection set and no fragment
     * for the adapter to read.
     */
    val OPERATION_DOCUMENT: String = "mutation DeleteFavorite(${'$'}checkoutAccessToken: String, ${'$'}favoriteId: String) { deleteFavorite(checkoutAccessToken: ${'$'}checkoutAccessToken, favoriteId: ${'$'}favoriteId) }"
  }
}
