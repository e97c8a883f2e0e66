/*
 * Draws a sheet-shaped card telling the user that some items in a dispatch order are unavailable,
 * with a pull-tab image, a centered title, a body message and a single button, and adds a helper
 * that finds a view by id below a view's children. The dialog holds no state. The caller decides
 * when it is shown and receives onDismiss only from the button.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.components.PaddedSpacer
import app.theme.DqShapes
import app.theme.LocalDqColors
import app.theme.LocalDqTypography
import theme.Space0Point5
import theme.Space1
import app.theme.Space2
import theme.Space3
import ui.DqTextButton
import com.selnonex.dairyqueen.production.R

/**
 * Content shown when a dispatch order contains items not available at the fulfillment location.
 */
@Composable
fun DispatchItemsUnavailableDialog(
    onDismiss: () -> Unit
) {
    // The clip comes before the background so the surface colour is cut to the sheet shape.
    // Swapping them would paint square corners outside the clipped area.
    Box(
        modifier = Modifier
            .clip(DqShapes.sheet)
            .background(LocalDqColors.current.surface, RectangleShape)
            .dqPadding(Space0Point5, Space2, Space2, Space2)
    ) {
        // IntrinsicSize.Min sizes the column to the smallest height its children report they need.
        Column(
            modifier = Modifier.height(IntrinsicSize.Min)
        ) {
            // A null contentDescription marks the pull tab as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(R.drawable.ic_pull_tab),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .dqPadding(Space0Point5)
            )

            PaddedSpacer(space = Space3)

            Text(
                text = stringResource(R.string.dispatch_details_error_items_unavailable_title),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = LocalDqTypography.current.h3
            )

            PaddedSpacer(space = Space1)

            // Unlike the title, this text does not fill the width, so its centre alignment applies
            // only within the text's own measured width.
            Text(
                text = stringResource(R.string.dispatch_details_error_items_unavailable_body),
                textAlign = TextAlign.Center,
                style = LocalDqTypography.current.p3
            )

            PaddedSpacer(space = Space3)

            DqTextButton(
                text = stringResource(R.string.dispatch_details_error_items_unavailable_button),
                onClick = onDismiss
            )
        }
    }
}

/**
 * Looks up [id] inside each direct child of [view] and returns the first match, or null.
 */
fun findViewInChildren(view: View?, id: Int): View? {
    // Searches the whole subtree of each direct child in index order and returns the first hit, so
    // the view itself is never matched even if its own id equals id. A null view, or one that is
    // not a ViewGroup, yields null.
    if (view is ViewGroup) {
        val childCount = view.childCount
        for (index in 0 until childCount) {
            val found = view.getChildAt(index).findViewById<View>(id)
            if (found != null) {
                return found
            }
        }
    }
    return null
}
