/*
 * Draws a horizontally scrolling row of tip choices from an EditTipOptionsState, followed by a
 * save button that animates in while the state reports it is submitting. The composable only reads
 * the state and forwards taps to the state's callbacks, so all selection and error logic lives in
 * the state object. Each tip container is passed enabled = false while hasError is true. A View
 * extension at the end finds a view's parent, falling back to a tag.
 */
package app.ui2

import android.view.View
import android.view.ViewParent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selnonex.dairyqueen.production.R

@Composable
fun SettingsList(
    state: EditTipOptionsState,
    modifier: Modifier = Modifier
) {
    val isCustomTipError = state.hasError

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {

        val scrollState2 = rememberScrollState()

        // IntrinsicSize.Min fixes the row height to its tallest child, which lets the last
        // container use fillMaxHeight to match the tips beside it; horizontalScroll keeps tips
        // that overflow the width reachable.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(SpacingPresets.StartEndInset16),
            modifier = Modifier
                .horizontalScroll(scrollState2)
                .height(IntrinsicSize.Min),
        ) {
            // This spacer and the one at the end give the scrolled content an inset at both edges,
            // added to the spacedBy gap between items.
            DqSpacer(width = SpacingPresets.StartEndInset16)

            state.tipOptions.forEach { tipOption ->
                val isSelected = tipOption.isSelected
                val tipPercentage = tipOption.percent
                val tipAmount = tipOption.amount

                TipContainer(
                    title = tipAmount,
                    value = tipPercentage,
                    onTipSelected = { state.onTipSelected(tipOption) },
                    selected = isSelected,
                    enabled = isCustomTipError.not()
                )
            }

            // One more container after the listed options: it shows errorText, takes its selected
            // look from isSubmitting and calls setFixedTipValue when tapped.
            TipContainer(
                title = state.errorText,

                onTipSelected = state.setFixedTipValue,
                selected = state.isSubmitting,
                enabled = isCustomTipError.not(),
                modifier = Modifier.fillMaxHeight()
            )
            DqSpacer(width = SpacingPresets.StartEndInset16)

        }
        DqSpacer(height = SpacingPresets.inset28)
        AnimatedVisibility(visible = state.isSubmitting) {
            Button(
                onClick = state.onSaveTipClicked
            ) {
                Text("Save Tip")

            }
        }
    }
}

/**
 * Returns the attached parent when there is one, otherwise the value tagged under
 * R.id.view_tree_disjoint_parent; the safe cast yields null if that tag is missing or is not a
 * ViewParent.
 */
fun View.getParentOrDisjointParent(): ViewParent? {
    val viewParent = this.parent
    if (viewParent != null) {
        return viewParent
    }
    // fall back to a parent stored in the view's tag
    return getTag(R.id.view_tree_disjoint_parent) as? ViewParent
}
