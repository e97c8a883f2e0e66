/*
 * Routes each call to one of many small behaviours chosen by the id fixed at construction, so an
 * instance always runs the same case. Most cases only cast the argument and return Unit, and cases
 * 15 through 19 always throw. The rest read a field, wrap a camera position, draw content, build
 * an overscroll factory from composition locals, set a semantics value or release a map view. An
 * argument of the wrong type fails with ClassCastException before any work is done.
 */
package app.camera.work

import android.content.Context
import android.view.View
import androidx.compose.foundation.l2_2
import androidx.compose.foundation.layout.v2_2
import androidx.compose.foundation.y1
import androidx.compose.foundation.z1_2
import app.compose.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.t1_2
import coil3.compose.AsyncImagePainter
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import composition.LocalMap
import coroutines.TaskDispatcher
import errors.ErrorFactory
import events.EventTarget
import imageloading.PainterState
import layout.PlacementScope
import lifecycle.LifecycleState
import maps.CameraState
import maps.MapTagData
import runtime.CompositionLocals
import runtime.LocalAccessor
import app.compose.bridge.SemanticsKeys
import semantics.SemanticsReceiver
import semantics.SemanticsValue
import textinput.InputAction
import uinode.NodeDrawScope
import kotlin.coroutines.CoroutineContext
import units.Density

/**
 * Single-argument callback whose behaviour is selected by [id].
 */
class CallbackDispatcher(val id: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                // The cast only checks the type: a wrong type throws ClassCastException, otherwise
                // the value is dropped and Unit is returned.
                p1 as Long
                Unit
            }
            1 -> {
                p1 as List<*>
                Unit
            }
            2 -> {
                p1 as InputAction
                Unit
            }
            3 -> {
                val element = p1 as CoroutineContext.Element
                // The safe cast yields the element when it is a TaskDispatcher and null for any
                // other context element, so this case never throws on a foreign element.
                element as? TaskDispatcher
            }
            4 -> AsyncImagePainter.a(p1 as PainterState)
            5 -> {
                (p1 as NodeDrawScope).drawContent()
                Unit
            }
            6 -> {
                p1 as PlacementScope
                Unit
            }
            7 -> {
                p1 as Long
                Unit
            }
            8 -> {
                // Builds the overscroll factory from the current context, density and overscroll configuration.
                val accessor = p1 as LocalAccessor
                val localContext = AndroidCompositionLocals_androidKt.b
                val localMap = accessor as LocalMap
                val context = CompositionLocals.read(localMap, localContext) as Context
                val density = CompositionLocals.read(localMap, t1_2.h) as Density
                val configuration = CompositionLocals.read(localMap, z1_2.a) as y1?
                if (configuration != null) {
                    androidx.compose.foundation.m(context, density, configuration.a, configuration.b)
                } else {
                    null
                }
            }
            9 -> {
                val receiver = p1 as SemanticsReceiver
                val value = SemanticsValue.DEFAULT
                val key = SemanticsKeys.valueKey
                // The same default value is written under the same key on every call, so repeated
                // calls leave the receiver unchanged.
                receiver.set(key, value)
                Unit
            }
            10 -> l2_2(p1 as Int)
            11 -> {
                p1 as PlacementScope
                Unit
            }
            12 -> {
                p1 as PlacementScope
                Unit
            }
            13 -> {
                p1 as PlacementScope
                Unit
            }
            14 -> {
                p1 as PlacementScope
                Unit
            }
            // Each of cases 15 through 19 throws the exception that ErrorFactory builds from the
            // argument, so none of them returns normally.
            15 -> throw ErrorFactory.create(p1)
            16 -> throw ErrorFactory.create(p1)
            17 -> throw ErrorFactory.create(p1)
            18 -> throw ErrorFactory.create(p1)
            19 -> throw ErrorFactory.create(p1)
            20 -> {
                p1 as PlacementScope
                Unit
            }
            21 -> (p1 as v2_2).e
            22 -> (p1 as v2_2).c
            23 -> (p1 as v2_2).g
            // A new CameraState is built on every call, wrapping the given position.
            24 -> CameraState(p1 as CameraPosition)
            25 -> {
                p1 as MapView
                Unit
            }
            26 -> {
                // Releases the map view: drops its callbacks, destroys its lifecycle and clears the tag.
                val view: View = p1 as MapView
                // The tag must hold MapTagData; a view whose tag was already cleared by an earlier
                // release makes the cast below throw.
                val tag = view.tag
                val tagData = tag as MapTagData
                val callbacks = tagData.componentCallbacks
                val lifecycleHolder = tagData.lifecycle
                view.context.unregisterComponentCallbacks(callbacks)
                // Only a lifecycle that has moved past INITIALIZED is driven to DESTROYED; one
                // still at INITIALIZED or lower is left as it is.
                if ((lifecycleHolder.c as LifecycleState).compareTo(LifecycleState.INITIALIZED) > 0) {
                    lifecycleHolder.b(LifecycleState.DESTROYED)
                }
                // Clearing the tag means the MapTagData can no longer be reached through this
                // view.
                view.tag = null
                Unit
            }
            27 -> {
                p1 as EventTarget
                Unit
            }
            28 -> {
                p1 as EventTarget
                Unit
            }
            else -> {
                p1 as EventTarget
                Unit
            }
        }
    }
}
