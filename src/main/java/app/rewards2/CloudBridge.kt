/*
 * Holds process-wide Cloudbridge state. configure must run before credentials or transformedEvents
 * are read, because both are lateinit. The two sets hold HTTP status codes named for success and
 * retry.
 */
package app.rewards2

import org.json.JSONObject

/** Shared Cloudbridge credentials and event state. */
object CloudBridge {
  lateinit var credentials: CloudBridgeCredentials
  var eventCount: Int = 0

  lateinit var transformedEvents: MutableList<JSONObject>

  /**
   * Each call replaces the credentials and starts a new empty event list.
   */
  fun configure(datasetID: String, url: String, accessKey: String) {
    credentials =
        CloudBridgeCredentials(
            datasetID = datasetID,
            cloudBridgeURL = url,
            accessKey = accessKey,
        )
    transformedEvents = mutableListOf()
  }

  val successCodes = hashSetOf(200, 202)
  val retryCodes = hashSetOf(503, 504, 429)
}
