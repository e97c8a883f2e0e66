/*
 * Lays out the scan screen body as a pager. Each page is picked from the tab layout state and
 * drawn in a full-size surface. When the current page changes, the old content crossfades into the
 * new one.
 */
package app.rewards3

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.rewards4.DetailsPage
import app.rewards4.DetailsPageContent
import app.rewards4.EmptyPage
import app.rewards4.EmptyPageContent
import app.rewards4.NoAvailableRewardsContent
import app.rewards4.NoAvailableRewardsPage
import app.rewards4.ScanPage
import app.rewards4.StatePage
import app.rewards4.StatePageContent
import app.rewards4.pagerContent
import app.theme.LocalTheme
import app.theme.SurfaceStyle
import app.ui.surface

/**
 * * ScanScreen
 * */
@Composable
fun ScanScreenBody(screenState: ScanScreenState, padding: PaddingValues) {

    // The theme's neutral background colour fills the whole pager area behind the pages.
    val backgroundColor = LocalTheme.current.backNeutralPrimaryHigh

    // The modifier sets the background before the padding, so the colour also fills the scaffold's
    // inset area.
    pagerContent(
        screenState.scanScreenTabLayoutState,
        Modifier.background(backgroundColor, RectangleShape).padding(padding).fillMaxSize(),
    ) { currentPage ->
        ScanScreenCurrentPage(screenState, currentPage)
    }

}

@Composable
fun ScanScreenCurrentPage(screenState: ScanScreenState, currentPage: ScanPage) {

    // Crossfade is keyed on currentPage, so the fade runs only when the page value changes.
    Crossfade(currentPage) { page ->
        ScanScreenPage(screenState, page)
    }

}

@Composable
fun ScanScreenPage(screenState: ScanScreenState, page: ScanPage) {

    Box(modifier = Modifier.fillMaxSize().surface(style = SurfaceStyle.Default)) {

        // Each page kind gets its own content. State pages and details pages pass their own data,
        // and the other two use screen-level state or none.
        when (page) {

            // The no-rewards content is capped at 256 dp high instead of filling the page.
            NoAvailableRewardsPage -> NoAvailableRewardsContent(screenState.scanScreenNoAvailableRewardsState, Modifier.heightIn(max = 256.dp))

            EmptyPage -> EmptyPageContent()

            is StatePage -> StatePageContent(page.state, Modifier.fillMaxSize())

            is DetailsPage -> DetailsPageContent(page.details, null)

        }

    }

}
