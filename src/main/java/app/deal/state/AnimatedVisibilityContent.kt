/*
 * Two composables for a sign-up success sheet, both reading a SignUpSuccessSheetState holder: one
 * draws the heading with a spacer after it, the other draws a card only when the holder has a deal
 * section. They are extensions on AnimatedVisibilityScope, so they can only be called from an
 * animated-visibility content block.
 */
package app.deal.state

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.DqSpacer
import app.ui2.themedPadding
import theme.DefaultPadding
import theme.DqCardShape
import theme.LocalDqColors
import theme.LocalDqTypography
import theme.SectionSpacing

/**
 * Animated title: the centered, extra-bold title followed by a section spacer.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(holder: SignUpSuccessSheetState) {
    Column {
        // The copy keeps the theme's headline style and overrides only the weight, to 900.
        Text(
            text = holder.heading,
            modifier = Modifier.fillMaxWidth(),
            color = LocalDqColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalDqTypography.current.headline.copy(fontWeight = FontWeight(900))
        )
        // Separates the heading from whatever the caller places after this column.
        DqSpacer(SectionSpacing)
    }
}

/**
 * Animated deal card, shown only when the holder has a deal section.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityDealContent(holder: SignUpSuccessSheetState) {
    // Read into a local so that the null check below smart-casts it to non-null.
    val dealSection = holder.dealSection
    // When there is no deal section, nothing is emitted, not even an empty card.
    if (dealSection != null) {
        // A height of IntrinsicSize.Min fits the card to its content's minimum intrinsic height,
        // and zero elevation draws it flat.
        Card(
            modifier = Modifier.themedPadding(DefaultPadding).height(IntrinsicSize.Min),
            shape = DqCardShape,
            colors = CardDefaults.cardColors(containerColor = LocalDqColors.current.cardBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            DealSectionContent(dealSection)
        }
    }
}
