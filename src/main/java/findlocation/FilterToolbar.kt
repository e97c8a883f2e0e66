package findlocation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.compose3.AppBarAction
import app.compose3.AppBarComponents
import theme.Space0Point5

/**
 * The filter screen's title bar: the title, the back button as its action and, trailing, the clear-all button
 * (FindLocationFilterScreen.ClearButtonContent), as the compiled FindLocationFilterContentLambda draws it.
 */
@Composable
fun FilterToolbar(state: ToolbarState) {
    AppBarComponents.titleBar(
        title = state.title,
        modifier = Modifier.shadow(Space0Point5.dp.dp),
        action = AppBarAction(
            state.backButton.icon,
            state.backButton.contentDescription,
            state.backButton.onClick,
            true,
        ),
        actions = { FindLocationFilterScreen.ClearButtonContent(state.clearButton) },
    )
}
