/*
 * Packs thirty branches into one Function2: classId, fixed at construction, picks the branch in
 * invoke, and arg0 and arg1 supply the values that branch captured. Every branch except 15 is run
 * as a composable body, with a Composer as the first argument and an Int of change flags as the
 * second; only branches 1 and 2 read those flags. Branch 15 instead receives an Int index and an
 * event object. Each branch casts its captured values to the exact types it needs, so a classId
 * paired with the wrong arguments fails with ClassCastException when invoked, not when
 * constructed. invoke always returns Unit.
 */
package app.dashboard

import android.content.Context
import cartui.CenteredContainer
import channels.EventChannel
import app.cart2.CartCheckoutButtonState
import com.selnonex.dairyqueen.features.dashboard.FanReferralUserErrorBottomSheetFragment
import com.selnonex.dairyqueen.features.dashboard.PromoDispatchErrorBottomSheetFragment
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailViewModel
import com.selnonex.dairyqueen.production.R
import components.NavComposeUtils
import app.ui2.ProductDetailComposables
import app.ui2.RestaurantDetailScreen
import composables.rememberComposableLambda
import app.deals.detail.DealDetailViewModel
import app.deals.detail.DealsDetailActions
import dealdetail.DealsDetailRoute
import app.deals.detail.DealsDetailScreen
import app.deals.detail.DealsDetailScreenState
import events.EventOutput
import favoritelocation.SelectFavoriteLocationScaffold
import app.favorites.nav.SelectFavoriteLocationScreenState
import app.compose.lambdas.FavoriteButtonState
import app.compose.lambdas.FavoriteChipState
import favorites.FavoriteControls
import kotlin.reflect.KFunction
import lists.DealsList
import app.location2.MenuLocationToolbarState
import app.productdetail.coroutines.LocationDetailActions
import app.productdetail.coroutines.LocationDetailViewModel
import menucategories.MenuCategoriesScreen
import app.menu.categories.MenuCategoriesScreenState
import app.menu.categories.MenuSubcategoryDisplayModel
import menucategories.MenuSubcategoryScreen
import app.navigation4.CartNavState
import app.navigation4.NavItemState
import app.productdetail.state.PDPBottomBarState
import app.productdetail.state.PDPQuantityPickerState
import app.productdetail.ClearCustomizationsSheetState
import app.productdetail.ProductDetailActions
import app.productdetail.ProductDetailState
import productdetail.renderProductDetail
import productdetail.renderScaffold
import productdetail.renderSheetContent
import app.productoptions.AllergensBottomSheetState
import app.productoptions.ClearModalSheetState
import app.productoptions.DoneButtonState
import app.productoptions.OptionItemState
import app.productoptions.PreferenceItems
import app.productoptions.ProductOptionGroupContent
import app.productoptions.ProductOptionGroupState
import app.compose2.SingleFlightRunner
import runtime.Activatable
import runtime.ComposeCancel
import runtime.ComposeEvent
import runtime.ComposeEvents
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerCompanion
import runtime.RecomposeScope
import runtime.ScopeUpdate
import signup.CreateAccountScreenState
import signup.SignUpBottomBar
import signup.TermsConsentScreens
import signup.TextFieldWithLabel
import app.startup.ContentLambda
import app.ui.compose2.BooleanStateHolder
import app.onboarding.support.FragmentActionDispatcher
import app.compose3.BasicTextFieldState
import theme.ThemeConfig
import theme.ThemeProvider
import ui.Modifier2
import widgets.ActionCard
import widgets.NutritionCard
import widgets.QuantifierBar
import widgets.StringResources
import widgets.SundaySpecial

