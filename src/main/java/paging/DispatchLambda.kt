/*
 * Packs many small callbacks into one Function1 class: the constructor fixes an integer kind and
 * two captured values, and each invoke call casts those values and its single argument to the
 * types that branch expects, then runs it. The branches cover lazy item measuring and placement,
 * prefetch cancellation, text-input filters, semantics, navigation, link styling and outlines,
 * user-attribute steps and database inserts. A kind paired with the wrong captured types fails at
 * the cast with ClassCastException. Branches 0, 2, 3, 4, 15, 20, 21, 25 and 26 return their call's
 * result; the rest return Unit.
 */
package paging

import androidx.compose.foundation.layout.u2_2
import androidx.compose.ui.graphics.k_2
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.graphics.t0
import androidx.compose.ui.platform.ComposeView
import androidx.credentials.playservices.controllers.ResponseUtils
import app.channels.EventChannel
import app.channels.EventSink
import app.collections.FixedList
import app.compose2.MeasureHolder
import app.composables.ComposableBlock
import app.credentialcallbacks.CredentialCallback
import app.credentialerrors.CredentialFailure
import app.database.Entry
import app.database.EntryDao
import app.database.Record
import app.database.RecordDao
import app.dialogs.DialogHandle
import app.dinein.search.DineInToLocationDetailAction
import app.drawing.DrawingScope
import app.flow.FlowController
import app.forms.EditableForm
import app.forms.FormState
import app.interaction.InteractionEntry
import app.items.ItemContent
import app.jobs.SignalJob
import app.layout.PlaceChildren
import app.lazylayout.KeyedStateHolder
import app.lazylayout.PendingPrefetch
import app.lazylayout.PrefetchWaiter
import app.lazylist.ItemsScope
import app.links.AnnotatorScope
import app.links.HighlightNode
import app.links.InlineLayout
import app.links.LinkScope
import app.links.LinkStateObserver
import app.links.PathShape
import app.lists.ContentTypeOf
import app.navigation.Destination
import app.navigation.DestinationGraph
import app.navigation.DestinationNavigator
import app.navigation.Hierarchy
import app.navigation.NavHostHolder
import app.navigation.NavigateOptions
import app.navigation.OptionsBuilder
import app.navigation.PopUpBuilder
import app.navigation.StackEntry
import app.placement.PlacedItem
import app.placement.PlacingScope
import app.results.ResultEvent
import app.rewards.Labeled
import app.rewards.RewardsEvent
import app.rewards.RewardsViewModel
import app.rewards.ViewRewardDetail
import app.saveable.StateHolder
import app.saveable.StateRegistry
import app.screens.ScreenNavigator
import app.semantics.SemanticsProperties
import app.semantics.SemanticsReceiver
import app.semanticsvalues.SemanticsTag
import app.snapshot.ObservableValue
import app.snapshot.SnapshotValue
import app.sqlite.DbConnection
import app.text.AnnotationRange
import app.text.LayoutResult
import app.text.LinkSpec
import app.textinput.TextValue
import app.textstyle.RangeStyleLambda
import app.ui2.ChannelHelper
import app.ui2.GraphHelper
import app.ui2.NavigationHelper
import app.ui2.ProductDetailComposables
import app.units.PackedOffset
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.dinein.results.DineInSearchResultsFragment
import features.rewards.RewardsDetailRoute
import java.io.File
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/**
 * kind picks the branch in invoke; first and second are fixed per instance while arg changes with
 * each call. Any kind outside 0 to 28 falls to the last branch, which inserts an Entry.
 */
class DispatchLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds a kind-16 link styler: the scope parameter is not stored, range becomes first and
     * observer second, matching the casts in branch 16.
     */
    constructor(scope: LinkScope, range: AnnotationRange, observer: LinkStateObserver) : this(16, range, observer)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Measures item index with the span from the span provider and constraints from
            // childConstraints(0, span), passes the measurer's spacing, and returns the measure
            // result.
            0 -> {
                val measurer = first as LineMeasurer
                val itemMeasurer = second as ItemMeasurer
                val index = arg as Int
                val spans = measurer.spanProvider
                val slotCount = spans.slotCount
                val span = spans.spanOf(index)
                val constraints = measurer.childConstraints(0, span)
                itemMeasurer.measure(index, 0, span, itemMeasurer.spacing, constraints)
            }
            // Cancels and clears the pending handle before resuming the waiter; clearing both
            // fields makes a repeated call a no-op, because the safe calls skip null.
            1 -> {
                val pending = first as PendingPrefetch
                val waiter = second as PrefetchWaiter
                pending.handle?.cancel()
                pending.handle = null
                waiter.continuation?.complete(Unit)
                waiter.continuation = null
                Unit
            }
            // Drops key second from the holder's composed keys before handing both to u2_2, whose
            // result is returned.
            2 -> {
                val holder = first as KeyedStateHolder
                holder.composedKeys.remove(second)
                u2_2(9, holder, second)
            }
            // Rebuilds a KeyedStateHolder from the restored map passed as arg, reusing the
            // captured registry and state holder; the new holder is the result.
            3 -> {
                val registry = first as StateRegistry
                val stateHolder = second as StateHolder
                val restored = arg as Map<*, *>
                KeyedStateHolder(registry, restored, stateHolder)
            }
            // Passes executor, callback and failure, any of which may be null, straight to
            // ResponseUtils and returns its result.
            4 -> ResponseUtils.Companion.`$r8$lambda$2hPUcRRLnLX8WPITG566SK6PERA`(
                first as Executor?,
                second as CredentialCallback?,
                arg as CredentialFailure?
            )
            // inPlacement is true only around place.invoke and reset before the state read.
            5 -> {
                val state = first as ObservableValue
                val children = second as ArrayList<*>
                val scope = arg as PlacingScope
                val place = PlaceChildren(1, children)
                scope.inPlacement = true
                place.invoke(scope)
                scope.inPlacement = false
                // read so that placement observes the state
                state.value
                Unit
            }
            // Declares items.size lazy items with null keys; the content-type lookup and the item
            // body are built over the same list, and the body is wrapped in a ComposableBlock
            // before reaching scope.items.
            6 -> {
                val items = first as FixedList
                val block = second as ComposableBlock
                val scope = arg as ItemsScope
                val size = items.size
                val contentType = ContentTypeOf(items, 2)
                val content = ItemContent(items, block, 1)
                scope.items(size, null, contentType, ComposableBlock(content, 2039820996, true))
                Unit
            }
            // Forwards the new value only while its text fits: with maxLength 5, a 5-character
            // text reaches onChange and a 6-character text is dropped.
            7 -> {
                val maxLength = first as Int
                val onChange = second as Function1<Any?, Any?>
                val value = arg as TextValue
                if (value.annotated.text.length <= maxLength) {
                    onChange.invoke(value)
                }
                Unit
            }
            // Each property is set only when its value is non-null, so a null leaves that property
            // unset rather than clearing it.
            8 -> {
                val description = first as String?
                val tag = second as SemanticsTag?
                val receiver = arg as SemanticsReceiver
                if (description != null) {
                    SemanticsProperties.setDescription(receiver, description)
                }
                if (tag != null) {
                    SemanticsProperties.setTag(receiver, tag)
                }
                Unit
            }
            // True calls proceed on the controller; false dismisses the dialog instead, so exactly
            // one of the two happens per call.
            9 -> {
                val controller = first as FlowController
                val dialog = second as DialogHandle
                if (arg as Boolean) {
                    controller.proceed()
                } else {
                    dialog.dismiss(true)
                }
                Unit
            }
            // Adapts a two-argument handler to one argument by supplying the captured key, which
            // may be null, first.
            10 -> {
                val onValue = first as Function2<Any?, Any?, Any?>
                val key = second as String?
                val value = arg as TextValue
                onValue.invoke(key, value)
                Unit
            }
            // Finds the tapped card's restaurant by id in the fragment's view model; with no match
            // nothing navigates, otherwise the controller found from the Compose view gets a
            // detail action for it.
            11 -> {
                val fragment = first as DineInSearchResultsFragment
                val view = second as ComposeView
                val model = arg as RestaurantDisplayModel
                val restaurant: Restaurant? = fragment.viewModel.restaurants.firstOrNull { it.id == model.id }
                if (restaurant != null) {
                    val action = DineInToLocationDetailAction(restaurant)
                    NavigationHelper.navigate(ProductDetailComposables.findController(view), action)
                }
                Unit
            }
            // Calls onChange only when the value differs from the captured previous one by equals,
            // so a repeated value, or null after null, triggers nothing.
            12 -> {
                val previous = first as TextValue?
                val onChange = second as Function1<Any?, Any?>
                val current = arg as TextValue?
                if (previous != current) {
                    onChange.invoke(current)
                }
                Unit
            }
            // Draws the node's content first; only while the focused or hovered state reads true
            // are the scope and brush then passed to p0_2.v.
            13 -> {
                val node = first as HighlightNode
                val brush = second as s_2
                val scope = arg as DrawingScope
                scope.drawContent()
                if (((node.focusedState as SnapshotValue).value as Boolean) || ((node.hoveredState as SnapshotValue).value as Boolean)) {
                    p0_2.v(scope, brush, 0L, 0L, 0.0f, null, null, 126)
                }
                Unit
            }
            // A null measuring result places nothing. Each pair holds a placed item and an
            // optional offset lambda run at placement time; a missing lambda places the item at
            // packed 0L.
            14 -> {
                val measurables = first as List<*>
                val holder = second as MeasureHolder
                val scope = arg as PlacingScope
                val placed = InlineLayout.measureWithOffsets(measurables, holder.offsetsProvider as Function0<*>)
                if (placed != null) {
                    val size = placed.size
                    for (index in 0 until size) {
                        val pair = placed[index] as Pair<*, *>
                        val item = pair.first as PlacedItem
                        val offset = pair.second as Function0<*>?
                        PlacingScope.placeAt(scope, item, if (offset != null) (offset.invoke() as PackedOffset).packed else 0L)
                    }
                }
                Unit
            }
            15 -> {
                val state = first as ObservableValue
                val entry = second as InteractionEntry
                u2_2(12, state, entry)
            }
            // With flags 5, the focused and pressed styles are merged onto the base and the
            // hovered style is skipped.
            16 -> {
                val range = first as AnnotationRange
                val flags = (second as LinkStateObserver).interactionFlags
                val scope = arg as AnnotatorScope
                val link = range.item as LinkSpec
                // merges the base style with the focused (1), hovered (2) and pressed (4) styles
                val base = link.styles()?.style
                val focused = if ((flags.intValue and 1) != 0) link.styles()?.focusedStyle else null
                // merge is only called on a non-null left side; when the base is null the focused
                // style, or null, becomes the running result, so a missing layer never blocks
                // later ones.
                val withFocus = if (base != null) base.merge(focused) else focused
                val hovered = if ((flags.intValue and 2) != 0) link.styles()?.hoveredStyle else null
                val withHover = if (withFocus != null) withFocus.merge(hovered) else hovered
                val pressed = if ((flags.intValue and 4) != 0) link.styles()?.pressedStyle else null
                val merged = if (withHover != null) withHover.merge(pressed) else pressed
                // The merged style, possibly null, is applied to the link's range through a
                // transform of the annotator's source text, and the transformed text replaces
                // scope.result.
                val applied = Ref.BooleanRef()
                scope.result = scope.source.transform(RangeStyleLambda(applied, range, merged, 20))
                Unit
            }
            // Builds an outline only when the current layout result was made for the scope's
            // present text and the link range maps into it; otherwise path stays null and the
            // layer is untouched.
            17 -> {
                val scope = first as LinkScope
                val range = second as AnnotationRange
                val layer = arg as t0
                val text = scope.text
                val resultState = scope.layoutResult
                val current = (resultState as SnapshotValue).value as LayoutResult?
                val path: k_2?
                if (text == current?.input?.text) {
                    val result = (resultState as SnapshotValue).value as LayoutResult?
                    if (result != null) {
                        val paragraphs = result.paragraphs
                        val clipped = LinkScope.rangeFor(range, result)
                        if (clipped != null) {
                            val end = clipped.end
                            val start = clipped.start
                            path = result.pathForRange(start, end)
                            val startBox = result.boundsAt(start)
                            val last = end - 1
                            val endBox = result.boundsAt(last)
                            // end is exclusive, so the last box is at end - 1; when first and last
                            // characters share a line, left is the smaller of their left edges,
                            // while a range spanning lines uses 0.
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)) Math.min(endBox.left, startBox.left) else 0.0f
                            val top = startBox.top
                            val leftBits = left.toRawBits().toLong()
                            // packs (left, top) into one offset and negates both parts
                            path.d(((top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)) xor 0x8000000080000000uL.toLong())
                        } else {
                            path = null
                        }
                    } else {
                        path = null
                    }
                } else {
                    path = null
                }
                if (path != null) {
                    val shape = PathShape(path)
                    layer.l(shape)
                    layer.d(true)
                }
                Unit
            }
            // Places fixed-offset children first, then deferred ones whose offset lambdas run now;
            // a null list is skipped and a null deferred offset means 0L.
            18 -> {
                val fixed = first as List<*>?
                val deferred = second as List<*>?
                val scope = arg as PlacingScope
                if (fixed != null) {
                    val size = fixed.size
                    for (index in 0 until size) {
                        val pair = fixed[index] as Pair<*, *>
                        PlacingScope.placeAt(scope, pair.first as PlacedItem, (pair.second as PackedOffset).packed)
                    }
                }
                if (deferred != null) {
                    val size = deferred.size
                    for (index in 0 until size) {
                        val pair = deferred[index] as Pair<*, *>
                        val item = pair.first as PlacedItem
                        val offset = pair.second as Function0<*>?
                        PlacingScope.placeAt(scope, item, if (offset != null) (offset.invoke() as PackedOffset).packed else 0L)
                    }
                }
                Unit
            }
            // Cancels the job before offering the event, which may be null; the sink must be an
            // EventChannel or the cast fails.
            19 -> {
                val job = first as SignalJob
                val sink = second as EventSink
                val event = arg as ResultEvent?
                job.cancel(null)
                (sink as EventChannel).offer(event)
                Unit
            }
            // Both pass the captured string, the captured value (an Int for 20, a string array for
            // 21) and the user to UserJavascriptInterfaceBase and return its result.
            20 -> UserJavascriptInterfaceBase.F(first as String?, second as Int?, arg as BrazeUser?)
            21 -> UserJavascriptInterfaceBase.v(first as String?, second as Array<String>?, arg as BrazeUser?)
            // ViewRewardDetail first navigates to the detail route for its redeemable, Labeled
            // skips navigation, and any other event throws before reaching the view model; both
            // accepted events then go to onEvent.
            22 -> {
                val navigator = first as ScreenNavigator
                val viewModel = second as RewardsViewModel
                val event = arg as RewardsEvent
                if (event is ViewRewardDetail) {
                    val redeemable = event.redeemable
                    navigator.navigate(RewardsDetailRoute(redeemable), null)
                } else if (event != Labeled) {
                    throw NoWhenBranchMatchedException()
                }
                viewModel.onEvent(event)
                Unit
            }
            // Only an EditableForm is updated: a copy holding the new text goes to onChange, and
            // any other form state ignores the input.
            23 -> {
                val state = first as FormState
                val onChange = second as Function1<Any?, Any?>
                val value = arg as TextValue
                if (state is EditableForm) {
                    onChange.invoke(state.copy(value = value))
                }
                Unit
            }
            // Sets enter and exit animations to 0 and pop animations to -1 before any pop-up rule
            // is applied.
            24 -> {
                val destination = first as Destination
                val controller = (second as NavHostHolder).controller
                val builder = arg as OptionsBuilder
                val anim = builder.anim
                anim.enter = 0
                anim.exit = 0
                anim.popEnter = -1
                anim.popExit = -1
                if (destination is DestinationGraph) {
                    // pops up to the start destination unless the current parent is in this graph's hierarchy
                    val inHierarchy = Hierarchy.of(destination).any { it == controller.currentDestination()?.parent }
                    // When the pop applies, it targets the start destination of the controller's
                    // whole graph and copies saveState true and inclusive from a fresh
                    // PopUpBuilder into the options.
                    if (!inHierarchy) {
                        builder.popUpToId = GraphHelper.findStart(controller.graph()).destination.id
                        builder.inclusive = false
                        val popUp = PopUpBuilder()
                        popUp.saveState = true
                        builder.inclusive = popUp.inclusive
                        builder.saveState = popUp.saveState
                    }
                }
                Unit
            }
            // Returns null when the entry has no destination or the navigator returns none, the
            // same entry when it lands on that destination, and otherwise a new entry for the
            // target built with the original arguments plus the target's defaults.
            25 -> {
                val navigator = first as DestinationNavigator
                val options = second as NavigateOptions?
                val entry = arg as StackEntry
                val args = entry.argsHolder
                val destination = entry.destination
                var result: Any? = null
                if (destination != null) {
                    val target = navigator.navigate(destination, args.arguments(), options)
                    if (target != null) {
                        result = if (target == destination) {
                            entry
                        } else {
                            navigator.state().createEntry(target, target.withDefaults(args.arguments()))
                        }
                    }
                }
                result
            }
            // Forwards step data, the raw second value and the user to
            // SetCustomUserAttributeStep.a and returns its result.
            26 -> SetCustomUserAttributeStep.a(first as StepData?, second, arg as BrazeUser?)
            // Sends Unit only when the argument equals the file's name; a null argument never
            // matches, since file.name is a non-null String.
            27 -> {
                val file = first as File
                val sink = second as EventSink
                if ((arg as String?) == file.name) {
                    ChannelHelper.send(sink, Unit)
                }
                Unit
            }
            // Inserts the captured record through the DAO's adapter on the connection given as
            // arg; the final branch does the same for an Entry.
            28 -> {
                val dao = first as RecordDao
                val record = second as Record
                val connection = arg as DbConnection
                dao.adapter.insert(connection, record)
                Unit
            }
            else -> {
                val dao = first as EntryDao
                val entry = second as Entry
                val connection = arg as DbConnection
                dao.adapter.insert(connection, entry)
                Unit
            }
        }
    }
}
