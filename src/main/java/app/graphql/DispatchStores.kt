/*
 * Holds a nullable search result string and an untyped nullable list of stores.
 */
package app.graphql

data class DispatchStores(
  val searchResult: String?,
  val stores: List<Any?>?,
)
