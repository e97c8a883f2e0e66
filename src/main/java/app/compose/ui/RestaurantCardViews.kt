/*
 * Lays out the restaurant search results screen. ScreenContainer stacks an optional top bar, a map
 * filling half the offered height, and a panel holding the search bar and either the results list
 * or a no-results message. Every composable reads from the one RestaurantSearchResultsContentState
 * passed down the tree, so the map, markers, location button and list all show the same state.
 * CameraUpdateLambda moves the map's camera whenever the state's camera object changes. User
 * actions flow back out through the callbacks carried in the results and button states.
 */
package app.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R
import lists.DealsList
import app.compose.ui.IconTextButton
import designsystem.components.PrimaryButton
import app.compose.components.VerticalSpacer
import app.ui2.LocationsListContent.LocationsList
import app.compose.locations.isHeadingVisible
import app.location.search.AddressResultsState.Companion.SearchBar as SearchBarContent
import app.compose.theme.LocalAppColors
import app.compose.theme.LocalAppTypography
import app.compose.theme.iconSpacerHeight
import app.compose.theme.itemSpacing
import app.compose.theme.subtitleSpacing
import app.compose.theme.textHorizontalPadding
import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import app.restaurant.MapIconType

/**
 * A sample display model built positionally, so its arguments must stay in the exact order of
 * RestaurantDisplayModel's constructor parameters.
 */
private val defaultRestaurant =
    RestaurantDisplayModel(
        null,
        null,
        null,
        DistanceUnits.Miles,
        "888",
        "123 Main St.",
        "Springfield, IL",
        "62701",
        DqAppCountry.US,
        "IL",
        "Treat Only",
        null,
        false,
        AvailabilityStatus.ITPOpen,
        true,
        RestaurantDisplayModel.OpenStatus.Open,
        RestaurantDisplayModel.OpenStatus.Open,
        RestaurantDisplayModel.OpenStatus.Open,
        false,
        1.35,
        103.87,
        MapIconType.OnlineAvailable,
    )

/**
 * The prompt shown under the results when a more-results section exists. The heading text is
 * uppercased at runtime, and the single button takes its label and action from the given
 * ButtonState.
 */
@Composable
internal fun EmptyLocationsView(state: ButtonState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = itemSpacing),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "View More Locations?".uppercase(),
            modifier = Modifier.padding(start = itemSpacing),
            style = LocalAppTypography.current.heading,
        )
        Text(
            text = "Try switching to pick-up to view more location options.",
            modifier = Modifier
                .padding(start = subtitleSpacing)
                .padding(horizontal = textHorizontalPadding),
            color = LocalAppColors.current.secondaryText,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        Row(
            modifier = Modifier.padding(start = itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrimaryButton(state.text, state.onClick)
        }
    }
}

/**
 * The message block for the no-results case. Every part except the subheading is optional and is
 * left out when its argument is null.
 */
@Composable
internal fun LocationRow(
    icon: Int?,
    headingState: NoResultsHeadingState?,
    subheading: String,
    buttonState: NoResultsButtonState?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.padding(start = itemSpacing),
                tint = LocalAppColors.current.icon,
            )
        } else {
            // Without an icon, a gap of iconSpacerHeight is kept above the text in the icon's
            // place.
            VerticalSpacer(iconSpacerHeight)
        }
        if (headingState != null)
            Text(
                text = headingState.heading.uppercase(),
                modifier = Modifier.padding(start = itemSpacing),
                color = headingState.headingColor,
                style = LocalAppTypography.current.heading
            )
        Text(
            text = subheading,
            modifier = Modifier
                .padding(start = subtitleSpacing)
                .padding(horizontal = textHorizontalPadding),
            color = LocalAppColors.current.secondaryText,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        if (buttonState != null) {
            // PrimaryButtonStyle is matched by equality as a single object, and LocateButtonStyle
            // by type. The locate variant draws a text label with the fixed locate icon instead of
            // a filled button.
            when (buttonState.style) {
                PrimaryButtonStyle -> PrimaryButton(
                    buttonState.text,
                    buttonState.onClick,
                    Modifier.padding(start = itemSpacing),
                )

                is LocateButtonStyle -> app.ui.deals.TextButtons.ClickableLabel(
                    buttonState.text,
                    R.drawable.ic_locate,
                    buttonState.onClick,
                )
            }
        }
    }
}

/**
 * The root of the screen; it fills the whole window with the background colour and stacks its
 * three sections from top to bottom.
 */
