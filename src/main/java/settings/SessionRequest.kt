package settings

/** A request for a new session. */
interface SessionRequest
