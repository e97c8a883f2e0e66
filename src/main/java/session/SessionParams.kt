package session

import flags.SessionFlags
import values.IntPair

/** A new session's parameters: expiry time (epoch millis), a range, switches and three limits. */
data class SessionParams(
    val expiresAtMillis: Long,
    val range: IntPair,
    val flags: SessionFlags,
    val first: Double,
    val second: Double,
    val limit: Int,
)
