/*
 * Renders a segmented control: a row of equal-width buttons, one per item, where the button at
 * index is shown selected and tapping any button reports its position through
 * onSelectedIndexChange. The group keeps no selection state of its own, so the caller must pass
 * the new index back in for the highlight to move. Each button's shape, border, colours and
 * overlap depend on its position and selection. These values go both to the Button and, as a
 * ToggleButtonStyle, to ToggleButtonContent. A ToggleSemantics built per item supplies the
 * accessibility action and state.
 */
package app.compose.action

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import kotlinx.collections.immutable.ImmutableList
import theme.LocalAppColors

@Composable
fun ToggleGroup(
    modifier: Modifier = Modifier,
    items: ImmutableList<ToggleButtonModel>,
    index: Int,
    onSelectedIndexChange: (Int) -> Unit,
) {
    val selectedLabel = stringResource(R.string.widget_selected)
    val unselectedLabel = stringResource(R.string.widget_unselected)
    Row(modifier = modifier) {
        items.forEachIndexed { i, it ->
            val itemPosition = when (i) {
                // The first branch wins, so a one-item list gives its only button the Start shape,
                // rounded on the start side only. With two items the second is End and no item is
                // Middle.
                0 -> ItemPosition.Start
                items.size - 1 -> ItemPosition.End
                else -> ItemPosition.Middle
            }
            val isSelected = (index == i)
            // Items after the first are shifted left by their index so neighbouring borders overlap.
            val itemModifier = when (itemPosition) {
                // A selected non-start button rises to zIndex 1, so its accent border is drawn
                // over the neighbour it overlaps, and the first button always sits at 1. For
                // example, item 2 moves 2dp left while item 1 moves 1dp, so they overlap by
                // exactly one 1dp border.
                ItemPosition.Start -> { Modifier.offset(x = 0.dp, y = 0.dp).zIndex(1f) }
                else -> { Modifier.offset(x = (i * -1).dp, y = 0.dp).zIndex(if (isSelected) 1f else 0f) }
            }
            // Only the outer corners of the group are rounded.
            val shape = when (itemPosition) {
                ItemPosition.Start -> RoundedCornerShape(topStart = ItemSpacing, bottomStart = ItemSpacing)
                ItemPosition.Middle -> RectangleShape
                ItemPosition.End -> RoundedCornerShape(topEnd = ItemSpacing, bottomEnd = ItemSpacing)
            }
            val border = if (isSelected) {
                BorderStroke(1.dp, LocalAppColors.current.accent)
            } else {
                BorderStroke(1.dp, LocalAppColors.current.borderNeutral)
            }
            val colors = if (isSelected) {
                ButtonDefaults.buttonColors(
                    containerColor = LocalAppColors.current.accent,
                    contentColor = LocalAppColors.current.background
                )
            } else {
                ButtonDefaults.buttonColors(
                    containerColor = LocalAppColors.current.background,
                    contentColor = LocalAppColors.current.accent
                )
            }
            val textColor = if (isSelected) LocalAppColors.current.textSelected else LocalAppColors.current.textUnselected
            val iconColor = if (isSelected) LocalAppColors.current.textSelected else LocalAppColors.current.iconUnselected
            val buttonStyle = ToggleButtonStyle(itemModifier, shape, border, colors, textColor, iconColor)
            val selectLabel = stringResource(R.string.widget_select)
            // Keyed on index, selection, labels and callback, so a new ToggleSemantics is built
            // only when one of them changes.
            val toggleSemantics = remember(selectLabel, onSelectedIndexChange, i, isSelected, selectedLabel, unselectedLabel) {
                ToggleSemantics(
                    contentDescription = selectLabel,
                    checked = isSelected,
                    selectedState = selectedLabel,
                    unselectedState = unselectedLabel,
                    onSelectedIndexChange = onSelectedIndexChange,
                    index = i
                )
            }
            // weight(1f) splits the row's width evenly, and zero content padding leaves all inner
            // spacing to ToggleButtonContent.
            Button(
                onClick = { onSelectedIndexChange(i) },
                modifier = itemModifier
                    .weight(1f)
                    .semantics(mergeDescendants = false, properties = toggleSemantics),
                shape = shape,
                colors = colors,
                border = border,
                contentPadding = PaddingValues(0.dp),
            ) {
                ToggleButtonContent(it, buttonStyle)
            }
        }
    }
}
/**
 * Used above as the corner radius of the group's two outer ends.
 */
val ItemSpacing = 16.dp
