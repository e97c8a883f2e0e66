package cart

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.cart2.inComposition

/**
 * State of one cart screen element, such as a progress banner, a bottom sheet or a modal.
 */
sealed class CartRowState {
    companion object {
        /** The cart's toolbar (CartScreenLambda variant 0), in compiled form: its action and the heading. */
        @JvmStatic
        fun Toolbar(toolbar: CartToolbarState, modifier: Modifier?, composer: Any, changed: Int) = inComposition(composer) {
            Row(modifier = (modifier ?: Modifier).fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                val action = toolbar.action
                IconButton(onClick = action.onInvoke, enabled = action.enabled) {
                    Icon(action.icon.real() as Painter, contentDescription = action.contentDescription)
                }
                val heading = toolbar.scrollState
                if (heading is NotScrolled) {
                    Text(heading.heading, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
    }
}
