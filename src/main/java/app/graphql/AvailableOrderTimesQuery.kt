/*
 * Defines the GraphQL query that asks for the order times available for one restaurant and handoff
 * method, and turns its three required inputs into JSON variables. The operation name, id and text
 * come from fixed values, and adapter() hands the parsing of the reply to
 * AvailableOrderTimesAdapter, which receives the day and times fields the document selects.
 * serializeVariables writes all three names with no presence check, since the document declares
 * every variable non-null.
 */
package app.graphql

import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.GraphQLQuery
import app.cart.input.HandoffMethod2
import app.dispatch11.ResponseAdapter
import app.graphql.adapter.AvailableOrderTimesAdapter
import app.json.JsonWriter
import app.json.writeName
import app.json.writeString

data class AvailableOrderTimesQuery(
  val handoffMethod: HandoffMethod2,
  val utcOffset: Double,
  val restaurantId: String,
) : GraphQLQuery {
  override fun name(): String = "AvailableOrderTimes"

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): ResponseAdapter<*> =
      Adapters.responseAdapter(AvailableOrderTimesAdapter, false)

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.writeName("handoffMethod")
    // Sent as the enum's raw string, which has to match a HandoffMethodEnum value in the
    // document's schema.
    writer.writeString(handoffMethod.rawValue)
    writer.writeName("utcOffset")
    Adapters.doubleAdapter.toJson(writer, customScalarAdapters, utcOffset)
    writer.writeName("restaurantId")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, restaurantId)
  }

  companion object {
    const val OPERATION_ID: String = "07b6f190e7093d4bb073d5b84586cac677581994b240e21d66e7d327f3427cff"

    val OPERATION_DOCUMENT: String = "query AvailableOrderTimes(${'$'}handoffMethod: HandoffMethodEnum!, ${'$'}utcOffset: Float!, ${'$'}restaurantId: String!) { availableOrderTimes(handoffMethod: ${'$'}handoffMethod, utcOffset: ${'$'}utcOffset, restaurantId: ${'$'}restaurantId) { day times } }"
  }
}
