package app.session4

/**
 * Details of a session.
 *
 * @property sessionId the identifier of the session.
 */
data class SessionDetails(val sessionId: String)
