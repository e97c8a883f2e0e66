/*
 * Computes CameraGraphContext's two lazy values, picked by switchId. Id 0 returns the state
 * adapter's value as a SurfaceRequest, and any other id builds the map from surfaces to keys.
 */
package app.session2

import app.metadata2.OutputConfig
import app.metadata2.SurfaceKey
import app.reflect.DeferrableSurface
import app.wrapper.SurfaceRequest

class CameraSupplier(
    private val graphContext: CameraGraphContext,
    private val switchId: Int
) : () -> Any? {
    override fun invoke(): Any? = when (switchId) {
        0 -> graphContext.stateAdapter.get() as SurfaceRequest
        else -> {
            val mapping = graphContext
            (mapping.zoomStateAdapter.get() as Map<*, *>)
                .entries
                .mapNotNull { entry ->
                    val config = entry.key as OutputConfig
                    val deferrable = entry.value as DeferrableSurface
                    // A config missing from the config's streams is skipped. For example, a config
                    // whose stream has id 3 pairs its surface with SurfaceKey(3); if a surface
                    // appears twice, toMap keeps the later pair.
                    mapping.config.outputs.streams[config]
                        ?.let { deferrable to SurfaceKey(it.id) }
                }
                .toMap()
        }
    }
}
