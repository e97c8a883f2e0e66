/*
 * Acts as one restart or callback lambda for many screens. The constructor captures three values
 * and an opId, and invoke() uses opId to decide how to cast them and which function to call. Most
 * branches take p1 as the Composer, ignore p2, and call a composable with flags from
 * updateChangedFlags. Branches 1, 21, 23 and the fallback read p2 as Int flags and either compose
 * their content or skip to the group end, and some of them cache lambdas in the composer's
 * remembered slots. Branch 6 does not compose: p1 is a Float and the branch forwards scroll
 * deltas.
 */
package app.navigation

import app.errors.ContentRenderer
import android.content.Context
import app.menu2.MenuCategory
import app.compose.lambda.DispatchLocationViewModel
import app.compat.util.LocationPreferences
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.user.UserPreferenceCenterSection
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import app.searchflow.SearchViewModel
import app.onboarding.support.CardContent
import app.onboarding.support.ShowContent
import app.compose2.BottomSheetConfig
import app.compose2.StateSetterLambda
import app.startup.ForceUpgradeScreenState
import app.startup.SplashScreenState
import app.motion.GatewayHolder
import app.motion.GiftCardGateway
import f3.ShowPanel
import app.dashboard.DashboardScreen
import app.navigation4.AccountNavigator
import app.productoptions.CustomizeScreenActions
import signup.PasswordRequirementsState
import signup.TermsConsentScreens
import h3.Composer
import h3.CompositionSentinels
import h3.MutableState
import h3.updateChangedFlags
import h3.updaterApply
import h3.updaterSet
import h3.updaterSetInt
import app.state.BooleanState
import app.productdetail.AllergensViewState
import app.productdetail.ProductCustomizationState
import app.ui.compose2.BooleanStateHolder
import app.menu3.CategoryState
import app.menu3.MenuProductsListScreen
import app.menu3.MenuProductsListScreenActions
import app.dispatch10.MultiActionLambda
import kotlin.jvm.internal.Ref
import app.deals2.DealsScreens
import l8.GlobalSearchViewState
import l8.SearchPanelState
import app.ordertime.CartTimeSelector
import app.ordertime.LaterOptionContent
import app.ordertime.LaterToday
import app.ordertime.OrderTimeActions
import app.ordertime.OrderTimeConfig
import app.ordertime.OrderTimeMode
import app.ordertime.Scheduled
import app.ordertime.ScheduledOptionContent
import m8.GlobalSearchPanel
import app.feedback.ContactItem
import app.compose3.ComposeComponents
import app.network.ComposableLambda
import rewards.about.AboutContentListItem
import profile.RestaurantCardRow
import app.links.ItemLayout
import r4.LayoutCallbackModifiers
import app.form.FindLocationMapScreen
import app.referral.ReferralInstructions
import t4.LayoutNodeUpdaters
import app.rewards2.RewardsComposables
import app.ui2.AboutItem
import app.ui2.PreviewComposableInvoker
import app.ui2.ProductDetailComposables
import app.ui2.SearchLocationScreen
import app.giftcard.NewGiftCardActions
import app.giftcard.NewGiftCardContent
import app.giftcard.NewGiftCardState
import app.ui.deals.DealRedeemUi
import app.ui.deals.SwitchToggle
import app.ui.deals.UserPreferenceSectionContent
import w3.Alignments
import w3.Modifier2
import w3.ModifierUtils
import x30.DealsList
import app.checkout5.PasswordFieldState

