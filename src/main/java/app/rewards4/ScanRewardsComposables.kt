/*
 * Composables and a state builder for a rewards scan screen, most of them drawing text, images and
 * click handlers from a state object passed in. buildUiState reads a nullable User and point total
 * into resource strings and returns a ScanScreenScanForPointsCardState; sampleState feeds it fixed
 * values. pagerContent stacks a tab row over a horizontal pager and lays a page indicator with a
 * caption over the pager's bottom edge. That overlay measures itself into remembered Dp state,
 * which both pads each page and sets how far the overlay is pushed down as the pager scrolls
 * between pages 0 and 1.
 */
package app.rewards4

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.modifier.CardModifier
import app.compose.modifier.spacingPadding
import app.compose.modifier.spacingPaddingValues
import app.compose3.AppBarActionData
import app.compose3.AppBarComponents
import app.compose3.ComposeComponents
import app.support.PhoneNumberFormatter
import app.ui2.pulseColor
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.production.R
import kotlin.math.abs
import theme.ColorsLocal
import theme.Space0
import theme.Space0Point5
import theme.Space1
import theme.Space2
import theme.Space4
import theme.Space6
import theme.TypographyLocal
import theme.shapeInset28

/**
 * Wraps content in a flat Card, with elevation 0 and the shapeInset28 shape, whose fill defaults
 * to the theme's neutral primary container color; loadingIndicatorPreview replaces that fill with
 * an animated one.
 */
@Composable
fun surfaceContainer(
    modifier: Modifier = Modifier,
    color: Color = ColorsLocal.current.containNeutralPrimaryBase,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = shapeInset28,
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {

        content()

    }
}

/**
 * Centers a plain title over a bold subtitle in the brand color, separated by a Space0Point5
 * spacer.
 */
@Composable
fun titleAndSubtitle(
    title: String,
    subtitle: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, style = TypographyLocal.current.body2)
        ComposeComponents.PaddedSpacer(Space0Point5)
        Text(
            text = subtitle,
            style = TypographyLocal.current.body2Bold,
            color = ColorsLocal.current.textIconBrandPrimary
        )
    }

}

/**
 * Builds a centered column of label, star icon with points, and caption, all in the inverse text
 * color; the label and points each keep to one line and end in an ellipsis when too long, while
 * the caption may wrap and is centered.
 */
