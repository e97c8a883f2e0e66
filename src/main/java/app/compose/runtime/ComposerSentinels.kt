package app.compose.runtime

/** The runtime composer's marker for a slot that holds nothing yet (Composer.Empty). */
object ComposerSentinels {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
