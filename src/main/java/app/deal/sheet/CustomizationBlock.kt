/*
 * Draws one of two composable pieces for a DoneButtonState item, picked by componentIndex.
 * Component 0 sets up a full-width box node through the composer and places two texts in it at
 * different alignments: the done text in upper case and the price. Both texts use the
 * textIconNeutralInverse color. Any other index draws a card holding CardContent(item, 12) on the
 * containNeutralPrimaryBase color when item is set, and no card when it is null. Colors and
 * typography come from LocalDqColors and LocalDqTypography, read through composer.j and cast.
 */
package app.deal.sheet

import androidx.compose.foundation.layout.h2_2
import app.productoptions.DoneButtonState
import app.ui.cards.CardContent
import app.ui2.ModifierExt
import app.compose2.i9_2
import app.compose2.sa_2
import h3.s_2
import theme.DqColors
import theme.DqTypography
import theme.LocalDqColors
import theme.LocalDqTypography
import theme.Space0Point5

/** Content for [item], chosen by [componentIndex]: 0 draws the button's two text lines; any other value draws the card shown while [item] is set. */
class CustomizationBlock(val item: DoneButtonState?, val componentIndex: Int) :
  Function3<Any, s_2, Int, Unit> {
  override fun invoke(receiver: Any, composer: s_2, changed: Int) {
    when (this.componentIndex) {
      0 -> {
        // The body runs only when composer.O returns true. Its second argument is false just when
        // bits 0x11 of changed equal 16: changed = 0x10 gives false, while 0x11 or 0x01 gives
        // true.
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
          // Inlined box layout node filling the width; the two texts are aligned inside it.
          val modifier = w3.o_2.b
          val fillModifier = h2_2.d(modifier, 1.0f)
          val measurePolicy = androidx.compose.foundation.layout.n_2.d(w3.c_2.a, false)
          val keyHash = composer.T
          // For a 64-bit key, this XORs the upper 32 bits into the lower ones and keeps the low
          // Int. For example, 0x0000000100000002 becomes 3.
          val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
          val localMap = composer.l()
          val materializedModifier = w3.a_2.c(composer, fillModifier)
          val nodeFactory = t4.h_2.b
          composer.b0()
          if (composer.S) {
            composer.k(nodeFactory)
          } else {
            composer.l0()
          }
          h3.j_2.l(composer, measurePolicy, t4.h_2.f)
          h3.j_2.l(composer, localMap, t4.h_2.e)
          h3.j_2.g(composer, compositeKeyHash, t4.h_2.g)
          h3.j_2.j(composer, t4.h_2.h)
          h3.j_2.l(composer, materializedModifier, t4.h_2.d)
          // Component 0 needs a non-null item, because !! throws NullPointerException on null. The
          // other branch checks for null instead.
          val item = this.item!!
          // Kotlin's uppercase() ignores the device locale, so "done" always becomes "DONE".
          val title = item.doneText.uppercase()
          val typography = LocalDqTypography
          val titleStyle = (composer.j(typography) as DqTypography).h6Bold
          val colors = LocalDqColors
          val titleColor = (composer.j(colors) as DqColors).textIconNeutralInverse
          val titleAlignment = w3.c_2.e
          val boxScope = androidx.compose.foundation.layout.s_2.a
          sa_2.b(title, boxScope.a(modifier, titleAlignment), titleColor, 0L, null, null, null, 0L, p5.k_2(3), 0L,
              0, false, 0, 0, titleStyle, composer, 0, 0, 130040)
          val price = item.price
          val priceStyle = (composer.j(typography) as DqTypography).caption1Bold
          val priceColor = (composer.j(colors) as DqColors).textIconNeutralInverse
          // The price takes the w3.c_2.f alignment instead of the title's w3.c_2.e and adds
          // Space0Point5 through spacingPadding.
          sa_2.b(price, ModifierExt.spacingPadding(boxScope.a(modifier, w3.c_2.f), null, null, null, Space0Point5, 7),
              priceColor, 0L, null, null, null, 0L, p5.k_2(3), 0L, 0, false, 0, 0, priceStyle, composer, 0, 0,
              130040)
          composer.p(true)
        } else {
          composer.R()
        }
      }

      else -> {
        val item = this.item
        // With a null item no card is drawn. The two paths pass different keys to composer.X, and
        // both end in composer.p(false).
        if (item == null) {
          composer.X(-1455298292)
        } else {
          composer.X(-1455298291)
          i9_2.a(null, null, (composer.j(LocalDqColors) as DqColors).containNeutralPrimaryBase, 0L, 0.0f, 4, null,
              p3.k_2.c(-476891331, CardContent(item, 12), composer), composer, 12779520, 91)
        }
        composer.p(false)
      }
    }
  }
}
