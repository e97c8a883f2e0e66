/*
 * Bundles many small one-argument callbacks into one Function1, with the index given at
 * construction choosing which body runs. The bodies cover semantics setters, a cached layer draw,
 * a keyframe spec, navigation pop options, a scroll configuration picker and a pointer filter.
 * Several indices ignore their argument and return only Unit or true. Cases 6, 17 and 20 build
 * instances with indices 7, 18 and 19 as nested callbacks, so they depend on those bodies.
 */
package app.compose2

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import animation.KeyframesConfig
import com.selnonex.dairyqueen.production.R
import composer.ComposerImpl
import easings.EasingCurves
import effects.DrawEffectLambda
import labels.LabelText
import layerdraw.LayerDrawLambda
import material.ParentSemanticsNode
import navigation.NavOptionsConfig
import navigation.PopUpToConfig
import nodes.NodeDrawScope
import nodes.NodeInvalidation
import pointer.PointerEntry
import providers.ConstantProvider
import routes.StartRoute
import runtime.CompositionLocalReader
import scrolling.LeanbackScrolling
import scrolling.TouchScrolling
import semantics.ScrollRange
import semantics.SemanticsFunctions
import app.compose.bridge.SemanticsKeys
import semantics.SemanticsReceiver

class DispatchLambda(val index: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (index) {
            // This case only casts, so a non-Int argument throws ClassCastException.
            0 ->
                return value as Int
            1 ->
                return Unit
            2 -> {
                val receiver = value as SemanticsReceiver
                val range = ScrollRange(ConstantProvider(12), ConstantProvider(12))
                receiver.set(SemanticsKeys.scrollRange, range)
                return Unit
            }
            3 ->
                return Unit
            4 -> {
                SemanticsFunctions.setRole(value as SemanticsReceiver, 0)
                return Unit
            }
            5 -> {
                SemanticsFunctions.setRole(value as SemanticsReceiver, 0)
                return Unit
            }
            6 -> {
                val cacheScope = value as androidx.compose.ui.draw.e_2
                // cacheScope.d and cacheScope.c must be non-null when this case runs, or the !!
                // operators throw NullPointerException.
                val layerProvider = cacheScope.d!!
                val layer = (layerProvider.invoke() as androidx.compose.ui.graphics.c0_2).b()
                // Case 7 only draws the node's content, so the callback replays the normal content
                // drawing.
                val drawContent = DispatchLambda(7)
                val layoutDirection = cacheScope.a.getLayoutDirection()
                // Packing example: a size of 100.7 by 50.2 becomes width 100 in the upper 32 bits
                // and height 50 in the lower 32 bits. Masking the lower half stops its sign bit
                // from spreading into the width.
                val size = cacheScope.a.f()
                // Truncate the float width and height to whole pixels and pack them into one value
                val intSize = (Float.fromBits((size shr 32).toInt()).toInt().toLong() shl 32) or
                    (Float.fromBits((size and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL)
                val drawScope = cacheScope.c!!
                val canvasScope = drawScope.canvasScope
                val density = canvasScope.context.density()
                val direction = canvasScope.context.layoutDirection()
                val drawCallback = androidx.compose.ui.draw.d_2(
                    drawContent, drawScope, cacheScope, layoutDirection, density, direction
                )
                val drawNode = drawScope.drawNode
                // The layer is recorded once, at the truncated integer size. The returned value
                // comes from passing that layer, wrapped in DrawEffectLambda, to cacheScope.a.
                layer.record(
                    drawScope,
                    drawScope.getLayoutDirection(),
                    intSize,
                    LayerDrawLambda(drawScope, drawNode, drawCallback, 6)
                )
                return cacheScope.a(DrawEffectLambda(layer, 22))
            }
            7 -> {
                (value as NodeDrawScope).drawContent()
                return Unit
            }
            8 ->
                return true
            9 -> {
                SemanticsFunctions.markDisabled(value as SemanticsReceiver)
                return Unit
            }
            10 -> {
                val receiver = value as SemanticsReceiver
                receiver.set(SemanticsKeys.marker, Unit)
                return Unit
            }
            11 ->
                return Unit
            12 -> {
                val config = value as KeyframesConfig
                // The 6000 ms spec moves in steps of 90. Each value is reached 300 ms after the
                // previous hold ends and is then held for 1200 ms, for example 90 from 300 to 1500
                // ms and 180 from 1800 to 3000 ms.
                config.durationMillis = 6000
                val entry = config.at(90.0f, 300)
                // Only the entry at 300 ms gets an easing set here.
                entry.easing = EasingCurves.standard
                config.at(90.0f, 1500)
                config.at(180.0f, 1800)
                config.at(180.0f, 3000)
                config.at(270.0f, 3300)
                config.at(270.0f, 4500)
                config.at(360.0f, 4800)
                config.at(360.0f, 6000)
                return Unit
            }
            13 -> {
                SemanticsFunctions.markHeading(value as SemanticsReceiver)
                return Unit
            }
            14 ->
                return Unit
            15 ->
                return Unit
            16 ->
                return LabelText.of(value as String)
            // Pops back to the sign-in navigation destination, and case 18 marks that pop
            // inclusive.
            17 -> {
                (value as NavOptionsConfig).popUpTo(R.id.sign_in_navigation, DispatchLambda(18))
                return Unit
            }
            18 -> {
                (value as PopUpToConfig).inclusive = true
                return Unit
            }
            19 -> {
                (value as PopUpToConfig).inclusive = true
                return Unit
            }
            // Pops to StartRoute, and case 19 marks the pop inclusive. Cases 18 and 19 have the
            // same body but are reached separately.
            20 -> {
                (value as NavOptionsConfig).popUpToRoute(DispatchLambda(19), StartRoute)
                return Unit
            }
            21 -> {
                // TV devices get their own scrolling configuration
                val composer = value as ComposerImpl
                val context = CompositionLocalReader.read(composer, LocalContext) as Context
                // The context is read from the composer and the feature is checked on every call;
                // nothing is cached here.
                return if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    TouchScrolling.config
                } else {
                    LeanbackScrolling.config
                }
            }
            22 ->
                return true
            23 ->
                return Unit
            24 -> {
                // Returns false only for a non-null entry whose type is 2, so a null entry gives
                // true.
                val entry = value as PointerEntry?
                return !(entry != null && entry.type == 2)
            }
            25 ->
                return Unit
            26 ->
                return Unit
            27 ->
                return Unit
            28 ->
                return Unit
            else -> {
                val node = value as ParentSemanticsNode
                // Index 29 and every other unmatched value land here. active is cleared before
                // invalidation is requested.
                node.active = false
                NodeInvalidation.invalidateSemantics(node)
                return false
            }
        }
    }
}
