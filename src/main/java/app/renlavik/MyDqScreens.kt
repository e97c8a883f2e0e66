/*
 * Builds and draws an account screen whose content depends on whether the view model's UI state
 * holds a user. MyDqScreen collects the view model's uiState, screenEvent and errors flows and
 * turns them into one MyDqScreenState, resolving every string and icon while composing.
 * MyDqScaffold, MyDqContent and SignedInSection or SignedOutSection then draw only from that
 * state. The SnackbarHostState is remembered once in MyDqScreen and travels inside the state to
 * the Scaffold's SnackbarHost, so the error effect and the host share one instance. Button clicks
 * go straight to the MyDqScreenActions callbacks, and screen events are handed to the view model
 * together with those actions.
 */
package app.renlavik

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding as contentPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.action.LinkButtonModel
import app.layout.SpacerFor
import androidx.compose.material3.Scaffold
import app.spacing.padding
import app.ui.deals.ActionButton
import app.ui.deals.ActionButtonList
import app.ui.deals.PointsChip
import app.ui.deals.PrimaryButton
import app.ui.deals.promoCard
import app.ui.deals.SecondaryButton
import app.ui.deals.dotBackgroundRebrand
import com.selnonex.dairyqueen.production.R
import kotlinx.collections.immutable.toImmutableList
import theme.LocalDqColorScheme
import theme.LocalDqTypography
import theme.Space0Point5
import theme.Space1Point5
import theme.Space2
import theme.Space2Point5
import theme.Space3
import theme.Space4
import theme.CardShape as cardShape

