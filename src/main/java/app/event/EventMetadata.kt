/*
 * Session id, Long timestamp and an untyped map of extra keys.
 */
package app.event

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<*, *>,
)
