/*
 * Collects Compose runtime helpers: a bit shift keyed by slot, the current thread id, and
 * remember, which keeps one ComposableLambda per call site in the composer's remembered slot and
 * swaps its block. isSameOrNull decides whether a new scope update can be treated as unchanged.
 */
package app.network

import app.compose.runtime.Composer
import app.compose.runtime.ComposerSentinels
import app.compose.runtime.ScopeUpdate

object StateUtils {
    val EMPTY_STACK = emptyArray<StackTraceElement>()
    val EMPTY_STATE = ContactInfoUiState(0, longArrayOf(), arrayOf())

    /**
     * The shift amount is slot % 10 * 3 + 1. For example, slot 12 gives 2 * 3 + 1 = 7, so the
     * value is shifted left by 7.
     */
    fun shiftBits(value: Int, slot: Int): Int = value shl (slot % 10 * 3 + 1)

    fun currentThreadId(): Long = Thread.currentThread().getId()

    @JvmStatic
    fun remember(
        depth: Int,
        scratch: Function<*>,
        scope: Composer
    ): ComposableLambda {
        // The EMPTY sentinel marks a first composition. A new tracked lambda is then created and
        // stored; otherwise the stored value is cast back.
        val cache = scope.rememberedValue()
        val result =
            if (cache === ComposerSentinels.EMPTY) {
                ComposableLambda(scratch, depth, true).also { composer ->
                    scope.updateRememberedValue(composer)
                }
            } else {
                cache
            } as ComposableLambda
        // When the block is first assigned from null, nothing is invalidated. Replacing a real
        // block in a tracked lambda invalidates its single scope and every scope in its list, then
        // clears both.
        if (result.block != scratch) {
            val first = result.block == null
            result.block = scratch
            if (!first) {
                if (result.tracked) {
                    result.scope?.let {
                        it.invalidate()
                        result.scope = null
                    }
                    result.scopes?.let {
                        for (index in it.indices) {
                            it[index].invalidate()
                        }
                        it.clear()
                    }
                }
            }
        }
        return result
    }

    /** rememberComposableLambda(key, tracked = true, block) under the name decompiled Java callers use. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any?, composer: Any): ComposableLambda =
        p3.k_2.c(key, block, composer) as ComposableLambda

    /** The same, as the composable content of a slot. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any?, composer: Any): ComposableLambda =
        p3.k_2.c(key, block, composer) as ComposableLambda

    /**
     * The check is true for a null or invalid new update, an equal one, or one with the same
     * anchor. If the old update is null and the earlier tests fail, the !! throws.
     */
    fun isSameOrNull(newTracked: ScopeUpdate?, oldTracked: ScopeUpdate?): Boolean =
        newTracked == null ||
                newTracked is ScopeUpdate &&
                !newTracked.isValid() ||
                newTracked == oldTracked ||
                newTracked.anchor == oldTracked!!.anchor
}