@Composable
internal fun MyDqScreen(
    myDqViewModel: MyDqViewModel,
    actions: MyDqScreenActions,
) {
    // Remembered so the same host survives recomposition; a new instance each pass would drop a
    // snackbar that is already showing.
    val snackbarHostState = remember { SnackbarHostState() }

    val uiState by myDqViewModel.uiState.collectAsStateWithLifecycle()
    // Collected as state and used as the key of the effect below, so each new event value restarts
    // the effect once.
    val screenEvent by myDqViewModel.screenEvent.collectAsStateWithLifecycle()
    val errors by myDqViewModel.errors.collectAsStateWithLifecycle()

    // Runs when screenEvent changes, including the first composition, and passes the actions so
    // the view model can invoke navigation callbacks.
    LaunchedEffect(screenEvent) {
        myDqViewModel.handleScreenEvent(screenEvent, actions)
    }

    // Computed once so the header, the button list and the sign-out button all agree on logged-in
    // versus guest.
    val hasUser = uiState.user != null
    // A user without a first name formats the title with an empty string instead of failing.
    val userName = uiState.user?.firstName ?: ""

    // Picks the header variant; the header's type later decides in MyDqContent which section is
    // drawn.
    val headerState: MyDqHeaderState = when {
        hasUser -> {
            // Missing points show as 0; for example, null userPoints formats my_dq_points_suffix
            // with 0.
            LoggedInHeaderState(
                loggedInHeaderTitle = stringResource(id = R.string.my_dq_name, userName),
                loggedInHeaderSubtitle = stringResource(id = R.string.my_dq_were_happy),
                userPointsString = stringResource(id = R.string.my_dq_points_suffix, uiState.userPoints ?: 0),
                onPointsClick = actions.onViewPoints,
            )
        }
        else -> {
            GuestHeaderState(
                loggedOutHeader = stringResource(id = R.string.my_dq_welcome),
                loggedOutSubtitle = stringResource(id = R.string.my_dq_get_the_most),
                loggedOutSecondSubtitle = stringResource(id = R.string.my_dq_at_participating),
                signInButtonText = stringResource(id = R.string.my_dq_sign_in_sign_up),
                onSignInClick = actions.onSignInSignUp,
            )
        }
    }

    // The build version appears here inside the formatted footer and again on its own line below
    // the footer.
    val footerString = stringResource(
        id = R.string.my_dq_footer,
        uiState.currentBuildVersion,
    )

    val appBarTitle = stringResource(id = R.string.my_dq_title)

    // With a user there are seven fixed cards, plus preferences when prefCenterEnabled, then Find
    // location, giving 8 or 9 entries. A guest gets only privacy choices and Find location, so 2
    // entries. Order in the list is the order drawn.
    val buttons = buildList {
        if (hasUser) {
            // Server-supplied call-to-action text; each null field falls back to a local string
            // resource.
            val ctas = uiState.fanReferralContent
            // A null badge stays null, and a longer one is cut to its first 20 characters.
            add(
                MyDqButtonModel(
                    onClick = actions.onViewFanReferral,
                    title = ctas.ctaHeader ?: stringResource(id = R.string.my_dq_refer_a_friend),
                    subtitle = ctas.ctaDescription ?: stringResource(id = R.string.my_dq_refer_a_friend_subtitle),
                    iconPainter = painterResource(R.drawable.ic_refer_a_friend),
                    badgeText = ctas.ctaBadge?.take(20),
                    useGradient = ctas.ctaHighlight,
                )
            )
            add(
                MyDqButtonModel(
                    onClick = actions.onEditProfile,
                    title = stringResource(id = R.string.my_dq_edit_my_profile),
                    subtitle = stringResource(id = R.string.my_dq_edit_my_profile_subtitle),
                    iconPainter = painterResource(R.drawable.ic_account_my_dq),
                )
            )
            // The preferences card is present only while the view model's flag is set, so it sits
            // between edit profile and privacy choices or is absent.
            if (uiState.prefCenterEnabled) {
                add(
                    MyDqButtonModel(
                        onClick = actions.onViewCommunicationsPrefs,
                        title = stringResource(id = R.string.my_dq_preferences),
                        subtitle = stringResource(id = R.string.my_dq_preferences_subtitle),
                        iconPainter = painterResource(R.drawable.ic_bell),
                    )
                )
            }
            add(
                MyDqButtonModel(
                    onClick = actions.onViewPrivacyChoices,
                    title = stringResource(id = R.string.my_dq_your_privacy_choices),
                    subtitle = stringResource(id = R.string.my_dq_your_privacy_choices_subtitle),
                    iconPainter = painterResource(R.drawable.ic_privacy),
                )
            )
            add(
                MyDqButtonModel(
                    onClick = actions.onChangePassword,
                    title = stringResource(id = R.string.my_dq_change_password),
                    subtitle = stringResource(id = R.string.my_dq_change_password_subtitle),
                    iconPainter = painterResource(R.drawable.ic_lock_my_dq),
                )
            )
            add(
                MyDqButtonModel(
                    onClick = actions.onViewOrders,
                    title = stringResource(id = R.string.my_dq_view_orders),
                    subtitle = stringResource(id = R.string.my_dq_view_orders_subtitle),
                    iconPainter = painterResource(R.drawable.ic_bag_blue),
                )
            )
            add(
                MyDqButtonModel(
                    onClick = actions.onScanReceipt,
                    title = stringResource(id = R.string.my_dq_scan_receipt),
                    subtitle = stringResource(id = R.string.my_dq_scan_receipt_subtitle),
                    iconPainter = painterResource(R.drawable.ic_barcode),
                )
            )
            add(
                MyDqButtonModel(
                    onClick = actions.onManagePayments,
                    title = stringResource(id = R.string.my_dq_manage_payments),
                    subtitle = stringResource(id = R.string.my_dq_manage_payments_subtitle),
                    iconPainter = painterResource(R.drawable.ic_cards),
                )
            )
        } else {
            // Guests see privacy choices here because the logged-in branch adds its own copy; both
            // branches add it exactly once.
            add(
                MyDqButtonModel(
                    onClick = actions.onViewPrivacyChoices,
                    title = stringResource(id = R.string.my_dq_your_privacy_choices),
                    subtitle = stringResource(id = R.string.my_dq_your_privacy_choices_subtitle),
                    iconPainter = painterResource(R.drawable.ic_privacy),
                )
            )
        }
        // Added after either branch, so Find location is always the last card.
        add(
            MyDqButtonModel(
                onClick = actions.onFindLocation,
                title = stringResource(id = R.string.my_dq_find_location),
                subtitle = stringResource(id = R.string.my_dq_find_location_subtitle),
                iconPainter = painterResource(R.drawable.ic_pin),
            )
        )
    }.toImmutableList()

    // These four link buttons are fixed and shown for both guests and users.
    val linkButtons = listOf(
        LinkButtonModel(
            text = stringResource(id = R.string.my_dq_help_feedback),
            onClick = actions.onViewHelpAndFeedback,
        ),
        LinkButtonModel(
            text = stringResource(id = R.string.my_dq_nutrition_info),
            onClick = actions.onViewNutritionInfo,
        ),
        LinkButtonModel(
            text = stringResource(id = R.string.my_dq_about),
            onClick = actions.onViewAboutDq,
        ),
        LinkButtonModel(
            text = stringResource(id = R.string.my_dq_legal),
            onClick = actions.onViewLegal,
        ),
    ).toImmutableList()

    // Bundles everything resolved above, so the composables below read only this state and the
    // callbacks it carries.
    val contentState = MyDqScreenState(
        showLoggedInState = hasUser,
        footerString = footerString,
        footerAppVersionString = uiState.currentBuildVersion,
        title = appBarTitle,
        myDqButtons = buttons,
        linkButtons = linkButtons,
        signOutButtonText = stringResource(id = R.string.my_dq_sign_out),
        onSignOutClick = actions.onLogout,
        appBarTitle = stringResource(id = R.string.my_dq_title),
        headerState = headerState,
        snackbarHostState = snackbarHostState,
    )

    // Resolved here because stringResource is composable and cannot be called inside the coroutine
    // of the effect below.
    val errorMessage = stringResource(id = R.string.widget_something_went_wrong_try_again)
    val dismissLabel = stringResource(id = R.string.widget_dismiss).uppercase()

    // Keyed on the error list; any non-empty value shows one snackbar regardless of how many
    // errors it holds.
    LaunchedEffect(errors) {
        if (errors.isNotEmpty()) {
            // Suspends until the snackbar is dismissed or times out; if errors changes first, the
            // effect is cancelled and restarted, so onErrorsShown is not reached for the cancelled
            // run.
            contentState.snackbarHostState.showSnackbar(
                message = errorMessage,
                actionLabel = dismissLabel,
            )
            // Called only after the snackbar ends, letting the view model clear its errors.
            myDqViewModel.onErrorsShown()
        }
    }

    MyDqScaffold(
        state = contentState,
    )
}

