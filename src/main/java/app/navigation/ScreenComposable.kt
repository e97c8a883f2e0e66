/*
 * Draws one of three kinds of Compose content, chosen by the addressLine value fixed at
 * construction: 0 draws a page of the location search pager, 1 builds the sign-in sheet screen,
 * and any other value lays out a deals page inside a Box node. The three constructor objects are
 * cast to different types in each branch, so the caller must pair each addressLine with matching
 * objects. The invoke arguments also change meaning per branch, but in every branch p3 is the
 * Composer. The sign-in branch remembers its callbacks so they are rebuilt only when their inputs
 * change.
 */
package app.navigation

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.a_2
import androidx.lifecycle.HasDefaultViewModelCreationExtras
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics.SignUpTracker
import app.braze.dispatch.ProviderDispatcher
import app.compose.EffectRunner
import app.ui2.ModifierExt
import app.deals.DealsViewModel
import app.ui.deals.LifecycleFlowKt
import app.deliveryaddress.DeliveryAddressSearchViewModel
import app.deliveryaddress.deliveryAddressSearchScreen
import app.login.ui.LocalFacebookLoginWrapper
import app.login.ui.LocalGoogleLoginWrapper
import app.login.ui.LocalLogSignUpStartedEvent
import app.navigation4.AccountNavigator
import app.signin.DismissAction
import app.signin.SheetNavigationAction
import signin.SignInCallback
import app.signin.SignInForm
import app.signin.SignInSessionAction
import app.signin.SignInViewModelAction
import app.theme.EdgeSpacing
import app.theme.Spacing
import app.ui.compose2.BooleanStateHolder
import app.viewmodel.HiltViewModelFactories
import app.viewmodel.LocalComposed
import app.ui2.ViewModelHelpers
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapComposables
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import signin.FacebookLoginLauncher
import signin.OnboardingComposables
import signin.SessionTokenFetcher
import signin.SignInNavigationActions
import com.selnonex.dairyqueen.features.signin.SignInNavigationBottomSheetViewModel
import h3.j_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import t4.h_2

/**
 * root, form and currentForm are stored untyped and only cast when invoke runs, so a mismatched
 * object shows up as a ClassCastException during composition, not at construction.
 */
