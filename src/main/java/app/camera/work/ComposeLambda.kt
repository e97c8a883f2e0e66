/*
 * Packs several unrelated callbacks into one function object: the id picks the case, and the case
 * decides how the five captured values are read. The cases fill a text input request, add
 * restaurant rows to a lazy list, toggle a year picker and launch a scroll, register a result
 * launcher, pull drag events, draw a text cursor over the content, and add restored back-stack
 * entries. Several cases write shared state through captured Ref or MutableValue holders that the
 * caller reads afterwards. The two secondary constructors reorder their parameters into the
 * captured slots, so the cases must read the slots in that order. A slot holding another type
 * fails with ClassCastException.
 */
package app.camera.work

import activity.LauncherHolder
import android.graphics.Paint
import android.os.Bundle
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.graphics.l_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.graphics.y0_2
import androidx.compose.ui.platform.j3_2
import androidx.compose.ui.platform.q0_2
import androidx.compose.ui.platform.t1_2
import backstack.BackStackEntry
import calendar.CalendarModel
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import app.network.ComposableLambda
import contracts.ResultContract
import coroutines.TaskLauncher
import coroutines.TaskScope
import datepicker.YearScrollTask
import editing.EditCommandHandler
import geometry.Rect
import gestures.DragDelta
import gestures.DragEventSource
import gestures.DragLogic
import gestures.FloatChecks
import immutable.ImmutableList
import lambdas.ItemKey
import lazylist.LazyScope
import lazylist.LazyState
import maps.IndexedKey
import navigation.NavigationController
import registry.ResultRegistry
import restaurants.RestaurantContentType
import restaurants.RestaurantItem
import runtime.EffectScope
import runtime.MutableValue
import textfield.CursorDefaults
import textfield.FieldState
import textinput.ImeOptions
import textinput.OffsetMapping
import textinput.TextFieldValue
import uinode.CompositionLocalReader
import uinode.NodeDrawScope
import kotlin.jvm.internal.Ref