@Composable
fun pointsCard(
    label: String,
    points: String,
    contentDescription: String,
    labelText: String,
    modifier: Modifier
) {
    Box(
        modifier = CardModifier(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .spacingPadding(Space4, Space2, Space4, Space4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = label,
                color = ColorsLocal.current.textIconNeutralInverse,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TypographyLocal.current.body1Bold
            )
            ComposeComponents.PaddedSpacer(Space0Point5)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_rewards_stars),
                    contentDescription = contentDescription
                )
                ComposeComponents.PaddedSpacer(width = Space1)
                Text(
                    text = points,
                    modifier = Modifier.spacingPadding(start = Space0Point5),
                    color = ColorsLocal.current.textIconNeutralInverse,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TypographyLocal.current.h3Bold
                )
            }
            ComposeComponents.PaddedSpacer(Space1)
            Text(
                text = labelText,
                style = TypographyLocal.current.caption1,
                color = ColorsLocal.current.textIconNeutralInverse,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The close icon replaces the bar's default dismiss icon, and tapping it runs the state's
 * onBackClicked.
 */
@Composable
fun dismissableHeader(state: ScanScreenHeaderState) {
    AppBarComponents.titleBar(
        title = state.title,
        actionButtonData = AppBarActionData(
            icon = painterResource(R.drawable.ic_close),
            dismissableContentDescription = state.onBackClickedContentDescription,
            onClicked = state.onBackClicked,
            overrideDismissableIcon = true
        )
    )
}

/**
 * Fills its space and centers the star image, title and description vertically, with Space2
 * between each.
 */
@Composable
fun rewardStarItem(state: ScanScreenNoAvailableRewardsState, modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(Space2.value, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_rewards_star_rebrand),
            contentDescription = state.iconContentDescription
        )
        Text(
            text = state.title,
            style = TypographyLocal.current.h6Bold,
            color = Color.Black
        )
        Text(
            text = state.description,
            style = TypographyLocal.current.body1,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Puts the receipt message and its button inside a surfaceContainer, with the delay notice as a
 * caption below it.
 */
@Composable
fun scanReceiptScreen(state: ScanScreenScanForPointsCardState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        surfaceContainer {
            Text(text = state.receiptScanMessage)
            TextButton(onClick = state.onScanReceiptClick) {
                Text(text = state.receiptScanCallToAction)
            }
        }
        ComposeComponents.PaddedSpacer(Space1)
        Text(
            text = state.pointDelayInformation,
            style = TypographyLocal.current.caption1,
            color = ColorsLocal.current.textIconNeutralSecondaryBase
        )
    }
}

@Composable
fun loadingIndicatorPreview() {
    // The infinite transition keeps recomposing the pulsing color, so the empty full-size
    // container is drawn as a continuously pulsing block.
    val color = pulseColor(rememberInfiniteTransition(label = "Loading Indicator Pulse"))
    surfaceContainer(
        modifier = Modifier.fillMaxSize(),
        color = color
    ) { }
}

/**
 * The tab row reads selectedTabIndex from the state, and each tab's onClick comes from the state,
 * so this function never changes the selected tab or page itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pagerContent(
    state: ScanScreenTabLayoutState,
    modifier: Modifier = Modifier,
    density: Density = LocalDensity.current,
    content: @Composable (page: Int) -> Unit
) {
    val pagerState = state.pagerState
    Column(modifier = modifier) {
        PrimaryTabRow(
            selectedTabIndex = state.selectedTabIndex,
            containerColor = ColorsLocal.current.containNeutralSecondaryBase,
            indicator = { progressIndicator(state.selectedTabIndex) },
            divider = {},
            tabs = {
                state.tabs.forEachIndexed { index, tab ->
                    switchRow(
                        checked = index == state.selectedTabIndex,
                        headerClickListener = tab.onClick,
                        headerText = tab.title
                    )
                }
            }
        )
        // weight(1f) gives the pager and its overlay all the height the tab row leaves in the
        // Column.
        Box(modifier = Modifier.fillMaxWidth(1f).weight(1f)) {
            // Starts at 0.dp, so on the first frame pages get no bottom padding until
            // onIndicatorSized reports the overlay's measured height.
            val indicatorHeight = remember { mutableStateOf(0.dp) }
            val indicatorOffsetHeight = remember { mutableStateOf(0.dp) }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(1f),
                contentPadding = spacingPaddingValues(Space0, Space4),
                pageSpacing = Space2.value,
            ) { page ->
                // Pages leave room for the indicator drawn over their bottom edge.
                Box(modifier = Modifier.padding(bottom = indicatorHeight.value)) {
                    content(page)
                }
            }
            val pageCount = pagerState.pageCount
            val currentPage = pagerState.currentPage
            // Converts the overlay's pixel height to Dp with the current density and stores it in
            // both height states; keying on density rebuilds the lambda when density changes.
            val onIndicatorSized: (IntSize) -> Unit = remember(density) {
                { size ->
                    val height = with(density) { size.height.toDp() }
                    indicatorHeight.value = height
                    indicatorOffsetHeight.value = height
                }
            }
            val bottomBarHeight: Dp = indicatorOffsetHeight.value
            // These compare currentPage, which switches at the swipe midpoint, whereas
            // showIndicator uses settledPage, which changes only once scrolling stops.
            val isFirstPage = pagerState.currentPage == 0
            val isSecondPage = pagerState.currentPage == 1
            // currentPageOffsetFraction is negative while a page is being dragged back toward a
            // lower index, which is what isScrollingBack checks.
            val pageOffsetFraction = remember { derivedStateOf { pagerState.currentPageOffsetFraction } }
            val isScrollingBack = remember { derivedStateOf { pageOffsetFraction.value < 0f } }
            // && binds tighter than ||, so the overlay shows when settled on page 0, or when
            // settled on page 1 and dragging back toward page 0; on any other settled page it is
            // fully hidden.
            val showIndicator = pagerState.settledPage == 0 ||
                pagerState.settledPage == 1 && isScrollingBack.value
            // Fraction of the indicator's height by which it is pushed below the pager.
            val hiddenFraction = remember(showIndicator, isFirstPage, isSecondPage) {
                // The remember keys are plain Booleans captured by this lambda, so they must be
                // keys; without them the derived state would keep their first values.
                derivedStateOf {
                    when {
                        // From page 0 the overlay slides down as the drag grows: at fraction 0.3
                        // it is 30% hidden, and at the midpoint it is 50% hidden.
                        showIndicator && isFirstPage -> abs(pageOffsetFraction.value)
                        // Past the midpoint currentPage becomes 1 and the fraction flips to about
                        // -0.5, so 1 - 0.5 gives 0.5 again and the slide stays continuous, ending
                        // fully hidden at page 1.
                        showIndicator && isSecondPage -> 1f - abs(pageOffsetFraction.value)
                        showIndicator -> 0f
                        else -> 1f
                    }
                }
            }
            // Reading hiddenFraction inside the offset lambda moves the overlay in the layout
            // phase. With an 80.dp overlay and fraction 0.25, it shifts down 20.dp, rounded to
            // whole pixels.
            val indicatorOffset: Density.() -> IntOffset = remember(bottomBarHeight, hiddenFraction) {
                { IntOffset(0, (bottomBarHeight * hiddenFraction.value).roundToPx()) }
            }
            // onSizeChanged comes before the offset, so the reported height ignores the slide, and
            // it includes the Space4 top padding that follows it in the chain.
            pointsText(
                pageCount,
                currentPage,
                state.tabText,
                Modifier
                    .align(Alignment.BottomCenter)
                    .onSizeChanged(onIndicatorSized)
                    .fillMaxWidth(1f)
                    .offset(indicatorOffset)
                    .spacingPadding(top = Space4)
            )
        }
    }
}

/**
 * A selected tab gets the bold h6 style, and Tab picks the brand color or the neutral color from
 * checked.
 */
@Composable
fun switchRow(
    checked: Boolean,
    headerClickListener: () -> Unit,
    headerText: String,
    modifier: Modifier = Modifier
) {
    val textStyle = if (checked) {
        TypographyLocal.current.h6Bold
    } else {
        TypographyLocal.current.h6
    }
    val dqThemeAvailableColor = ColorsLocal.current.textIconBrandPrimary
    val dqThemeUnavailableColor = ColorsLocal.current.textIconNeutralPrimary
    Tab(
        selected = checked,
        onClick = headerClickListener,
        modifier = modifier,
        text = {
            Text(
                text = headerText,
                style = textStyle
            )
        },
        selectedContentColor = dqThemeAvailableColor,
        unselectedContentColor = dqThemeUnavailableColor
    )
}

/**
 * Draws a 3.5.dp brand-colored bar placed under the selected tab by tabIndicatorOffset.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabIndicatorScope.progressIndicator(selectedTabIndex: Int, modifier: Modifier = Modifier) {
    TabRowDefaults.PrimaryIndicator(
        modifier = modifier.tabIndicatorOffset(selectedTabIndex),
        width = Dp.Unspecified,
        height = 3.5.dp,
        color = ColorsLocal.current.textIconBrandPrimary
    )
}

/**
 * Stacks the page dots above a centered caption padded by Space6; pagerContent measures the whole
 * column to size its overlay.
 */
@Composable
fun pointsText(pageCount: Int, currentPage: Int, labelText: String, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        pageIndicator(pageCount, currentPage)
        ComposeComponents.PaddedSpacer(Space2)
        Text(
            text = labelText,
            style = TypographyLocal.current.caption1,
            color = ColorsLocal.current.textIconNeutralSecondaryBase,
            textAlign = TextAlign.Center,
            modifier = Modifier.spacingPadding(Space6)
        )
    }
}