@Composable
fun MyDqScaffold(
    state: MyDqScreenState,
) {
    // Connects the shared SnackbarHostState to the Scaffold's host, and wraps the content in a
    // column that applies the inner padding and scrolls vertically.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { Text(text = state.appBarTitle) },
        snackbarHost = { SnackbarHost(hostState = state.snackbarHostState) },
    ) { innerPadding ->
        Column(modifier = Modifier.contentPadding(innerPadding).verticalScroll(rememberScrollState())) {
            // MyDqContent emits its children straight into this scrolling column, so its sections
            // stack vertically.
            MyDqContent(state = state)
        }
    }
}

@Composable
fun MyDqContent(
    state: MyDqScreenState,
) {
    // The header's runtime type alone chooses the section; showLoggedInState is not consulted
    // here.
    when (val headerState = state.headerState) {
        is GuestHeaderState -> SignedOutSection(headerState = headerState)
        is LoggedInHeaderState -> SignedInSection(headerState = headerState)
    }

    SpacerFor(inset = Space1Point5)

    // This padding comes from app.spacing, not the foundation padding renamed to contentPadding in
    // the imports.
    Column(
        modifier = Modifier.padding(horizontal = Space4),
    ) {
        // One promo card for each button model, in list order; the badge text is passed as the
        // card's detail.
        state.myDqButtons.forEach { buttonState ->
            promoCard(
                title = buttonState.title,
                subtitle = buttonState.subtitle,
                iconPainter = buttonState.iconPainter,
                detail = buttonState.badgeText,
                onClick = buttonState.onClick,
            )
        }

        SpacerFor(inset = Space2Point5)
    }

    ActionButtonList(linkButtons = state.linkButtons)

    Column(
        modifier = Modifier.padding(horizontal = Space4),
    ) {
        // Sign-out and its spacer appear only for a logged-in user, so guests go straight to the
        // footer spacing.
        if (state.showLoggedInState) {
            SpacerFor(inset = Space3)
            SecondaryButton(
                text = state.signOutButtonText,
                onClick = state.onSignOutClick,
            )
        }

        SpacerFor(inset = Space3)

        // Both footer lines use the same secondary color and caption style, centered across the
        // full width.
        Text(
            text = state.footerString,
            modifier = Modifier.fillMaxWidth(),
            color = LocalDqColorScheme.current.textIconNeutralSecondaryBase,
            textAlign = TextAlign.Center,
            style = LocalDqTypography.current.caption,
        )
        SpacerFor(inset = Space0Point5)
        Text(
            text = state.footerAppVersionString,
            modifier = Modifier.fillMaxWidth(),
            color = LocalDqColorScheme.current.textIconNeutralSecondaryBase,
            textAlign = TextAlign.Center,
            style = LocalDqTypography.current.caption,
        )
        // Bottom spacing so the version line does not end flush with the scroll edge.
        SpacerFor(inset = Space4)
    }
}

