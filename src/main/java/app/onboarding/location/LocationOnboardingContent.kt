/*
 * Lays out the enable-location screen from a BelbeNoState as one centered column inside the
 * scaffold's padding plus a 16dp side margin. Every text and click handler comes from the state,
 * so the screen holds no state of its own. The back bar and the "maybe later" link are left out
 * when their fields are null.
 */
package app.onboarding.location

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose3.AppBarComponents
import belbeno.BelbeNoState

/**
 * The enable-location body, top to bottom: the back bar when there is one, the graphic filling the
 * free height, title, subtitle, the enable button and the "maybe later" link when it has text.
 */
@Composable
fun ScreenContent(state: BelbeNoState, paddingValues: PaddingValues) {
    // The scaffold's padding is applied before the horizontal 16dp, so the side margin adds to the
    // insets instead of replacing them.
    Column(
        modifier = Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The bar gets an empty title, so only its action shows.
        state.toolbarAction?.let { action -> AppBarComponents.titleBar("", action = action) }
        // Receives this ColumnScope, through which the graphic can size itself within the column.
        LocationGraphic(state.graphicState, this)
        Text(
            text = state.title,
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        )
        Text(
            text = state.subtitle,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
        Button(
            onClick = state.onClickEnableButton,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        ) {
            Text(state.enableButtonText)
        }
        // A null text drops the link entirely, while the enable button above always shows.
        state.maybeLaterText?.let { text ->
            TextButton(
                onClick = state.onClickMaybeLater,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            ) {
                Text(text)
            }
        }
    }
}
