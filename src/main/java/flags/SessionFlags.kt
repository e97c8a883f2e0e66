package flags

/** The three switches of a session's parameters. */
data class SessionFlags(val first: Boolean, val second: Boolean, val third: Boolean)
