package theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Card corners (12 dp), the shape cards, their borders and shadows share. */
@JvmField
val CardShape: Shape = RoundedCornerShape(12.dp)

/** Bottom sheets: rounded top corners only. */
@JvmField
val SheetShape: Shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)

@JvmField
val BottomSheetShape: Shape = SheetShape

/** Screen headers drawn on the brand colour (the guest rewards header): rounded bottom corners only, as sheets are on top. */
@JvmField
val HeaderShape: Shape = RoundedCornerShape(bottomStart = 28.dp, bottomEnd = 28.dp)

/** The app's shapes by role. */
object AppShapes {
    @JvmField val card: Shape = CardShape
    @JvmField val rounded: Shape = RoundedCornerShape(8.dp)
    @JvmField val image: Shape = RoundedCornerShape(8.dp)
    @JvmField val imageShape: Shape = image
    @JvmField val sheet: Shape = SheetShape
    @JvmField val searchField: Shape = RoundedCornerShape(50)
    @JvmField val pill: Shape = RoundedCornerShape(50)
    @JvmField val buttonShape: Shape = RoundedCornerShape(50)
    @JvmField val badge: Shape = CircleShape
    @JvmField val banner: Shape = RoundedCornerShape(12.dp)
}

/** The shapes under the second theme name (insets as on SpacingPresets: large 28, medium 20, end 28). */
object DqShapes {
    @JvmField val card: Shape = CardShape
    @JvmField val cardHeader: Shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    @JvmField val RoundButton: Shape = RoundedCornerShape(50)
    @JvmField val sheet: Shape = SheetShape
    @JvmField val medium: Shape = RoundedCornerShape(20.dp)
    @JvmField val largeInset: Shape = RoundedCornerShape(28.dp)
    @JvmField val endInset: Shape = RoundedCornerShape(topEnd = 28.dp, bottomEnd = 28.dp)
    @JvmField val endInset28: Shape = endInset
    @JvmField val badge: Shape = CircleShape
    @JvmField val eyebrow: Shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
    @JvmField val rewardsBanner: Shape = RoundedCornerShape(12.dp)
    /** A plain box's corners (8 dp, as AppShapes.rounded): the about screen's FAQ box. */
    @JvmField val Default: Shape = RoundedCornerShape(8.dp)
}

/** The shapes under the name the about screen imports. */
typealias Shapes = DqShapes
