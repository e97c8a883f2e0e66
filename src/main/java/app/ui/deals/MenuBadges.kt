/*
 * ActionCard shows a ClearCustomizationsSheetState as a confirm-or-dismiss alert dialog.
 * MenuProductBadge draws a brand-colored text badge.
 */
package app.ui.deals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import theme.AppShapes
import theme.ShapesLocal
import theme.SpacingExtraSmall
import theme.SpacingMedium
import theme.SpacingSmall
import theme.TypographyLocal
import app.productdetail.ClearCustomizationsSheetState
import app.dialog.AlertDialog
import app.ui2.axisPadding
import app.ui2.spacingPadding

@Composable
fun ActionCard(state: ClearCustomizationsSheetState, modifier: Modifier = Modifier) {
    // The sheet's continue and cancel callbacks map to confirm and dismiss, and isLoading is
    // always passed as false.
    AlertDialog(
        title = state.title,
        text = state.message,
        confirmText = state.continueButtonText,
        dismissText = state.cancelButtonText,
        onConfirm = state.onContinueButtonClick,
        onDismiss = state.onCancelButtonClick,
        isLoading = false,
        modifier = modifier.axisPadding(horizontal = SpacingMedium)
    )
}

@Composable
fun MenuProductBadge(text: String) {
    // The test tag lets UI tests find the badge. Clipping before the background keeps the fill
    // inside the badge shape.
    Box(
        modifier = Modifier
            .testTag("menuProductBadge")
            .clip(AppShapes.badge)
            .background(ShapesLocal.current.brand)
    ) {
        Text(
            text = text,
            modifier = Modifier.spacingPadding(SpacingSmall, SpacingExtraSmall),
            color = ShapesLocal.current.onBrand,
            style = TypographyLocal.current.badgeLabel
        )
    }
}
