package app.compose3

import androidx.compose.ui.graphics.painter.Painter

/**
 * The dismiss button of a title bar (AppBarComponents.titleBar(title, actionButtonData)), as the scan screen's header
 * (ScanRewardsComposables.dismissableHeader) gives it: [icon] (shown in place of the bar's own dismiss icon when
 * [overrideDismissableIcon]), read out as [dismissableContentDescription]; a tap calls [onClicked].
 */
class AppBarActionData(
    val icon: Painter,
    val dismissableContentDescription: String,
    val onClicked: () -> Unit,
    val overrideDismissableIcon: Boolean,
)
