/*
 * Composes restaurant search results from one RestaurantSearchResultsContentState, choosing
 * content by variant when invoked with a composer and change flags. Variant 0 draws ResultsPanel
 * unless the state is hidden, and gives it a new instance with variant 1 as content. That instance
 * draws a clickable card for state.selectedCard when one exists. Any other variant walks the
 * restaurants of a ResultsState and emits one marker each, with position, icon and click handler
 * built per restaurant. The class reads the state on each invocation and keeps nothing of its own.
 */
package app.compose.ui

import android.os.RemoteException

import app.braze.dispatch.DispatchLambda

import app.callbacks.d1_2

import app.camera.work.ComposeLambda2

import com.google.android.gms.internal.measurement.k6_2
import com.google.android.gms.maps.model.LatLng

import components.ResultsPanel

import theme.DqColorScheme
import theme.ShapesLocal

import app.compose2.o0_2

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import app.camera.capture.CallableAdapter

import app.ui2.pa_2

/**
 * Content of the restaurant search results; [variant] selects the results panel,
 * the selected card's button or the map markers.
 */
class RestaurantMarkersContent(
    val state: RestaurantSearchResultsContentState,
    val variant: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * Takes no scope argument. composer is cast to h3.s_2 and changed to Int, and other types
     * throw ClassCastException.
     */
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ) {
        when (variant) {
            0 -> {
                composer as h3.s_2
                val flags = changed as Int
                // The second argument is false only when the low two bits are exactly 2: flags 2
                // gives false and flags 3 gives true. When O returns false, only R runs.
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    if (!state.isHidden) {
                        composer.X(110710380)
                        // The panel's content is a fresh variant 1 instance wrapped by p3.k_2.c
                        // under a fixed key, so the selected card is drawn inside the panel.
                        ResultsPanel(
                            state.header,
                            null,
                            state.image,
                            0L,
                            0.0f,
                            p3.k_2.c(1908133735, RestaurantMarkersContent(state, 1), composer),
                            null,
                            composer,
                            (f4.a_2.`$stable` shl 6) or 0x30000,
                            90,
                        )
                    } else {
                        // The hidden state draws nothing, but it still pairs its own X key with
                        // the shared p(false) below.
                        composer.X(103631158)
                    }
                    composer.p(false)
                } else {
                    composer.R()
                }
            }

            1 -> {
                composer as h3.s_2
                val flags = changed as Int
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    val restaurant = state.selectedCard
                    // With no selected card nothing is drawn, but p(false) still runs after the
                    // branch.
                    if (restaurant == null) {
                        composer.X(1320043094)
                    } else {
                        composer.X(1320043095)
                        val onCardClick = restaurant.card.onClick
                        val defaultPadding = o0_2.a
                        // The card's click goes to restaurant.card.onClick, its colours come from
                        // o0_2.a using the content colour, and its inner content is
                        // ComposeLambda2(restaurant, 3).
                        e3.r_2.d(
                            onCardClick,
                            null,
                            false,
                            null,
                            o0_2.a(
                                androidx.compose.ui.graphics.w_2.i,
                                (composer.j(ShapesLocal) as DqColorScheme).content,
                                composer,
                                12
                            ),
                            null,
                            null,
                            null,
                            p3.k_2.c(418763534, ComposeLambda2(restaurant, 3), composer),
                            composer,
                            805306368,
                            494,
                        )
                    }
                    composer.p(false)
                } else {
                    composer.R()
                }
            }

            else -> {
                composer as h3.s_2
                val flags = changed as Int
                if (composer.O(flags and 1, (flags and 3) != 2)) {
                    val results = state.results
                    // Any results value that is not a ResultsState emits no markers, only X and
                    // p(false).
                    if (results is ResultsState) {
                        composer.X(-80565856)
                        for (model in results.restaurants) {
                            // V is keyed by the model and closed by p(false) at the end of each
                            // iteration, so each marker's calls stay grouped with their own model
                            // when the list is reordered.
                            composer.V(-1616540303, model)
                            val key = model.id
                            val icons = model.markerIcons
                            val latitude = model.latitude
                            val longitude = model.longitude
                            // LatLng clamps latitude to the range -90 to 90 and wraps longitude,
                            // so a longitude of 190 becomes -170.
                            val position = LatLng(latitude, longitude)
                            val inputs = arrayOfNulls<Any>(0)
                            val positionChanged = composer.f(position)
                            var markerFactory = composer.L()
                            val empty = h3.o_2.a
                            // The stored value from L is reused unless f(position) is true or the
                            // value is the sentinel h3.o_2.a. In those cases a new
                            // CallableAdapter(position, 11) is passed to i0.
                            if (positionChanged || markerFactory === empty) {
                                markerFactory = CallableAdapter(position, 11)
                                composer.i0(markerFactory)
                            }
                            // Uses model.id as the key and an empty inputs array, and the result
                            // is cast to d1_2.
                            val markerState = t3.k_2.d(
                                inputs,
                                d1_2.e,
                                key,
                                markerFactory as Function0<Any?>,
                                composer,
                                0,
                                0
                            ) as d1_2
                            val selected = results.selected
                            // When nothing is selected, the comparison is null == model.id, so
                            // every marker with a non-null id uses defaultIcon.
                            val iconRes = if (selected?.id == model.id) {
                                icons.selectedIcon
                            } else {
                                icons.defaultIcon
                            }
                            // Marker icon from the drawable resource
                            val icon: cm.b_2
                            try {
                                val factory = pa_2.a
                                // Any RemoteException while building the icon is rethrown as
                                // a40.v_2(3, e). The reply is recycled only after its binder has
                                // been read.
                                tk.v_2.i(factory, "IBitmapDescriptorFactory is not initialized")
                                val delegate: k6_2 = factory as sl.g_2
                                val data = delegate.V()
                                data.writeInt(iconRes)
                                val reply = delegate.T(data, 1)
                                val wrapper = dl.b_2.X(reply.readStrongBinder())
                                reply.recycle()
                                icon = cm.b_2(wrapper)
                            } catch (e: RemoteException) {
                                throw a40.v_2(3, e)
                            }

                            // Anchor (0.5, 0.5) packed as an offset
                            val anchorX = java.lang.Float.floatToRawIntBits(0.5f).toLong()
                            // floatToRawIntBits(0.5f) is 0x3F000000, so the packed value is
                            // 0x3F0000003F000000. Because both halves are equal, the order of x
                            // and y does not matter.
                            val anchor =
                                (java.lang.Float.floatToRawIntBits(0.5f).toLong() and 0xffffffffL) or (anchorX shl 32)
                            // The non-short-circuit or makes both h calls run on every
                            // composition. The handler is rebuilt as DispatchLambda(10, state,
                            // model) when either call returns true or the stored value is the
                            // sentinel.
                            val instancesChanged = composer.h(state) or composer.h(model)
                            var clickHandler = composer.L()
                            if (instancesChanged || clickHandler === empty) {
                                clickHandler = DispatchLambda(10, state, model)
                                composer.i0(clickHandler)
                            }
                            pc.g_2.a(
                                markerState,
                                null,
                                0.0f,
                                anchor,
                                icon,
                                0L,
                                false,
                                clickHandler as Function1<Any?, Any?>,
                                null,
                                null,
                                null,
                                composer,
                                3072,
                            )
                            composer.p(false)
                        }
                        // Closes the group opened by X before the loop. An empty restaurant list
                        // still emits X and p(false) with no markers.
                        composer.p(false)
                    } else {
                        composer.X(-79212241)
                        composer.p(false)
                    }
                } else {
                    composer.R()
                }
            }
        }
    }
}
