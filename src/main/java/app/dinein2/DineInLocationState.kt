/*
 * Draws the dine-in details section: a progress bar, an uppercased heading, an optional subheading
 * with indoor and patio buttons, then a body that depends on which location state is selected.
 * renderDineInDetails is the entry point and calls the other three functions. The sealed state's
 * subclass decides which button is styled primary and whether the body is a text field or an info
 * line.
 */
package app.dinein2

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import app.compose3.ComposeComponents
import app.compose3.value
import app.ui.deals.PrimaryButton
import app.ui.deals.SecondaryButton
import app.ui2.spacePadding
import com.selnonex.dairyqueen.production.R
import theme.LocalDqColorScheme
import theme.LocalDqTypography
import theme.Space1
import theme.Space2
import theme.Space4

import java.util.Locale

/**
 * Only DineInSubtextState and DineInInfoState extend this class, so each when over it needs no
 * else branch.
 */
sealed class DineInLocationState {
    companion object {
        @Composable
        fun renderButtons(buttons: DineInPatioButtonState, composeState: DineInLocationState) {
            // Both branches show the same two buttons with the same texts and callbacks; only the
            // styling is swapped. A subtext state makes indoor the primary button, and an info
            // state makes patio the primary one.
            when (composeState) {
                is DineInSubtextState -> {
                    Row(horizontalArrangement = Arrangement.spacedBy(Space2.value)) {
                        // Weight 1 with fill true on both buttons splits the row width evenly
                        // between them.
                        PrimaryButton(buttons.indoorButtonText, buttons.onClickIndoorButton, Modifier.weight(1.0f, true))
                        SecondaryButton(buttons.patioButtonText, buttons.onClickPatioButton, Modifier.weight(1.0f, true))
                    }
                }
                is DineInInfoState -> {
                    Row(horizontalArrangement = Arrangement.spacedBy(Space2.value)) {
                        SecondaryButton(buttons.indoorButtonText, buttons.onClickIndoorButton, Modifier.weight(1.0f, true))
                        PrimaryButton(buttons.patioButtonText, buttons.onClickPatioButton, Modifier.weight(1.0f, true))
                    }
                }
            }
        }

        @Composable
        fun renderDineInDetails(details: DineInDetailsState) {
            val dineInLocationState = details.locationSelected
            // The progress bar is drawn above the column whatever the state, so it appears even
            // when there are no buttons.
            ComposeComponents.LinearProgress()
            Column(modifier = Modifier.fillMaxWidth(1.0f).spacePadding(Space2)) {
                ComposeComponents.PaddedSpacer(Space4)
                // Locale.ROOT keeps the uppercasing the same on every device locale, for example
                // for the Turkish dotted i.
                val upperCase = details.heading.uppercase(Locale.ROOT)
                Text(upperCase, style = LocalDqTypography.current.title3)
                ComposeComponents.PaddedSpacer(Space1)
                val dineInPatioButtonState = details.buttonState
                // With no button state, both the subheading and the buttons are left out, and the
                // heading is followed directly by the location body.
                if (dineInPatioButtonState != null) {
                    Text(details.subheading, style = LocalDqTypography.current.body1)
                    ComposeComponents.PaddedSpacer(Space2)
                    renderButtons(dineInPatioButtonState, dineInLocationState)
                    ComposeComponents.PaddedSpacer(Space2)
                }
                when (dineInLocationState) {
                    is DineInSubtextState -> renderSubtext(dineInLocationState)
                    is DineInInfoState -> renderInfo(dineInLocationState)
                }
                ComposeComponents.PaddedSpacer(Space2)
            }
        }

        @Composable
        fun renderSubtext(subtext: DineInSubtextState) {
            // DineInSubtextState has no equals override, so any new instance starts a crossfade,
            // even when its text has not changed.
            Crossfade(targetState = subtext, label = "DineInDetailsState_body") { state ->
                Text(state.subtext)
            }
            // This spacer plus the one inside the column put Space2 twice between the text and the
            // field.
            ComposeComponents.PaddedSpacer(Space2)
            Column {
                ComposeComponents.PaddedSpacer(Space2)
                ComposeComponents.TextFieldFromState(subtext.action)
            }
        }

        @Composable
        fun renderInfo(info: DineInInfoState) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Space2.value),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative; the text next to it
                // carries the message.
                Icon(
                    painterResource(R.drawable.ic_info_rebrand),
                    contentDescription = null,
                    tint = LocalDqColorScheme.current.textIconBrandPrimary
                )
                Text(
                    info.infoText,
                    color = LocalDqColorScheme.current.textIconNeutralSecondaryBase,
                    style = LocalDqTypography.current.caption1
                )
            }
        }
    }
}
