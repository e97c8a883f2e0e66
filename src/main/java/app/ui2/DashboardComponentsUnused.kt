package app.ui2

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.location2.DashboardToolbarContent
import app.location2.DashboardToolbarState
import theme.LocalAppColorScheme

/*
 * Cut verbatim from DashboardComponents.kt (hcompose): the dashboard toolbar panel. Nothing calls drawPanel, and
 * DashboardToolbarState / DashboardToolbarContent exist nowhere in the tree. Stays out of the build
 * (pending-new.txt).
 */
/**
 * Wraps the dashboard toolbar content in a Surface that draws a 4dp shadow beneath it.
 */
@Composable
fun drawPanel(state: DashboardToolbarState) {
    Surface(
        modifier = Modifier.shadow(4.dp, ambientColor = Color.d, spotColor = Color.d),
        color = LocalAppColorScheme.current.surface,
    ) {
        DashboardToolbarContent(state)
    }
}