/**
 * Single-argument callback whose behaviour is selected by [id]; the five captured values
 * are read according to that case.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?, val arg5: Any?, val id: Int,
) : (Any?) -> Any? {

    /**
     * Stores value in arg1, cursorAnimation in arg2, offsetMapping in arg3, fieldState in arg4 and
     * brush in arg5 under id 5, the order the cursor case reads them in.
     */
    constructor(
        cursorAnimation: CursorAnimation, offsetMapping: OffsetMapping, value: TextFieldValue,
        fieldState: FieldState, brush: y0_2,
    ) : this(value, cursorAnimation, offsetMapping, fieldState, brush, 5)

    /**
     * Stores onView in arg3, onPin in arg4 and onClick in arg5 under id 1, so the list case takes
     * onClick from the last slot.
     */
    constructor(
        items: ImmutableList<*>, model: RestaurantDisplayModel, onClick: (Any?) -> Any?,
        onView: (Any?) -> Any?, onPin: (Any?) -> Any?,
    ) : this(items, model, onView, onPin, onClick, 1)

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                // Hands the current value, options, callbacks and node state to the input request.
                val value = arg1 as TextFieldValue
                val adapter = arg2 as TextInputAdapter
                val imeOptions = arg3 as ImeOptions
                val onEditCommand = arg4 as EditCommandHandler
                val onImeAction = arg5 as (Any?) -> Any?
                val request = p1 as InputMethodRequest
                // When the adapter has no node, the field state, selection manager and view
                // configuration are all set to null.
                val node = adapter.node
                request.value = value
                request.imeOptions = imeOptions
                request.onEditCommand = onEditCommand
                request.onImeAction = onImeAction
                request.fieldState = node?.fieldState
                request.selectionManager = node?.selectionManager
                request.viewConfiguration =
                    if (node != null) CompositionLocalReader.currentValueOf(node, t1_2.s) as j3_2 else null
                Unit
            }
            1 -> {
                // Adds one list item per restaurant.
                val list = arg1 as ImmutableList<*>
                val model = arg2 as RestaurantDisplayModel
                val onClick = arg5 as (Any?) -> Any?
                val onView = arg3 as (Any?) -> Any?
                val onPin = arg4 as (Any?) -> Any?
                val scope = p1 as LazyScope
                // The count, key factory, content-type factory and row content all read the same
                // list, so the key, type and content for any index refer to the same item.
                val key = ItemKey(21)
                val size = list.size
                val keyFactory = IndexedKey(3, key, list)
                val contentType = RestaurantContentType(list, 0)
                val item = RestaurantItem(list, model, onClick, onView, onPin, 0)
                scope.items(size, keyFactory, contentType, ComposableLambda(item, 802480018, true))
                Unit
            }
            2 -> {
                // Toggles the picker and scrolls to the chosen entry.
                val scope = arg1 as TaskScope
                val pickerVisible = arg2 as MutableValue<Any?>
                val listState = arg3 as LazyState
                val yearRange = arg4 as IntRange
                val calendarModel = arg5 as CalendarModel
                val index = p1 as Int
                // Flips the stored Boolean, for example true to false; a value that is not a
                // Boolean throws here.
                pickerVisible.setValue(!(pickerVisible.getValue() as Boolean))
                // The scroll runs as a task in the captured scope and receives the tapped index
                // together with the year range and calendar model.
                TaskLauncher.launch(scope, null, null, YearScrollTask(listState, index, yearRange, calendarModel, null, 0), 3)
                Unit
            }
            3 -> {
                // Registers the launcher and returns the result that releases it again.
                val holder = arg1 as LauncherHolder
                val registry = arg2 as ResultRegistry
                val key = arg3 as String
                val contract = arg4 as ResultContract
                val currentOnResult = arg5 as MutableValue<Any?>
                p1 as EffectScope
                // The launcher is stored on the shared holder, and the value returned below wraps
                // that same holder.
                holder.launcher = registry.register(key, contract, androidx.credentials.playservices.f_2(currentOnResult, 23))
                q0_2(holder, 3)
            }
            4 -> {
                // Takes the next drag event, if any, and records whether its delta was fully used.
                val source = arg1 as DragEventSource
                val accumulated = arg2 as Ref.ObjectRef<Any?>
                val consumed = arg3 as Ref.FloatRef
                val logic = arg4 as DragLogic
                val notConsumed = arg5 as Ref.BooleanRef
                val target = p1 as Float
                // A null from nextEvent means no event is pending; the case then returns false and
                // leaves all the refs unchanged.
                val event = DragEventSource.nextEvent(source.events)
                if (event != null) {
                    source.onEvent(event)
                    // The accumulated delta is the sum of every event taken so far, not just the
                    // latest one.
                    val total = (accumulated.element as DragDelta).plus(event)
                    accumulated.element = total
                    consumed.element = logic.reverseIfNeeded(logic.toFloat(total.offset))
                    // This is true while the consumed amount still differs from the target: a
                    // target of 10 with 10 consumed gives false, and 7 consumed gives true unless
                    // isNearZero accepts a difference of -3.
                    notConsumed.element = !FloatChecks.isNearZero(consumed.element - target)
                }
                // Returns true when an event was handled, so the caller can keep calling until it
                // gets false.
                event != null
            }
            5 -> {
                // Draws the content, then the cursor line at the selection start.
                val cursorAnimation = arg2 as CursorAnimation
                val offsetMapping = arg3 as OffsetMapping
                val value = arg1 as TextFieldValue
                val fieldState = arg4 as FieldState
                val brush = arg5 as y0_2
                val drawScope = p1 as NodeDrawScope
                // The content is drawn first so the cursor line lands on top of it.
                drawScope.drawContent()
                val canvasScope = drawScope.canvasScope
                val alpha = cursorAnimation.cursorAlpha.currentValue()
                // A fully transparent cursor skips all the layout and paint work below.
                if (alpha != 0.0f) {
                    val selection = value.selection
                    // The upper 32 bits of the packed selection hold its start offset, which is
                    // then mapped into the transformed text.
                    val transformedOffset = offsetMapping.originalToTransformed((selection shr 32).toInt())
                    val layoutProxy = fieldState.layoutResult()
                    val cursorRect = if (layoutProxy != null) {
                        layoutProxy.value.cursorRect(transformedOffset)
                    } else {
                        // Without a layout result the cursor falls back to an empty rect at the
                        // origin.
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The thickness is floored to whole pixels but never goes below 1: 2.7px gives
                    // 2, and 0.6px gives 1.
                    var cursorWidth = Math.floor(drawScope.toPx(CursorDefaults.thickness).toDouble()).toFloat()
                    if (cursorWidth < 1.0f) {
                        cursorWidth = 1.0f
                    }
                    val halfWidth = cursorWidth / 2
                    var cursorX = cursorRect.left + halfWidth
                    // The canvas size is packed with the width's float bits in the upper half, so
                    // maxX is the width minus half the stroke.
                    val maxX = Float.fromBits((canvasScope.context.size() shr 32).toInt()) - halfWidth
                    if (cursorX > maxX) {
                        cursorX = maxX
                    }
                    // The x position is clamped to [halfWidth, width - halfWidth] so the stroke
                    // stays inside the canvas: with width 2 on a 100px canvas, a left of 99.5
                    // gives 100.5, which is clamped to 99.
                    val clampedX = if (cursorX < halfWidth) halfWidth else cursorX
                    // Odd widths sit on half pixels, even widths on whole pixels.
                    val lineX = if (cursorWidth.toInt() % 2 == 1) {
                        // With width 1, x = 10.3 becomes 10.5, so the single-pixel line covers
                        // exactly one pixel column.
                        Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        // With width 2, x = 10.3 rounds to 10.0, so the line spans columns 9 to
                        // 11.
                        Math.rint(clampedX.toDouble()).toFloat()
                    }
                    val top = cursorRect.top
                    // Each offset packs x into the upper 32 bits and y into the lower 32 bits as
                    // raw float bits; the mask stops a negative y from sign-extending into x.
                    val start = (lineX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.bottom
                    val end = (lineX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.params.canvas
                    var paint = canvasScope.strokePaint
                    // The stroke paint is created once and cached on the canvas scope, so later
                    // frames reuse it.
                    if (paint == null) {
                        paint = d0_2.h()
                        paint.b0(1)
                        canvasScope.strokePaint = paint
                    }
                    val frameworkPaint = paint.c as Paint
                    // The brush writes its colour or shader into the paint with the current alpha
                    // and canvas size on every draw.
                    brush.a(alpha, canvasScope.context.size(), paint)
                    // Because the paint is cached and reused, each check below resets one property
                    // only when it differs from the value the cursor needs, so properties that
                    // already match are not written again.
                    if ((paint.e as x_2?) != null) {
                        paint.T(null)
                    }
                    if (paint.b != 3) {
                        paint.R(3)
                    }
                    if (frameworkPaint.strokeWidth != cursorWidth) {
                        // The stroke width follows the computed cursor width, so the line is as
                        // thick as the clamping above assumed.
                        paint.a0(cursorWidth)
                    }
                    if (frameworkPaint.strokeMiter != 4.0f) {
                        frameworkPaint.strokeMiter = 4.0f
                    }
                    if (paint.G() != 0) {
                        paint.Y(0)
                    }
                    if (paint.H() != 0) {
                        paint.Z(0)
                    }
                    if ((paint.f as l_2?) != null) {
                        paint.V(null)
                    }
                    if (!frameworkPaint.isFilterBitmap) {
                        paint.U(1)
                    }
                    // Draws a vertical line from the top of the cursor rect to its bottom at the
                    // aligned x.
                    canvas.b(start, end, paint)
                }
                Unit
            }
            else -> {
                // Adds the restored entry together with the entries restored before it.
                val navigated = arg1 as Ref.BooleanRef
                val entries = arg2 as ArrayList<Any?>
                val lastNavigatedIndex = arg3 as Ref.IntRef
                val controller = arg4 as NavigationController
                val args = arg5 as Bundle?
                val entry = p1 as BackStackEntry
                // Setting the flag tells the caller that at least one entry went through this
                // callback.
                navigated.element = true
                val entryIndex = entries.indexOf(entry)
                val restoredEntries: List<Any?>
                if (entryIndex != -1) {
                    val nextIndex = entryIndex + 1
                    // The sublist runs from the last handled index through this entry: with the
                    // index at 0 and the entry at position 2, entries 0 to 2 are passed and the
                    // index becomes 3, so the next call starts after them.
                    restoredEntries = entries.subList(lastNavigatedIndex.element, nextIndex)
                    lastNavigatedIndex.element = nextIndex
                } else {
                    // An entry missing from the list gets no restored entries and leaves the index
                    // where it was.
                    restoredEntries = emptyList()
                }
                controller.addEntryToBackStack(entry.destination, args, entry, restoredEntries)
                Unit
            }
        }
    }
}
