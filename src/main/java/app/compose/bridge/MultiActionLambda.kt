/*
 * Packs many unrelated one-argument callbacks into one function class. The opcode fixed at
 * construction picks a branch of invoke, and that branch casts both the argument and the stored
 * payload to the types it expects. A mismatched opcode, payload and argument therefore fails with
 * a ClassCastException only when invoke runs, not at construction. Branches that compute a result
 * return it directly, and every other branch falls through to the final return of Unit. Opcodes 0
 * to 28 each have a branch; any other value, negatives included, reaches the else branch, which
 * fills a plugin-added log map.
 */
package app.compose.bridge

import android.content.res.Resources
import android.graphics.Rect
import android.location.Location
import android.view.MotionEvent
import androidx.compose.ui.graphics.p0_2
import androidx.compose.ui.graphics.t0
import androidx.compose.ui.graphics.x0_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.a2_2
import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.x1_2
import androidx.compose.ui.semantics.SemanticsNode
import app.animation.FloatPairAnimatable
import app.collection.IdSet
import app.color.ColorPickerState
import app.color.LabColor
import app.colorspace.ColorSpaceRegistry
import app.colorspace.ColorSpaceSpec
import app.coroutines.ChannelSender
import app.destination.DestinationPlugin
import app.draw.DrawState
import app.drawing.DrawScopeHolder
import app.errors.HashCombiner
import app.focus.FocusPayload
import app.focus.FocusReceiver
import app.input.InputSession
import app.input.MotionHandlerOwner
import app.insets.InsetsRectKeys
import app.insets.InsetsState
import app.insets.InsetsSync
import app.insets.SystemInsetsSide
import app.layer.LayerRenderer
import app.location.InsetsValueScope
import app.location.LayerHandle
import app.location.LocationCallbackAdapter
import app.nodes.ModifierEntry
import app.owner.OwnedLayer
import app.paint.DrawCallback
import app.render.FrameInfo
import app.render.FrameObserver
import app.state.DerivedValueHolder
import app.state.MutableValueHolder
import app.state.ScopeHandle
import app.state.ValueHolder
import app.task.Plugin
import app.task.PluginType
import app.tasks2.AnalyticsClient
import app.transform.TransformHolder
import app.vector.ItemVector

/**
 * Both fields are fixed at construction, so one instance always runs the same branch on whatever
 * argument it is given.
 */
