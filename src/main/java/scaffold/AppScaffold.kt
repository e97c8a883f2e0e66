package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen's frame: the top bar (none unless given) above the content, which is kept clear of the
 * bar and the system bars.
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Scaffold(modifier = modifier, topBar = topBar) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            content()
        }
    }
}
