/*
 * Immutable value holding a dataset ID, endpoint URL and access key.
 */
package app.rewards2

data class CloudBridgeCredentials(
  val datasetID: String,
  val cloudBridgeURL: String,
  val accessKey: String,
)
