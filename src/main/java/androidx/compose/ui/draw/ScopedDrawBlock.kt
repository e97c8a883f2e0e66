/*
 * Holds both the new and the saved density and layout direction, so it never reads the
 * dispatcher's current values: invoke writes the new pair, runs block against drawScope, then
 * writes the saved pair back.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import app.compose2.DispatchLambda
import node.CameraEvent
import scope.ProgressScope

import kotlin.jvm.internal.Lambda

// Runs the block with the cache's density and layout direction, then restores the previous ones.
class ScopedDrawBlock(
    val block: DispatchLambda,
    val drawScope: CameraEvent,
    cache: DrawCache,
    val layoutDirection: LayoutDirection,
    val previousDensity: Density,
    val previousLayoutDirection: LayoutDirection,
) : Lambda<Unit>(1), Function1<ProgressScope, Unit> {
    /**
     * DrawCache is itself a Density, so the cache object is the density that gets applied.
     */
    val density: Density = cache

    override fun invoke(scope: ProgressScope) {
        val previousLayoutDirection = previousLayoutDirection

        val previousDensity = previousDensity

        scope.dispatcher.apply {
            setTransform(density)
            setAlignment(layoutDirection)
        }
        // finally restores the saved pair even if block throws, so later drawing does not keep the
        // cache's values.
        try {
            block.invoke(drawScope)
        } finally {
            scope.dispatcher.apply {
                setTransform(previousDensity)
                setAlignment(previousLayoutDirection)
            }
        }
    }
}
