package app.compose.runtime

/** A recompose scope as the app's composable lambdas track it: still valid, its slot anchor, and invalidate(). */
interface ScopeUpdate {
    fun isValid(): Boolean

    val anchor: Any?

    fun invalidate()
}
