/*
 * Draws the dashboard's promos, dismissable sheet and far-away banner inside a constraint layout
 * scope, creating fresh references on each composition. It sets dismissedState and, when the
 * scope's helpers hash changes during this pass, schedules onEffect to run after composition.
 */
package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.Spacing
import app.ui.spacingPadding

@Composable
internal fun DashboardScreenContent(
    dismissedState: MutableState<Unit>,
    scrollState: ConstraintLayoutScope,
    onEffect: () -> Unit,
    screenState: DashboardScreenState,
    sheetHeight: Float
) {
    dismissedState.value = Unit
    val previousHelpersHashCode = scrollState.helpersHashCode
    // Reset drops the references from the previous pass before new ones are created; the old hash
    // is read first so that a change can be detected.
    scrollState.reset()
    with(scrollState) {
        val gateway = createRef()
        val promos = createRef()
        val sheet = createRef()
        DashboardPromos(screenState.dashboardPromosState, Modifier.constrainAs(promos) {
            top.linkTo(parent.top)
        }, sheetHeight)
        DismissableSheet(
            screenState.dashboardUserComponentState,
            Modifier
                .constrainAs(sheet) {}
                .spacingPadding(Spacing.Medium)
        )
        FarAwayBannerView(
            bannerState = screenState.farAwayBannerState,
            modifier = Modifier.constrainAs(gateway) {}
        )
    }
    // Re-runs the layout callback when the set of helpers has changed.
    if (scrollState.helpersHashCode != previousHelpersHashCode) {
        SideEffect(onEffect)
    }
}