internal class ScreenComposable(
    private val root: Any,
    private val form: Any,
    private val currentForm: Any,
    private val addressLine: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * p1 is never read; the branch decides whether p2 is a page index or a dismiss callback and
     * whether p4 is read at all.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (addressLine) {
            0 -> {
                // In this branch root must be the map view model, form the screen state and
                // currentForm the delivery address view model, which goes only to the delivery
                // page.
                val root = root as FindLocationMapViewModel
                val form = form as DispatchLocationSearchScreenState
                val prefs = currentForm as DeliveryAddressSearchViewModel

                // Index 0 shows the pickup map, 1 the delivery address search, and any other index
                // draws nothing.
                val pagerIndex = p2 as Int
                val lambdaReceiver = p3 as Composer

                if (pagerIndex == 0) {
                    // Each page opens its own replace group with a distinct key, so switching the
                    // index discards the old page's remembered values instead of handing them to
                    // the other page.
                    lambdaReceiver.startReplaceGroup(1770625670)
                    val onNavigateBack = form.onNavigateBack
                    // On the first composition of this group the read returns Composer.Empty, so a
                    // ProviderDispatcher is built and stored; later recompositions get the same
                    // instance back.
                    var onNavigateToDeliveryAddress = lambdaReceiver.rememberedValue()
                    if (onNavigateToDeliveryAddress === Composer.Empty) {
                        onNavigateToDeliveryAddress = ProviderDispatcher(20)
                        lambdaReceiver.updateRememberedValue(onNavigateToDeliveryAddress)
                    }
                    // Everything the map page can trigger comes from form, except the delivery
                    // navigation callback remembered above.
                    FindLocationMapComposables(
                        root,
                        true,
                        onNavigateBack,
                        onNavigateToDeliveryAddress as () -> Unit,
                        form.onClickSearchBar,
                        form.onEnableLocationPermissionsClick,
                        form.onClickRestaurantDetails,
                        form.onLocationSelected,
                        form.onHandleMissingItems,
                        form.onConfirmLocationChange,
                        lambdaReceiver,
                        3120,
                    )
                    // Closes the group opened at the start of the pickup page; every start must be
                    // matched by one end within the same pass.
                    lambdaReceiver.endReplaceGroup()
                } else {
                    if (pagerIndex == 1) {
                        // Index 1 builds the delivery address search from the address-search,
                        // store-found and permission callbacks plus the view model taken from
                        // currentForm.
                        lambdaReceiver.startReplaceGroup(1770651212)
                        deliveryAddressSearchScreen(
                            form.onAddressSearchClick,
                            form.onStoreSearchSuccess,
                            form.onEnableLocationPermissionsClick,
                            prefs,
                            lambdaReceiver,
                            0,
                        )
                    } else {
                        // Any index other than 0 or 1 still opens an empty group so the shared
                        // endReplaceGroup below always has a matching start.
                        lambdaReceiver.startReplaceGroup(-950502830)
                    }
                    // Shared close for both the delivery group and the empty group.
                    lambdaReceiver.endReplaceGroup()
                }
            }
            1 -> {
                // Branch 1: root must hold the dialog's shown state, form is the navigator handed
                // to the sheet actions, and currentForm is a String that feeds the navigation
                // action.
                val showDialog = root as BooleanStateHolder
                val addressFormatter = form as AccountNavigator
                val content = currentForm as String

                // Here p2 is the callback that hides the dialog and p4 carries the caller's change
                // flags, which this branch reads and extends.
                val hideDialog = p2 as Function0<Unit>
                val lambdaReceiver = p3 as Composer
                val flags = p4 as Int
                var bits = flags
                // If neither bit of 0x30 came from the caller, the code checks hideDialog itself:
                // a changed instance adds 32, an unchanged one adds 16. With flags 0 and an
                // unchanged callback, bits becomes 16.
                if ((bits and 0x30) == 0) {
                    bits = bits or if (lambdaReceiver.changedInstance(hideDialog)) 32 else 16
                }
                // The body runs unless shouldExecute allows a skip. For bits 16, bits and 0x91 is
                // 16, not 144, so the first argument is true; it is false only when 0x80 and 0x10
                // are set and 0x01 is clear.
                if (lambdaReceiver.shouldExecute((bits and 0x91) != 144, bits and 1)) {
                    // Without a ViewModelStoreOwner in the composition, error throws an
                    // IllegalStateException and the sheet is never built.
                    val fragment = LocalComposed.getOrCreateRecomposer(lambdaReceiver)
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelFactories.createViewModelFactory(fragment, lambdaReceiver)
                    // Creation extras come from the owner when it offers defaults, otherwise the
                    // empty set, and go with the Hilt factory to resolve the sign-in sheet view
                    // model.
                    val defaultCreationExtras = if (fragment is HasDefaultViewModelCreationExtras) {
                        fragment.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                    val viewModel = ViewModelHelpers.resolveViewModel(
                        SignInNavigationBottomSheetViewModel::class,
                        fragment,
                        factory,
                        defaultCreationExtras,
                        lambdaReceiver,
                    )
                    // The collected value is later cast to a List, so uiState must hold a list of
                    // events.
                    val resource = LifecycleFlowKt.collectStateWithLifecycle(
                        viewModel.uiState,
                        lambdaReceiver,
                    )
                    // This sheet state is an input of both the hide-sheet and navigation actions,
                    // so a changed sheet state rebuilds both.
                    val sheetState = SignInForm.rememberSheetState(6, 2, lambdaReceiver)

                    // The coroutine scope is created once and kept for the whole composition.
                    var rememberedScope = lambdaReceiver.rememberedValue()
                    if (rememberedScope === Composer.Empty) {
                        rememberedScope = EffectRunner.create(EmptyCoroutineContext, lambdaReceiver)
                        lambdaReceiver.updateRememberedValue(rememberedScope)
                    }
                    val coroutineScope = rememberedScope as CoroutineScope

                    // These four objects come from composition locals; a provider of another type
                    // makes the cast throw. Each is also an input that can force some remembered
                    // actions below to be rebuilt.
                    val fadeTransition = lambdaReceiver.consume(LocalFacebookLoginWrapper) as FacebookLoginLauncher
                    val timeoutLock = lambdaReceiver.consume(LocalGoogleLoginWrapper) as SessionTokenFetcher
                    val block = lambdaReceiver.consume(LocalContext) as Context
                    val snapshot = lambdaReceiver.consume(LocalLogSignUpStartedEvent) as SignUpTracker

                    fadeTransition.registerCallback(SignInCallback(viewModel, 14))

                    // Turns the collected list into a persistent list for the screen state.
                    val eventList = (resource.value as List<*>).toPersistentList()

                    // Each remembered action follows one pattern: if any listed input changed, or
                    // the slot is still Composer.Empty on first composition, a new object is built
                    // and stored; otherwise the stored one is reused. showDialog is compared with
                    // changed, by equality, while most other inputs use changedInstance, by
                    // identity.
                    val dialogChanged = lambdaReceiver.changed(showDialog)
                    var dismissDialog = lambdaReceiver.rememberedValue()
                    if (dialogChanged || dismissDialog === Composer.Empty) {
                        // A bound reference, so it calls dismiss on the showDialog holder captured
                        // when it was stored.
                        dismissDialog = showDialog::dismiss
                        lambdaReceiver.updateRememberedValue(dismissDialog)
                    }

                    // The checks are joined with a non-short-circuit or, so every changed call
                    // runs; remembered slots are read in order, so skipping a call or reordering
                    // these blocks would hand each action another action's slot.
                    val trackedActionChanged =
                        lambdaReceiver.changedInstance(snapshot) or lambdaReceiver.changedInstance(viewModel)
                    var trackedAction = lambdaReceiver.rememberedValue()
                    if (trackedActionChanged || trackedAction === Composer.Empty) {
                        trackedAction = SignInViewModelAction(6, snapshot, viewModel)
                        lambdaReceiver.updateRememberedValue(trackedAction)
                    }

                    // The hide-sheet action depends on the scope, compared by identity, and on the
                    // sheet state and navigator, compared by equality.
                    val hideSheetChanged = lambdaReceiver.changedInstance(coroutineScope) or
                        lambdaReceiver.changed(sheetState) or
                        lambdaReceiver.changed(addressFormatter)
                    var hideSheetAction = lambdaReceiver.rememberedValue()
                    if (hideSheetChanged || hideSheetAction === Composer.Empty) {
                        hideSheetAction = a_2(coroutineScope, sheetState, addressFormatter, 4)
                        lambdaReceiver.updateRememberedValue(hideSheetAction)
                    }

                    // Rebuilt when the tracker, the Context or the Facebook launcher instance
                    // changes.
                    val facebookActionChanged = lambdaReceiver.changedInstance(snapshot) or
                        lambdaReceiver.changedInstance(block) or
                        lambdaReceiver.changedInstance(fadeTransition)
                    var facebookLoginAction = lambdaReceiver.rememberedValue()
                    if (facebookActionChanged || facebookLoginAction === Composer.Empty) {
                        facebookLoginAction = a_2(snapshot, block, fadeTransition, 5)
                        lambdaReceiver.updateRememberedValue(facebookLoginAction)
                    }

                    // This action has the most inputs, five, so a new tracker, scope, token
                    // fetcher, Context or view model each produce a new SignInSessionAction.
                    val googleActionChanged = lambdaReceiver.changedInstance(snapshot) or
                        lambdaReceiver.changedInstance(coroutineScope) or
                        lambdaReceiver.changedInstance(timeoutLock) or
                        lambdaReceiver.changedInstance(block) or
                        lambdaReceiver.changedInstance(viewModel)
                    var googleLoginAction = lambdaReceiver.rememberedValue()
                    if (googleActionChanged || googleLoginAction === Composer.Empty) {
                        googleLoginAction = SignInSessionAction(snapshot, coroutineScope, timeoutLock, block, viewModel, 2)
                        lambdaReceiver.updateRememberedValue(googleLoginAction)
                    }

                    // Rebuilt when the view model or Context instance changes.
                    val contextActionChanged =
                        lambdaReceiver.changedInstance(viewModel) or lambdaReceiver.changedInstance(block)
                    var contextAction = lambdaReceiver.rememberedValue()
                    if (contextActionChanged || contextAction === Composer.Empty) {
                        contextAction = SignInViewModelAction(7, viewModel, block)
                        lambdaReceiver.updateRememberedValue(contextAction)
                    }

                    // The handler is a bound reference to markEventHandled, so it must be rebuilt
                    // when the view model changes or it would keep calling the old instance.
                    val viewModelChanged = lambdaReceiver.changedInstance(viewModel)
                    var markEventHandled = lambdaReceiver.rememberedValue()
                    if (viewModelChanged || markEventHandled === Composer.Empty) {
                        markEventHandled = viewModel::markEventHandled
                        lambdaReceiver.updateRememberedValue(markEventHandled)
                    }

                    // content is compared by equality, so a new string with the same text keeps
                    // the stored navigation action.
                    val navigationChanged = lambdaReceiver.changed(content) or
                        lambdaReceiver.changedInstance(coroutineScope) or
                        lambdaReceiver.changed(sheetState) or
                        lambdaReceiver.changed(addressFormatter)
                    var navigationAction = lambdaReceiver.rememberedValue()
                    if (navigationChanged || navigationAction === Composer.Empty) {
                        navigationAction = SheetNavigationAction(content, coroutineScope, sheetState, addressFormatter, 2)
                        lambdaReceiver.updateRememberedValue(navigationAction)
                    }

                    // Reuses the bits computed at the top instead of checking hideDialog again:
                    // the test holds when, of the 0x70 bits, only 32 is set. Example: flags 0 and
                    // a changed hideDialog give bits 32, so a new DismissAction is built; an
                    // unchanged one gives 16 and the stored action is kept.
                    val dismissChanged = (bits and 0x70) == 32
                    var dismissAction = lambdaReceiver.rememberedValue()
                    if (dismissChanged || dismissAction === Composer.Empty) {
                        dismissAction = DismissAction(3, hideDialog)
                        lambdaReceiver.updateRememberedValue(dismissAction)
                    }

                    // All nine callbacks are cast back from the remembered values and passed by
                    // position, so their order must match the SignInNavigationActions parameters.
                    OnboardingComposables.AccountSignInScreen(
                        OnboardingComposables.accountSignInScreenState(
                            eventList,
                            SignInNavigationActions(
                                dismissDialog as () -> Unit,
                                trackedAction as () -> Unit,
                                hideSheetAction as () -> Unit,
                                facebookLoginAction as () -> Unit,
                                googleLoginAction as () -> Unit,
                                contextAction as () -> Unit,
                                markEventHandled as (SignInNavigationBottomSheetViewModel.Event) -> Unit,
                                navigationAction as (Any?) -> Unit,
                                dismissAction as () -> Unit,
                            ),
                            lambdaReceiver,
                        ),
                        lambdaReceiver,
                        0,
                    )
                } else {
                    // When skipping, the composer jumps past this group and keeps everything
                    // remembered from the last run, including all stored actions.
                    lambdaReceiver.skipToGroupEnd()
                }
            }
            else -> {
                // Any other addressLine: root is the deals view model, form holds the bottom
                // padding as State<Dp>, and currentForm is the composable lambda that draws one
                // page item.
                val infoResolver = root as DealsViewModel
                val bottomPadding = form as State<Dp>
                val notifyActivityResult = currentForm as ComposableLambda

                val pagerIndex = p2 as Int
                val context = p3 as Composer

                // lastTabIndex is computed on each pass and compared with the page index below.
                val lastTabIndex = infoResolver.tabs.lastTabIndex()
                val edgeSpacing = EdgeSpacing.Default

                // The first matching case wins: index 0, then 1, then the last tab, else
                // Spacing.Default on every side. If lastTabIndex equals 0 or 1, the earlier case
                // wins, so last-tab padding applies only to a later index.
                val contentPadding = when (pagerIndex) {
                    0 -> ModifierExt.startPagePadding(Spacing.Default, edgeSpacing)
                    1 -> ModifierExt.pagePadding(14)
                    lastTabIndex -> ModifierExt.pagePadding(11)
                    else -> {
                        val spacing = Spacing.Default.size
                        PaddingValues(spacing, spacing, spacing, spacing)
                    }
                }

                // Bottom padding is added on every page but the first; reading bottomPadding.value
                // here makes this page recompose when that state changes.
                val lambdaModifier = Modifier
                    .padding(contentPadding)
                    .padding(bottom = if (pagerIndex != 0) bottomPadding.value else 0.dp)

                // Box layout node that hosts the page content.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // The key hash, composition locals and materialized modifier are taken before the
                // node starts and written into it right after.
                val keyHash = context.compositeKeyHashCode.hashCode()
                val localMap = context.currentCompositionLocalMap
                val materialized = context.materializeModifier(lambdaModifier)
                val factory = h_2.b
                // The composer creates a new node while inserting, as on first composition, and
                // otherwise reuses the existing one; startReusableNode must be paired with endNode
                // after the content.
                context.startReusableNode()
                if (context.inserting) {
                    context.createNode(factory)
                } else {
                    context.useNode()
                }
                // Passes the values gathered above into the node, after it is created or reused
                // and before the page content is composed.
                j_2.l(context, measurePolicy, h_2.f)
                j_2.l(context, localMap, h_2.e)
                j_2.g(context, keyHash, h_2.g)
                j_2.j(context, h_2.h)
                j_2.l(context, materialized, h_2.d)

                // The page item for this index is passed with the composer and 0 to the lambda
                // from currentForm, so its content becomes the Box's child.
                notifyActivityResult.invoke(
                    infoResolver.pageItem(pagerIndex),
                    context,
                    0,
                )
                // Closes the node opened by startReusableNode; the page content must be composed
                // before this call to land inside the Box.
                context.endNode()
            }
        }
    }
}
