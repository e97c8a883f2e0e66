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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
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

import h3.ComposeBridge
import theme.DqTypographyDefaults
import w3.q_2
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

    /** The title style under the name decompiled callers read. */
    @JvmField
    val TITLE_STYLE: TextStyle = textStyle

    /** [titleBar] with a dismiss button at its end (the scan screen's header): [actionButtonData]'s icon and text. */
    @Composable
    fun titleBar(title: String, actionButtonData: AppBarActionData) = titleBar(
        title = title,
        action = AppBarAction(actionButtonData.icon, actionButtonData.dismissableContentDescription, actionButtonData.onClicked, true),
    )

    /**
     * [titleBar] in the form decompiled callers call it: its arguments, then the composer, the changed flags and the
     * default mask, whose bit i marks argument i as absent (the colour is a packed Color, the elevation in dp).
     */
    @JvmStatic
    fun titleBar(
        title: String?, modifier: Any?, action: AppBarAction?, backgroundColor: Long, elevation: Float,
        navIcon: Any?, actions: Any?, composer: Any, changed: Int, defaults: Int,
    ) = run(composer) {
        titleBar(
            title = title ?: "",
            modifier = if (defaults and 2 != 0) Modifier else q_2.real(modifier),
            action = action,
            backgroundColor = if (defaults and 8 != 0) LocalDqColorScheme.current.backgroundPrimary else Color(backgroundColor.toULong()),
            elevation = if (defaults and 16 != 0) 4.dp else elevation.dp,
            navIcon = if (defaults and 32 != 0 || navIcon == null) null else ({ slot(navIcon) }),
            actions = if (defaults and 64 != 0 || actions == null) null else ({ slot(actions) }),
        )
    }

    /** The same bar under its other names. */
    @JvmStatic
    fun topAppBar(
        title: String?, modifier: Any?, action: AppBarAction?, backgroundColor: Long, elevation: Float,
        navIcon: Any?, actions: Any?, composer: Any, changed: Int, defaults: Int,
    ) = titleBar(title, modifier, action, backgroundColor, elevation, navIcon, actions, composer, changed, defaults)

    @JvmStatic
    fun AppBar(
        title: String?, modifier: Any?, action: AppBarAction?, backgroundColor: Long, elevation: Float,
        navIcon: Any?, actions: Any?, composer: Any, changed: Int, defaults: Int,
    ) = titleBar(title, modifier, action, backgroundColor, elevation, navIcon, actions, composer, changed, defaults)

    /** [appBarAction] in the form decompiled callers call it (bit 1 of the mask: no modifier). */
    @JvmStatic
    fun appBarAction(action: AppBarAction, modifier: Any?, composer: Any, changed: Int, defaults: Int) =
        run(composer) { appBarAction(action, if (defaults and 2 != 0) Modifier else q_2.real(modifier)) }

    @JvmStatic
    fun ActionButton(action: AppBarAction, modifier: Any?, composer: Any, changed: Int, defaults: Int) =
        appBarAction(action, modifier, composer, changed, defaults)

    private fun run(composer: Any, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }

    /** A composable slot of a decompiled caller, called with the current composer. */
    @Composable
    private fun slot(block: Any) {
        @Suppress("UNCHECKED_CAST")
        (ComposeBridge.content(block) as Function2<Any, Int, Unit>).invoke(currentComposer, 0)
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
