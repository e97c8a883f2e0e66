/*
 * Draws a selectable tip option and resolves the text direction at a given offset. TipContainer
 * animates its background and content colors when selected changes, draws a 2 dp brand border, and
 * passes the content color to both texts through LocalContentColor. wordBoundary checks whether
 * the offset shares its line with a neighbouring offset to choose between run and paragraph
 * direction.
 */
package app.ui2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.dp
import theme.LocalDqColorScheme
import theme.Space1Point5
import theme.Space2
import theme.SpacingPresets

@Composable
public fun TipContainer(label: String, selected: Boolean, modifier: Modifier = Modifier, onClick: Function0<Unit>? = null, subtitle: String? = null, enabled: Boolean = true) {
  val colors = LocalDqColorScheme.current;
  // The animated values move toward the new color over several frames instead of switching at
  // once.
  val containerColor = animateColorAsState(if (selected) colors.containBrandPrimaryBase else colors.containNeutralPrimaryLowest, label = "Tip Container Background");
  val textColor = animateColorAsState(if (selected) colors.textIconNeutralInverse else colors.textIconBrandPrimary, label = "Tip Container Content");
  val shape = SpacingPresets.inset8;
  val withBackground = modifier
    .background(containerColor.value, shape)
    .border(2.dp, colors.textIconBrandPrimary, shape)
    .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier);
  Box(withBackground.spacingPadding(Space2, Space1Point5), contentAlignment = Alignment.Center) {
    CompositionLocalProvider(LocalContentColor provides textColor.value) {
      Column {
        Text(label);
        if (subtitle != null) {
          Text(subtitle);
        }
      }
    }
  }
}

// Uses the bidi run direction unless the offset sits on a line with no neighbouring offsets.
public fun wordBoundary(layoutResult: TextLayoutResult, pos: Int): ResolvedTextDirection {
  val input = layoutResult.layoutInput;
  val paragraph = layoutResult.multiParagraph;
  // Empty text skips the line lookups and uses the paragraph direction.
  if (input.text.text.length != 0) {
    val line = paragraph.getLineForOffset(pos);
    // E.g. for one-character text at offset 0, neither neighbour exists, so the paragraph
    // direction is returned; offset 5 with offsets 4 or 6 on the same line uses the run direction.
    if (pos != 0 && line == paragraph.getLineForOffset(pos - 1) || pos != input.text.text.length && line == paragraph.getLineForOffset(pos + 1)) {
      return layoutResult.getBidiRunDirection(pos);
    }
  }
  return layoutResult.getParagraphDirection(pos);
}
