package uikit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.DimensionValue
import w3.q_2

/** Padding and spacing by spacing tokens in the form the MFA screen's layout code calls them. */
object SpacingModifiers {
    /**
     * [modifier] padded by [horizontal] at its sides and [vertical] above and below; bit 0 of [defaults] marks
     * [horizontal] absent, bit 1 [vertical] (no padding on that axis).
     */
    @JvmStatic
    fun applyPadding(modifier: Any?, horizontal: DimensionValue?, vertical: DimensionValue?, defaults: Int): Modifier =
        q_2.real(modifier).padding(
            horizontal = if (defaults and 1 != 0 || horizontal == null) 0.dp else horizontal.dp.dp,
            vertical = if (defaults and 2 != 0 || vertical == null) 0.dp else vertical.dp.dp,
        )

    /** [modifier] padded by [all] on every side. */
    @JvmStatic
    fun applyInsets(modifier: Any?, all: DimensionValue): Modifier = q_2.real(modifier).padding(all.dp.dp)

    /** Children spaced by [gap]. */
    @JvmStatic
    fun spacedArrangement(gap: DimensionValue): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(gap.dp.dp)
}