/**
 * Shows one fewer dot than pages and shifts the selection down by one. With 4 pages it shows 3
 * dots, and page 3 selects dot 2.
 */
@Composable
fun pageIndicator(pageCount: Int, selectedPage: Int, modifier: Modifier = Modifier) {
    val selectedIndex = selectedPage - 1
    // selectedIndex is -1 for page 0 and 0 for page 1, and both map to dot 0, so the first two
    // pages share the first dot.
    val clampedIndex = if (selectedIndex != -1 && selectedIndex != 0) selectedIndex else 0
    ComposeComponents.PageIndicator(
        pageCount - 1,
        clampedIndex,
        modifier
    )
}

/**
 * Builds a ScanScreenScanForPointsCardState from a fixed User and a total of 1021 points, going
 * through the same buildUiState path as real data.
 */
@Composable
fun sampleState(): ScanScreenScanForPointsCardState {
    val mockUser = User(
        "", "DQ-User", "User", "11234567890", "", "", "", true, "", false, false,
        fanReferralCode = "",
        userAsBarcode = "|PSR3XFEY|redeemable:11524",
    )
    // The lambda is remembered so the same no-op instance is passed on every recomposition.
    val onScanReceiptClick = remember { {} }
    return buildUiState(
        user = mockUser,
        points = 1021,
        onScanReceiptClick = onScanReceiptClick,
    )
}

