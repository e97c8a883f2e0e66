/*
 * Tests whether an input event counts as mouse or touchpad driven, and lays out the tip section as
 * two text lines over a row of two equally weighted tip containers.
 */
package app.ui2

import android.view.InputDevice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.checkout.delivery.DeliveryTipState
import theme.Space2
import theme.ItemGap
import theme.LineGap
import theme.LocalAppTypography
import theme.SectionGap

// True when every change is of pointer type 2, or the event comes from a mouse or a touchpad.
fun isPointerOnly(event: n4.o_2): Boolean {
    val changes = event.a
    // Only the first change whose i is not 2 decides the result, and with no such change, or no
    // changes at all, it returns true; e.g. i values [2, 1] from a mouse source give true.
    for (index in 0 until changes.size) {
        if (changes[index].i == 2) {
            continue
        }
        val inputEvent = event.a()
        if (inputEvent == null || !inputEvent.isFromSource(InputDevice.SOURCE_MOUSE)) {
            val sameEvent = event.a()
            if (sameEvent == null || !sameEvent.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
                return false
            }
        }
        break
    }
    return true
}

@Composable
fun renderTwoLines(state: DeliveryTipState, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            text = state.tipSectionHeader,
            style = LocalAppTypography.current.itemTitle,
        )

        Space2(LineGap.size)

        Text(
            text = state.tipSectionSubHeader,
            style = LocalAppTypography.current.itemSubtitle,
        )

        Space2(SectionGap.size)

        // IntrinsicSize.Min fixes the row height from its children, so the second container's
        // fillMaxHeight matches that height instead of growing without bound.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = spacedArrangement(ItemGap.size),
        ) {
            TipContainer(
                state.currentTipAmount,
                state.currentTipLabel,
                null,
                Modifier.weight(1f),
                true,
                false,
            )

            // Only this container gets a click handler, while the first passes null.
            TipContainer(
                state.editTipChipLabel,
                null,
                state.onEditTipClick,
                Modifier.weight(1f).fillMaxHeight(),
                false,
                false,
            )
        }
    }
}