class MultiActionLambda(
    val payload: Any?,
    val opcode: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> {
                val plugin = p1 as CartEmptyState
                val settings = payload as ComposeLambdas

                EditProfileUiState.applyLambdas(plugin, settings.value)

            }
            1 -> {
                val plugin = p1 as CartEmptyState
                val senderId = payload as String

                EditProfileUiState.applyText(plugin, senderId)

            }
            2 -> {
                val list = p1 as MutableList<Any?>
                // The payload is a provider called on every invocation, so each call appends a
                // freshly read value, which may be null; the Boolean from add is returned instead
                // of Unit.
                val item = (payload as () -> Float?)()

                return list.add(item)
            }
            3 -> {
                // Any Number argument is accepted; for example an Int 3 becomes 3.0f before
                // dragBy.
                val dx = (p1 as Number).toFloat()

                val anim = (payload as com.google.firebase.messaging.z_2).b as FloatPairAnimatable

                anim.dragBy(dx)

            }
            4 -> {
                val cb = p1 as LocationCallbackAdapter
                val action = payload as (LocationCallbackAdapter) -> Unit
                // complete runs only after the action returns; if the action throws, complete is
                // skipped.
                action(cb)
                cb.complete()
            }
            5 -> {
                val context = p1 as t0

                val o = payload as androidx.compose.ui.draw.o_2
                // Only the first value is scaled, by the context's density: with density 2 and o.b
                // of 4 the call receives 8. The other four values are copied unchanged.
                context.k(context.density * o.b)
                context.l(o.c)
                context.d(o.d)
                context.c(o.e)
                context.n(o.f)
            }
            6 -> {
                val context = p1 as t0
                val block = payload as x0_2

                // Copies every field of the block onto the context in a fixed order; only j, p, q
                // and r are compared first and assigned directly instead of going through a
                // setter.
                context.i(block.a)
                context.j(block.b)
                context.b(block.c)
                context.p(block.d)
                context.r(block.e)
                context.k(block.f)
                context.e(block.g)
                context.g(block.h)
                context.h(block.i)

                // Only mark the flag when the value actually changed
                val newShape = block.j
                if (context.m_2 != newShape) {
                    context.a = context.a or 0x800
                    context.m_2 = newShape
                }

                context.o(block.k)
                context.l(block.l)
                context.d(block.m)
                context.c(block.n)
                context.n(block.o)

                val newRenderEffect = block.p
                if (context.q != newRenderEffect) {
                    // Each compared field sets its own bit in context.a with or, so several
                    // changes in one call accumulate, and no bit is cleared here.
                    context.a = context.a or 0x8000
                    context.q = newRenderEffect
                }

                val newSize = block.q
                if (context.v != newSize) {
                    context.a = context.a or 0x80000
                    context.v = newSize
                }

                val newColor = block.r
                if (context.u != newColor) {
                    context.a = context.a or 0x40000
                    context.u = newColor
                }
            }
            7 -> {
                val node = p1 as FocusReceiver
                val block = (payload as FocusPayload).value
                // Returns whatever the receiver returns for the payload's value.
                return node.receive(block)
            }
            8 -> {
                val insetsScope = p1 as InsetsValueScope
                val view: AndroidComposeView = (payload as androidx.compose.ui.platform.m).b

                // When g() returns zero or less the scope is left untouched and the branch returns
                // Unit.
                if (view.insetsListener.g.g() > 0) {
                    val defaultScope = InsetsSync.scope
                    val typeMask = insetsScope.layoutInfo().packedSize()
                    val t = view.insetsListener.f
                    // The packed value holds one dimension in the high and one in the low 32 bits
                    val left = (typeMask shr 32).toInt()
                    // For a packed value of (100 shl 32) or 200, left is 100 and top is 200; both
                    // go unchanged to every update call below.
                    val top = (typeMask and 0xFFFFFFFF).toInt()

                    // For each side, current and maximum are always written, while source and
                    // target are written only while that side's animating holder holds true. The
                    // !! throws if t has no entry for a side.
                    for (idx in InsetsSync.sides) {
                        val value = t.get(idx)!!
                        val u = value as InsetsState
                        val type = idx as SystemInsetsSide

                        InsetsSync.update(insetsScope, type.currentKey, u.current, left, top)

                        if ((u.animating as MutableValueHolder).value as Boolean) {
                            InsetsSync.update(insetsScope, u.sourceKey, u.source, left, top)

                            InsetsSync.update(insetsScope, u.targetKey, u.target, left, top)
                        }

                        InsetsSync.update(insetsScope, type.maximumKey, u.maximum, left, top)
                    }

                    val systemBridge = view.insetsListener.h
                    if (systemBridge.isNotEmpty()) {
                        val rectKeys = view.insetsListener.i

                        // Holders and rect keys are paired by index, so rectKeys needs at least
                        // count entries; each pair writes the rect's four edges under that key's
                        // four slots.
                        val tripleArray = systemBridge.items
                        val len = systemBridge.count

                        for (i in 0 until len) {
                            val holder: ValueHolder = tripleArray[i] as DerivedValueHolder
                            val r = rectKeys[i] as InsetsRectKeys

                            val rectGroup = holder.value as Rect

                            insetsScope.put(r.left(), rectGroup.left)
                            insetsScope.put(r.top(), rectGroup.top)
                            insetsScope.put(r.right(), rectGroup.right)
                            insetsScope.put(r.bottom(), rectGroup.bottom)
                        }
                    }
                }
            }
            9 -> {
                val node = p1 as SemanticsNode

                return (payload as IdSet).contains(node.m())
            }
            10 -> {
                val node = p1 as SemanticsNode
                val resources = payload as Resources

                return androidx.compose.ui.platform.g0_2.c(node, resources)
            }
            11 -> {
                val scope = p1 as ScopeHandle
                val wrapperProvider = payload as x1_2

                return androidx.compose.ui.platform.q0_2(wrapperProvider, 0)
            }
            // The flag is reached through a2_2, not the payload, so once any instance has sent,
            // every later opcode 12 call on any instance does nothing; compareAndSet gives the
            // send to exactly one caller even when calls race.
            12 -> {
                // Only the first call sends the signal
                if (a2_2.b.compareAndSet(false, true)) {
                    (payload as ChannelSender).send(Unit)
                }

            }
            13 -> {
                val d = p1 as DrawScopeHolder
                val renderCallback = payload as b2_2
                val size = d.drawState().canvas()

                val action = renderCallback.d
                // Drawing is skipped when renderCallback.d is null; the layer cast throws if the
                // draw state holds another type.
                if (action != null) {
                    action(size, d.drawState().layer as LayerRenderer)
                }

            }
            14 -> {
                val seeds = p1 as OwnedLayer

                // The current attachment is detached and then cleared, so a repeated call does not
                // detach it again.
                seeds.attached?.let {
                    seeds.detach(it)
                    seeds.attached = null
                }

                val pair = payload as androidx.compose.ui.platform.g2_2
                // Only the first entry equal to this layer is removed; when none matches, index
                // stays -1 and the list is untouched.
                var index = -1
                val s = pair.d
                val entries = s.content
                for (i in 0 until s.size) {
                    if ((entries[i] as LayerHandle) == seeds) {
                        index = i
                        break
                    }
                }
                if (index >= 0) {
                    s.removeAt(index)
                }
                // pair.b() runs whenever the list ends up empty, including when it was already
                // empty before this call.
                if (s.size == 0) {
                    pair.b()
                }
            }
            15 -> {
                // Compares with equals, so two nulls count as equal.
                return p1 == payload
            }
            16 -> {
                var m = p1 as LabColor

                // Clamp the components to the ranges of the target colour space
                var color = m.lightness.coerceIn(0f, 1f)
                var m0 = m.axisA.coerceIn(-0.5f, 0.5f)
                var m1 = m.axisB.coerceIn(-0.5f, 0.5f)
                var m2 = m.alpha.coerceIn(0f, 1f)

                // Example: lightness 1.3, axisA -0.7, axisB 0.2 and alpha 2 become 1, -0.5, 0.2
                // and 1, then the colour is built in the Lab space and converted to the payload's
                // colour space.
                val packed = androidx.compose.ui.graphics.w_2.a(
                    androidx.compose.ui.graphics.d0_2.b(color, m0, m1, m2, ColorSpaceRegistry.labSpace),
                    payload as ColorSpaceSpec
                )
                return androidx.compose.ui.graphics.w_2(packed)
            }
            17 -> {
                // True when the argument differs, by equals, from the picker's selected value.
                return p1 != ((payload as ColorPickerState).selected as MutableValueHolder).value
            }
            18 -> {
                val context = p1 as t0
                val src = payload as ValueHolder
                context.b((src.value as Number).toFloat())
            }
            19 -> {
                val loc = p1 as Location
                val cb = payload as (Location) -> Unit
                cb.invoke(loc)
            }
            20 -> {
                val wrapper = p1 as DrawScopeHolder
                val cb = payload as LayerRenderer
                val path: p0_2? = cb.clipPath

                // Clipping happens only when both flags are set and a path exists; otherwise
                // content is drawn with no save or restore.
                if (cb.clipEnabled && cb.pathClipActive && path != null) {
                    val state = wrapper.drawState()
                    val savedSize = state.size()
                    // The saved size and this canvas call pair with the restore in finally, which
                    // runs even if clipping or drawing throws, so the draw state is restored
                    // either way.
                    state.canvas().g()
                    try {
                        ((state.transform as TransformHolder).owner as DrawState).canvas().j(path)
                        cb.drawContent(wrapper)
                    } finally {
                        HashCombiner.restore(state, savedSize)
                    }
                } else {
                    cb.drawContent(wrapper)
                }
            }
            21 -> {
                val context = p1 as DrawScopeHolder
                val callback = payload as DrawCallback
                callback.onDraw(context)
            }
            22 -> {
                val size = p1 as FrameInfo
                val observer = payload as FrameObserver

                // onFrame always runs before the listener, which is skipped when null.
                observer.onFrame(size)

                observer.listener?.invoke(size)
            }
            23 -> {
                val event = p1 as MotionEvent
                val container = payload as MotionHandlerOwner
                (container.handler() as (MotionEvent) -> Unit)(event)
            }
            24 -> {
                val error = p1 as Throwable
                val container = payload as InputSession
                // The continuation is cleared after cancelling, so a second error finds null and
                // cancels nothing.
                container.continuation?.cancel(error)
                container.continuation = null
            }
            25 -> {
                val s = p1 as String
                try {
                    // "2.5" gives 2.5, while "abc" throws NumberFormatException and gives null.
                    return s.toDouble()
                } catch (e: NumberFormatException) {
                    return null
                }
            }
            26 -> {
                val context = p1 as MutableMap<String, Any?>
                val error = payload as Throwable
                // Writes two log fields into the supplied map, replacing any earlier error or
                // message entries.
                context["error"] = error.toString()
                context["message"] = "Exception in Analytics Scope"
            }
            27 -> {
                val context = p1 as MutableMap<String, Any?>
                context["message"] = "configured"

                val amplitude = payload as AnalyticsClient
                val options = amplitude.configuration

                context["apihost"] = options.apiHost
                context["cdnhost"] = options.cdnHost
                // With flushAt 20, flushInterval 30000 and two policies this reads at:20 int:30000
                // pol:2.
                context["flush"] = "at:${options.flushAt} int:${options.flushInterval} pol:${options.flushPolicies.size}"
                context["config"] = "seg:${options.segment}"
            }
            28 -> {
                // Appends the entry to the payload vector and always returns true.
                val map = p1 as ModifierEntry
                (payload as ItemVector).add(map)
                return true
            }
            else -> {
                val context = p1 as MutableMap<String, Any?>
                val plugin = payload as Plugin
                context["message"] = "added"

                // A destination plugin with a non-empty key is labelled by the Destination type
                // and its key; any other plugin by its own type and runtime class.
                if (plugin is DestinationPlugin && plugin.key != "") {
                    context["plugin"] = "${PluginType.Destination}-${plugin.key}"
                } else {
                    context["plugin"] = "${plugin.type()}-${plugin.javaClass}"
                }
            }
        }

        // Every branch that does not return above ends here, so those opcodes yield Unit.
        return Unit
    }
}