/**
 * Every string comes from resources in the current configuration, so this must run in composition;
 * a null user or null points still yields a full state.
 */
@Composable
fun buildUiState(
    user: User?,
    points: Int?,
    onScanReceiptClick: () -> Unit,
): ScanScreenScanForPointsCardState {

    // With no user, the name, formatted phone and barcode become "", "" and null, and a null
    // points value is formatted as 0.
    val username = user?.firstName ?: ""

    val formattedPoints = stringResource(R.string.scan_pts, points ?: 0)

    val pointsIconContentDescription = stringResource(R.string.content_description_rewards_star_icon)

    val headerSubtext = stringResource(R.string.scan_look_at_you_earning)

    val scanText = stringResource(R.string.scan_scan_at_register)

    val scanPerDollarText = stringResource(R.string.scan_10_dq_points_per_1)

    val barcode = user?.userAsBarcode

    val barcodeContentDescription = stringResource(R.string.content_description_barcode_image)

    // PhoneNumberFormatter runs only when a user exists; its result is put into the alternate-ID
    // resource string.
    val formattedPhone = user?.let { PhoneNumberFormatter.format(it.phoneNumber) } ?: ""

    // Each buildString here holds one append, so it returns that resource string as it is.
    val alternateId = buildString {
        append(stringResource(R.string.scan_alternate_id, formattedPhone))
    }

    val missingPoints = buildString {
        append(stringResource(R.string.scan_missed_your_dq_points))
    }

    val callToAction = buildString {
        // Kotlin's uppercase() ignores the device locale, so the call-to-action is upper-cased the
        // same way in every locale.
        append(stringResource(R.string.scan_scan_a_receipt).uppercase())
    }

    val pointDelay = buildString {
        append(stringResource(R.string.scan_points_can_take_up_to_24_hours))
    }

    // The three resource strings named after missing points, the call to action and the delay fill
    // the receipt-scan fields that scanReceiptScreen reads.
    return ScanScreenScanForPointsCardState(
        username = username,
        points = formattedPoints,
        pointsIconContentDescription = pointsIconContentDescription,
        headerSubtext = headerSubtext,
        scanText = scanText,
        scanEarningText = scanPerDollarText,
        barcode = barcode,
        barcodeContentDescription = barcodeContentDescription,
        alternateId = alternateId,
        receiptScanMessage = missingPoints,
        receiptScanCallToAction = callToAction,
        pointDelayInformation = pointDelay,
        onScanReceiptClick = onScanReceiptClick,
    )
}
