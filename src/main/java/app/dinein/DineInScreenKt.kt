/*
 * Shows the dine-in flow as a bottom sheet. It resolves DineInViewModel from the current
 * ViewModelStoreOwner and collects its UI state and event flows. toDineInModalState turns the
 * current UI state into a modal state, wired to callbacks for the permission request, dismissal,
 * store confirmation and navigation. A loading overlay appears only for the loading modal, and an
 * action dialog is driven by the permission-result callback's dialog state. DineInModalContent
 * crossfades the modal body and animates the header and footer sections in and out.
 */
package app.dinein

import actions.LaunchActions
import actions.NavigationActions
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import callbacks.ResultCallbacks
import commonui.BottomSheet
import commonui.collectState
import commonui.rememberDialogState
import components.resolveViewModel
import components.sheetPadding
import dimens.ContentDimens
import dimens.SheetDimens
import intents.ContextActions
import loading.LoadingOverlay
import locals.LocalScreenEnvironment
import app.navigation4.AccountNavigator
import app.ui.compose2.BooleanStateHolder
import slots.ComposableSlots
import viewmodels.createViewModelFactory
import widgets.ActionDialog
import widgets.VerticalSpace

val zeroMarker: Int = 0
val emptyFlags: Int = 0

/**
 * These are top-level values, so each composable lambda is created once and shared by every
 * composition.
 */
val closedStateLambda: ComposableLambda = composableLambdaInstance(
    2077132964,
    false,
    ComposableSlots(3)
)
val loadingStateLambda: ComposableLambda = composableLambdaInstance(
    581715105,
    false,
    ComposableSlots(4)
)
val modalBodyLambda: ComposableLambda = composableLambdaInstance(
    1386716259,
    false,
    ComposableSlots(5)
)

@Composable
fun DineInScreen(
    promptState: BooleanStateHolder,
    appState: AccountNavigator
) {
    val context = LocalContext.current
    val environment = LocalScreenEnvironment.current
    // The screen must be hosted under a ViewModelStoreOwner, otherwise composition fails here.
    val storeOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factory = createViewModelFactory(storeOwner)
    // Only an owner with a default factory contributes its own creation extras; any other owner
    // gets empty extras.
    val creationExtras: CreationExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
        storeOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val viewModel: DineInViewModel = resolveViewModel(
        DineInViewModel::class,
        storeOwner,
        factory,
        creationExtras
    )
    val uiState = collectState(viewModel.uiStateFlow)
    val events = collectState(viewModel.eventsFlow)
    val dialogState = rememberDialogState()
    val contract = ActivityResultContracts.RequestMultiplePermissions()
    // This is keyed on viewModel and dialogState, so the permission-result callback is rebuilt
    // only when one of them changes.
    val onResult = remember(viewModel, dialogState) { ResultCallbacks(9, viewModel, dialogState) }
    val launcher = rememberLauncherForActivityResult(contract, onResult)
    val launchRequest = remember { LaunchActions(launcher, 5) }
    // The modal is rebuilt from the latest collected UI state on every recomposition, so it always
    // tracks the view model.
    val modal = toDineInModalState(
        uiState.value,
        launchRequest,
        promptState::dismiss,
        viewModel::onStoreConfirmed,
        remember(promptState, appState) { NavigationActions(promptState, appState, 1) }
    )

    Box {
        // The sheet's visibility follows promptState, and dismissing the sheet calls the same
        // dismiss used by the modal.
        BottomSheet(
            promptState.isVisible(),
            promptState::dismiss,
            sheetPadding(Modifier.align(w3.c_2.e).fillMaxWidth(), SheetDimens.padding),
            rememberComposableLambda(
                -1402617428,
                true,
                DineInSheetContent(environment, viewModel, events, modal, appState)
            )
        )
        // The overlay exists only while the modal is a DineInLoadingModalState; any other state
        // removes it from the Box.
        if (modal is DineInLoadingModalState) {
            LoadingOverlay(modal.loading, Modifier.align(w3.c_2.h), loadingStateLambda)
        }
        ActionDialog(dialogState, onConfirm = remember(context) { ContextActions(context, 5) })
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.DineInModalContent(
    loaderState: DineInModalState
) {
    // The crossfade is keyed on the whole modal state, so any state change animates the body.
    Crossfade(
        loaderState,
        label = "DineInModalContent",
        content = modalBodyLambda as @Composable (DineInModalState) -> Unit
    )
    // The header animates in only while getHeader returns non-null. The footer below follows the
    // same rule with getFooter, and the gap between them is always shown.
    AnimatedVisibility(
        loaderState.getHeader() != null,
        content = rememberComposableLambda(
            -1231885683,
            true,
            DineInModalSection(loaderState, 2)
        ) as @Composable AnimatedVisibilityScope.() -> Unit
    )
    VerticalSpace(ContentDimens.gap)
    AnimatedVisibility(
        loaderState.getFooter() != null,
        content = rememberComposableLambda(
            1785929526,
            true,
            DineInModalSection(loaderState, 3)
        ) as @Composable AnimatedVisibilityScope.() -> Unit
    )
}
