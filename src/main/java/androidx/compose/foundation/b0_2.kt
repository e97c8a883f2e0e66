/*
 * Dispatches many two-argument callbacks through one class: the integer `a` picks a branch, which
 * casts captured `b` and `c` and the two call arguments to that branch's types. Most branches run
 * inside composition: they forward to a view function, or they check the change flags, remember a
 * callback in the slot table and then call the screen. Branch 1 measures by subcomposing content
 * wrapped in a new branch-2 instance. Branch 3 builds or reuses a map node and pushes its
 * properties. Branches 12, 25 and the final branch run outside composition: they build a text
 * context menu, dispatch scroll deltas, or handle restaurant-menu actions.
 */
package androidx.compose.foundation

import analytics.NavigationEvent
import android.content.Context
import android.os.Build
import arrays.ArrayLists
import callrefs.OneArgFunctionRef
import cards.CardModel
import cardviews.CardViews
import catalog.CatalogCells
import catalog.CatalogEntry
import catalog.CatalogItem
import catalog.CatalogRows
import catalog.CatalogScreens
import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.features.initialization.ForceUpgradeActivity
import com.selnonex.dairyqueen.features.initialization.LoadingActivity
import contextmenu.MenuScope
import coroutines.TaskScope
import dialogs.DialogRenderer
import dialogs.DialogSpec
import fooditems.FoodItemModel
import fooditems.FoodItemRow
import fooditems.FoodItemViews
import funrefs.NoArgFunctionRef
import gestures.ScrollDispatcher
import history.HistoryState
import history.HistoryViews
import initialization.InitScreens
import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlin.jvm.internal.Ref
import lambda.ComposableBlock
import mapeffects.MapEffects
import mapview.CameraHolder
import mapview.MapLocals
import mapview.MapNodeApplier
import mapview.MapNodeFactory
import mapview.MapNodeState
import mapview.MapSetter
import mapview.MapSetters
import measure.MeasureBlock
import measure.SubcomposeHost
import menuitems.MenuItemsBuilder
import modifier.ModifierChain
import notices.NoticeRenderer
import offers.OfferListener
import offers.OfferModel
import offers.OfferViews
import orders.OrderHistoryItem
import orders.OrderSummary
import orders.OrderViews
import panels.PanelModel
import panels.SheetModel
import panelviews.PanelViews
import placeholders.PlaceholderContent
import placeholders.PlaceholderState
import placeholderviews.PlaceholderViews
import promos.PromoBackground
import promoviews.PromoViews
import restaurants.RestaurantMenuModel
import runtime.ComposeOps
import runtime.ObservedValue
import runtime.SlotComposer
import runtime.SlotMarkers
import runtime.SnapshotValue
import screenstate.ScreenState
import selection.PlatformMenuHost
import selection.SelectionController
import selection.SelectionLocals
import sheets.SheetHost
import sheetui.SheetVisibility
import steps.StepFooter
import steps.StepItem
import steps.StepViews
import steps.StepsModel
import text.PackedRange
import text.Ranges
import textactions.TextActions
import unit.DensityScale
import unit.Direction
import unit.PackedConstraints
import viewmodels.ScreenViewModel

/**
 * Two-argument lambdas selected by [a]; [b] and [c] hold the captured values.
 */
class b0_2 : (Any?, Any?) -> Any {
    /**
     * Values 0 to 28 have their own branches; any other value falls to the final restaurant-menu
     * branch.
     */
    @JvmField val a: Int
    /**
     * Its type depends on the branch, like `b`; a wrong cast for the chosen `a` throws
     * ClassCastException at invoke time.
     */
    @JvmField val c: Any?
    @JvmField val b: Any?

    constructor(marker: Int, a: Int, c: Any?, b: ModifierChain) {
        // This constructor takes `c` before `b`, unlike the other two, so a caller must pass
        // arguments in this constructor's own order.
        this.a = a
        this.c = c
        this.b = b
    }

