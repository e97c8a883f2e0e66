/*
 * Renders the location filter bottom sheet. FilterScreen collects the view model's state and turns
 * it into plain state objects: toolbar, one row per filterable amenity, and a show-locations
 * button. FilterScaffold places the toolbar as the sheet title and FilterContent as the body. Taps
 * go back out only through the actions callbacks. Each new state emission recomposes and rebuilds
 * every derived object.
 */
package findlocation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import app.ui2.ModifierExt

import app.ui.deals.ActionButton
import components.showTextButton

import app.compose3.ComposeComponents

import scaffold.BottomSheetScaffold

import theme.IconSpacing
import theme.Space1
import theme.Space1Point5
import theme.Space2Point5
import theme.SpacingSize8
import theme.TitleSpacing
import theme.ColorsLocal
import theme.TypographyLocal

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import com.selnonex.dairyqueen.production.R

object FindLocationFilterScreen {
    @Composable
    fun FilterScreen(
        viewModel: ComposeLambdas,
        actions: FindLocationFilterActions,
    ) {
        // The state is destructured into three components. Collection follows the lifecycle, so no
        // updates are read while the screen is stopped.
        val (filteredCount, selectedAmenities, allAmenities) = viewModel.uiState
            .collectAsStateWithLifecycle().value
        // The size of the filtered collection is the count on the button. For example, three
        // matches give the plural form for 3.
        val locationsCount = filteredCount.size
        // The clear button shows only when at least one amenity is selected. Back press calls
        // actions.onBackPress.
        val emptyContentState =
            ToolbarState(
                stringResource(R.string.find_location_location_filters),
                BackButtonState(
                    icon = painterResource(R.drawable.ic_back),
                    contentDescription = stringResource(R.string.toolbar_close),
                    onClick = actions.onBackPress,
                ),
                ClearButtonState(
                    visible = selectedAmenities.isNotEmpty(),
                    onClick = actions.onClearAll,
                    text = stringResource(R.string.find_location_clear_all),
                ),
            )
        // Comparing with true keeps only amenities whose flag is exactly true.
        val filterContentState =
            allAmenities.filter { it.showInFilters == true }
                .map { amenity ->
                    val icon = amenity.iconImg
                    val title = amenity.title
                    FilterItemState(
                        icon = icon,
                        title = title,
                        checkboxIcon =
                            if (selectedAmenities.contains(amenity)) {
                                R.drawable.ic_checkbox_checked_rebrand
                            } else {
                                R.drawable.ic_checkbox_unchecked_rebrand
                            },
                        contentDescription =
                            if (selectedAmenities.contains(
                                    amenity,
                                )
                            ) {
                                stringResource(
                                    R.string.find_location_filters_checkbox_selected_description,
                                )
                            } else {
                                stringResource(
                                    R.string.find_location_filters_checkbox_unselected_description,
                                )
                            },
                        onClick = {
                            actions.onClickAmenity.invoke(amenity)
                        },
                    )
                }
                .toImmutableList()

        val showLocationsButtonState =
            ContactInfoUiState(
                title =
                    pluralStringResource(
                        R.plurals.find_location_show_s_locations,
                        locationsCount,
                        locationsCount,
                    ),
                onClick = actions.onShowLocations,
            )
        FilterScaffold(FilterScreenState(emptyContentState, filterContentState, showLocationsButtonState))
    }

    @Composable
    fun FilterScaffold(
        state: FilterScreenState,
    ) {
        // systemBarsPadding keeps the sheet clear of the status and navigation bars.
        BottomSheetScaffold(
            modifier = Modifier.systemBarsPadding(),
            sheetTitle = {
                FilterToolbar(state = state.toolbar)
            },
            sheetBody = {
                FilterContent(
                    items = state.items,
                    info = state.showLocationsButton,
                    padding = it,
                )
            },
        )
    }

    @Composable
    fun FilterContent(
        items: ImmutableList<FilterItemState>,
        info: ContactInfoUiState,
        padding: PaddingValues,
    ) {
        // A Box lets the show-locations button be drawn over the bottom of the scrolling column.
        Box(
            modifier =
                Modifier
                    .padding(padding)
                    .background(ColorsLocal.current.backNeutralPrimaryBase, RectangleShape)
                    .fillMaxSize(),
        ) {
            // Only the rows scroll; the button stays outside the column, pinned to the Box.
            Column(
                modifier =
                    ModifierExt.paddingSymmetric(Modifier.fillMaxSize(), horizontal = Space1Point5)
                        .verticalScroll(rememberScrollState()),
            ) {
                // items.last() is reached only inside the loop, so an empty list never calls it. A
                // divider goes between rows but not after the final one.
                items.forEach { item ->
                    FilterItemRow(item = item)
                    if (item !=
                        items.last()
                    ) {
                        ComposeComponents.LinearProgress()
                    }
                }
                // The spacer adds room after the final row, at the end of the scrolled content.
                ComposeComponents.PaddedSpacer(
                    verticalPadding = SpacingSize8,
                )
            }
            // The button is aligned to the Box's bottom center, so it stays in place while the
            // rows scroll.
            showTextButton(
                title = info.title,
                onClick = info.onClick,
                modifier =
                    ModifierExt.paddingSymmetric(
                        Modifier.align(Alignment.BottomCenter),
                        Space2Point5,
                        Space1Point5,
                    ),
            )
        }
    }

    @Composable
    fun FilterItemRow(item: FilterItemState) {
        // The whole row is the tap target, forwarding to the row's onClick.
        Row(
            modifier =
                ModifierExt.paddingAll(Modifier.fillMaxWidth(1f), Space1)
                    .clickable {
                        item.onClick()
                    },
        ) {
            val context = LocalContext.current
            // The icon string is the data of a Coil image request, loaded asynchronously.
            val iconUrl = ImageRequest.Builder(context).data(item.icon).build()
            // The error slot is empty, so a failed load shows nothing. The image has no
            // description because the checkbox carries the row's state.
            SubcomposeAsyncImage(
                model = iconUrl,
                contentDescription = null,
                modifier = ModifierExt.paddingAll(Modifier, IconSpacing).size(48.dp),
                error = {},
            )
            // The title takes 80 percent of the remaining width, leaving room for the checkbox.
            Text(
                modifier = ModifierExt.paddingAll(Modifier, TitleSpacing).fillMaxWidth(0.8f),
                text = item.title,
                style = TypographyLocal.current.body2,
            )
            Image(
                painter = painterResource(item.checkboxIcon),
                contentDescription = item.contentDescription,
                modifier = ModifierExt.paddingAll(Modifier, Space1),
            )
        }
    }

    @Composable
    fun ClearButtonContent(state: ClearButtonState) {
        // When the button is not visible, nothing is composed here.
        if (state.visible) {
            ActionButton(state.text, state.onClick)
        }
    }
}
