package app.scaffold

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selnonex.dairyqueen.production.R
import scaffold.AppScaffold

/** A full screen's frame, the top bar above the content: the app's scaffold (scaffold.AppScaffold). */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    AppScaffold(modifier = modifier, topBar = topBar, content = content)
}

/** A top bar with only the close button, which calls [onClose]. */
@Composable
fun CloseTopBar(onClose: () -> Unit) {
    IconButton(onClick = onClose) {
        Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.toolbar_close))
    }
}
