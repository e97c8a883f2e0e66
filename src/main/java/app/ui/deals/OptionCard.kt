package app.ui.deals

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import theme.CardShape
import androidx.compose.ui.unit.dp

/**
 * A full-width card of a choice list: tapping anywhere on it calls [onClick]. The caller's
 * [modifier] comes first, so its border and background take the card's shape.
 */
@Composable
fun OptionCard(modifier: Modifier, onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(CardShape)
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        content()
    }
}
