package app.compose3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.DqTypographyDefaults
import theme.LocalDqColorScheme

/** Reusable Compose app bar components. */
object AppBarComponents {
    /**
     * Title style: weight 500, 20sp text on a 24sp line height.
     */
    val textStyle: TextStyle = TextStyle(
        fontFamily = DqTypographyDefaults.fontFamily,
        fontWeight = FontWeight(500),
        fontSize = 20.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.32.sp
    )

    /** App bar showing [title] with an optional [action] and extra content slots. */
    @Composable
    fun titleBar(
        title: String,
        modifier: Modifier = Modifier,
        action: AppBarAction? = null,
        backgroundColor: Color = LocalDqColorScheme.current.backgroundPrimary,
        elevation: Dp = 4.dp,
        navIcon: @Composable (() -> Unit)? = null,
        actions: @Composable (() -> Unit)? = null
    ) {
        // Brand colour is used whatever backgroundColor is; Text and Icon inside inherit it as
        // content colour.
        val contentColor = LocalDqColorScheme.current.textIconBrandPrimary
        // Insets padding comes first, so the shadow and surface colour start below the status bar,
        // not behind it.
        Surface(
            modifier = modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .shadow(elevation = elevation, ambientColor = w_2.d, spotColor = w_2.d),
            color = backgroundColor,
            contentColor = contentColor
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Slots are placed in order: navigation icon, title, single action, then extra
                // actions.
                navIcon?.invoke()
                // weight(1f) gives the title all spare width, which pushes the action slots to the
                // end.
                Text(text = title, modifier = Modifier.weight(1f), style = textStyle)
                if (action != null) {
                    appBarAction(action)
                }
                actions?.invoke()
            }
        }
    }

    /** Icon button for a single [AppBarAction]. */
    @Composable
    fun appBarAction(
        action: AppBarAction,
        modifier: Modifier = Modifier
    ) {
        // When enabled is false, the button ignores clicks and shows its disabled look.
        IconButton(
            onClick = action.onInvoke,
            modifier = modifier,
            enabled = action.enabled
        ) {
            Icon(action.icon, contentDescription = action.contentDescription)
        }
    }
}