// Each classId selects one of the merged composable lambdas; arg0 and arg1 are its captured values.
class DashboardContentLambda2(
    val classId: Int,
    val arg0: Any?,
    val arg1: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Reorders its parameters into the primary constructor and discards the Int in second
     * position; for example (state, 0, 5, modifier) builds a classId 5 instance with arg0 = state
     * and arg1 = modifier.
     */
    constructor(arg0: Any?, ignored: Int, classId: Int, arg1: Any?) : this(classId, arg0, arg1)

    /**
     * Always builds branch 28, storing the list as arg0 and the modifier as arg1 so that branch's
     * casts line up; the trailing Int is discarded.
     */
    constructor(modifier: Modifier2, list: DealsList, ignored: Int) : this(28, list, modifier)

    /**
     * Most branches ignore obj2 and pass a fixed value from ComposeUtils.updateChangedFlags, 1 in
     * general and 49 in branches 10, 12 and 19. Branch 1 passes a literal 48 to ThemeProvider and
     * branch 2 passes 0 to InfoDialog.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (classId) {
            0 -> {
                val modifier = arg1 as Modifier2
                // arg0 is the screen the decorations are drawn for and arg1 is their modifier.
                DashboardScreen.decorations(arg0 as DashboardScreen, modifier, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val themeConfig = arg0 as ThemeConfig
                val fanReferralUserErrorBottomSheetFragment = arg1 as FanReferralUserErrorBottomSheetFragment
                val composer = obj as Composer
                val intValue = obj2 as Int
                // The body runs only when shouldExecute agrees, given bit 1 of the flags and
                // whether the low two bits differ from 2; for example flags 2 give (0, false).
                // Otherwise skipToGroupEnd keeps the group as it was.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The fragment is wrapped as ContentLambda(fragment, 6), remembered under a
                    // fixed key, and rendered inside a theme built from arg0.
                    ThemeProvider(
                        themeConfig,
                        rememberComposableLambda(-1951785368, ContentLambda(fanReferralUserErrorBottomSheetFragment, 6), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val str = arg0 as String?
                val promoDispatchErrorBottomSheetFragment = arg1 as PromoDispatchErrorBottomSheetFragment
                val composer2 = obj as Composer
                val intValue = obj2 as Int
                // Same skip check as branch 1, applied to this branch's flags.
                if (composer2.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // arg0 fills the message's format argument; a null arg0 throws
                    // NullPointerException here because of the non-null assertion.
                    val stringFormat = StringResources.getStringFormat(
                        R.string.dashboard_sorry_this_item_isnt_available_for_dispatch,
                        arrayOf<Any>(str!!),
                        composer2
                    )
                    // The callback is rebuilt only when the fragment instance changed or nothing
                    // is remembered yet (the Empty sentinel), so recompositions with the same
                    // fragment hand InfoDialog the same callback object.
                    val changed = composer2.changed(promoDispatchErrorBottomSheetFragment)
                    var rememberedValue = composer2.rememberedValue()
                    if (changed || rememberedValue === ComposerCompanion.Empty) {
                        // Refers to the fragment's dismiss() method by name and JVM signature; the
                        // remaining Int arguments are passed through as given.
                        val dispatcher = FragmentActionDispatcher(
                            0, promoDispatchErrorBottomSheetFragment, PromoDispatchErrorBottomSheetFragment::class.java,
                            "dismiss", "dismiss()V", 0, 27
                        )
                        composer2.updateRememberedValue(dispatcher)
                        rememberedValue = dispatcher
                    }
                    // The remembered value is treated first as a function reference, then as the
                    // dialog's no-argument callback.
                    val function = rememberedValue as KFunction<*>
                    // The title comes from a fixed string resource, the body is the formatted
                    // message, and the dialog's action is the dispatcher built above.
                    DashboardScreen.InfoDialog(
                        StringResources.getString(R.string.dashboard_item_unavailable_for_delivery, composer2),
                        stringFormat,
                        function as Function0<*>,
                        composer2,
                        0
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // arg0 is the sheet's text and arg1 the Boolean state holder the sheet receives.
                DashboardScreen.DispatchUnavailableSheet(arg0 as String, arg1 as BooleanStateHolder, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                // Branches 4, 5, 6, 7, 9, 10, 11, 14, 18, 24, 25, 26, 27 and the default all pair
                // a state object in arg0 with a modifier in arg1.
                ProductDetailComposables.ModalSheet(arg0 as DoneButtonState, arg1 as Modifier2, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val modifier2 = arg1 as Modifier2
                ProductDetailComposables.ResetDialogContent(arg0 as ClearModalSheetState, modifier2, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                NavComposeUtils.navItemContent(arg0 as NavItemState, arg1 as Modifier2, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            7 -> {
                NavComposeUtils.navGroupContent(arg0 as CartNavState, arg1 as Modifier2, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            8 -> {
                // Branches 8, 17 and 20 pair a view model in arg0 with an actions object in arg1
                // instead of a modifier.
                RestaurantDetailScreen(arg0 as LocationDetailViewModel, arg1 as LocationDetailActions, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            9 -> {
                PreferenceItems.allergensSheet(arg0 as AllergensBottomSheetState, arg1 as Modifier2, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            10 -> {
                PreferenceItems.trailingArrow(arg0 as OptionItemState, arg1 as Modifier2, obj as Composer, ComposeUtils.updateChangedFlags(49))
                return Unit
            }
            11 -> {
                val modifier4 = arg1 as Modifier2
                ProductOptionGroupContent.ProductOptionGroup(arg0 as ProductOptionGroupState, modifier4, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            12 -> {
                // arg0 is accepted as any List; the cast does not check its element types.
                TermsConsentScreens.linkList(arg0 as List<*>, arg1 as Modifier2, obj as Composer, ComposeUtils.updateChangedFlags(49))
                return Unit
            }
            13 -> {
                val str2 = arg0 as String
                // arg0 is the label text and arg1 the text field's state.
                TextFieldWithLabel(str2, arg1 as BasicTextFieldState, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                SignUpBottomBar(arg0 as CreateAccountScreenState, arg1 as Modifier2, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            15 -> {
                // Event branch: arg0 supplies the output, arg1 the recompose scope, obj an Int
                // index and obj2 the event itself.
                val output = arg0 as EventOutput
                val scope = arg1 as RecomposeScope
                val intValue = obj as Int
                // Activatable values go straight to the output's channel, which must be an
                // EventChannel, and are not recorded. ComposeCancel values are dropped, and a
                // value of none of the four types is ignored too.
                if (obj2 is Activatable) {
                    (output.channel as EventChannel).send(obj2)
                } else if (obj2 !is ComposeCancel) {
                    if (obj2 is ComposeEvent) {
                        // Recording comes before dispatch, so the entry for this scope and index
                        // already exists when the output handles the event.
                        ComposeEvents.record(scope, intValue, obj2)
                        output.dispatch(obj2)
                    } else if (obj2 is ScopeUpdate) {
                        // A ScopeUpdate is recorded the same way and then invalidated instead of
                        // being dispatched.
                        ComposeEvents.record(scope, intValue, obj2)
                        obj2.invalidate()
                    }
                }
                return Unit
            }
            16 -> {
                // Both captured values are state objects; this branch takes no modifier.
                FavoriteControls(arg0 as FavoriteButtonState, arg1 as FavoriteChipState, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            17 -> {
                renderProductDetail(arg0 as ProductDetailViewModel, arg1 as ProductDetailActions, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            18 -> {
                val modifier5 = arg1 as Modifier2
                renderSheetContent(arg0 as ProductDetailState, modifier5, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            19 -> {
                // arg1 is a SingleFlightRunner, not a modifier.
                renderScaffold(arg0 as ProductDetailState, arg1 as SingleFlightRunner, obj as Composer, ComposeUtils.updateChangedFlags(49))
                return Unit
            }
            20 -> {
                DealsDetailRoute(arg0 as DealDetailViewModel, arg1 as DealsDetailActions, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            21 -> {
                val context = arg1 as Context
                // arg1 is an Android Context, passed through unchanged.
                DealsDetailScreen(arg0 as DealsDetailScreenState, context, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            22 -> {
                MenuCategoriesScreen(arg0 as MenuCategoriesScreenState, arg1 as MenuLocationToolbarState, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            23 -> {
                // arg1 is a one-argument callback; the cast does not check its parameter or result
                // types.
                MenuSubcategoryScreen(arg0 as MenuSubcategoryDisplayModel, arg1 as Function1<*, *>, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            24 -> {
                ActionCard(arg0 as ClearCustomizationsSheetState, arg1 as Modifier2, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            25 -> {
                NutritionCard(arg0 as PDPBottomBarState, arg1 as Modifier2, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            26 -> {
                QuantifierBar(arg0 as PDPQuantityPickerState, arg1 as Modifier2, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            27 -> {
                SelectFavoriteLocationScaffold(arg0 as SelectFavoriteLocationScreenState, arg1 as Modifier2, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            28 -> {
                val modifier8 = arg1 as Modifier2
                // DealsSection takes the modifier first, the reverse of the order in which this
                // branch stores its values.
                SundaySpecial.DealsSection(modifier8, arg0 as DealsList, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Any classId outside 0 to 28, including negative values, lands here and renders
                // CenteredContainer with a CartCheckoutButtonState.
                CenteredContainer(arg0 as CartCheckoutButtonState, arg1 as Modifier2, obj as Composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
