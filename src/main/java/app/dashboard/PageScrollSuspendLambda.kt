/*
 * A suspending callback acts on one pager state object for one target page, and its receiver
 * argument is never read. Kind 0 hands both values to n2.y_2.g. Any other kind calls i() first and
 * then t().
 */
package app.dashboard

class PageScrollSuspendLambda(
    val pagerState: n2.y_2,
    val targetPage: Int,
    val kind: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> n2.y_2.g(pagerState, targetPage)
            else -> {
                val pagerState = this.pagerState
                pagerState.i()
                val pageOffsetFraction = 0.0
                if (!(-0.5 <= pageOffsetFraction) || !(pageOffsetFraction <= 0.5)) {
                    i2.a_2.a("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
                }
                // The page index goes through pagerState.k before reaching t, together with a
                // fixed 0.0f and true.
                pagerState.t(pagerState.k(targetPage), 0.0f, true)
            }
        }
    }
}
