/*
 * Compose building blocks for dialogs drawn as sheets or plain columns, each ending in one or two
 * buttons. SheetContainer supplies the shared surface: a shadowed, clipped, padded box holding a
 * scrollable column with an optional pull tab, a fixed gap, the caller's content and then a
 * footer. ContentDialog and DismissDialog both delegate to it, passing their dismissible flag as
 * showPullTab and a PrimaryButton as footer. AlertDialog and ButtonDialog lay out their own
 * columns without that surface. The JvmName annotation makes Java callers see these functions on a
 * class named DialogContent.
 */
@file:JvmName("DialogContent")

package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.selnonex.dairyqueen.production.R
import app.components.PrimaryButton
import app.components.SecondaryButton
import app.layout.VSpace
import app.modifier.sheetShadow
import app.ui2.padding
import theme.LocalDqColors
import theme.LocalDqTypography
import theme.SheetShape
import theme.SpacingPresets

/**
 * The default modifier adds vertical XLarge padding and navigation bar padding, so passing a
 * custom modifier drops both unless the caller re-adds them.
 */
@Composable
fun AlertDialog(
    title: String? = null,
    message: String? = null,
    content: @Composable () -> Unit = {},
    primaryButtonText: String?,
    secondaryButtonText: String?,
    primaryButtonPressed: () -> Unit,
    secondaryButtonPressed: () -> Unit,
    showPullTab: Boolean = true,
    modifier: Modifier = Modifier
        .padding(vertical = SpacingPresets.XLarge)
        .navigationBarsPadding()
) {
    // The pull tab is drawn outside the column, directly in the caller's layout
    if (showPullTab) {
        // A null contentDescription marks the tab as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_pull_tab),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SpacingPresets.XSmall)
        )
    }

    Column(
        modifier = modifier
    ) {
        title?.let {
            // Heading semantics let screen readers jump to the title as a heading.
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpacingPresets.XXLarge)
                    .semantics { heading() },
                textAlign = TextAlign.Center,
                style = LocalDqTypography.current.heading
            )
            // The spacer sits inside let, so the gap disappears together with a null title.
            VSpace(SpacingPresets.Small)
        }

        message?.let {
            // The Polite live region makes screen readers announce changes to the message without
            // interrupting current speech.
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SpacingPresets.Medium)
                    .semantics { liveRegion = LiveRegionMode.Polite },
                textAlign = TextAlign.Center,
                style = LocalDqTypography.current.body
            )
            VSpace(SpacingPresets.XLarge)
        }

        content()
        VSpace(SpacingPresets.XSmall)
        // Both buttons are always drawn. A null text falls back to a literal, so
        // secondaryButtonText = null still shows a "Cancel" button wired to
        // secondaryButtonPressed.
        PrimaryButton(
            primaryButtonText ?: "OK",
            primaryButtonPressed,
            modifier = Modifier.padding(horizontal = SpacingPresets.Medium)
        )
        VSpace(SpacingPresets.Large)
        SecondaryButton(
            secondaryButtonText ?: "Cancel",
            secondaryButtonPressed,
            modifier = Modifier.padding(horizontal = SpacingPresets.Medium)
        )
    }
}

@Composable
fun SheetContainer(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable () -> Unit,
    showPullTab: Boolean
) {
    // Modifier order matters here. The shadow comes before the clip so SheetShape does not cut it
    // off. The background after the clip fills only the shaped area. The padding after the
    // background keeps the surface colour under the padded edges.
    Box(
        modifier = modifier
            .sheetShadow()
            .clip(SheetShape)
            .background(LocalDqColors.current.surface)
            .padding(
                top = SpacingPresets.XXSmall,
                start = SpacingPresets.Large,
                end = SpacingPresets.Large,
                bottom = SpacingPresets.Large
            )
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .verticalScroll(rememberScrollState())
        ) {
            // Unlike AlertDialog, this tab is inside the scrolling column, so it scrolls away with
            // long content.
            if (showPullTab) {
                Image(
                    painter = painterResource(id = R.drawable.ic_pull_tab),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SpacingPresets.XXSmall)
                )
            }

            // This gap is always present, even when no pull tab is drawn above it.
            VSpace(SpacingPresets.XLarge)
            content()
            // The footer shares the scroll column, so with long content the button is reached only
            // by scrolling.
            footer()
        }
    }
}

/**
 * Here dismissible is only forwarded as showPullTab; nothing in this function reacts to a
 * dismissal gesture.
 */
@Composable
fun ContentDialog(
    dismissButtonText: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    dismissible: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    SheetContainer(
        modifier = modifier,
        content = content,
        footer = { PrimaryButton(dismissButtonText, onDismiss) },
        showPullTab = dismissible
    )
}

/**
 * A plain padded column with no shadow, shape or pull tab. The secondary button needs non-null
 * text and is always shown, while the primary button is optional.
 */
@Composable
fun ButtonDialog(
    title: String?,
    message: String?,
    primaryButtonText: String?,
    secondaryButtonText: String,
    primaryButtonPressed: () -> Unit,
    secondaryButtonPressed: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(all = SpacingPresets.Large)
            .navigationBarsPadding()
    ) {
        title?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Center,
                style = LocalDqTypography.current.heading
            )
            VSpace(SpacingPresets.XSmall)
        }

        message?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = LocalDqTypography.current.body
            )
        }

        // A null primaryButtonText also removes its XLarge spacer, so the message is followed only
        // by the Large gap and the secondary button.
        primaryButtonText?.let {
            VSpace(SpacingPresets.XLarge)
            PrimaryButton(it, primaryButtonPressed)
        }

        VSpace(SpacingPresets.Large)
        SecondaryButton(secondaryButtonText, secondaryButtonPressed)
    }
}

/**
 * With empty content, the sheet shows only the optional pull tab, the XLarge gap and the button.
 * Unlike ContentDialog, dismissible has no default.
 */
@Composable
fun DismissDialog(
    dismissButtonText: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    dismissible: Boolean
) {
    SheetContainer(
        modifier = modifier.navigationBarsPadding(),
        content = {},
        footer = { PrimaryButton(dismissButtonText, onDismiss) },
        showPullTab = dismissible
    )
}
