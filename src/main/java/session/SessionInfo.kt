package session

/**
 * @property sessionIndex: The current session index.
 * @property firebaseInstallationId: The current firebase installation id.
 * @property firebaseAuthenticationToken: The current firebase authentication token.
 */
internal data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: k_2,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String
)
