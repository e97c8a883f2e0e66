package app.auth

/**
 * The manual-fire fallback state with no fallback pending: setting it again makes the combined
 * Radar stream emit and re-run the fallback check.
 */
object FallbackIdle {
    override fun toString(): String = "FallbackIdle"
}
