/*
 * Caches the result of an onDraw block and replays it on each draw. draw() rebuilds the result
 * only while drawn is false. invalidateDraw() releases graphics layers, clears drawn and the
 * cached result, and asks for a redraw. Attach, reset, layout, density and coordinate changes all
 * call invalidateDraw(), while detach only releases layers.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import errors.Exceptions
import geometry.SizeDelegate
import node.CameraEvent
import node.DensityProvider
import node.DrawingNode
import node.NodeKindUtils
import node.NodeUtils
import providers.ProviderLambda

class CacheDrawNode(
    val cache: DrawCache,
    var onDraw: DrawCache.() -> Unit
) : Modifier.Node(), DensityProvider, DrawCacheOwner, DrawingNode {
    /**
     * True once drawResult has been built for the current state; only invalidateDraw sets it back
     * to false.
     */
    var drawn = false
    var graphicsContext: ScopedGraphicsContext? = null

    override val size: Long
        get() = SizeDelegate.getSize(NodeKindUtils.requireNode(this, 4).measuredSize)

    override fun onAttach() {
        invalidateDraw()
    }

    override fun onDetach() {
        graphicsContext?.releaseGraphicsLayers()
    }

    override fun onReset() {
        invalidateDraw()
    }

    override fun onLayoutChanged() {
        invalidateDraw()
    }

    override fun onDensityChanged() {
        invalidateDraw()
    }

    override fun onCoordinatesChanged() {
        invalidateDraw()
    }

    fun invalidateDraw() {
        graphicsContext?.releaseGraphicsLayers()
        drawn = false
        cache.drawResult = null
        NodeUtils.invalidateNode(this)
    }

    override val density: Density
        get() = NodeKindUtils.density(this)
    override val layoutDirection: LayoutDirection
        get() = NodeKindUtils.coordinatorOf(this).layoutDirection

    init {
        // Links the cache back to this node, so the cache can reach its owner while onDraw runs.
        cache.owner = this
        cache.provider = ProviderLambda(this, 1)
    }

    override fun draw(event: CameraEvent) {
        if (!drawn) {
            val cache = cache
            // Cleared first so that the check below sees only a result set by this run of onDraw.
            cache.drawResult = null
            cache.drawScope = event
            NodeUtils.observeDrawReads(this, ViewModelFactoryLambda(0, this, cache))
            // If onDraw never set drawResult, drawn stays false and the next draw runs the block
            // again.
            if (cache.drawResult == null) {
                throw Exceptions.create("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }

        // Runs on every draw, whether the result is cached or freshly built, with the current
        // event.
        cache.drawResult!!.onDraw.invoke(event)
    }
}
