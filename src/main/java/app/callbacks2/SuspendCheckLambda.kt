/*
 * Runs a pager scroll to a fixed page inside a coroutine. Variant 0 jumps to the index without
 * animation, and any other variant animates there under the guard below.
 */
package app.callbacks2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class SuspendCheckLambda(
    val owner: PagerState,
    val index: Int,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // scrollToPage suspends until the jump is done.
                owner.scrollToPage(index)
            }
            else -> {
                val repo = owner
                // Only animate when no scroll is running and the page differs.
                if (!repo.isScrollInProgress) {
                    val a = repo.currentPage
                    if (a != index) {
                        repo.animateScrollToPage(index)
                    }
                }
            }
        }
    }
}
