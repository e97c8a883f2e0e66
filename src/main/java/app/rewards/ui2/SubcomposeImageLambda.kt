/*
 * Supplies the two slot bodies that `RewardsScanContent` passes to the async image: `partnerLogo`
 * for the loading slot and `offerImage` for the error slot. Both draw `state.placeholderIcon` with
 * `state.imageAlpha`. They differ only in the state type they cast to and in the size, 60 or 90.
 */
package app.rewards.ui2

import androidx.compose.foundation.layout.h2_2
import app.ui.deals.t8_2

/**
 * Image slot content for the async image: shows the state's icon, sized 60 or 90,
 * with the state's alpha.
 */
fun interface SubcomposeImageLambda : (ab.y_2, Any, h3.s_2, Int) -> Unit {
    /**
     * A slot handed a state of the other type fails the cast with `ClassCastException` before
     * anything is drawn.
     */
    companion object {
        /** 60 size, for an `ab.f_2` image state. */
        fun partnerLogo(
            state: RewardsScanContentState,
        ): SubcomposeImageLambda = SubcomposeImageLambda { scope, imageState, composer, changed ->
            imageState as ab.f_2
            // Drawing happens only when `composer.O` returns true for the low bit of `changed` and
            // whether bits `0x81` differ from 128; otherwise the slot is skipped.
            if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                // The placeholder icon is drawn, not the loaded result, and it has no content
                // description.
                androidx.compose.foundation.q_2.c(
                    t8_2.d(state.placeholderIcon, 0, composer),
                    null,
                    h2_2.m(w3.o_2.b, 60f),
                    w3.c_2.e,
                    null,
                    state.imageAlpha,
                    null,
                    composer,
                    f4.a_2.`$stable` or 0xdb0,
                    80,
                )
            } else {
                composer.R()
            }
        }

        /** 90 size, for an `ab.e_2` image state. */
        fun offerImage(
            state: RewardsScanContentState,
        ): SubcomposeImageLambda = SubcomposeImageLambda { scope, imageState, composer, changed ->
            imageState as ab.e_2
            // This uses the same draw-or-skip test as `partnerLogo`, so changes to the skip logic
            // belong in both.
            if (composer.O(changed and 1, (changed and 0x81) != 128)) {
                androidx.compose.foundation.q_2.c(
                    t8_2.d(state.placeholderIcon, 0, composer),
                    null,
                    h2_2.m(w3.o_2.b, 90f),
                    w3.c_2.e,
                    null,
                    state.imageAlpha,
                    null,
                    composer,
                    f4.a_2.`$stable` or 0xdb0,
                    80,
                )
            } else {
                // This skip branch keeps the slot's previous output unchanged.
                composer.R()
            }
        }
    }
}
