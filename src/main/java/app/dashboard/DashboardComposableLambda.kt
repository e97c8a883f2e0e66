/*
 * Builds one composable content lambda whose drawing is fixed by the variant chosen at
 * construction. Callers read content and invoke it with a scope and an argument, both typed Any,
 * and each variant casts only what it needs, so the caller must pass matching types. Shimmer and
 * ErrorState both show the text through renderLabel, Promo draws a loaded image with the text as
 * its description, and DismissCaption lays out a title, the scrolling text and a dismiss button in
 * a column.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.DqSpacer
import app.layout.weightModifier
import app.theme.LocalDqTypography
import app.theme.Spacing
import app.widgets.DqTextButton
import app.widgets.loadString
import coil.compose.AsyncImagePainter
import com.selnonex.dairyqueen.production.R

internal class DashboardComposableLambda(private val variant : ComposableVariant, private val text: String) {

    /**
     * Only DismissCaption reads scope, which must be a ColumnScope; arg must be a successful image
     * state for Promo and a no-argument callback for DismissCaption, or the cast throws a
     * ClassCastException.
     */
    val content: @Composable (Any, Any) -> Unit = { scope, arg ->
        when (variant) {
            ComposableVariant.Shimmer -> {
                renderLabel(text)
            }
            ComposableVariant.Promo -> {
                val state = arg as AsyncImagePainter.State.Success
                Image(
                    painter = state.painter,
                    contentDescription = text,
                    modifier = Modifier.size(134.dp, 50.dp),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit
                )
            }
            ComposableVariant.ErrorState -> {
                renderLabel(text)
            }
            ComposableVariant.DismissCaption -> {
                @Suppress("UNCHECKED_CAST")
                val dismiss = arg as () -> Unit
                val container = scope as ColumnScope
                Text(
                    text = loadString(R.string.dashboard_item_unavailable_for_delivery),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = LocalDqTypography.current.title
                )
                DqSpacer(Spacing.Small)
                // The text scrolls vertically inside whatever height the container's modifier
                // gives it, with the title above and the button below.
                Text(
                    text = text,
                    modifier = container.weightModifier(Modifier).verticalScroll(rememberScrollState()),
                    textAlign = TextAlign.Center,
                    style = LocalDqTypography.current.body
                )
                DqSpacer(Spacing.Large)
                DqTextButton(loadString(R.string.widget_dismiss), dismiss)
            }
        }
    }

    internal sealed interface ComposableVariant {
        object DismissCaption : ComposableVariant
        object ErrorState : ComposableVariant
        object Shimmer : ComposableVariant
        object Promo : ComposableVariant
    }
}
