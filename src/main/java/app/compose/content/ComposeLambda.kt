/*
 * Packs many small callback bodies into one Function3: the integer kind picks a body, payload and
 * context carry the captured values, and the three call arguments supply per-call data. Most
 * bodies are Compose content that take a GroupComposer as the second argument and change flags as
 * the third. Such a body skips itself through skipToGroupEnd when shouldExecute allows it, and
 * otherwise emits layout nodes through one fixed sequence of node updates. A few bodies compute
 * plain values instead: a navigation route piece, a modifier, a pager snap target, a typeface span
 * and a pointer-input element. State is shared only through payload, context and the composer's
 * remembered values, and the three fields are never reassigned.
 */
package app.compose.content

import accessibility.SemanticsModifier
import alerts.AlertState
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.r2_2
import androidx.compose.foundation.layout.t0
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.ColorAnimations
import bottomnav.AppState
import bottomnav.BottomBarModel
import bottomnav.BottomNavTab
import bottomnav.CartButtonModel
import bottomnav.FallbackTab
import bottomnav.NavItemModel
import builders.SectionBuilder
import builders.SectionStyle
import buttons.ButtonColorsSpec
import buttons.ButtonContent
import callbacks.ItemCallback
import camera.FlashMode
import cart.CartNavigation
import channels.UndeliveredHandlers
import checks.Preconditions
import clicks.TabClick
import com.google.firebase.messaging.z_2
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.features.favoriteorders.FavoriteItemContentState
import com.selnonex.dairyqueen.features.favoriteorders.FavoriteOrdersViewContentState
import com.selnonex.dairyqueen.production.R
import components.CommonViews
import components.IconToggleModel
import components.IconToggles
import components.LoadingViews
import compose.ComposerConstants
import compose.Effects
import compose.GroupComposer
import compose.MutableValue
import compose.NodeUpdater
import compose.ValueHolder
import dealdetail.DealDetailSingletons
import dealdetail.DealDetailState
import dealdetail.DealDetailViews
import deals.DealCardState
import details.DetailsComponents
import details.DetailsState
import dialogs.DismissAction
import disposal.DisposeCallback
import errors.ComposeErrors
import favorites.FavoriteOrderViews
import flinging.FlingThresholds
import focus.FocusHandle
import focus.FocusModifiers
import focuseffects.FocusRequestEffect
import fontcache.TypefaceCacheEntry
import fonts.FontResolver
import fonts.FontWeightSpec
import fonts.ImmutableTypeface
import geometry.PointValue
import gestures.GestureKey
import handles.HandleDisposer
import images.ImageRequestBuilder
import images.RequestDefaults
import input.PointerInputNodeElement
import keyboard.KeyboardDismiss
import kotlinx.serialization.KSerializer
import lambdas.ComposableLambdas
import loyalty.LoyaltyState
import loyalty.LoyaltyViews
import material.IconComponents
import material.MaterialComponents
import material.MenuComponents
import material.MessageHostState
import material.StateAction
import material.TextComponents
import measure.ScaleModes
import menucard.MenuCardState
import modifier.Alignments
import modifier.ModifierFactory
import modifier.ModifierRoot
import modifier.UiModifier
import modifiers.ModifierChains
import motion.AnimationSpecs
import motion.Animator
import motion.Easings
import navargs.ArgType
import navargs.CollectionArgType
import navbar.NavBarContent
import nested.NestedScrollModifiers
import node.UiNodeOps
import offers.OfferDetailComponents
import offers.OfferDetailSingletons
import offers.OfferDetailState
import offsets.OffsetAnimation
import offsets.StateReader
import pager.PagerModel
import pager.PagerThresholds
import painting.ImagePainter
import paragraph.TextParagraphState
import picker.QuantityLabel
import picker.QuantityPickerState
import pointer.DragHandler
import receipts.LandingStates
import scanreceipt.landing.ScanReceiptLandingScreenState
import receipts.ScanReceiptLandingState
import receipts.ScannedReceipt
import references.BoundFunctionReference
import rewards.RewardsModel
import scroll.ScrollOrientation
import scrolling.NestedScrollHandler
import search.SearchResults
import search.SearchResultsEmpty
import search.SearchResultsError
import search.SearchResultsList
import search.SearchScreenState
import searchui.PlaceholderContent
import selection.QuantitySelect
import semantics.SemanticsSetter
import sheets.DetailSheet
import sheets.ErrorSheet
import sheets.NoSheet
import sheets.SheetScreenState
import sheetviews.DetailSheetViews
import spans.SpanContext
import spanstyles.TypefaceSpanCompat
import stores.StoreListSingletons
import stores.StoreListState
import tasks.ScopeHandle
import textlayout.TextAlignValue
import theme.AppColors
import theme.AppTypography
import theme.Palette
import theme.SpaceLarge
import theme.SpaceMedium
import theme.SpaceSmall
import theme.SpaceTiny
import theme.SpaceXLarge
import theme.SpaceXSmall
import theme.SpaceXXLarge
import theme.SpaceXXSmall
import theme.ThemeLocals
import ui.BottomBarLayout
import ui.Disclaimers
import ui.InfoDialogs
import ui.Paddings
import ui.PagerMath
import ui.RouteMatcher
import ui.TextUnits
import units.LayoutDirectionMode
import visuals.AnimationEffect
import visuals.RemoteImages
import widgets.DealBadges
import widgets.DealImages
import widgets.Footers
import widgets.ImageResources
import widgets.MessageBanners
import widgets.ResultLists
import widgets.Shimmer
import widgets.StringResources
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.min
import theme.INSTANCE

