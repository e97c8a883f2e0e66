/*
 * Holds the camera adapters and lazily derives two values from them through CameraSupplier: the
 * session config, and a map from deferrable surfaces to surface keys that collectOutputs reads.
 */
package app.session2

import app.metadata2.SurfaceKey
import app.reflect.DeferrableSurface
import app.viewport.CameraStateAdapter
import app.flow2.ViewportState
import app.wrapper.SurfaceRequest

class CameraGraphContext(
    val stateAdapter: CameraSupplierSource,
    val cameraStateAdapter: CameraStateAdapter,
    val captureControl: ViewportState,
    val zoomStateAdapter: CameraSupplierSource
) {
    /**
     * Computed on first access. The output map's supplier reads config, so building the map forces
     * this value too.
     */
    private val configLazy = lazy(CameraSupplier(this, 0))
    private val outputMapLazy = lazy(CameraSupplier(this, 1))

    val config: SurfaceRequest
        get() = configLazy.value as SurfaceRequest

    /**
     * Surfaces with no key are dropped, and repeated keys collapse in first-seen order. For
     * example, [a, b, a] with a→K1 and b unmapped gives {K1}.
     */
    fun collectOutputs(keys: List<DeferrableSurface>): LinkedHashSet<SurfaceKey> = keys
        .flatMapTo(linkedSetOf()) {
            ((outputMapLazy.value as Map<*, *>)[it] as SurfaceKey?)?.let { value -> setOf(value) } ?: emptySet()
        }
}
