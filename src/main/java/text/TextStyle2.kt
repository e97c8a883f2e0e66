package text

import androidx.compose.ui.text.TextStyle
import d5.u0_2
import h3.ComposeBridge
import h3.ComposeValues

/** TextStyle under the app's second name: every d5.u0_2 (the boxed library TextStyle) is one. */
interface TextStyle2 {
    companion object {
        /**
         * TextStyle.copy as the shrunk code calls it: the style, the color and the other properties the callers pass
         * as absent, then the default mask (bit 0 color; every caller sets only the color, the other bits set).
         */
        @JvmStatic
        fun copy(
            style: Any, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
            letterSpacing: Long, baselineShift: Long, textGeometricTransform: Any?, localeList: Any?, mask: Int,
        ): u0_2 {
            val base = ComposeBridge.unwrap(style) as TextStyle
            return u0_2(if (mask and 1 != 0) base else base.copy(color = ComposeValues.color(color)))
        }

        /** The same copy under its other name. */
        @JvmStatic
        fun copyWith(
            style: Any, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
            letterSpacing: Long, baselineShift: Long, textGeometricTransform: Any?, localeList: Any?, mask: Int,
        ): u0_2 = copy(style, color, fontSize, fontWeight, fontStyle, fontSynthesis, letterSpacing, baselineShift,
            textGeometricTransform, localeList, mask)
    }
}
