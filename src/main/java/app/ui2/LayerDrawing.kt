/*
 * Composes a top bar with a close action from CloseBarState, and draws a recorded layer into the
 * current draw target. drawLayer first records the layer's content if needed. On a software canvas
 * it then saves state, moves to the layer's position and may clip to its outline. It also
 * registers the layer as a dependency of the parent layer being drawn, draws the content, and
 * undoes its canvas calls in reverse order. The layer caches its paint, clip path and canvas scope
 * so later draws reuse them.
 */
package app.ui2

import android.graphics.Paint
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.graphics.d_2
import androidx.compose.ui.graphics.h0_2
import androidx.compose.ui.graphics.k0_2
import androidx.compose.ui.graphics.l0_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.n_2
import closebar.CloseBarState
import com.selnonex.dairyqueen.production.R
import common.IconLoader
import drawing.CanvasScope
import drawing.LayerDrawScope
import layers.DrawingLayer
import layersets.LayerSet
import painting.ImagePainter
import paths.PathBuilder
import restart.HeaderRestarter
import runtime.UiComposer
import uicore.EmptyModifier
import uicore.UiModifier
import widgets.BarAction
import widgets.TopBars

fun closeButton(state: CloseBarState, modifier: UiModifier, composer: UiComposer, changed: Int) {
    composer.beginRestartGroup(453178569)
    // 0x30 is always set. With an equal state, dirty is 0x32, and 0x32 and 0x13 gives 18, so
    // shouldRun gets false as its second argument.
    val dirty = (if (composer.hasChanged(state)) 4 else 2) or changed or 0x30
    val usedModifier: UiModifier
    if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
        val title: String = state.title
        // The action is enabled exactly when the state is not disabled.
        val action = BarAction(
            IconLoader.load(R.drawable.ic_close, 0, composer),
            state.actionLabel,
            state.action,
            !state.disabled,
        )
        val barChanged = 0x30 or (ImagePainter.`$stable` shl 6)
        // The bar is always laid out with the empty modifier; the given one is only handed on when skipped.
        usedModifier = EmptyModifier.instance
        TopBars.show(title, usedModifier, action, 0L, 0.0f, null, null, composer, barChanged, 120)
    } else {
        composer.skipGroup()
        usedModifier = modifier
    }
    val restartScope = composer.finishRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = HeaderRestarter(state, changed, 2, usedModifier)
    }
}

