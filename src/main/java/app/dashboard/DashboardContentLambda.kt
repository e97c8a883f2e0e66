/*
 * Draws one of two composable bodies, chosen by variant. Variant 0 draws the dashboard body with
 * an optional delete-favorite dialog. Any other variant draws a row of navigation items plus a
 * trailing group. target is cast to that variant's state type, so a mismatched pairing throws
 * ClassCastException.
 */
package app.dashboard

import app.forgotpassword.DeleteFavoriteOrderDialog
import app.navigation4.NavGroupState
import app.ui2.navGroupContent
import app.ui2.navItemContent

// Variant 0 renders the dashboard body, any other variant renders the bottom navigation row.
class DashboardContentLambda(
    val target: Any,
    val weight: Float,
    val variant: Int,
) : Function3<Any, h3.s_2, Int, Unit> {
    override fun invoke(
        scope: Any,
        composer: h3.s_2,
        flags: Int
    ) {
        when (variant) {
            0 -> {
                val state = target as DashboardScreenState
                // The second argument is false only when bits 0 and 4 of flags equal exactly 16.
                // When composer.O returns false, the body is skipped and composer.R is called
                // instead.
                if (composer.O((flags and 1), (flags and 17) != 16)) {
                    val deleteDialogState = state.deleteDialogState
                    // Each branch passes its own integer key to composer.X, and both reach the
                    // same composer.p(false).
                    if (deleteDialogState == null) {
                        composer.X(1404719721)
                    } else {
                        composer.X(1404719722)
                        DeleteFavoriteOrderDialog(deleteDialogState, composer, 0)
                    }
                    composer.p(false)
                    DashboardBody(state, weight, composer, 0)
                } else {
                    composer.R()
                }
            }
            else -> {
                val group = target as NavGroupState
                val rowScope = scope as androidx.compose.foundation.layout.e2_2
                var changed = flags
                // When bits 1 and 2 are both clear, the result of composer.f(rowScope) is folded
                // in as 4 or 2. For example, flags 0 with f true gives 4; (4 and 19) is 0, not 18,
                // so the row is composed.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(rowScope)) 4 else 2)
                }
                if (composer.O((changed and 1), (changed and 19) != 18)) {
                    composer.X(-929679395)
                    // Each item gets rowScope.a with the shared weight, while the trailing group
                    // uses a fixed 0.2f.
                    for (item in group.items) {
                        navItemContent(item, rowScope.a(weight, true), composer, 0)
                    }
                    composer.p(false)
                    navGroupContent(
                        group.trailingItem,
                        androidx.compose.foundation.layout.h2_2.c(rowScope.a(0.2f, true), 1.0f),
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
            }
        }
    }
}
