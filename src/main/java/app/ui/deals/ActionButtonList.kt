package app.ui.deals

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.q_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import app.compose.ui.ActionButtonContent
import buttons.ComposeBorderedButton
import app.compose2.LayoutDefaults
import app.constraint.ConstraintState
import constraint.GeneratedLayoutId
import theme.ShapesLocal

/**
 * A [ActionTextButton] composable is an outlined, circular bordered button.
 *
 * @param text the string to display on the button
 * @param onClick the lambda invoked when the button is clicked
 * @param modifier optional [Modifier] for this composable
 */
@Composable
fun ActionTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // requiredHeight keeps the 54dp height even against tighter parent constraints.
    // RoundedCornerShape(50) means 50 percent, which gives fully rounded ends.
    ComposeBorderedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(1f)
            .requiredHeight(54.dp),
        shape = RoundedCornerShape(50),
        contentColors = LayoutDefaults.colors(ShapesLocal.current.surfacePrimary, ShapesLocal.current.contentPrimary),
        border = q_2.a(ShapesLocal.current.contentPrimary, 1.5f),
    ) {
        ActionButtonContent(text = text)
    }
}

fun bindListItems(
    state: ConstraintState,
    rowItems: List<Measurable>
) {
    rowItems.forEachIndexed { _, widget ->
        // Items without a layout id get a generated one
        var layoutId: Any? = widget.layoutId
        if (layoutId == null) {
            widget.s()
            // A fresh GeneratedLayoutId is made on each call, so such items get a new state key
            // every pass. For them, s() also runs twice.
            layoutId = GeneratedLayoutId()
        }
        val layoutState = state.getOrCreateLayoutFor(layoutId.toString())
        // A null layout state skips binding, but s() still runs.
        if (layoutState != null) {
            layoutState.view = widget
            // companionWidget is only set when a constraint widget already exists.
            layoutState.constraintWidget?.companionWidget = widget
        }
        widget.s()
    }
}