fun drawLayer(scope: LayerDrawScope, layer: DrawingLayer) {
    val targetCanvas = scope.drawTarget().canvas()
    val parentLayer = scope.drawTarget().layer as DrawingLayer?
    val backend = layer.backend
    // A released layer draws nothing.
    if (!layer.released) {
        layer.prepareOutline()
        // Content is recorded only when the backend holds none yet, so later draws reuse that
        // recording.
        if (!backend.hasContent()) {
            // Recording errors are ignored.
            try { layer.backend.record(layer.density, layer.layoutDirection, layer, layer.drawBlock) } catch (t: Throwable) {}
        }
        val elevated = backend.elevation() > 0f
        // The call made here for elevated layers is matched by a second call after all drawing is
        // done.
        if (elevated) targetCanvas.r()
        val canvas = d_2.a(targetCanvas)
        val hardwareAccelerated = canvas.isHardwareAccelerated
        if (!hardwareAccelerated) {
            val topLeft = layer.topLeft
            // topLeft and size each pack two 32-bit ints with the first value in the high half.
            // topLeft (10, 20) with size (100, 50) gives the bounds 10, 20, 110, 70.
            val left = (topLeft shr 32).toInt().toFloat()
            val top = (topLeft and 4294967295L).toInt().toFloat()
            val size = layer.size
            val right = ((size shr 32).toInt() + left)
            val bottom = ((size and 4294967295L).toInt() + top)
            val alpha = backend.alpha()
            val colorFilter = backend.colorFilter()
            val blendMode = backend.blendMode()
            // An offscreen layer is needed for alpha, a non-default blend mode, a colour filter or offscreen compositing.
            if (alpha < 1f || blendMode != 3 || colorFilter != null || backend.compositingStrategy() == 1) {
                // The paint is created once and then kept on the layer for reuse.
                val paint = layer.layerPaint ?: d0_2.h().also {
                    layer.layerPaint = it
                }
                paint.Q(alpha)
                paint.R(blendMode)
                paint.T(colorFilter)
                // Either saveLayer or save is undone by the restore at the very end.
                canvas.saveLayer(left, top, right, bottom, paint.c as Paint)
            } else {
                canvas.save()
            }
            // Translating to topLeft and then applying the backend matrix lets the content draw in
            // the layer's own coordinates.
            canvas.translate(left, top)
            canvas.concat(backend.matrix())
        }
        // Clipping happens only on a software canvas when the layer asks for it, and the clip is
        // undone after drawing. Any outline kind other than the three handled throws
        // NoWhenBranchMatchedException.
        val clip = !hardwareAccelerated && layer.clip
        if (clip) {
            targetCanvas.g()
            when (val outline = layer.outline()) {
                is l0_2 -> targetCanvas.f(outline.f)
                is m0_2 -> {
                    // The cached path is rewound before the round rect is added, so contours from
                    // earlier draws don't build up.
                    val path = layer.clipPath?.also { it.a.rewind() } ?: n_2.a().also { layer.clipPath = it }
                    PathBuilder.addRoundRect(path, outline.f)
                    targetCanvas.j(path)
                }
                is k0_2 -> {
                    targetCanvas.j(outline.f)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Inside a parent layer, this layer is recorded as a dependency. tracker.b holds a single
        // layer until a second one arrives; then both move into a new LayerSet in tracker.d.
        if (parentLayer != null) {
            val tracker = parentLayer.dependencies
            if (!tracker.a) {
                h0_2.a("Only add dependencies during a tracking")
            }
            val dependencySet = tracker.d as LayerSet?
            if (dependencySet != null) dependencySet.add(layer)
            else if (tracker.b as DrawingLayer? != null) tracker.d = LayerSet().also { it.add(tracker.b as DrawingLayer); it.add(layer); tracker.b = null }
            else tracker.b = layer

            // The layer counts as a new usage unless it is found in the previous set tracker.e,
            // where it is removed, or equals the single previous layer tracker.c, which is then
            // cleared. Only a new usage raises usageCount, by one.
            val previousSet = tracker.e as LayerSet?
            val isNewUsage = if (previousSet != null) !previousSet.remove(layer)
            else if (tracker.c as DrawingLayer? != layer) true
            else { tracker.c = null; false }
            if (isNewUsage) layer.usageCount++
        }
        if (!d_2.a(targetCanvas).isHardwareAccelerated) {
            // The target's density, direction, canvas, size and layer are swapped for this layer's
            // values. They are restored in finally, so the outer scope gets its own state back
            // even if drawContent throws.
            val canvasScope = layer.canvasScope ?: CanvasScope().also {
                layer.canvasScope = it
            }
            val target = canvasScope.target
            val density = layer.density
            val direction = layer.layoutDirection
            val drawSize = SizeMath.toSize(layer.size)
            val previousDensity = target.density()
            val previousDirection = target.direction()
            val previousCanvas = target.canvas()
            val previousSize = target.size()
            val previousLayer = target.layer as DrawingLayer?
            target.setDensity(density)
            target.setDirection(direction)
            target.setCanvas(targetCanvas)
            target.setSize(drawSize)
            target.layer = layer
            targetCanvas.g()
            try { layer.drawContent(canvasScope) }
            finally { targetCanvas.p(); target.setDensity(previousDensity); target.setDirection(previousDirection); target.setCanvas(previousCanvas); target.setSize(previousSize); target.layer = previousLayer }
        }
        else { backend.drawTo(targetCanvas) }
        // These calls unwind the elevation, clip and save calls made above, in reverse order.
        if (clip) targetCanvas.p()
        if (elevated) targetCanvas.h()
        if (!hardwareAccelerated) canvas.restore()
    }
}