@Composable
internal fun ScreenContainer(
    state: RestaurantSearchResultsContentState,
) {
    var modifier: Modifier = Modifier
    // Only pad for the system bars when the host has not already handled the insets.
    if (!state.isWindowInsetsConsumed) {
        // The insets padding comes before fillMaxSize and background, so the background is drawn
        // only inside the padded area, not behind the system bars.
        modifier = modifier.windowInsetsPadding(WindowInsets.systemBars)
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background),
    ) {
        Column {
            if (!state.isToolbarHidden) SearchResultsTopBar(state)
            // The map comes before the panel, so it takes its half of the height first and the
            // panel fills what is left.
            MapContent(state = state)
            ContentPanel(state = state)
        }
    }
}

/**
 * Emits its heading, list and optional prompt directly into the caller's Column in ContentPanel,
 * so they stack below the search bar without a layout of their own.
 */
@Composable
internal fun RestaurantContent(
    heading: String,
    restaurantsList: DealsList,
    moreResultsSection: MoreResultsSection?,
    highlightedRestaurantAnalyticsInfo: RestaurantDisplayModel?,
    onHighlightRestaurant: (RestaurantDisplayModel) -> Unit,
    onSelectRestaurant: (RestaurantDisplayModel) -> Unit,
    onRestaurantAdvancedDetailsClick: (RestaurantDisplayModel) -> Unit,
) {
    // The heading animates in or out as isHeadingVisible changes for the current text, rather than
    // appearing abruptly.
    AnimatedVisibility(visible = isHeadingVisible(heading)) {
        Text(text = heading)
    }
    LocationsList(
        restaurantsList,
        highlightedRestaurantAnalyticsInfo,
        onHighlightRestaurant,
        onSelectRestaurant,
        onRestaurantAdvancedDetailsClick,
    )

    // The more-locations prompt appears only when the results carry a MoreResultsSection, and it
    // follows the whole list.
    if (moreResultsSection != null) {
        EmptyLocationsView(state = moreResultsSection.buttonState)
    }
}

@Composable
internal fun MapContent(state: RestaurantSearchResultsContentState) {
    // The map area takes half of the height that ScreenContainer's Column offers it.
    Box(
        modifier = Modifier
            .fillMaxHeight(0.5f)
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
    ) {
        // Each new camera target (new results or search location) moves the camera (the compiled
        // CameraUpdateLambda; the other generation's SearchSheetContent keys it the same way).
        LaunchedEffect(state.camera) { CameraUpdateLambda(state).invoke(this) }
        // This map and CameraUpdateLambda share state.camera.cameraPosition, so the animations
        // drive this map. A new camera key cancels an animation that is still running.
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = state.camera.cameraPosition,
            properties = MapProperties(
                isMyLocationEnabled = state.isMyLocationEnabled,
                mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                    LocalContext.current,
                    R.raw.map_style
                ),
            ),
            uiSettings = MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                myLocationButtonEnabled = false,
                zoomControlsEnabled = false,
            ),
        ) {
            // Markers are drawn inside the map's content lambda, so they move with the same
            // camera.
            RestaurantMarkers(state)
        }
        AnimatedVisibility(
            visible = state.isMyLocationEnabled,
            modifier = Modifier.align(Alignment.BottomEnd),
        ) {
            MyLocationButton(state)
        }
    }
}

@Composable
internal fun ContentPanel(
    state: RestaurantSearchResultsContentState
) {
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.surface)
            .fillMaxSize()
    ) {
        SearchBarContent(state.searchBarState)
        // The search bar always comes first. Below it, the type of the results state decides
        // between the list and the no-results message.
        when (val resultsState = state.resultsState) {
            is ResultsState -> {
                // The selection, highlight and details callbacks come from the results state
                // itself, so taps go back to whatever built that state.
                RestaurantContent(
                    heading = resultsState.heading.orEmpty(),
                    restaurantsList = resultsState.restaurantSearchResults,
                    moreResultsSection = resultsState.moreResultsSection,
                    highlightedRestaurantAnalyticsInfo = resultsState.highlightedRestaurant,
                    onHighlightRestaurant = resultsState.onHighlightRestaurant,
                    onSelectRestaurant = resultsState.onSelectLocation,
                    onRestaurantAdvancedDetailsClick = resultsState.onClickDetails
                )
            }

            is NoResultsState -> {
                LocationRow(
                    icon = resultsState.icon,
                    headingState = resultsState.headingState,
                    subheading = resultsState.subheading,
                    buttonState = resultsState.buttonState
                )
            }
        }
    }
}