@Composable
fun SignedInSection(
    headerState: LoggedInHeaderState,
) {
    // Clipping comes before the dot background so the pattern is confined to the card shape, and
    // padding comes after it so the padding area is painted too.
    Column(
        modifier = Modifier
            .clip(cardShape)
            .fillMaxWidth()
            .dotBackgroundRebrand()
            .padding(Space3),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = headerState.loggedInHeaderTitle,
            style = LocalDqTypography.current.headline,
        )
        SpacerFor(inset = Space0Point5)
        Text(
            text = headerState.loggedInHeaderSubtitle,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = LocalDqTypography.current.body,
        )

        SpacerFor(inset = Space2)

        // The chip's trailing content is an action button that calls onPointsClick.
        PointsChip(text = headerState.userPointsString) {
            ActionButton(onClick = headerState.onPointsClick)
        }
    }
}

@Composable
fun SignedOutSection(
    headerState: GuestHeaderState,
) {
    Column(
        modifier = Modifier
            .clip(cardShape)
            .fillMaxWidth()
            .dotBackgroundRebrand()
            .padding(Space3),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Inner full-width column keeps the three texts centered as one group above the sign-in
        // button.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = headerState.loggedOutHeader,
                style = LocalDqTypography.current.headline,
            )
            SpacerFor(inset = Space1Point5)
            // Centered text alignment keeps wrapped lines of the subtitle centered, not only the
            // text block.
            Text(
                text = headerState.loggedOutSubtitle,
                textAlign = TextAlign.Center,
                style = LocalDqTypography.current.body,
            )
            SpacerFor(inset = Space1Point5)
            // Set in the secondary color and a smaller style to read as a note beneath the main
            // subtitle.
            Text(
                text = headerState.loggedOutSecondSubtitle,
                color = LocalDqColorScheme.current.textIconNeutralSecondaryBase,
                style = LocalDqTypography.current.bodySmall,
            )
        }

        SpacerFor(inset = Space2)

        // The only action in the guest header; it calls onSignInClick from the header state.
        PrimaryButton(
            text = headerState.signInButtonText,
            onClick = headerState.onSignInClick,
        )
    }
}

/**
 * [MyDqScreen] as the compiled content (MyDqScreenContent) calls it, `MyDqScreens.MyDqScreen(viewModel, actions,
 * composer, changed)`: hands the runtime composer to the composable.
 */
@Suppress("UNCHECKED_CAST")
internal fun MyDqScreens.Companion.MyDqScreen(
    viewModel: MyDqViewModel,
    actions: MyDqScreenActions,
    composer: h3.s_2,
    changed: Int,
) {
    // Wraps the composable call in a lambda, then invokes it as a two-argument function with the
    // value from ComposeBridge.real for the given composer and the changed flags passed through
    // unchanged.
    val content: @Composable () -> Unit = { MyDqScreen(myDqViewModel = viewModel, actions = actions) }
    (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(h3.ComposeBridge.real(composer), changed)
}