    /**
     * The argument names fit most branches, where `composer` is a SlotComposer and `changed` holds
     * change flags. Branch 1 instead receives a subcompose scope and packed constraints, branch 12
     * a menu scope and a Context, branch 25 a Float, and the final branch a Restaurant and an Int.
     */
    override fun invoke(composer: Any?, changed: Any?): Any {
        // A remembered slot that is identical to this sentinel has never been written, so the
        // branches below build and store their value on first composition.
        val empty = SlotMarkers.empty
        when (a) {
            0 -> {
                val modifier = b as ModifierChain
                val content = c as Function1<*, *>
                val slots = composer as SlotComposer
                // Pure forwarding branches like this one pass their own flags from
                // `ComposeOps.changedFlags` and ignore `changed`.
                q_2.b(modifier, content, slots, ComposeOps.changedFlags(1))
            }
            1 -> {
                val measurePolicy = b as MeasureBlock
                val content = c as ComposableBlock
                val scope = composer as SubcomposeHost
                val constraints = changed as PackedConstraints
                // The same packed constraints value feeds the layout scope and the final `measure`
                // call.
                val layoutScope = androidx.compose.foundation.layout.u_2(scope, constraints.value)
                val slotId = Unit
                // This uses the (a, b, c) constructor, so `content` lands in `b` and `layoutScope`
                // in `c`, matching the casts in branch 2.
                val wrapped = b0_2(2, content, layoutScope)
                // Only this branch returns a value other than Unit: the result of the measure
                // policy.
                return measurePolicy.measure(
                    scope,
                    scope.subcompose(slotId, ComposableBlock(wrapped, -431986394, true)),
                    constraints.value
                )
            }
            2 -> {
                val content = b as ComposableBlock
                val layoutScope = c as androidx.compose.foundation.layout.u_2
                val slots = composer as SlotComposer
                val flags = changed as Int
                // The flags are split into two arguments. For flags 3, shouldRun gets (1, true);
                // for flags 2, it gets (0, false). When it returns false, the previous output is
                // kept by skipping the group.
                if (slots.shouldRun(flags and 1, (flags and 3) != 2)) {
                    content.invoke(layoutScope, slots, 0)
                } else {
                    slots.skipGroup()
                }
            }
            3 -> {
                val properties = b as MapNodeState
                val cameraState = properties.cameraState
                val content = c as Function2<*, *, *>
                val slots = composer as SlotComposer
                val flags = changed as Int
                // The applier is read up front because it is both cast for the map and view, and
                // type-checked before the node starts.
                val shouldRun = slots.shouldRun(flags and 1, (flags and 3) != 2)
                val applier = slots.applier
                if (shouldRun) {
                    slots.startGroup(-1929098053)
                    val mapApplier = applier as MapNodeApplier
                    val node = mapApplier.map
                    val view = mapApplier.view
                    if ((properties.flagState as SnapshotValue).value as Boolean) {
                        // 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides
                        // the map view and its children from accessibility services while the flag
                        // state is true.
                        view.setImportantForAccessibility(4)
                    }
                    val density = slots.readLocal(androidx.compose.ui.platform.t1_2.h) as DensityScale
                    val layoutDirection = slots.readLocal(androidx.compose.ui.platform.t1_2.n) as Direction
                    // Non-short-circuit `or` makes all four comparisons run, so each records its
                    // current value even when an earlier one already reports a change.
                    val anyChanged = slots.changed(properties) or
                        slots.changedInstance(node) or
                        slots.changed(density) or
                        slots.changedInt(layoutDirection.ordinal)
                    var remembered = slots.rememberedSlot()
                    // The node factory is rebuilt only when properties, map node, density or
                    // layout direction change, or on first composition. Otherwise the remembered
                    // factory is reused.
                    if (anyChanged || remembered === empty) {
                        remembered = MapNodeFactory(properties, node, density, layoutDirection)
                        slots.updateRememberedSlot(remembered)
                    }
                    val factory = remembered as Function0<*>
                    // The applier type is checked before any node group starts. A mismatch reports
                    // an invalid applier and then throws.
                    if (applier !is MapNodeApplier) {
                        ComposeOps.failInvalidApplier()
                        throw NullPointerException()
                    }
                    slots.startNode(null, 125, 1, null)
                    slots.nodeExpected = true
                    // While inserting, a new node is built from the remembered factory; on
                    // recomposition the existing node is reused and only the setters below apply.
                    if (slots.inserting) {
                        slots.createNode(factory)
                    } else {
                        slots.useNode()
                    }
                    // Push the current values onto the map node through its indexed setters.
                    ComposeOps.set(slots, density, MapSetters.density)
                    ComposeOps.set(slots, layoutDirection, MapSetters.direction)
                    ComposeOps.set(slots, (properties.textState as SnapshotValue).value as String, MapSetters.description)
                    ComposeOps.set(
                        slots,
                        (properties.paddingState as SnapshotValue).value as androidx.compose.foundation.layout.t1_2,
                        MapSetter(node, 16)
                    )
                    if ((properties.extraState as SnapshotValue).value != null) {
                        throw ClassCastException()
                    }
                    ComposeOps.update(slots, null, MapSetter(node, 17))
                    properties.options()
                    val disabled = false
                    ComposeOps.update(slots, disabled, MapSetter(node, 18))
                    properties.options()
                    ComposeOps.update(slots, disabled, MapSetter(node, 19))
                    // Of the `options()` values, only `bounds`, `style`, `type`, `maxLevel` and
                    // `minLevel` are passed on. The bare `options()` calls discard their results.
                    ComposeOps.update(slots, properties.options().bounds, MapSetter(node, 20))
                    properties.options()
                    ComposeOps.update(slots, disabled, MapSetter(node, 21))
                    properties.options()
                    ComposeOps.update(slots, null, MapSetter(node, 0))
                    ComposeOps.update(slots, properties.options().style, MapSetter(node, 1))
                    ComposeOps.update(slots, properties.options().type, MapSetter(node, 2))
                    ComposeOps.update(slots, properties.options().maxLevel, MapSetter(node, 3))
                    ComposeOps.update(slots, properties.options().minLevel, MapSetter(node, 4))
                    ComposeOps.update(slots, (properties.intState as SnapshotValue).value as Int?, MapSetter(node, 5))
                    // From `controls()`, `toolbar`, `locationButton`, `rotation` and
                    // `zoomControls` are passed on. The other control indices receive the constant
                    // true.
                    ComposeOps.update(slots, properties.controls().toolbar, MapSetter(node, 6))
                    ComposeOps.update(slots, properties.controls().locationButton, MapSetter(node, 7))
                    properties.controls()
                    val enabled = true
                    ComposeOps.update(slots, enabled, MapSetter(node, 8))
                    ComposeOps.update(slots, properties.controls().rotation, MapSetter(node, 9))
                    properties.controls()
                    ComposeOps.update(slots, enabled, MapSetter(node, 10))
                    properties.controls()
                    ComposeOps.update(slots, enabled, MapSetter(node, 11))
                    properties.controls()
                    ComposeOps.update(slots, enabled, MapSetter(node, 12))
                    properties.controls()
                    ComposeOps.update(slots, enabled, MapSetter(node, 13))
                    ComposeOps.update(slots, properties.controls().zoomControls, MapSetter(node, 14))
                    properties.controls()
                    ComposeOps.update(slots, enabled, MapSetter(node, 15))
                    // The camera holder is read from the same snapshot state that is provided to
                    // `content` below.
                    ComposeOps.set(slots, (cameraState as SnapshotValue).value as CameraHolder, MapSetters.camera)
                    // The first endGroup closes the node opened by startNode, and the second
                    // closes group -1929098053, mirroring the order they were opened in.
                    slots.endGroup(true)
                    slots.endGroup(false)
                    // Effects attach only after the node and its group are closed.
                    MapEffects.attach(0, slots)
                    // The caller's content composes with the current camera holder supplied
                    // through `MapLocals.camera`.
                    ComposeOps.provideLocal(
                        MapLocals.camera.providing((cameraState as SnapshotValue).value as CameraHolder),
                        content,
                        slots,
                        8
                    )
                } else {
                    slots.skipGroup()
                }
            }
            4 -> {
                val handle = b as MutablePropertyReference0Impl
                val content = c as Function0<*>
                val slots = composer as SlotComposer
                MapEffects.bind(handle, content, slots, ComposeOps.changedFlags(1))
            }
            5 -> {
                val card = c as CardModel
                val modifier = b as ModifierChain
                val slots = composer as SlotComposer
                CardViews.card(card, modifier, slots, ComposeOps.changedFlags(1))
            }
            6 -> {
                val panel = c as PanelModel
                val modifier = b as ModifierChain
                val slots = composer as SlotComposer
                PanelViews.panel(panel, modifier, slots, ComposeOps.changedFlags(1))
            }
            7 -> {
                val headers = b as Array<String>?
                val sheetModel = c as SheetModel
                val slots = composer as SlotComposer
                val flags = changed as Int
                if (slots.shouldRun(flags and 1, (flags and 3) != 2)) {
                    var headersList: List<String?>? = null
                    if (headers != null) {
                        // A null array stays a null list rather than becoming an empty one.
                        headersList = ArrayLists.toList(headers)
                    }
                    val instanceChanged = slots.changedInstance(sheetModel)
                    var remembered = slots.rememberedSlot()
                    // The dismiss reference is rebuilt only for a new `sheetModel` instance, so
                    // recompositions with the same model hand SheetHost the same callback object.
                    if (instanceChanged || remembered === empty) {
                        val ref = NoArgFunctionRef(
                            0,
                            sheetModel,
                            SheetModel::class.java,
                            "onSheetDismissed",
                            "onSheetDismissed()V",
                            0,
                            7
                        )
                        slots.updateRememberedSlot(ref)
                        remembered = ref
                    }
                    // The sheet is remembered from the header list and dismiss callback, then
                    // shown with flags 0.
                    SheetHost.show(SheetHost.rememberSheet(headersList, remembered as Function0<*>, slots), slots, 0)
                } else {
                    slots.skipGroup()
                }
            }
            8 -> {
                val onlinePlaceholder = b as PlaceholderState
                val content = c as PlaceholderContent
                val slots = composer as SlotComposer
                PlaceholderViews.placeholder(onlinePlaceholder, content, slots, ComposeOps.changedFlags(1))
            }
            9 -> {
                val steps = c as StepsModel
                val modifier = b as ModifierChain
                val slots = composer as SlotComposer
                StepViews.steps(steps, modifier, slots, ComposeOps.changedFlags(49))
            }
            10 -> {
                val props = b as StepItem
                val onClick = c as Function0<*>
                val slots = composer as SlotComposer
                StepViews.item(props, onClick, slots, ComposeOps.changedFlags(1))
            }
            11 -> {
                val onClick = b as Function0<*>
                val props = c as StepFooter
                val slots = composer as SlotComposer
                StepViews.footer(onClick, props, slots, ComposeOps.changedFlags(1))
            }
            12 -> {
                val subject = b as SelectionController
                val dispatcher = c as TaskScope
                val menuScope = composer as MenuScope
                val context = changed as Context
                val subjectId = subject.editable()
                val subjectType = subject.currentText()
                // A missing current text leaves the type name null, which later blocks every
                // text-action item.
                val subjectTypeName: String? = if (subjectType != null) subjectType.text else null
                var headingId: PackedRange? = null
                val heading = subject.range
                if (heading != null) {
                    // The range packs its start in the high 32 bits and its end in the low 32. For
                    // example, (5 shl 32) or 9 gives start 5 and end 9; each end is mapped through
                    // `toTransformed` and repacked.
                    val packed = heading.packed
                    val offsetMap = subject.offsetMap
                    val mapped = Ranges.pack(
                        offsetMap.toTransformed((packed shr 32).toInt()),
                        offsetMap.toTransformed((packed and 0xffffffffL).toInt())
                    )
                    headingId = PackedRange(mapped)
                }
                val subjectParam = subject.menuHost
                val openLinkCallback = MenuItemsBuilder(subject, dispatcher, context, 3)
                val menuLocal = SelectionLocals.current
                // The platform menu path needs API level 28 or higher, known text, a range and a
                // PlatformMenuHost. In that case the host shows the menu with the builder, and
                // text actions are added as well.
                if (Build.VERSION.SDK_INT >= 28 && subjectTypeName != null && headingId != null && subjectParam != null && subjectParam is PlatformMenuHost) {
                    subjectParam.showMenu(menuScope, subjectTypeName, headingId.packed, openLinkCallback)
                    TextActions.addItems(menuScope, context, subjectId, subjectTypeName, headingId.packed)
                } else {
                    // Without the platform host, the builder fills the menu directly, and text
                    // actions are added only when both text and range are known.
                    openLinkCallback.invoke(menuScope)
                    if (subjectTypeName != null && headingId != null) {
                        TextActions.addItems(menuScope, context, subjectId, subjectTypeName, headingId.packed)
                    }
                }
            }
            13 -> {
                val history = b as HistoryState
                val menuImageContent = c as ComposableBlock
                val slots = composer as SlotComposer
                HistoryViews.history(history, menuImageContent, slots, ComposeOps.changedFlags(49))
            }
            14 -> {
                val offer = b as OfferModel
                val listener = c as OfferListener
                val slots = composer as SlotComposer
                OfferViews.offer(offer, listener, slots, ComposeOps.changedFlags(1))
            }
            15 -> {
                val foodItem = c as FoodItemModel
                val modifier = b as ModifierChain
                val slots = composer as SlotComposer
                FoodItemViews.itemCard(foodItem, modifier, slots, ComposeOps.changedFlags(1))
            }
            16 -> {
                val item = c as FoodItemRow
                val modifier = b as ModifierChain
                val slots = composer as SlotComposer
                FoodItemViews.itemRow(item, modifier, slots, ComposeOps.changedFlags(49))
            }
            17 -> {
                val historyItem = b as OrderHistoryItem
                val context = c as Context
                val slots = composer as SlotComposer
                OrderViews.historyItem(historyItem, context, slots, ComposeOps.changedFlags(1))
            }
            18 -> {
                val item = b as OrderSummary
                val context = c as Context
                val slots = composer as SlotComposer
                OrderViews.summary(item, context, slots, ComposeOps.changedFlags(1))
            }
            19 -> {
                val secondaryPromo = b as SecondaryPromo
                val backgroundTrait = c as PromoBackground
                val slots = composer as SlotComposer
                PromoViews.secondaryPromo(secondaryPromo, backgroundTrait, slots, ComposeOps.changedFlags(1))
            }
            20 -> {
                val renderer = b as DialogRenderer
                val dialog = c as DialogSpec
                val slots = composer as SlotComposer
                renderer.render(dialog, slots, ComposeOps.changedFlags(1))
            }
            21 -> {
                val renderer = b as NoticeRenderer
                val eventType = c as com.google.firebase.messaging.z_2
                val slots = composer as SlotComposer
                renderer.render(eventType, slots, ComposeOps.changedFlags(1))
            }
            22 -> {
                val upgradeConfig = b as AppForceUpgradeConfig
                val activity = c as ForceUpgradeActivity
                val slots = composer as SlotComposer
                val flags = changed as Int
                if (slots.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val instanceChanged = slots.changedInstance(activity)
                    var remembered = slots.rememberedSlot()
                    // As in branch 7, the `viewForceUpgradeUrl` reference is remembered per
                    // activity instance, which keeps the callback stable across recompositions.
                    if (instanceChanged || remembered === empty) {
                        val ref = OneArgFunctionRef(
                            1,
                            activity,
                            ForceUpgradeActivity::class.java,
                            "viewForceUpgradeUrl",
                            "viewForceUpgradeUrl(Lcom/selnonex/dairyqueen/common/domain/config/AppForceUpgradeConfig;)V",
                            0,
                            1
                        )
                        slots.updateRememberedSlot(ref)
                        remembered = ref
                    }
                    InitScreens.forceUpgrade(upgradeConfig, remembered as Function1<*, *>, slots, 0)
                } else {
                    slots.skipGroup()
                }
            }
            23 -> {
                val upgradeConfig = b as AppForceUpgradeConfig
                val onUpgradeConfirm = c as Function1<*, *>
                val slots = composer as SlotComposer
                InitScreens.forceUpgrade(upgradeConfig, onUpgradeConfirm, slots, ComposeOps.changedFlags(1))
            }
            24 -> {
                val activity = b as LoadingActivity
                val eventsState = c as ObservedValue
                val slots = composer as SlotComposer
                val flags = changed as Int
                if (slots.shouldRun(flags and 1, (flags and 3) != 2)) {
                    // Snackbar host and events are read on every run, but the `markEventHandled`
                    // reference is rebuilt only for a new activity.
                    val snackbarData = activity.screenModel().snackbarHost
                    val events = eventsState.value as List<*>
                    val instanceChanged = slots.changedInstance(activity)
                    var remembered = slots.rememberedSlot()
                    if (instanceChanged || remembered === empty) {
                        val ref = OneArgFunctionRef(
                            1,
                            activity,
                            LoadingActivity::class.java,
                            "markEventHandled",
                            "markEventHandled(Lcom/selnonex/dairyqueen/features/initialization/LoadingActivity\$SnackbarEvent;)V",
                            0,
                            2
                        )
                        slots.updateRememberedSlot(ref)
                        remembered = ref
                    }
                    InitScreens.snackbars(snackbarData, events, remembered as Function1<*, *>, slots, 0)
                } else {
                    slots.skipGroup()
                }
            }
            25 -> {
                val previousValue = b as Ref.FloatRef
                val flingDecay = c as ScrollDispatcher
                val totalScroll = composer as Float
                // The FloatRef holds how much of the total has been dispatched. If previous is 10
                // and total is 25, 15 is dispatched; if 12 is consumed, the ref becomes 22, and a
                // later total of 30 dispatches 8.
                val previous = previousValue.element
                previousValue.element = flingDecay.dispatchScroll(totalScroll - previous) + previous
            }
            26 -> {
                val stateWithLifecycle = b as ScreenState
                val viewModel = c as ScreenViewModel
                val slots = composer as SlotComposer
                CatalogScreens.screen(stateWithLifecycle, viewModel, slots, ComposeOps.changedFlags(1))
            }
            27 -> {
                val itemState = c as CatalogItem
                val modifier = b as ModifierChain
                val slots = composer as SlotComposer
                CatalogRows.row(itemState, modifier, slots, ComposeOps.changedFlags(1))
            }
            28 -> {
                val itemState = b as CatalogEntry
                val context = c as Context
                val slots = composer as SlotComposer
                CatalogCells.cell(itemState, context, slots, ComposeOps.changedFlags(1))
            }
            else -> {
                val viewModel = b as RestaurantMenuModel
                val provider = c as SheetVisibility
                val restaurantDetail = composer as Restaurant
                val data = changed as Int
                // Action 0 tracks a navigation event built from the restaurant's menu URL and
                // store id plus the view model's location. Action 1 closes the sheet, and any
                // other value does nothing.
                when (data) {
                    0 -> {
                        val menuUrl = restaurantDetail.menuUrl
                        val storeId = restaurantDetail.storeId
                        val location = viewModel.locationName()
                        val restaurant = viewModel.locationIndex()
                        viewModel.track(NavigationEvent(restaurant, "Menu", "Menu", location, menuUrl, storeId))
                    }
                    1 -> {
                        provider.setOpen(false)
                    }
                }
            }
        }
        // All branches except 1 end here and return Unit.
        return Unit
    }

    constructor(a: Int, b: Any?, c: Any?) {
        this.a = a
        this.b = b
        this.c = c
    }

    /**
     * This constructor takes `b` first, with the selector third; the middle integer is not stored.
     */
    constructor(b: Any?, marker: Int, a: Int, c: Any?) {
        this.a = a
        this.b = b
        this.c = c
    }
}
