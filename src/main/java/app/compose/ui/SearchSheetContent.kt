/*
 * Lays out the restaurant search screen inside one constrained box: a loading spinner, a
 * bottom-sheet scaffold with the map behind a sheet of results, and a snackbar host. The map
 * camera is animated from the state each time its camera position object changes. The sheet starts
 * partially expanded and cannot be hidden. CurrentLocationButton is a separate round button, faded
 * in and out by a flag, that starts a search from the current location.
 */
package app.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.compose.bottomsheet.DqBottomSheetScaffold
import app.compose.modifier.dqPadding
import app.compose.sheet.SearchSheetState
import theme.DqShapes
import theme.DqSpacing
import theme.LocalDqColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchSheetContent(
    value: RestaurantSearchResultsContentState,
) {
    BoxWithConstraints {
        // The effect is keyed on the camera position state, so a new state object cancels any
        // running animation and starts a new one.
        LaunchedEffect(value.mapCameraPositionState) {
            value.mapCameraPositionState.animate()
        }
        AnimatedVisibility(
            visible = value.showLoading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            CircularProgressIndicator()
        }
        // The sheet initially covers half of the available height
        val sheetPeekHeight = maxHeight / 2 - if (value.isToolbarHidden) 0.dp else 20.dp
        // Because confirmValueChange rejects Hidden, the sheet cannot be dismissed even though
        // skipHidden is false.
        val scaffoldState = rememberBottomSheetScaffoldState(
            SearchSheetState(
                density = LocalDensity.current,
                skipHidden = false,
                skipCollapsed = true,
                initialValue = SheetValue.PartiallyExpanded,
                confirmValueChange = { it != SheetValue.Hidden },
            )
        )
        DqBottomSheetScaffold(
            { SearchResultsTopBar(value) },
            { SearchResultsSheet(value) },
            sheetPeekHeight = sheetPeekHeight,
            scaffoldState = scaffoldState,
            content = { SearchResultsMap(value) },
        )
        // The snackbar host is drawn after the scaffold, so it sits on top of the sheet at the
        // bottom centre.
        SnackbarHost(
            hostState = value.snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            snackbar = { Snackbar(it) },
        )
    }
}

@Composable
fun CurrentLocationButton(
    value: RestaurantSearchResultsContentState,
    visible: Boolean,
) {
    AnimatedVisibility(visible = visible) {
        // Padding comes first, so the spacing stays outside the clipped, shadowed 36 dp round
        // surface.
        IconButton(
            onClick = value.onClickSearchWithCurrentLocation,
            modifier = Modifier
                .dqPadding(top = DqSpacing.Small, bottom = DqSpacing.Medium)
                .clip(DqShapes.RoundButton)
                .shadow(8.dp, DqShapes.RoundButton)
                .background(LocalDqColors.current.surface, DqShapes.RoundButton)
                .size(36.dp),
        ) {
            Icon(Icons.Filled.LocationOn, contentDescription = null)
        }
    }
}
