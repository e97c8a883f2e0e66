/*
 * Draws a centred text label whose colour animates toward a value chosen from the selected,
 * pressed and enabled flags. The kind value picks one of two layouts and palettes. Kind 0 uses a
 * box sized by LabelTokens and the surface, outline and background colours. Any other kind fills
 * the available width and uses the tertiary and secondary colours. The text's own semantics are
 * cleared, so screen readers get nothing from this node.
 */
package app.compose2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import app.tokens.LabelTokens

class LabelContent(private val text: String, private val colors: LabelColors, private val pressed: Boolean, private val selected: Boolean, private val enabled: Boolean, private val kind: Int) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    override operator fun invoke() {
        // Only 0 selects the fixed-size variant; every other value, negatives included, takes the
        // full-width branch.
        when (kind) {
            0 -> {
                Box(modifier = Modifier.size(LabelTokens.ContainerWidth, LabelTokens.ContainerHeight), contentAlignment = Alignment.Center) {
                    // Text colour follows the selected, pressed and enabled state
                    val color = animateColorAsState(targetValue = if (selected) {
                        // Selected is checked before pressed: selected, pressed and enabled gives
                        // surface, not outline.
                        if (enabled) { colors.surface } else { colors.onSurface }
                    } else {
                        if (pressed) {
                        // When disabled, pressed and unpressed both resolve to background, so
                        // pressing shows no change.
                        if (enabled) { colors.outline } else { colors.background }
                    } else {
                        if (enabled) { colors.onBackground } else { colors.background }
                    } }, animationSpec = MaterialTheme.motionScheme.defaultEffectsSpec())
                    // The empty clearAndSetSemantics block strips this text from the accessibility
                    // tree.
                    Text(text = text, modifier = Modifier.clearAndSetSemantics {}, color = color.value, textAlign = TextAlign.Center)
                }
            }
            else -> {
                // fillMaxWidth(1.0f) takes the whole incoming maximum width instead of the token
                // size.
                Box(modifier = Modifier.fillMaxWidth(1.0f), contentAlignment = Alignment.Center) {
                    // Text colour follows the selected, pressed and enabled state
                    val color = animateColorAsState(targetValue = if (selected) {
                        if (enabled) { colors.tertiary } else { colors.onTertiary }
                    } else {
                        if (pressed) {
                        // When disabled, pressed and unpressed both give secondaryContainer.
                        if (enabled) { colors.onSecondaryContainer } else { colors.secondaryContainer }
                    } else {
                        if (enabled) { colors.onSecondary } else { colors.secondaryContainer }
                    } }, animationSpec = MaterialTheme.motionScheme.defaultEffectsSpec())
                    Text(text = text, modifier = Modifier.clearAndSetSemantics {}, color = color.value, textAlign = TextAlign.Center)
                }
            }
        }
    }

}