/**
 * Shared three-argument lambda; [kind] selects which body runs with [payload] and [context] as captured values.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val context: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on kind: each value from 0 to 22 has its own body, and any other value, negative
     * ones included, falls through to renderLandingScreen. Every body casts payload, context and
     * the arguments to its own types, so building a ComposeLambda whose kind does not match those
     * types fails with ClassCastException at the first call, not at construction. Return types
     * differ: kind 1 returns a UiModifier, kind 14 a Float, kind 17 a PointerInputNodeElement, and
     * the rest Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            13 -> renderPaddedContent(p1, p2, p3)
            16 -> drawOrderDetails(p1, p2, p3)
            18 -> renderSearchResults(p1, p2, p3)
            19 -> renderMapContent(p1, p2, p3)
            20 -> renderBitmapImage(p1, p2, p3)
            21 -> renderFlashToggle(p1, p2, p3)
            22 -> renderFavoriteOrders(p1, p2, p3)
            17 -> createPointerHandler(p1, p2, p3)
            15 -> invokeSpanStyle(p1, p2, p3)
            14 -> invokeScrollTarget(p1, p2, p3)
            12 -> invokeDealCard(p1, p2, p3)
            11 -> invokeDropdownMenuItems(p1, p2, p3)
            10 -> invokeOutlinedButtonContent(p1, p2, p3)
            9 -> invokeMenuProductCard(p1, p2, p3)
            8 -> invokeDealsDetailContent(p1, p2, p3)
            7 -> invokeBottomSheetScaffold(p1, p2, p3)
            6 -> invokeOkayDialog(p1, p2, p3)
            5 -> invokeStaticItem(p1, p2, p3)
            4 -> invokeCartNavItems(p1, p2, p3)
            3 -> invokeBuilderSection(p1, p2, p3)
            2 -> invokeCoroutineError(p1, p2, p3)
            1 -> invokeSearchSection(p1, p2, p3)
            0 -> invokeMapArgument(p1, p2, p3)
            else -> renderLandingScreen(p1, p2, p3)
        }
    }

    /**
     * Adds one navigation argument to builder. The first call argument is the element index, the
     * second is the argument name and the third is its ArgType, while payload maps each name to a
     * list of string values. A name missing from the map throws from the !! on the lookup.
     */
    private fun invokeMapArgument(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val valuesByName = payload as Map<*, *>
        val builder = context as z_2
        val index = scope as Int
        val argName = configuration as String
        val navType = state as ArgType
        val values = valuesByName[argName]!! as List<*>
        // The path is chosen only when the type is not a collection and the serializer descriptor
        // reports element index as not optional; a collection type or an optional element both go
        // to the query. For example, a required property at index 0 becomes a path piece, while
        // the same property with a default value becomes query entries.
        val location = if (navType !is CollectionArgType &&
            !(builder.c as KSerializer<*>).descriptor.isElementOptional(index)
        ) ArgumentLocation.PATH else ArgumentLocation.QUERY
        when (location) {
            ArgumentLocation.PATH -> {
                // A path piece needs exactly one value: an empty list or a list of two values both
                // throw IllegalArgumentException naming the argument and the count found.
                if (values.size != 1) {
                    val message = "Expected one value for argument " + argName + ", found " + values.size +
                        "values instead."
                    throw IllegalArgumentException(message)
                }
                val value = values.first() as String
                // Builds the path by plain string concatenation: if builder.d holds "detail" and
                // the value is "42", builder.d becomes "detail/42". No escaping happens at this
                // step, so any encoding has to be applied before the value reaches the list.
                builder.d = (builder.d as String) + "/" + value
            }
            ArgumentLocation.QUERY -> {
                // Query placement passes every value to builder.f under the same name, in list
                // order, so an empty list adds nothing and a repeated value is added twice.
                for (value in values) {
                    builder.f(argName, value as String)
                }
            }
        }
    }

    /**
     * Produces a modifier that follows an animated offset. It remembers a holder created from
     * targetProvider, then an Animator seeded from that holder's current PointValue, then an
     * effect that links the two, and it hands modifierFactory a reader built around the animator's
     * state. All of this sits inside one replace group that is closed just before the return.
     */
    private fun invokeSearchSection(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): UiModifier {
        val targetProvider = payload as Function0<Any?>
        val modifierFactory = context as Function1<Any?, UiModifier>
        val composer = configuration as GroupComposer
        composer.startReplaceGroup(759876635)
        var rememberedTarget = composer.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (rememberedTarget === empty) {
            // Created only when nothing is stored yet; there is no change check on targetProvider,
            // so later calls keep the holder made the first time.
            rememberedTarget = androidx.compose.runtime.d_2.e(targetProvider)
            composer.updateRememberedValue(rememberedTarget)
        }
        val target = rememberedTarget as ValueHolder<*>
        var rememberedAnimator = composer.rememberedValue()
        if (rememberedAnimator === empty) {
            // The animator starts from the target value at the moment it is first remembered. The
            // initial value is rebuilt from its packed form, and the visibility threshold is built
            // from OffsetAnimation.threshold.
            val initialPacked = (target.value as PointValue).packed
            val initial = PointValue(initialPacked)
            val converter = OffsetAnimation.converter
            val threshold = OffsetAnimation.threshold
            val visibilityThreshold = PointValue(threshold)
            rememberedAnimator = Animator(initial, converter, visibilityThreshold, 8)
            composer.updateRememberedValue(rememberedAnimator)
        }
        val animator = rememberedAnimator as Animator
        // The tracking effect is rebuilt when the animator instance differs from the stored one or
        // nothing is stored yet, and AnimationEffect receives both the target holder and the
        // animator.
        val animatorChanged = composer.changedInstance(animator)
        var trackingEffect = composer.rememberedValue()
        if (animatorChanged || trackingEffect === empty) {
            trackingEffect = AnimationEffect(target, animator, null, 10)
            composer.updateRememberedValue(trackingEffect)
        }
        // Launched with Unit as its key, so the key never changes between compositions; only the
        // effect object passed in can differ.
        Effects.launchedEffect(composer, Unit, trackingEffect as Function2<Any?, Any?, Any?>)
        val animationState = animator.state
        val stateChanged = composer.changed(animationState)
        var reader = composer.rememberedValue()
        if (stateChanged || reader === empty) {
            // A new StateReader is built only when animator.state changes, so modifierFactory is
            // given a reader around the state object rather than a copied offset value.
            reader = StateReader(animationState, 0)
            composer.updateRememberedValue(reader)
        }
        val result = modifierFactory.invoke(reader as Function0<Any?>)
        // The group opened at the start is closed here on the only path out, so nothing between
        // the two may return early.
        composer.endGroup(false)
        return result
    }

    /**
     * Hands an undelivered element to the payload callback: context is the element and the third
     * argument is the CoroutineContext. The first two call arguments are ignored.
     */
    private fun invokeCoroutineError(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val onUndelivered = payload as Function1<Any?, Unit>
        val coroutineContext = state as CoroutineContext
        UndeliveredHandlers.callUndelivered(onUndelivered, context, coroutineContext)
    }

    /**
     * Renders a section that the payload lambda fills, using the captured SectionStyle. The skip
     * test passes bit 0 of flags and whether flags and 0x11 differ from 16. For flags 16 that
     * second value is false, while for flags 17 or 0 it is true. When shouldExecute returns false,
     * the whole group is skipped.
     */
    private fun invokeBuilderSection(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val configure = payload as Function1<Any?, Unit>
        val style = context as SectionStyle
        val composer = configuration as GroupComposer
        val flags = state as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            var remembered = composer.rememberedValue()
            if (remembered === ComposerConstants.EMPTY) {
                // One SectionBuilder is kept across recompositions of this slot instead of
                // allocating a new one on each call.
                remembered = SectionBuilder()
                composer.updateRememberedValue(remembered)
            }
            val builder = remembered as SectionBuilder
            // Clearing before configure runs is required because the builder is reused. Without
            // it, each recomposition would append the same entries again, so a two-entry section
            // would render four entries on its second pass.
            builder.entries.clear()
            configure.invoke(builder)
            builder.render(style, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Builds the bottom bar model from AppState: one NavItemModel per destination plus a cart
     * button, which BottomBarLayout then lays out. The cart colour and every tab tint go through
     * ColorAnimations.animateColor with the same tween settings, so changes are animated rather
     * than applied at once.
     */
    private fun invokeCartNavItems(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val appState = payload as AppState
        val modifier = context as UiModifier
        val composer = configuration as GroupComposer
        val basketResult = appState.basket
        val cartBasket = appState.basket
        // A null basket, a null value or a null product list all count as zero products, so the
        // cart takes the muted colour until at least one product is present.
        val productCount = basketResult?.value?.products?.size ?: 0
        val hasProducts = productCount > 0
        val destinations = appState.destinations
        val cartColor: Long
        if (hasProducts) {
            // Each colour branch opens a differently keyed group and closes it before the shared
            // animation call, so the calls after the if are the same whichever branch ran.
            composer.startReplaceGroup(-1906355676)
            cartColor = (composer.consume(ThemeLocals.LocalColors) as AppColors).accent
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1906284066)
            cartColor = (composer.consume(ThemeLocals.LocalColors) as AppColors).muted
            composer.endGroup(false)
        }
        val cartForeground = ColorAnimations.animateColor(
            cartColor, AnimationSpecs.tween(300, 0, Easings.standard, 2), "cartForegroundColor", composer, 384, 8
        )
        composer.startReplaceGroup(-1724051365)
        val empty = ComposerConstants.EMPTY
        // Maps each destination to an item inside one replace group. The lambda body must keep
        // every startReplaceGroup matched by an endGroup, so it has no early exit.
        val items = destinations.map { entry ->
            val tab = entry as BottomNavTab
            composer.startReplaceGroup(-1546671858)
            // For each tab, the code searches the whole destination list for the first tab whose
            // route matches the current route. If none matches, FallbackTab.INSTANCE stands in,
            // and a tab counts as selected only if it equals that object.
            val matched = destinations.firstOrNull {
                RouteMatcher.matches(appState.currentRoute(composer), (it as BottomNavTab).route())
            } as BottomNavTab?
            composer.endGroup(false)
            val current = matched ?: FallbackTab.INSTANCE
            val selected = current == tab
            val tint: Long
            // The two tint branches each open their own group but share the single endGroup after
            // the if, which keeps the count balanced on both paths.
            if (selected) {
                composer.startReplaceGroup(1490861703)
                tint = (composer.consume(ThemeLocals.LocalColors) as AppColors).highlight
            } else {
                composer.startReplaceGroup(1490863183)
                tint = (composer.consume(ThemeLocals.LocalColors) as AppColors).muted
            }
            composer.endGroup(false)
            // The animation label includes the tab's title resource, so each tab's colour
            // animation gets a distinct label.
            val animatedTint = ColorAnimations.animateColor(
                tint, AnimationSpecs.tween(300, 0, Easings.standard, 2), "navItemColor_" + tab.titleRes(), composer, 0, 8
            )
            // selectedColor is the highlight colour whatever the tab's state. currentTint is the
            // animated value, which moves towards highlight for the selected tab and towards muted
            // otherwise.
            val selectedColor = (composer.consume(ThemeLocals.LocalColors) as AppColors).highlight
            val currentTint = (animatedTint.value as androidx.compose.ui.graphics.w_2).a
            val icon = if (selected) tab.selectedIcon() else tab.unselectedIcon()
            val title = StringResources.string(tab.titleRes(), composer)
            // The click lambda is rebuilt when appState changes or a different tab instance
            // arrives; otherwise the stored TabClick is reused.
            val clickChanged = composer.changed(appState) or composer.changedInstance(tab)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === empty) {
                onClick = TabClick(27, appState, tab)
                composer.updateRememberedValue(onClick)
            }
            NavItemModel(selectedColor, currentTint, icon, title, onClick as Function0<Unit>)
        }
        composer.endGroup(false)
        val cartTint = (cartForeground.value as androidx.compose.ui.graphics.w_2).a
        // Reads the same basket property through cartBasket and applies the same rule that null
        // counts as zero, giving both the has-products flag and the count text. With three
        // products the count text is "3".
        val cartHasProducts = (cartBasket?.value?.products?.size ?: 0) > 0
        val count = cartBasket?.value?.products?.size ?: 0
        val countText = count.toString()
        val viewCartLabel = StringResources.string(R.string.bottomnav_view_cart, composer)
        val appStateChanged = composer.changed(appState)
        var navigate = composer.rememberedValue()
        if (appStateChanged || navigate === empty) {
            // The cart click is a bound reference to CartNavigation.navigateToCart with appState
            // bound in. It is recreated only when appState changes.
            val reference = BoundFunctionReference(
                0, appState, CartNavigation::class.java, "navigateToCart",
                "navigateToCart(Lcom/selnonex/dairyqueen/compose/app/DqAppState;)V", 1, 8
            )
            composer.updateRememberedValue(reference)
            navigate = reference
        }
        val onCartClick = navigate as Function0<Unit>
        val cart = CartButtonModel(cartTint, cartHasProducts, countText, viewCartLabel, onCartClick)
        val bar = BottomBarModel(items, cart)
        // Splits 0.8 evenly across the tabs: four tabs get 0.2 each and five get 0.16. An empty
        // list gets 0 instead of the infinity that a float division by zero would give.
        val itemWeight = if (items.isNotEmpty()) 0.8f / items.size else 0.0f
        // The bar content is a remembered NavBarContent holding the built model and the per-item
        // weight.
        BottomBarLayout.bottomBar(
            modifier, ComposableLambdas.remember(428082393, NavBarContent(bar, itemWeight, 1), composer), composer, 48
        )
    }

    /**
     * Shows the loyalty summary card for the captured rewards and loyalty state, inset
     * horizontally by the medium spacing, unless the flag test lets the group be skipped.
     */
    private fun invokeStaticItem(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val rewards = payload as RewardsModel
        val loyalty = context as LoyaltyState
        val composer = configuration as GroupComposer
        val flags = state as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val summary = loyalty.summary
            val medium = SpaceMedium.INSTANCE
            LoyaltyViews.summaryCard(
                rewards, summary, Paddings.horizontal(ModifierRoot.INSTANCE, medium, null, 2), composer, 384
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows an information sheet with the alert's title and message and a single okay button label
     * taken from the string resources.
     */
    private fun invokeOkayDialog(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val alert = payload as AlertState
        val onDismiss = context as Function1<Any?, Unit>
        val composer = configuration as GroupComposer
        val flags = state as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val title = alert.title
            val message = alert.message
            val okayLabel = StringResources.string(R.string.widget_okay, composer)
            // The confirm action depends on both the dismiss callback and the alert, so a change
            // to either builds a new DismissAction; otherwise the stored one is reused.
            val changed = composer.changed(onDismiss) or composer.changedInstance(alert)
            var onConfirm = composer.rememberedValue()
            if (changed || onConfirm === ComposerConstants.EMPTY) {
                onConfirm = DismissAction(onDismiss, alert, 1)
                composer.updateRememberedValue(onConfirm)
            }
            InfoDialogs.infoSheet(title, message, okayLabel, onConfirm as Function0<Unit>, true, composer, 24576, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Chooses sheet content from sheetState.sheet: nothing for NoSheet, a detail sheet using
     * hostState for DetailSheet, and an error banner for ErrorSheet. Each branch has its own group
     * key, and the NoSheet branch still opens and closes an empty group.
     */
    private fun invokeBottomSheetScaffold(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val sheetState = payload as SheetScreenState
        val hostState = context as MessageHostState
        val composer = configuration as GroupComposer
        val flags = state as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val sheet = sheetState.sheet
            if (sheet is NoSheet) {
                composer.startReplaceGroup(2092143421)
                composer.endGroup(false)
            } else if (sheet is DetailSheet) {
                composer.startReplaceGroup(2092205452)
                DetailSheetViews.detailSheet(sheet.details, hostState, composer, 0)
                composer.endGroup(false)
            } else {
                // Any sheet type other than the three handled here throws from whenBranchError, so
                // a new sheet subtype needs its own branch.
                if (sheet !is ErrorSheet) {
                    throw ComposeErrors.whenBranchError(-348155897, composer, false)
                }
                composer.startReplaceGroup(2092478996)
                MessageBanners.banner(sheet.error, null, composer, 0)
                composer.endGroup(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws the deal detail screen: an outer box with the surface colour as background, a column
     * inside it holding the header, body and disclaimer, and then the deal's message host placed
     * in the box at the bottom centre. The first call argument is the padding applied to the
     * column.
     */
    private fun invokeDealsDetailContent(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val deal = payload as DealDetailState
        val androidContext = context as Context
        val padding = scope as t1_2
        val composer = configuration as GroupComposer
        var flags = state as Int
        // When bits 2 and 4 are both clear, the padding's change state is not yet known, so the
        // code asks the composer and sets 4 if the padding changed or 2 if it did not. For
        // example, flags 16 with unchanged padding becomes 18, and 18 and 0x13 equals 18, so
        // shouldExecute gets false. With changed padding the flags become 20, which gives 16 and
        // so true.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            val surface = (composer.consume(ThemeLocals.LocalColors) as AppColors).surface
            val shape = d0_2.b
            val root = ModifierRoot.INSTANCE
            val background = androidx.compose.foundation.q_2.g(root, surface, shape)
            val fillMaxSize = h2_2.c
            val boxModifier = background.then(fillMaxSize)
            val boxPolicy = androidx.compose.foundation.layout.n_2.d(Alignments.topStart, false)
            val boxKeyHashLong = composer.compoundKeyHash
            // Folds the 64-bit compound key hash into an Int by XORing its high and low halves;
            // 0x0000000100000002 gives 1 xor 2, which is 3.
            val boxKeyHash = (boxKeyHashLong xor (boxKeyHashLong ushr 32)).toInt()
            val boxLocals = composer.currentLocalMap()
            val materializedBox = ModifierFactory.materialize(composer, boxModifier)
            val factory = UiNodeOps.factory
            // Every layout node in these bodies follows the same order: startReusableNode, create
            // the node when inserting or reuse it otherwise, then set the measure policy, local
            // map, key hash, attach hook and modifier. Each startReusableNode is later paired with
            // exactly one endGroup(true).
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            NodeUpdater.update(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeOps.setLocalMap
            NodeUpdater.update(composer, boxLocals, setLocalMap)
            val setKeyHash = UiNodeOps.setKeyHash
            NodeUpdater.updateKeyHash(composer, boxKeyHash, setKeyHash)
            val applyOnAttach = UiNodeOps.applyOnAttach
            NodeUpdater.initialize(composer, applyOnAttach)
            val setModifier = UiNodeOps.setModifier
            NodeUpdater.update(composer, materializedBox, setModifier)
            val columnModifier = androidx.compose.foundation.q_2.m(
                androidx.compose.foundation.layout.c_2.t(fillMaxSize, padding),
                androidx.compose.foundation.q_2.l(composer), true
            )
            val columnPolicy = v_2.a(androidx.compose.foundation.layout.g_2.c, Alignments.centerHorizontally, composer, 48)
            val columnKeyHashLong = composer.compoundKeyHash
            val columnKeyHash = (columnKeyHashLong xor (columnKeyHashLong ushr 32)).toInt()
            val columnLocals = composer.currentLocalMap()
            val materializedColumn = ModifierFactory.materialize(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.update(composer, columnLocals, setLocalMap)
            p0_2.N(columnKeyHash, composer, setKeyHash, composer, applyOnAttach)
            NodeUpdater.update(composer, materializedColumn, setModifier)
            // Children emitted after the column's modifier is set and before its endGroup(true)
            // are the column's content, in this order.
            DealDetailViews.header(deal.title, deal.image, androidContext, composer, 0)
            DealDetailViews.body(deal, composer, 0)
            Disclaimers.disclaimer(deal.legal, composer, 0)
            // Closes the column node; the message host below is still inside the box.
            composer.endGroup(true)
            val hostState = deal.messageHostState
            val bottomCenter = Alignments.bottomCenter
            MaterialComponents.messageHost(
                hostState, androidx.compose.foundation.layout.s_2.a.a(root, bottomCenter),
                DealDetailSingletons.snackbar, composer, 384, 0
            )
            // Closes the box node opened at the start of this branch.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws a menu product card as a column: an image, an optional badge chip, then the product
     * name. While card.loading is true, the whole column carries a shimmer built from the primary
     * colour and Palette.gray.
     */
    private fun invokeMenuProductCard(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val card = payload as MenuCardState
        val androidContext = context as Context
        val composer = configuration as GroupComposer
        val flags = state as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val loading = card.loading
            val root = ModifierRoot.INSTANCE
            val cardModifier: UiModifier
            if (loading) {
                composer.startReplaceGroup(-1503292774)
                cardModifier = Shimmer.shimmer(
                    h2_2.d(root, 1.0f), (composer.consume(ThemeLocals.LocalColors) as AppColors).primary, null,
                    androidx.compose.ui.graphics.w_2.b(Palette.gray, 0.7f), 0.05f, 0.3f, composer, 224262, 2
                )
                composer.endGroup(false)
            } else {
                // The non-loading branch opens and closes an empty group, so both branches have
                // the same group shape before the column is emitted.
                composer.startReplaceGroup(-1503012720)
                composer.endGroup(false)
                cardModifier = h2_2.d(root, 1.0f)
            }
            val arrangement = androidx.compose.foundation.layout.g_2.c
            val centerHorizontally = Alignments.centerHorizontally
            val columnPolicy = v_2.a(arrangement, centerHorizontally, composer, 48)
            val keyHashLong = composer.compoundKeyHash
            val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierFactory.materialize(composer, cardModifier)
            val factory = UiNodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, columnPolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.update(composer, localMap, UiNodeOps.setLocalMap)
            NodeUpdater.updateKeyHash(composer, keyHash, UiNodeOps.setKeyHash)
            NodeUpdater.initialize(composer, UiNodeOps.applyOnAttach)
            NodeUpdater.update(composer, materialized, UiNodeOps.setModifier)
            // The request takes card.imageUrl as its data, and RequestDefaults.configure runs on
            // the builder after the data is set and before build.
            val requestBuilder = ImageRequestBuilder(androidContext)
            requestBuilder.data = card.imageUrl
            RequestDefaults.configure(requestBuilder)
            val request = requestBuilder.build()
            val imageModifier = h2_2.m(root, 120).then(t0(centerHorizontally))
            // The default menu drawable is loaded as a painter and passed to asyncImage together
            // with the request.
            val placeholder = ImageResources.painter(R.drawable.ic_menu_default, 0, composer)
            val imageFlags = (ImagePainter.`$stable` shl 12) or 0x30
            RemoteImages.asyncImage(request, null, imageModifier, placeholder, ScaleModes.defaultScale, composer, imageFlags, 6, 31720)
            val medium = SpaceMedium.INSTANCE
            CommonViews.spacer(medium, null, null, composer, 6, 6)
            val badge = card.badge
            // Both badge branches open a differently keyed group and share one endGroup after the
            // if: a null badge emits an empty group, while a badge adds a chip and a small spacer
            // before the name.
            if (badge == null) {
                composer.startReplaceGroup(-747313211)
            } else {
                composer.startReplaceGroup(-747313210)
                MessageBanners.labelChip(badge, composer, 0)
                CommonViews.spacer(SpaceSmall.INSTANCE, null, null, composer, 6, 6)
            }
            composer.endGroup(false)
            val name = card.name
            val nameStyle = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).cardTitle
            val nameColor = (composer.consume(ThemeLocals.LocalColors) as AppColors).onSurface
            TextComponents.text(
                name, Paddings.sides(Paddings.horizontal(root, medium, null, 2), null, SpaceTiny.INSTANCE, null, null, 13),
                nameColor, 0L, null, null, null, 0L, TextAlignValue(3), 0L, 2, false, 3, 0, nameStyle, composer, 48,
                24960, 109560
            )
            // Closes the card's column node.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Fills an outlined button with an optional icon tinted with the captured iconTint, followed
     * by the label in the button typography, the captured text colour and small horizontal
     * padding.
     */
    private fun invokeOutlinedButtonContent(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val buttonContent = payload as ButtonContent
        val buttonColors = context as ButtonColorsSpec
        val composer = configuration as GroupComposer
        val flags = state as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            // The icon is drawn only when iconRes is set. The null path opens its own group with a
            // different key, and both paths share the endGroup that follows.
            if (buttonContent.iconRes != null) {
                composer.startReplaceGroup(-411825039)
                IconComponents.icon(
                    ImageResources.painter(buttonContent.iconRes!!, 0, composer), null, null, buttonColors.iconTint,
                    composer, ImagePainter.`$stable` or 0x30, 4
                )
            } else {
                composer.startReplaceGroup(-417507618)
            }
            composer.endGroup(false)
            val label = buttonContent.label
            val textColor = buttonColors.textColor
            val small = SpaceSmall.INSTANCE
            val labelModifier = Paddings.horizontal(ModifierRoot.INSTANCE, small, null, 2)
            val buttonStyle = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).button
            TextComponents.text(
                label, labelModifier, textColor, 0L, null, null, null, 0L, TextAlignValue(3), 0L, 0, false, 1, 0,
                buttonStyle, composer, 48, 24576, 113656
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Emits one menu item per quantity option. Each item's label is a remembered QuantityLabel,
     * and its click is a QuantitySelect built from the picker, the quantity and the dismiss
     * callback.
     */
    private fun invokeDropdownMenuItems(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val picker = payload as QuantityPickerState
        val onDismiss = context as Function0<Unit>
        val composer = configuration as GroupComposer
        val flags = state as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            for (option in picker.options) {
                // Options are read as Number and truncated to Int, so 2.7 becomes 2, and a
                // non-numeric option throws ClassCastException.
                val quantity = (option as Number).toInt()
                val label = ComposableLambdas.remember(1285284648, QuantityLabel(quantity), composer)
                // A change to the picker instance, the quantity or the dismiss callback rebuilds
                // the click action for that item; if none of them changed, the stored action is
                // reused.
                val changed = composer.changedInstance(picker) or composer.changedInt(quantity) or composer.changed(onDismiss)
                var onClick = composer.rememberedValue()
                if (changed || onClick === ComposerConstants.EMPTY) {
                    onClick = QuantitySelect(picker, quantity, 1, onDismiss)
                    composer.updateRememberedValue(onClick)
                }
                val onSelect = onClick as Function0<Unit>
                val background = (composer.consume(ThemeLocals.LocalColors) as AppColors).container
                val shape = d0_2.b
                // Each item gets the container colour from the theme as its background.
                MenuComponents.menuItem(
                    label, onSelect, androidx.compose.foundation.q_2.g(ModifierRoot.INSTANCE, background, shape), false,
                    null, null, composer, 6
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws a deal card as a row: the deal image, a spacer, a column with the badge, an optional
     * title and an optional expiry, and then either a check mark for a selected deal or a spacer.
     */
    private fun invokeDealCard(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val deal = payload as DealCardState
        val androidContext = context as Context
        val composer = configuration as GroupComposer
        val flags = state as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val rowPolicy = b2_2.a(androidx.compose.foundation.layout.g_2.a, Alignments.top, composer, 0)
            val rowKeyHashLong = composer.compoundKeyHash
            val rowKeyHash = (rowKeyHashLong xor (rowKeyHashLong ushr 32)).toInt()
            val rowLocals = composer.currentLocalMap()
            val root = ModifierRoot.INSTANCE
            val materializedRow = ModifierFactory.materialize(composer, root)
            val factory = UiNodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            NodeUpdater.update(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeOps.setLocalMap
            NodeUpdater.update(composer, rowLocals, setLocalMap)
            val setKeyHash = UiNodeOps.setKeyHash
            NodeUpdater.updateKeyHash(composer, rowKeyHash, setKeyHash)
            val applyOnAttach = UiNodeOps.applyOnAttach
            NodeUpdater.initialize(composer, applyOnAttach)
            val setModifier = UiNodeOps.setModifier
            NodeUpdater.update(composer, materializedRow, setModifier)
            DealImages.dealImage(deal, androidContext, composer, 0)
            CommonViews.spacer(null, SpaceMedium.INSTANCE, null, composer, 48, 5)
            if (!(1.0f > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero")
            }
            val weight = k1_2(1.0f, true)
            val centerVertically = Alignments.centerVertically
            // The column's modifier combines the weight value with vertical centring, so the
            // column is centred vertically within the row.
            val columnModifier = ModifierChains.then(weight, r2_2(centerVertically))
            val columnPolicy = v_2.a(androidx.compose.foundation.layout.g_2.c, Alignments.start, composer, 0)
            val columnKeyHashLong = composer.compoundKeyHash
            val columnKeyHash = (columnKeyHashLong xor (columnKeyHashLong ushr 32)).toInt()
            val columnLocals = composer.currentLocalMap()
            val materializedColumn = ModifierFactory.materialize(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.update(composer, columnLocals, setLocalMap)
            p0_2.N(columnKeyHash, composer, setKeyHash, composer, applyOnAttach)
            NodeUpdater.update(composer, materializedColumn, setModifier)
            val badge = deal.badge
            // The badge and the tiny spacer after it sit in a fixed group and are always drawn,
            // even when the title and expiry are both null.
            composer.startReplaceGroup(-1710796542)
            DealBadges.badge(badge, 16, null, composer, 48)
            val tinySpace = SpaceXXSmall.INSTANCE
            CommonViews.spacer(tinySpace, null, null, composer, 6, 6)
            composer.endGroup(false)
            // The title is drawn at TextUnits.sp(14) in the label style only when deal.title is
            // non-null; the null branch emits an empty group.
            if (deal.title == null) {
                composer.startReplaceGroup(-1710564880)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1710564879)
                val title = deal.title
                val labelStyle = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).label
                TextComponents.text(
                    title, null, 0L, 0L, null, null, null, 0L, null, TextUnits.sp(14), 0, false, 3, 0, labelStyle,
                    composer, 0, 24624, 112638
                )
                composer.endGroup(false)
            }
            // When an expiry is present, it is preceded by the same tiny spacer used after the
            // badge and drawn in the muted colour with the caption style. Both branches close
            // through the single endGroup that follows.
            if (deal.expiry == null) {
                composer.startReplaceGroup(-1710277324)
            } else {
                composer.startReplaceGroup(-1710277323)
                CommonViews.spacer(tinySpace, null, null, composer, 6, 6)
                val expiry = deal.expiry
                val captionStyle = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).caption
                TextComponents.text(
                    expiry, null, (composer.consume(ThemeLocals.LocalColors) as AppColors).muted, 0L, null, null, null,
                    0L, null, 0L, 0, false, 1, 0, captionStyle, composer, 0, 24576, 114682
                )
            }
            composer.endGroup(false)
            // Closes the inner column before the trailing element, so the check mark or spacer is
            // a sibling of the column inside the row.
            composer.endGroup(true)
            // A selected deal shows the green check padded by the small spacing; an unselected
            // deal shows a spacer of the small spacing instead.
            if (deal.selected) {
                composer.startReplaceGroup(484826210)
                androidx.compose.foundation.q_2.c(
                    ImageResources.painter(R.drawable.ic_green_check_rebrand, 0, composer), null,
                    Paddings.all(root, SpaceSmall.INSTANCE), null, null, 0.0f, null, composer,
                    ImagePainter.`$stable` or 0x1b0, 120
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(485070242)
                CommonViews.spacer(null, SpaceSmall.INSTANCE, null, composer, 48, 5)
                composer.endGroup(false)
            }
            // Closes the row node opened at the start of the branch.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Picks where a pager settles when a drag ends. The first argument is the velocity, the second
     * is the default target and the third is the alternative, and the result is always one of
     * those two targets. Direction, the current page fraction and the velocity together decide
     * which one is returned.
     */
    private fun invokeScrollTarget(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Float {
        val pager = payload as PagerModel
        val layoutDirection = context as LayoutDirectionMode
        val velocity = scope as Float
        var target = configuration as Float
        val alternative = state as Float
        var forward = PagerMath.isScrollingForward(pager, velocity)
        val orientation = pager.layoutInfo().orientation
        val vertical = ScrollOrientation.Vertical
        // 0: settle by position, 1: fling forward, 2: fling backward
        var flingDirection = 0
        // For a horizontal pager whose layout direction is not Ltr, the forward flag is inverted
        // before any of the checks below read it.
        if (orientation != vertical && layoutDirection != LayoutDirectionMode.Ltr) {
            if (!forward) {
                forward = true
            } else {
                forward = false
            }
        }
        val pageSize = pager.layoutInfo().pageSize
        val pageFraction: Float
        // A page size of zero gives a fraction of 0 instead of dividing by zero. Otherwise the
        // fraction is the offset divided by the page size, so an offset of 300 over 1000 gives
        // 0.3.
        if (pageSize == 0) {
            pageFraction = 0.0f
        } else {
            pageFraction = PagerMath.offset(pager) / pageSize
        }
        // The fractional part keeps its sign: a fraction of -1.3 gives -0.3, and 2.6 gives about
        // 0.6.
        val fractionalPart = pageFraction - pageFraction.toInt()
        val density = pager.density
        // A velocity whose magnitude is at least the minimum fling velocity, converted to pixels
        // through the pager's density, counts as a fling, and its sign picks the fling value. A
        // velocity exactly at the threshold also counts as a fling.
        if (!(abs(velocity) < density.toPx(FlingThresholds.minVelocity))) {
            if (velocity > 0.0f) {
                flingDirection = 1
            } else {
                flingDirection = 2
            }
        }
        if (flingDirection == 0) {
            // Without a fling, the alternative is chosen in three cases, checked in order. First,
            // if the fractional part exceeds 0.5, it is chosen when moving forward. Otherwise, if
            // the whole fraction reaches the positional threshold divided by the page size with
            // spacing, it is chosen when not moving forward. Otherwise, it is chosen when the
            // default target is not closer to zero than the alternative. For example, a 200 px
            // threshold with page size 1000 gives min(200, 500)/1000 = 0.2, so a fraction of 0.3
            // picks the alternative only when moving backward.
            if (if (abs(fractionalPart) > 0.5f) forward
                else if (abs(pageFraction) >= abs(
                        min(pager.density.toPx(PagerThresholds.positionalThreshold), pager.pageSizeWithSpacing() / 2.0f) /
                            pager.pageSizeWithSpacing()
                    )) !forward
                else !(abs(target) < abs(alternative))
            ) {
                target = alternative
            }
        } else if (flingDirection != 1) {
            if (flingDirection != 2) {
                target = 0.0f
            }
        } else {
            // A positive fling always takes the alternative, while a negative fling leaves the
            // default target as the result.
            target = alternative
        }
        return target
    }

    /**
     * Applies a typeface span to spannable from start to end, using the font attributes in style.
     * Missing attributes fall back: weight to FontWeightSpec.NORMAL, style value to 0 and
     * synthesis value to 65535.
     */
    private fun invokeSpanStyle(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val spannable = payload as Spannable
        val spanContext = context as SpanContext
        val style = scope as spans.SpanAttributes
        val start = configuration as Int
        val end = state as Int
        val fontFamily = style.fontFamily
        val styleWeight = style.fontWeight
        val fontWeight = if (styleWeight == null) FontWeightSpec.NORMAL else styleWeight
        val fontStyle = style.fontStyle
        val fontStyleValue = if (fontStyle != null) fontStyle.value else 0
        val fontSynthesis = style.fontSynthesis
        val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.value else 65535
        val paragraph = spanContext.textState as TextParagraphState
        // The paragraph's FontResolver turns the four values into a result. An ImmutableTypeface
        // is used directly, while any other result is pushed as a new TypefaceCacheEntry in front
        // of paragraph.typefaceCache, so each such span adds one entry to that chain.
        val result = (paragraph.fontResolver as FontResolver).resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
        val typeface: Typeface
        if (result !is ImmutableTypeface) {
            val entry = TypefaceCacheEntry(result, paragraph.typefaceCache)
            paragraph.typefaceCache = entry
            typeface = entry.value as Typeface
        } else {
            typeface = result.value as Typeface
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
        // range is not covered by the span.
        spannable.setSpan(TypefaceSpanCompat(typeface, 1), start, end, 33)
    }

    /**
     * Draws a details screen as one column: title, subtitle, divider, action button, divider,
     * details body and footer, separated by spacers. The first call argument is the padding from
     * the caller, and the column scrolls with details.scrollState.
     */
    private fun renderPaddedContent(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val details = payload as DetailsState
        val toggleState = context as MutableValue<*>
        val padding = scope as t1_2
        val composer = configuration as GroupComposer
        var flags = state as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            // The modifier is built from the inside out: the surface background and
            // details.scrollState are applied first, then the padding argument, and medium
            // horizontal padding is added last.
            val scrolled = androidx.compose.foundation.layout.c_2.t(
                androidx.compose.foundation.q_2.m(
                    androidx.compose.foundation.q_2.g(
                        h2_2.c, (composer.consume(ThemeLocals.LocalColors) as AppColors).surface, d0_2.b
                    ), details.scrollState, true
                ), padding
            )
            val medium = SpaceMedium.INSTANCE
            val columnModifier = Paddings.horizontal(scrolled, medium, null, 2)
            val columnPolicy = v_2.a(androidx.compose.foundation.layout.g_2.c, Alignments.start, composer, 0)
            val keyHashLong = composer.compoundKeyHash
            val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierFactory.materialize(composer, columnModifier)
            val factory = UiNodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, columnPolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.update(composer, localMap, UiNodeOps.setLocalMap)
            NodeUpdater.updateKeyHash(composer, keyHash, UiNodeOps.setKeyHash)
            NodeUpdater.initialize(composer, UiNodeOps.applyOnAttach)
            NodeUpdater.update(composer, materialized, UiNodeOps.setModifier)
            CommonViews.spacer(medium, null, null, composer, 6, 6)
            val title = details.title
            val typography = ThemeLocals.LocalTypography
            TextComponents.text(
                title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.consume(typography) as AppTypography).title, composer, 0, 0, 131070
            )
            CommonViews.spacer(SpaceSmall.INSTANCE, null, null, composer, 6, 6)
            val subtitle = details.subtitle
            val bodyStyle = (composer.consume(typography) as AppTypography).body
            val bottomSpace = SpaceXSmall.INSTANCE
            TextComponents.text(
                subtitle, Paddings.sides(ModifierRoot.INSTANCE, null, null, null, bottomSpace, 7), 0L, 0L, null, null,
                null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 131068
            )
            CommonViews.spacer(medium, null, null, composer, 6, 6)
            MaterialComponents.divider(null, 0.0f, 0L, composer, 0, 7)
            val actionText = details.actionText
            var onAction = composer.rememberedValue()
            // The action is remembered once with no change key, so it stays tied to the
            // toggleState seen on the first composition of this slot.
            if (onAction === ComposerConstants.EMPTY) {
                onAction = StateAction(toggleState, 23)
                composer.updateRememberedValue(onAction)
            }
            // The action button shows details.actionText and is enabled according to
            // details.actionEnabled; the remembered action runs on click.
            DetailsComponents.actionButton(actionText, onAction as Function0<Unit>, details.actionEnabled, composer, 48)
            MaterialComponents.divider(null, 0.0f, 0L, composer, 0, 7)
            DetailsComponents.detailsBody(details, composer, 0)
            CommonViews.spacer(medium, null, null, composer, 6, 6)
            // The footer gets both footer strings from details, with null and false for the other
            // arguments, and medium spacers sit above and below it.
            Footers.footer(details.footerPrimary, details.footerSecondary, null, false, null, null, composer, 0, 60)
            CommonViews.spacer(medium, null, null, composer, 6, 6)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Uses the same layout as the deal detail body, but for an offer: a box with the surface
     * background, a column with the header, body, terms and disclaimer, and then the offer's
     * message host at the bottom centre of the box.
     */
    private fun drawOrderDetails(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val offer = payload as OfferDetailState
        val androidContext = context as Context
        val padding = scope as t1_2
        val composer = configuration as GroupComposer
        var flags = state as Int
        // Same padding check as the other padded bodies: bits 2 and 4 record whether the padding
        // changed before the skip test reads flags and 0x13.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            val surface = (composer.consume(ThemeLocals.LocalColors) as AppColors).surface
            val shape = d0_2.b
            val root = ModifierRoot.INSTANCE
            val background = androidx.compose.foundation.q_2.g(root, surface, shape)
            val fillMaxSize = h2_2.c
            val boxModifier = background.then(fillMaxSize)
            val boxPolicy = androidx.compose.foundation.layout.n_2.d(Alignments.topStart, false)
            val boxKeyHashLong = composer.compoundKeyHash
            val boxKeyHash = (boxKeyHashLong xor (boxKeyHashLong ushr 32)).toInt()
            val boxLocals = composer.currentLocalMap()
            val materializedBox = ModifierFactory.materialize(composer, boxModifier)
            val factory = UiNodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            NodeUpdater.update(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeOps.setLocalMap
            NodeUpdater.update(composer, boxLocals, setLocalMap)
            val setKeyHash = UiNodeOps.setKeyHash
            NodeUpdater.updateKeyHash(composer, boxKeyHash, setKeyHash)
            val applyOnAttach = UiNodeOps.applyOnAttach
            NodeUpdater.initialize(composer, applyOnAttach)
            val setModifier = UiNodeOps.setModifier
            NodeUpdater.update(composer, materializedBox, setModifier)
            val columnModifier = androidx.compose.foundation.q_2.m(
                androidx.compose.foundation.layout.c_2.t(fillMaxSize, padding),
                androidx.compose.foundation.q_2.l(composer), true
            )
            val columnPolicy = v_2.a(androidx.compose.foundation.layout.g_2.c, Alignments.centerHorizontally, composer, 48)
            val columnKeyHashLong = composer.compoundKeyHash
            val columnKeyHash = (columnKeyHashLong xor (columnKeyHashLong ushr 32)).toInt()
            val columnLocals = composer.currentLocalMap()
            val materializedColumn = ModifierFactory.materialize(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.update(composer, columnLocals, setLocalMap)
            p0_2.N(columnKeyHash, composer, setKeyHash, composer, applyOnAttach)
            NodeUpdater.update(composer, materializedColumn, setModifier)
            OfferDetailComponents.header(offer.headerTitle, offer.headerImage, androidContext, composer, 0)
            OfferDetailComponents.body(offer, composer, 0)
            OfferDetailComponents.terms(offer.terms, composer, 0)
            Disclaimers.disclaimer(offer.legal, composer, 0)
            // Closes the offer column; the message host that follows is a child of the box.
            composer.endGroup(true)
            val hostState = offer.messageHostState
            val bottomCenter = Alignments.bottomCenter
            MaterialComponents.messageHost(
                hostState, androidx.compose.foundation.layout.s_2.a.a(root, bottomCenter),
                OfferDetailSingletons.snackbar, composer, 384, 0
            )
            // Closes the outer box node.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Builds a pointer-input element for dragging. It remembers a coroutine scope, a MutableValue
     * holder created from null and the latest onDrag callback, registers a disposable effect keyed
     * on key, and returns a PointerInputNodeElement around a DragHandler. Its replace group is
     * closed just before the return.
     */
    private fun createPointerHandler(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): PointerInputNodeElement {
        val onDrag = payload as Function1<*, *>
        val key = context as GestureKey
        val composer = configuration as GroupComposer
        composer.startReplaceGroup(-102778667)
        var rememberedScope = composer.rememberedValue()
        val empty = ComposerConstants.EMPTY
        if (rememberedScope === empty) {
            rememberedScope = Effects.rememberScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as ScopeHandle
        var rememberedHandle = composer.rememberedValue()
        if (rememberedHandle === empty) {
            rememberedHandle = androidx.compose.runtime.d_2.j(null)
            composer.updateRememberedValue(rememberedHandle)
        }
        val handleState = rememberedHandle as MutableValue<*>
        val latestOnDrag = androidx.compose.runtime.d_2.k(onDrag, composer)
        val keyChanged = composer.changed(key)
        var disposer = composer.rememberedValue()
        if (keyChanged || disposer === empty) {
            // The HandleDisposer is rebuilt when the gesture key changes, and the same key is
            // passed to disposableEffect together with it.
            disposer = HandleDisposer(15, handleState, key)
            composer.updateRememberedValue(disposer)
        }
        Effects.disposableEffect(key, disposer as Function1<Any?, Any?>, composer)
        // A change in the scope instance, the key or the latest-callback holder builds a new
        // DragHandler; handleState, the fourth value it captures, is the holder remembered above.
        val changed = composer.changedInstance(coroutineScope) or composer.changed(key) or composer.changed(latestOnDrag)
        var handler = composer.rememberedValue()
        if (changed || handler === empty) {
            handler = DragHandler(coroutineScope, handleState, key, latestOnDrag)
            composer.updateRememberedValue(handler)
        }
        val eventHandler = handler as PointerInputEventHandler
        // The element carries the key and the remembered handler; null and 6 are passed to the
        // constructor as given.
        val element = PointerInputNodeElement(key, null, eventHandler, 6)
        composer.endGroup(false)
        return element
    }

    /**
     * Draws a search screen: a column holding a text field bound to focusHandle, then a results
     * area chosen from search.results. The first call argument is padding, applied before the
     * surface background.
     */
    private fun renderSearchResults(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val focusHandle = payload as FocusHandle
        val search = context as SearchScreenState
        val padding = scope as t1_2
        val composer = configuration as GroupComposer
        var flags = state as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            val root = ModifierRoot.INSTANCE
            val columnModifier = androidx.compose.foundation.q_2.g(
                androidx.compose.foundation.layout.c_2.t(root, padding),
                (composer.consume(ThemeLocals.LocalColors) as AppColors).surface, d0_2.b
            ).then(h2_2.c)
            val arrangement = androidx.compose.foundation.layout.g_2.c
            val centerHorizontally = Alignments.centerHorizontally
            val columnPolicy = v_2.a(arrangement, centerHorizontally, composer, 48)
            val keyHashLong = composer.compoundKeyHash
            val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierFactory.materialize(composer, columnModifier)
            val factory = UiNodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, columnPolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.update(composer, localMap, UiNodeOps.setLocalMap)
            NodeUpdater.updateKeyHash(composer, keyHash, UiNodeOps.setKeyHash)
            NodeUpdater.initialize(composer, UiNodeOps.applyOnAttach)
            NodeUpdater.update(composer, materialized, UiNodeOps.setModifier)
            val medium = SpaceMedium.INSTANCE
            // The field modifier adds medium padding and one SpaceXLarge edge, binds the field to
            // focusHandle, and is passed with the string searchLocationTextField.
            val fieldModifier = androidx.compose.ui.platform.o0_2.z(
                FocusModifiers.focusHandle(Paddings.edges(root, medium, SpaceXLarge.INSTANCE, medium, medium), focusHandle),
                "searchLocationTextField"
            )
            val query = search.query
            val results = search.results
            val placeholder = search.placeholder
            // The query text and onQueryChange come from search, and the placeholder content is a
            // remembered PlaceholderContent built from search.
            CommonViews.textField(
                query, search.onQueryChange, fieldModifier, 0, false, null, false, false, null, placeholder, null,
                ComposableLambdas.remember(-1424561439, PlaceholderContent(search), composer), null, null, null, false,
                null, null, null, null, null, composer, 0, 48, 2094584
            )
            var focusEffect = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            // The focus request effect is created once and launched with Unit as its key, so the
            // key never changes while this slot stays in the composition.
            if (focusEffect === empty) {
                focusEffect = FocusRequestEffect(focusHandle, null, 20)
                composer.updateRememberedValue(focusEffect)
            }
            Effects.launchedEffect(composer, Unit, focusEffect as Function2<Any?, Any?, Any?>)
            // Three result shapes are handled, each in its own group. A list uses a click callback
            // that is rebuilt whenever search changes, an empty result shows its message, and an
            // error shows its message and detail. Any other results value throws from
            // whenBranchError.
            if (results is SearchResultsList) {
                composer.startReplaceGroup(361139012)
                val searchChanged = composer.changed(search)
                var onItemClick = composer.rememberedValue()
                if (searchChanged || onItemClick === empty) {
                    onItemClick = ItemCallback(search, 9)
                    composer.updateRememberedValue(onItemClick)
                }
                ResultLists.resultList(
                    null, null, null, null, centerHorizontally, null, false, null, onItemClick as Function1<Any?, Unit>,
                    composer, 196608, 479
                )
                composer.endGroup(false)
            } else if (results is SearchResultsEmpty) {
                composer.startReplaceGroup(361939928)
                CommonViews.spacer(SpaceLarge.INSTANCE, null, null, composer, 6, 6)
                // The empty and error states both go through SearchResults.emptyState, each after
                // a large spacer. They differ in the second argument, 6 versus 4, and in whether a
                // detail string is passed.
                SearchResults.emptyState(0, 6, composer, results.message, null, null)
                composer.endGroup(false)
            } else {
                if (results !is SearchResultsError) {
                    throw ComposeErrors.whenBranchError(565837026, composer, false)
                }
                composer.startReplaceGroup(362141056)
                CommonViews.spacer(SpaceLarge.INSTANCE, null, null, composer, 6, 6)
                SearchResults.emptyState(0, 4, composer, results.message, results.detail, null)
                composer.endGroup(false)
            }
            // Closes the search column node.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws the store list: a box with the surface background, a result list filling the padded
     * area, and the list's message host at the bottom centre of the box. The list's modifier is
     * composed with KeyboardDismiss built from the list controller and joined to nested scrolling
     * through scrollHandler.
     */
    private fun renderMapContent(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val storeList = payload as StoreListState
        val scrollHandler = context as NestedScrollHandler
        val padding = scope as t1_2
        val composer = configuration as GroupComposer
        var flags = state as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            val surface = (composer.consume(ThemeLocals.LocalColors) as AppColors).surface
            val shape = d0_2.b
            val root = ModifierRoot.INSTANCE
            val background = androidx.compose.foundation.q_2.g(root, surface, shape)
            val fillMaxSize = h2_2.c
            val boxModifier = background.then(fillMaxSize)
            val boxPolicy = androidx.compose.foundation.layout.n_2.d(Alignments.topStart, false)
            val keyHashLong = composer.compoundKeyHash
            val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierFactory.materialize(composer, boxModifier)
            val factory = UiNodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, boxPolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.update(composer, localMap, UiNodeOps.setLocalMap)
            NodeUpdater.updateKeyHash(composer, keyHash, UiNodeOps.setKeyHash)
            NodeUpdater.initialize(composer, UiNodeOps.applyOnAttach)
            NodeUpdater.update(composer, materialized, UiNodeOps.setModifier)
            val listPadding = Paddings.contentPadding(7)
            val paddedModifier = androidx.compose.foundation.layout.c_2.t(fillMaxSize, padding)
            val controller = storeList.controller
            val listModifier = NestedScrollModifiers.nestedScroll(
                ModifierFactory.composed(paddedModifier, KeyboardDismiss(controller, 0)), scrollHandler, null
            )
            // The item click callback is rebuilt only when a different storeList instance arrives.
            val listChanged = composer.changedInstance(storeList)
            var onItemClick = composer.rememberedValue()
            if (listChanged || onItemClick === ComposerConstants.EMPTY) {
                onItemClick = ItemCallback(storeList, 10)
                composer.updateRememberedValue(onItemClick)
            }
            ResultLists.resultList(
                listModifier, null, listPadding, null, null, null, false, null, onItemClick as Function1<Any?, Unit>,
                composer, 384, 506
            )
            val hostState = storeList.messageHostState
            val bottomCenter = Alignments.bottomCenter
            MaterialComponents.messageHost(
                hostState, androidx.compose.foundation.layout.s_2.a.a(root, bottomCenter),
                StoreListSingletons.snackbar, composer, 384, 0
            )
            // Closes the box node after both the list and the message host have been emitted
            // inside it.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows a bitmap full size in a centred column, then emits one more full-size element with its
     * own background. It also registers a disposable effect built from onShown. This body has no
     * skip test and runs all of this on every call.
     */
    private fun renderBitmapImage(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val onShown = payload as Function0<Unit>
        val bitmap = context as Bitmap
        val composer = configuration as GroupComposer
        // The effect object is rebuilt when onShown changes, but disposableEffect is keyed on
        // Unit, so the key passed never changes.
        val changed = composer.changed(onShown)
        var effect = composer.rememberedValue()
        if (changed || effect === ComposerConstants.EMPTY) {
            effect = DisposeCallback(9, onShown)
            composer.updateRememberedValue(effect)
        }
        Effects.disposableEffect(Unit, effect as Function1<Any?, Any?>, composer)
        val fillMaxSize = h2_2.c
        val columnPolicy = v_2.a(androidx.compose.foundation.layout.g_2.c, Alignments.centerHorizontally, composer, 48)
        val keyHashLong = composer.compoundKeyHash
        val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierFactory.materialize(composer, fillMaxSize)
        val factory = UiNodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.update(composer, columnPolicy, UiNodeOps.setMeasurePolicy)
        NodeUpdater.update(composer, localMap, UiNodeOps.setLocalMap)
        NodeUpdater.updateKeyHash(composer, keyHash, UiNodeOps.setKeyHash)
        NodeUpdater.initialize(composer, UiNodeOps.applyOnAttach)
        NodeUpdater.update(composer, materialized, UiNodeOps.setModifier)
        // The bitmap is wrapped in AndroidImageBitmap and drawn with the same full-size modifier
        // as its column.
        androidx.compose.foundation.q_2.d(AndroidImageBitmap(bitmap), null, fillMaxSize, composer, 25008, 232)
        // Closes the column before the extra element, so that element is a sibling of the column,
        // not a child.
        composer.endGroup(true)
        androidx.compose.foundation.layout.n_2.a(
            androidx.compose.foundation.q_2.g(
                fillMaxSize,
                androidx.compose.ui.graphics.w_2.b(androidx.compose.ui.graphics.w_2.b, 0.25f), d0_2.b
            ), composer, 6
        )
    }

    /**
     * Shows the flash control for the current FlashMode: ordinal 0 shows the flash-on icon, 1 the
     * flash-off icon, and 2 only a spacer of medium width. The first call argument is the
     * FlashMode, and its change check uses the ordinal through changedInt.
     */
    private fun renderFlashToggle(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val description = payload as String
        val onToggle = context as Function0<Unit>
        val flashMode = scope as FlashMode
        val composer = configuration as GroupComposer
        var flags = state as Int
        // Uses the same bits 2 and 4 as the padded bodies, but checks the mode's ordinal: an
        // unchanged mode with flags 16 gives 18, which lets shouldExecute skip.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changedInt(flashMode.ordinal)) 4 else 2)
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            val empty = ComposerConstants.EMPTY
            // Any ordinal beyond 2 throws from whenBranchError, so adding another FlashMode
            // constant requires its own branch.
            when (flashMode.ordinal) {
                0 -> {
                    composer.startReplaceGroup(764015054)
                    val model = IconToggleModel(
                        ImageResources.painter(R.drawable.ic_flash_on, 0, composer), description, onToggle, true
                    )
                    var semantics = composer.rememberedValue()
                    if (semantics === empty) {
                        // The semantics setter is created once per branch with no change key; the
                        // two icon branches pass 14 and 15 to SemanticsSetter.
                        semantics = SemanticsSetter(14)
                        composer.updateRememberedValue(semantics)
                    }
                    val applySemantics = semantics as Function1<Any?, Unit>
                    IconToggles.toggle(model, SemanticsModifier(applySemantics, false), composer, ImagePainter.`$stable`, 0)
                    composer.endGroup(false)
                }
                1 -> {
                    composer.startReplaceGroup(764029136)
                    val model = IconToggleModel(
                        ImageResources.painter(R.drawable.ic_flash_off, 0, composer), description, onToggle, true
                    )
                    var semantics = composer.rememberedValue()
                    if (semantics === empty) {
                        semantics = SemanticsSetter(15)
                        composer.updateRememberedValue(semantics)
                    }
                    val applySemantics = semantics as Function1<Any?, Unit>
                    IconToggles.toggle(model, SemanticsModifier(applySemantics, false), composer, ImagePainter.`$stable`, 0)
                    composer.endGroup(false)
                }
                2 -> {
                    composer.startReplaceGroup(-2084465008)
                    CommonViews.spacer(null, SpaceMedium.INSTANCE, null, composer, 48, 5)
                    composer.endGroup(false)
                }
                else -> throw ComposeErrors.whenBranchError(764013994, composer, false)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Fills the favourite orders sheet: an outer column with horizontal padding and nested scroll,
     * the title heading, an inner column of favourite items, and then the actions from
     * FavoriteOrderViews.actions.
     */
    private fun renderFavoriteOrders(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val sheetModifier = payload as UiModifier
        val content = context as FavoriteOrdersViewContentState
        val composer = configuration as GroupComposer
        val flags = state as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val medium = SpaceMedium.INSTANCE
            val outerModifier = NestedScrollModifiers.nestedScroll(
                Paddings.horizontal(sheetModifier, medium, null, 2), androidx.compose.ui.platform.o0_2.w(composer), null
            )
            val arrangement = androidx.compose.foundation.layout.g_2.c
            val outerPolicy = v_2.a(arrangement, Alignments.centerHorizontally, composer, 48)
            val outerKeyHashLong = composer.compoundKeyHash
            val outerKeyHash = (outerKeyHashLong xor (outerKeyHashLong ushr 32)).toInt()
            val outerLocals = composer.currentLocalMap()
            val materializedOuter = ModifierFactory.materialize(composer, outerModifier)
            val factory = UiNodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            NodeUpdater.update(composer, outerPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeOps.setLocalMap
            NodeUpdater.update(composer, outerLocals, setLocalMap)
            val setKeyHash = UiNodeOps.setKeyHash
            NodeUpdater.updateKeyHash(composer, outerKeyHash, setKeyHash)
            val applyOnAttach = UiNodeOps.applyOnAttach
            NodeUpdater.initialize(composer, applyOnAttach)
            val setModifier = UiNodeOps.setModifier
            NodeUpdater.update(composer, materializedOuter, setModifier)
            val title = content.title
            val items = content.items
            val headingStyle = (composer.consume(ThemeLocals.LocalTypography) as AppTypography).heading
            // The title is drawn in the heading style with the onSurface colour from the theme.
            TextComponents.text(
                title, null, (composer.consume(ThemeLocals.LocalColors) as AppColors).onSurface, 0L, null, null, null, 0L,
                null, 0L, 2, false, 2, 0, headingStyle, composer, 0, 24960, 110586
            )
            CommonViews.spacer(medium, null, null, composer, 6, 6)
            val root = ModifierRoot.INSTANCE
            val listModifier = androidx.compose.foundation.q_2.m(
                h2_2.g(h2_2.d(root, 1.0f), 0.0f, 400, 1), androidx.compose.foundation.q_2.l(composer), true
            )
            val listPolicy = v_2.a(arrangement, Alignments.start, composer, 0)
            val listKeyHashLong = composer.compoundKeyHash
            val listKeyHash = (listKeyHashLong xor (listKeyHashLong ushr 32)).toInt()
            val listLocals = composer.currentLocalMap()
            val materializedList = ModifierFactory.materialize(composer, listModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, listPolicy, setMeasurePolicy)
            NodeUpdater.update(composer, listLocals, setLocalMap)
            p0_2.N(listKeyHash, composer, setKeyHash, composer, applyOnAttach)
            NodeUpdater.update(composer, materializedList, setModifier)
            composer.startReplaceGroup(-948530478)
            // Every item is drawn full width and followed by a medium spacer; a divider and
            // another spacer appear only between items, never after the last one. Three items
            // produce two dividers, and an empty list emits nothing inside the group.
            items.forEachIndexed { index, item ->
                FavoriteOrderViews.favoriteItem(item as FavoriteItemContentState, h2_2.d(root, 1.0f), composer, 48)
                val spacing = SpaceMedium.INSTANCE
                CommonViews.spacer(spacing, null, null, composer, 6, 6)
                if (index != items.lastIndex) {
                    composer.startReplaceGroup(-2105577890)
                    CommonViews.divider(null, 0.0f, composer, 0, 3)
                    CommonViews.spacer(spacing, null, null, composer, 6, 6)
                } else {
                    composer.startReplaceGroup(-2108702287)
                }
                composer.endGroup(false)
            }
            composer.endGroup(false)
            // Closes the inner list column; the spacer and actions that follow belong to the outer
            // column, which closes at the end.
            composer.endGroup(true)
            CommonViews.spacer(SpaceMedium.INSTANCE, null, null, composer, 6, 6)
            FavoriteOrderViews.actions(content, composer, 0)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Default body for every kind outside 0 to 22. It draws the scan receipt landing screen as a
     * column, showing a loading view while content is LandingStates.LOADING and the scanned
     * content once it is a ScannedReceipt.
     */
    private fun renderLandingScreen(
        scope: Any?,
        configuration: Any?,
        state: Any?
    ): Unit {
        val landing = payload as ScanReceiptLandingScreenState
        val androidContext = context as Context
        val padding = scope as t1_2
        val composer = configuration as GroupComposer
        var flags = state as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(padding)) 4 else 2)
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            val arrangement = androidx.compose.foundation.layout.g_2.e
            // The background uses the alternate surface colour and is applied before the padding
            // argument, and SpaceXXLarge padding is added on every side last.
            val screenModifier = Paddings.all(
                androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.q_2.m(
                        androidx.compose.foundation.q_2.g(
                            h2_2.c, (composer.consume(ThemeLocals.LocalColors) as AppColors).surfaceAlt, d0_2.b
                        ), androidx.compose.foundation.q_2.l(composer), true
                    ), padding
                ), SpaceXXLarge.INSTANCE
            )
            val columnPolicy = v_2.a(arrangement, Alignments.centerHorizontally, composer, 54)
            val keyHashLong = composer.compoundKeyHash
            val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierFactory.materialize(composer, screenModifier)
            val factory = UiNodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, columnPolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.update(composer, localMap, UiNodeOps.setLocalMap)
            NodeUpdater.updateKeyHash(composer, keyHash, UiNodeOps.setKeyHash)
            NodeUpdater.initialize(composer, UiNodeOps.applyOnAttach)
            NodeUpdater.update(composer, materialized, UiNodeOps.setModifier)
            val content = landing.content
            if (content == LandingStates.LOADING) {
                composer.startReplaceGroup(555922057)
                LoadingViews.loading(0, 1, composer, null)
                composer.endGroup(false)
            } else {
                // Content that is neither the loading marker nor a ScannedReceipt throws from
                // whenBranchError, so a new landing state needs its own branch.
                if (content !is ScannedReceipt) {
                    throw ComposeErrors.whenBranchError(-536258734, composer, false)
                }
                composer.startReplaceGroup(556050769)
                ScanReceiptLandingState.scannedContent(landing.content as ScannedReceipt, androidContext, composer, 6)
                composer.endGroup(false)
            }
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
