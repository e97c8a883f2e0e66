/*
 * Declares each spacing token as a singleton that stores its dp number in DimensionValue. tokenDp
 * turns any of them into a Dp through its DimensionValue branch, and value gives the same Dp
 * directly. Many names repeat one size so each screen keeps its own name, and changing one object
 * leaves the others where they are.
 */
package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Spacing tokens on the 8 dp grid of the SpaceN scale (Space1 = 8): each is a DimensionValue object, the form the
 * spacing helpers take (Java reads NAME.INSTANCE).
 */

object Space5 : SpacingToken(40f)
/**
 * Follows the SpaceN rule: 6 × 8 = 48 dp, as Space5 is 5 × 8 = 40.
 */
object Space6 : SpacingToken(48f)
/**
 * 2 dp, a quarter step below the 8 dp grid.
 */
object SpaceXXSmall : SpacingToken(2f)
object SpaceTiny : SpacingToken(2f)
object SpaceXSmall : SpacingToken(4f)
object SpaceSmall : SpacingToken(8f)
object SpaceMedium : SpacingToken(16f)
object SpaceLarge : SpacingToken(24f)
object SpaceXLarge : SpacingToken(32f)
object SpaceExtraLarge : SpacingToken(32f)
object SpaceXXLarge : SpacingToken(48f)
object SpaceLine : SpacingToken(4f)
object SpaceSection : SpacingToken(24f)
object Spacing0Point5 : SpacingToken(4f)
object SpacingXSmall : SpacingToken(4f)
object SpacingExtraSmall : SpacingToken(4f)
object SpacingSmall : SpacingToken(8f)
object SpacingMedium : SpacingToken(16f)
object SpacingLarge : SpacingToken(24f)
object SpacingXLarge : SpacingToken(32f)
object SpacingXXLarge : SpacingToken(48f)
object SpacingIconGap : SpacingToken(8f)
object SpacingInset5 : SpacingToken(40f)
object SpacingInset8 : SpacingToken(64f)
/**
 * Unlike SpacingInset5 (5 × 8 = 40) and SpacingInset8 (8 × 8 = 64), this holds 16 dp itself, not
 * 16 × 8.
 */
object SpacingInset16 : SpacingToken(16f)
object SpacingInsetStart : SpacingToken(16f)
object SpacingScreenEdge : SpacingToken(16f)
object SpacingSectionTop : SpacingToken(24f)
object SpacingTextInset : SpacingToken(8f)
object SmallSpacing : SpacingToken(8f)
object MediumSpacing : SpacingToken(16f)
object TitleSpacing : SpacingToken(8f)
object DescriptionSpacing : SpacingToken(4f)
object ContentSpacing : SpacingToken(16f)
object SectionSpacing : SpacingToken(24f)
object ItemSpacing : SpacingToken(8f)
object IconSpacing : SpacingToken(8f)
object IconTextSpacing : SpacingToken(8f)
object ButtonTextSpacing : SpacingToken(8f)
object FooterSpacing : SpacingToken(24f)
object DefaultSpacing : SpacingToken(16f)
object StartSpacing : SpacingToken(16f)
object CardTopSpacing : SpacingToken(16f)
object ItemGap : SpacingToken(8f)
object LineGap : SpacingToken(4f)
object SectionGap : SpacingToken(24f)
object RowStartSpace : SpacingToken(16f)
object CardPadding : SpacingToken(16f)
object CardBottomPadding : SpacingToken(16f)
object ContentPadding : SpacingToken(16f)
object DefaultPadding : SpacingToken(16f)
object HorizontalPadding : SpacingToken(16f)
object ScreenPadding : SpacingToken(16f)
object TextTopInset : SpacingToken(4f)
/**
 * A width rather than a gap; 328 = 41 × 8, so it still sits on the 8 dp grid.
 */
object ContentWidth : SpacingToken(328f)

/** A spacing token: its DimensionValue dp, and the same as a Dp. */
open class SpacingToken(dp: Float) : DimensionValue(dp) {
    // Reads the dp held by DimensionValue, because the constructor's dp is not a property and the
    // getter cannot see it.
    val value: Dp
        get() = dp.dp
}

/**
 * Zero, so tokenDp gives 0.dp, the same padding tokenPadding applies for null.
 */
object SpacingNone : SpacingToken(0f)

/** Divider thicknesses. */
object DividerSize {
    /**
     * A plain Dp, not a token; tokenDp still accepts it through its Dp branch.
     */
    val Small: Dp = 1.dp
}