// Shared composable restart lambda; [opId] selects which content is recomposed.
class ScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val opId: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Drops its fourth argument and forwards the other values, so opId is the fifth argument here
     * and the fourth in the primary constructor.
     */
    constructor(first: Any?, second: Any?, third: Any?, ignored: Int, opId: Int) :
        this(first, second, third, opId)

    /**
     * The casts to generic lambdas, List<*> and MutableState cannot be checked at runtime. A value
     * of the wrong type for its opId only fails when its branch casts it, or later when the lambda
     * is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // The sentinel is compared by identity with rememberedValue() to tell an empty slot from a
        // stored lambda.
        val empty = CompositionSentinels.Empty
        // No branch checks the types of the captured values, so whoever builds the lambda must
        // pair opId with values of the types its branch casts to. Any opId outside 0 to 28 goes to
        // the else branch.
        when (opId) {
            0 -> {
                val floatRef = first as ComposerConstants
                val animationState = second as FindLocationMapViewModel
                val dispatchLocationState = third as DispatchLocationViewModel
                val composer = p1 as Composer
                // Calls the screen again with the same captured values. p2 is ignored and the
                // changed flags come from updateChangedFlags(1), a pattern most of the branches
                // below share.
                FindLocationMapScreen(
                    floatRef,
                    animationState,
                    dispatchLocationState,
                    composer,
                    updateChangedFlags(1)
                )
            }

            1 -> {
                val handler = first as BooleanStateHolder
                val orderVolume = second as AccountNavigator
                val articlesState = third as MutableState<*>
                val composer = p1 as Composer
                val flags = p2 as Int
                // Passes the low bit of flags and whether the low two bits differ from 2. For
                // example, flags 3 gives (1, true) and flags 2 gives (0, false). If the call
                // returns false the branch emits nothing new and skips.
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    // Reads the state's value during composition, so a change to the state can
                    // trigger this branch again. A value that is not a List throws here.
                    val itemList = articlesState.value as List<*>
                    // The non-short-circuit `or` runs both changed() calls on every pass, so the
                    // composer sees the same sequence of calls whether or not the first one
                    // reports a change.
                    val invalid = composer.changed(handler) or composer.changed(orderVolume)
                    var dismissAction = composer.rememberedValue()
                    // A new dismiss action is built only on first composition or when the handler
                    // or navigator changed. Otherwise the stored instance is reused, so the sheet
                    // state receives the same lambda across recompositions.
                    if (invalid || dismissAction === empty) {
                        dismissAction = SheetDismissAction(handler, orderVolume, 0)
                        composer.updateRememberedValue(dismissAction)
                    }
                    // The sheet state is built from the current item list and the remembered
                    // dismiss action, then handed directly to the sheet with flags 0.
                    val panelState = RewardsComposables.createUnavailableItemsState(
                        itemList,
                        dismissAction as () -> Unit,
                        composer
                    )
                    RewardsComposables.showUnavailableItemsSheet(panelState, composer, 0)
                } else {
                    // Skipping keeps the output from the previous composition of this group
                    // unchanged.
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val searchViewModel = first as SearchViewModel
                val closeLambda = second as () -> Unit
                val onItemSelected = third as (String?) -> Unit
                val composer = p1 as Composer
                SearchLocationScreen(
                    searchViewModel,
                    closeLambda,
                    onItemSelected,
                    composer,
                    updateChangedFlags(1)
                )
            }

            3 -> {
                val dashboardState = first as CardContent
                val contentModifier = second as Modifier2
                val onItemClick = third as Context
                val composer = p1 as Composer
                ShowContent(dashboardState, contentModifier, onItemClick, composer, updateChangedFlags(49))
            }

            4 -> {
                val forceUpgradeState = first as ForceUpgradeScreenState
                val forceUpgradeModifier = second as Modifier2
                val forceUpgradeUrl = third as Context
                val composer = p1 as Composer
                SplashScreenState.ForceUpgradeContent(
                    forceUpgradeState,
                    forceUpgradeModifier,
                    forceUpgradeUrl,
                    composer,
                    updateChangedFlags(1)
                )
            }

            5 -> {
                val splashState = first as SplashScreenState
                // The cast only checks that the value is a List; the types of its elements are not
                // checked.
                val routes = second as List<*>
                val onDestinationSelected = third as (Any?) -> Unit
                val composer = p1 as Composer
                SplashScreenState.SplashScreen(
                    splashState,
                    routes,
                    onDestinationSelected,
                    composer,
                    updateChangedFlags(1)
                )
            }

            // Branch 6 forwards scroll deltas rather than composing: p1 is the new scroll value as
            // a Float, and p2 is unused.
            6 -> {
                val lastCenteredItemIndex = first as Ref.FloatRef
                val origin = second as GiftCardGateway
                val totalScrollAmount = third as GatewayHolder
                val localScrollValue = p1 as Float
                // The delta is the new value minus the value already applied, passed through
                // reverseIfNeeded and converted to an offset. For example, with element 10 and p1
                // 25 the raw difference is 15.
                val deltaUnits = origin.toOffset(
                    origin.reverseIfNeeded(localScrollValue - lastCenteredItemIndex.element)
                )
                val scrollGateway = totalScrollAmount.gateway
                // Takes the amount that scrollBy reports as consumed and maps it back through
                // toFloat and reverseIfNeeded, so it is in the same units and direction as p1.
                val deltaPixels = origin.reverseIfNeeded(
                    origin.toFloat(scrollGateway.scrollBy(scrollGateway.scrollScope, deltaUnits, 1))
                )
                // Only the consumed amount is added, not the requested one. If 12 of the 15 is
                // consumed, element becomes 22, and a later call with 25 asks for just the
                // remaining 3.
                lastCenteredItemIndex.element += deltaPixels
            }

            7 -> {
                val searchTextUiState = first as SearchPanelState
                val onEditAction = second as (Any?) -> Unit
                val focusClearAction = third as () -> Unit
                val composer = p1 as Composer
                ShowPanel(
                    searchTextUiState,
                    onEditAction,
                    focusClearAction,
                    composer,
                    updateChangedFlags(1)
                )
            }

            8 -> {
                val dismissButtonTitle = first as String
                val dismissMessage = second as String
                val onDismiss = third as () -> Unit
                val composer = p1 as Composer
                DashboardScreen.InfoDialog(
                    dismissButtonTitle,
                    dismissMessage,
                    onDismiss,
                    composer,
                    updateChangedFlags(1)
                )
            }

            9 -> {
                val modifier = first as ProductCustomizationState
                val onQuantityChange = second as CustomizeScreenActions
                val onAllergenClick = third as AllergensViewState
                val composer = p1 as Composer
                ProductDetailComposables.ProductDetailContent(
                    modifier, onQuantityChange, onAllergenClick, composer, updateChangedFlags(1)
                )
            }

            10 -> {
                val dismissAction = first as PasswordFieldState
                val onBarClick = second as PasswordRequirementsState
                val barRender = third as Modifier2
                val composer = p1 as Composer
                TermsConsentScreens.consentCheckboxRow(
                    dismissAction,
                    onBarClick,
                    barRender,
                    composer,
                    updateChangedFlags(385)
                )
            }

            11 -> {
                val actionsHandler = first as MenuProductsListScreenActions
                val productHeaderList = second as CategoryState
                val productDetails = third as MenuCategory
                val composer = p1 as Composer
                MenuProductsListScreen(
                    actionsHandler,
                    productHeaderList,
                    productDetails,
                    composer,
                    updateChangedFlags(1)
                )
            }

            12 -> {
                // The cast allows null, so a missing value reaches SwitchToggle as null instead of
                // throwing.
                val checked = first as Boolean?
                val dispatch = second as (Boolean?) -> Unit
                val modifier = third as Modifier2
                val composer = p1 as Composer
                SwitchToggle(
                    checked,
                    dispatch,
                    modifier,
                    composer,
                    updateChangedFlags(385)
                )
            }

            13 -> {
                val resId = first as String
                val template = second as String
                val dealUrl = third as Context
                val composer = p1 as Composer
                DealsScreens.DealsBulletItem(resId, template, dealUrl, composer, updateChangedFlags(1))
            }

            14 -> {
                val modifier = first as OrderTimeConfig
                val timeDirectoryState = second as OrderTimeActions
                // Only checks that the value is a List, as with the other list casts.
                val clickListener = third as List<*>
                val composer = p1 as Composer
                CartTimeSelector(modifier, timeDirectoryState, clickListener, composer, updateChangedFlags(1))
            }

            15 -> {
                val onLaterTodayAction = first as LaterToday
                val timeDirectoryState = second as OrderTimeMode
                val onActionClick = third as () -> Unit
                val composer = p1 as Composer
                ScheduledOptionContent(
                    onLaterTodayAction,
                    timeDirectoryState,
                    onActionClick,
                    composer,
                    updateChangedFlags(1)
                )
            }

            16 -> {
                val onLaterTodayAction = first as Scheduled
                val timeDirectoryState = second as OrderTimeMode
                val onActionClick = third as () -> Unit
                val composer = p1 as Composer
                LaterOptionContent(
                    onLaterTodayAction,
                    timeDirectoryState,
                    onActionClick,
                    composer,
                    updateChangedFlags(1)
                )
            }

            17 -> {
                val globalSearchViewState = first as GlobalSearchViewState
                val globalSearchPanelState = second as SearchPanelState
                val onSearchClick = third as () -> Unit
                val composer = p1 as Composer
                GlobalSearchPanel(
                    globalSearchViewState,
                    globalSearchPanelState,
                    onSearchClick,
                    composer,
                    updateChangedFlags(7)
                )
            }

            18 -> {
                val onInfoClick = first as () -> Unit
                val redeemDealsList = second as () -> Unit
                val viewModel = third as Redeemable
                val composer = p1 as Composer
                DealRedeemUi.RedeemDealScreen(
                    onInfoClick,
                    redeemDealsList,
                    viewModel,
                    composer,
                    updateChangedFlags(1)
                )
            }

            19 -> {
                val urlSheetConfig = first as String
                val onNavigate = second as () -> Unit
                val contactItem = third as ContactItem
                val composer = p1 as Composer
                ContactItem.ContactFieldItem(
                    urlSheetConfig,
                    onNavigate,
                    contactItem,
                    composer,
                    updateChangedFlags(49)
                )
            }

            20 -> {
                val onCancel = first as () -> Unit
                val bottomSheetConfig = second as BottomSheetConfig
                // The content is forwarded to BottomSheet without change; the sheet decides when
                // it is composed.
                val content = third as ComposableLambda
                val composer = p1 as Composer
                ComposeComponents.BottomSheet(
                    onCancel,
                    bottomSheetConfig,
                    content,
                    composer,
                    updateChangedFlags(385)
                )
            }

            21 -> {
                val textResId = first as String
                val isLoading = second as () -> Unit
                val isEnabled = third as BooleanState
                val composer = p1 as Composer
                val flags = p2 as Int
                // Uses the same flags check as branch 1, and skips when the check returns false.
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    // The callback is keyed on both captured values, and both changed() calls
                    // always run because `or` does not short-circuit.
                    val invalid = composer.changed(isLoading) or composer.changed(isEnabled)
                    var componentElement = composer.rememberedValue()
                    // A new MultiActionLambda is created only on an empty slot or when one of the
                    // two values changed; otherwise the button gets the stored instance.
                    if (invalid || componentElement === empty) {
                        componentElement = MultiActionLambda(29, isLoading, isEnabled)
                        composer.updateRememberedValue(componentElement)
                    }
                    ComposeComponents.TextActionButton(
                        textResId,
                        componentElement as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            22 -> {
                val aboutContentList = first as AboutContentListItem
                val context = second as Context
                val headerModifier = third as Modifier2
                val composer = p1 as Composer
                AboutItem(aboutContentList, context, headerModifier, composer, updateChangedFlags(385))
            }

            23 -> {
                val comboReference = first as String
                val comboPathList = second as String
                // The array is spread into the call's varargs, so an empty array passes no extra
                // arguments.
                val productShapeData = third as Array<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    // The two strings are passed first, then the composer, and the array elements
                    // follow in their stored order.
                    PreviewComposableInvoker.invokeComposable(
                        comboReference,
                        comboPathList,
                        composer,
                        *productShapeData
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            24 -> {
                val startTitleResId = first as String
                val item = second as RestaurantDisplayModel
                val onClickAction = third as () -> Unit
                val composer = p1 as Composer
                RestaurantCardRow(startTitleResId, item, onClickAction, composer, updateChangedFlags(1))
            }

            25 -> {
                val modifier = first as Modifier2
                val centerPreferences = second as LocationPreferences
                val centerPreferencesComposable = third as ComposableLambda
                val composer = p1 as Composer
                ItemLayout(
                    modifier,
                    centerPreferences,
                    centerPreferencesComposable,
                    composer,
                    updateChangedFlags(385)
                )
            }

            26 -> {
                val dealsUri = first as String
                val titleDealsList = second as DealsList
                val instructionsUri = third as String
                val composer = p1 as Composer
                ReferralInstructions(dealsUri, titleDealsList, instructionsUri, composer, updateChangedFlags(1))
            }

            27 -> {
                val modifierGiftCardState = first as NewGiftCardState
                val pageViewList = second as List<*>
                val actionsGiftCard = third as NewGiftCardActions
                val composer = p1 as Composer
                NewGiftCardContent(
                    modifierGiftCardState,
                    pageViewList,
                    actionsGiftCard,
                    composer,
                    updateChangedFlags(1)
                )
            }

            // Casts inline. The two-argument callback cast is not checked until the section calls
            // it.
            28 -> {
                UserPreferenceSectionContent(
                    first as UserPreferenceCenterSection,
                    second as (UserPreferenceCenterSection, Boolean) -> Unit,
                    third as () -> Unit,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
            }

            else -> {
                // The fallback wraps the captured content in a single layout node and attaches a
                // layout callback to the captured modifier.
                val modifierElement = first as Modifier2
                val isClickableMutableState = second as MutableState<Boolean>
                val clickBlock = third as ComposableLambda
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    // This slot is not keyed by changed(), so the StateSetterLambda is built on
                    // first composition and then reused, even if a different MutableState is
                    // captured later.
                    var layoutCallback = composer.rememberedValue()
                    if (layoutCallback === empty) {
                        layoutCallback = StateSetterLambda(isClickableMutableState, 11)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    // The onLayout modifier is applied on top of the captured modifier before it
                    // is materialized.
                    val modifierElement2 = LayoutCallbackModifiers.onLayout(
                        modifierElement,
                        layoutCallback as (Any?) -> Unit
                    )
                    val measurePolicy = androidx.compose.foundation.layout.n_2.d(Alignments.TopStart, true)
                    val keyHash = composer.compositeKeyHashCode
                    // Folds the 64-bit hash into an Int by XORing its high half into its low half.
                    // For example, 0x0000000100000002 becomes 0x00000003.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap
                    // Materializes the modifier chain with this composer before it is stored on
                    // the node.
                    val modifier = ModifierUtils.materialize(composer, modifierElement2)
                    val factory = LayoutNodeUpdaters.Constructor
                    // Emit the layout node that hosts the content.
                    composer.startReusableNode()
                    // When inserting, a new node is created from the constructor factory;
                    // otherwise the node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node is configured in this order: measure policy, composition locals,
                    // key hash, then the OnNodeUpdate apply step, and finally the modifier.
                    updaterSet(composer, measurePolicy, LayoutNodeUpdaters.SetMeasurePolicy)
                    updaterSet(composer, localMap, LayoutNodeUpdaters.SetResolvedCompositionLocals)
                    updaterSetInt(composer, compositeKeyHash, LayoutNodeUpdaters.SetCompositeKeyHash)
                    updaterApply(composer, LayoutNodeUpdaters.OnNodeUpdate)
                    updaterSet(composer, modifier, LayoutNodeUpdaters.SetModifier)
                    // The content is emitted inside the node that was just configured, so it
                    // becomes that node's children.
                    ContentRenderer.render(0, clickBlock, composer, true)
                } else {
                    // On skip, none of the node-building steps run and the previous node stays as
                    // it is.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
