package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose3.AppBarAction
import app.compose3.AppBarComponents
import h3.ComposeBridge
import theme.LocalDqColorScheme
import w3.q_2

/**
 * The app bar with a navigation button (app.compose3's title bar), in the form decompiled callers call it: title,
 * modifier, navigation button, packed background colour, elevation in dp, the actions slot and a trailing slot,
 * then the composer, the changed flags and the default mask (bit i: argument i absent).
 */
object AppBars {
    @JvmStatic
    fun topAppBar(
        title: String?, modifier: Any?, navigation: NavigationAction?, backgroundColor: Long, elevation: Float,
        actions: Any?, trailing: Any?, composer: Any, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            AppBarComponents.titleBar(
                title = title ?: "",
                modifier = if (defaults and 2 != 0) Modifier else q_2.real(modifier),
                backgroundColor = if (defaults and 8 != 0) LocalDqColorScheme.current.backgroundPrimary else Color(backgroundColor.toULong()),
                elevation = if (defaults and 16 != 0) 4.dp else elevation.dp,
                navIcon = navigation?.let { nav ->
                    {
                        AppBarComponents.appBarAction(
                            AppBarAction(nav.icon, nav.contentDescription, { nav.onClick.invoke() }, nav.enabled),
                        )
                    }
                },
                actions = {
                    if (defaults and 32 == 0 && actions != null) slot(actions)
                    if (defaults and 64 == 0 && trailing != null) slot(trailing)
                },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    /** A composable slot of a decompiled caller, called with the current composer. */
    @Composable
    private fun slot(block: Any) {
        @Suppress("UNCHECKED_CAST")
        (ComposeBridge.content(block) as Function2<Any, Int, Unit>).invoke(currentComposer, 0)
    }
}
