/*
 * Draws one of two parts of the rewards screen from a shared RewardsScreenState, chosen by the
 * kind fixed at construction: the padded information section title or the scan floating action
 * button. The first invoke argument is unused.
 */
package app.rewards

import app.ui2.ComposeBackHandler
import app.ui2.ModifierExt
import app.ui2.ScanButton
import theme.Space2
import h3.s_2
import w3.o_2
import kotlin.jvm.functions.Function3

// kind 0 is the information section list item; any other kind is the animated scan button.
class RewardsItemLambda(
    private val state: RewardsScreenState,
    private val kind: Int,
) : Function3<Any, s_2, Int, Unit> {
    override fun invoke(
        scope: Any,
        state: s_2,
        i: Int
    ) {
        if (kind == 0) {
            // The check gets the low bit of i and whether i's bits 0 and 4 differ from bit 4
            // alone: i = 16 gives false, while i = 0 or 17 gives true.
            if (state.O(i and 1, i and 0x11 != 16)) {
                ComposeBackHandler.TitleSection(
                    state = this.state.informationSectionState,
                    modifier = ModifierExt.padding(o_2.b, Space2),
                    composer = state,
                    i = 48
                )
            } else {
                state.R()
            }
        } else {
            ScanButton.RewardsScanFloatingActionButton(floatingActionButtonState = this.state.floatingActionButtonState, composer = state, i = 0)
        }
    }
}
