/*
 * Defines the sealed result state of an address search and, in its companion, the Compose UI that
 * renders it. LocationSearchScreen draws a text field bound to the view state's query and change
 * callback, then branches on addressResults. Content gives one clickable row per result through
 * AddressSearchResultItem, while Empty and Error fall back to MessageContent, with Error also
 * passing a header. SearchBar is a separate clickable surface driven by SearchBarState that only
 * shows text and reports taps. The composables only read their state objects and report edits and
 * taps through the callbacks those objects carry.
 */
package app.location.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import components.AppSpacer
import modifiers.padding
import scaffold.AppScaffold
import theme.AppShapes
import theme.AppTheme
import theme.Spacing
import java.util.Locale

/**
 * Because the class is sealed, the when in LocationSearchScreen needs no else branch, and any new
 * subclass must get its own branch there.
 */
sealed class AddressResultsState {

    companion object {
        @Composable
        fun AddressSearchResultItem(item: AddressSearchResultDisplayModel) = Row(
                modifier = Modifier.fillMaxWidth()
                        .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(color = AppTheme.colorScheme.textIconNeutralPrimary),
                                role = Role.Button,
                                onClick = item.onClick,
                        )
                        .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
                        .padding(horizontal = Spacing.Medium, vertical = Spacing.Medium)
                        .testTag("addressSearchResultItem"),
                verticalAlignment = Alignment.CenterVertically,
        ) {
            // The pin is decorative, so its description is null and screen readers announce only
            // the address text of the row.
            Icon(
                    painter = painterResource(R.drawable.ic_pin_fill),
                    contentDescription = null,
                    tint = AppTheme.colorScheme.textIconNeutralSecondaryBase,
            )
            AppSpacer(width = Spacing.Small)
            // Weight(1f) gives the text whatever width is left after the icon and spacer, so long
            // addresses wrap instead of pushing the row wider.
            Text(
                    text = item.displayText,
                    modifier = Modifier.weight(1f).testTag("addressText"),
                    color = AppTheme.colorScheme.textIconNeutralPrimary,
                    style = AppTheme.typography.body1
            )
        }

        @Composable
        fun LocationSearchScreen(viewState: LocationSearchScreenViewState) {
            // Remember keeps one FocusRequester across recompositions, so the focusRequester
            // modifier below stays tied to the same instance.
            val focusRequester = remember { FocusRequester() }
            AppScaffold {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The field is controlled. It shows a typed change only after the caller
                    // publishes a new viewState whose searchQuery holds it. TextFieldValue also
                    // carries the selection, so the cursor position survives that round trip.
                    TextField(
                            value = viewState.searchQuery,
                            onValueChange = viewState.onSearchQueryChange,
                            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                            placeholder = { Text(text = viewState.queryPlaceholder) },
                    )
                    // Results are composed eagerly in a plain Column, one item per list entry. A
                    // Content with an empty list therefore shows nothing below the field, unlike
                    // Empty, which shows the message graphic.
                    when (val addressResults = viewState.addressResults) {
                        is Content -> addressResults.data.forEach { AddressSearchResultItem(item = it) }
                        is Empty -> MessageContent(bodyText = addressResults.bodyText)
                        is Error -> MessageContent(
                                bodyText = addressResults.bodyText,
                                headerText = addressResults.headerText,
                        )
                    }
                }
            }
        }

        @Composable
        fun SearchBar(state: SearchBarState) {
            // The same shape feeds both clip and the Surface, so the bounded ripple and the border
            // follow one outline.
            val shape = AppShapes.searchField
            // Padding comes before clip and clickable, so the outer margin lies outside the
            // rippled, tappable area. The test tag, placed first, spans the margin as well.
            Surface(
                    modifier = Modifier.testTag("locationSearchField")
                            .fillMaxWidth()
                            .padding(all = Spacing.Medium)
                            .clip(shape)
                            .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = true, color = AppTheme.colorScheme.interactionNeutral),
                                    role = Role.Button,
                                    onClick = state.onClickSearchBar,
                            ),
                    shape = shape,
                    color = AppTheme.colorScheme.backgroundPrimary,
                    border = BorderStroke(width = 1.5.dp, color = state.searchBarOutlineColor),
            ) {
                Row(
                        modifier = Modifier.padding(all = Spacing.Medium),
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                            text = state.searchBarText,
                            modifier = Modifier.weight(1f),
                            color = state.searchBarTextColor,
                            style = AppTheme.typography.body1
                    )
                }
            }
        }

        @Composable
        fun MessageContent(
                bodyText: String,
                headerText: String? = null,
                modifier: Modifier = Modifier,
        ) {
            Column(
                    modifier = modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                        painterResource(id = R.drawable.img_location_search_graphic_rebrand),
                        contentDescription = null,
                )
                AppSpacer(height = Spacing.Medium)

                headerText?.let {
                    Text(
                            text = it.uppercase(Locale.ROOT),
                            color = AppTheme.colorScheme.textIconNeutralPrimary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.h6Bold
                    )
                    AppSpacer(height = Spacing.Small)
                }
                // The body is centered and inset by Spacing.Large on each side, so long messages
                // wrap within that narrower width.
                Text(
                        text = bodyText,
                        modifier = Modifier.padding(horizontal = Spacing.Large),
                        color = AppTheme.colorScheme.textIconNeutralSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body1
                )
            }
        }
    }
}
