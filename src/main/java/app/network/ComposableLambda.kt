package app.network

import app.compose.runtime.ScopeUpdate

/**
 * A composable lambda (block, key, tracked) under this package's name: the runtime's ComposableLambda around the
 * app's block (see p3.f_2). Writing [block] hands the new block to the runtime, which recomposes the places that
 * called the old one; [scope] and [scopes] are the app's own tracking slots (StateUtils.remember).
 */
open class ComposableLambda(block: Any?, key: Int, @JvmField val tracked: Boolean) : f_2(block, key, tracked), ComposableContent {
    var block: Any? = block
        set(value) {
            field = value
            update(value)
        }

    @JvmField
    var scope: ScopeUpdate? = null

    @JvmField
    var scopes: MutableList<ScopeUpdate>? = null
}
