package app.compose.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import theme.ColorsLocal
import theme.shapeInset28

/**
 * The brand-coloured card behind the scan screen's points (ScanRewardsComposables.pointsCard, whose texts are drawn in
 * the inverse text colour over it): [modifier] filling the width, clipped to the inset-28 shape and filled with the
 * brand container colour.
 */
@Composable
fun CardModifier(modifier: Modifier): Modifier =
    modifier.fillMaxWidth().clip(shapeInset28).background(ColorsLocal.current.containBrandPrimaryBase)
