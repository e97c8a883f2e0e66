/*
 * Supplies nine shared, stateless callback objects that differ only by kind (0 to 8) and implement
 * several listener and provider interfaces at once. The surface and reset callbacks do nothing,
 * and toMap returns an empty map for every kind, so only getValue and resolvePoint vary with kind.
 */
package app.camera.capture

import android.graphics.PointF
import app.geometry.SurfacePoint
import app.metadata2.CharacteristicsHolder
import app.reflect.DeferrableSurface
import app.wrapper.SurfaceRequest

public class ModeCallbacks(@JvmField val kind: Int) : IntProvider, AnimationListener, FrameListener, PointResolver, MapProvider, SurfaceEventListener {
    companion object {
        @JvmField val Header = ModeCallbacks(0)
        @JvmField val Footer = ModeCallbacks(1)
        @JvmField val Source = ModeCallbacks(2)
        @JvmField val Destination = ModeCallbacks(3)
        @JvmField val Both = ModeCallbacks(4)
        @JvmField val Vertical = ModeCallbacks(5)
        @JvmField val Horizontal = ModeCallbacks(6)
        @JvmField val Auto = ModeCallbacks(7)
        @JvmField val Fixed = ModeCallbacks(8)
    }

    public override fun reset() {
        // No reset actions required
    }

    public override fun attach(surface: DeferrableSurface) {
        // No-op
    }

    public override fun queue(index: Int, surface: DeferrableSurface, request: SurfaceRequest) {
        // No-op
    }

    /**
     * Only kind 1 with mode 1 changes the point: x 0.25 becomes 0.75 while y is kept; every other
     * kind or mode copies the point into a new PointF.
     */
    public override fun resolvePoint(point: SurfacePoint, mode: Int): PointF {
        when (kind) {
            1 -> {
                // Mode 1 mirrors the horizontal coordinate.
                val y = point.y
                val x = point.x
                if (mode == 1) {
                    return PointF(1.0f - x, y)
                } else {
                    return PointF(x, y)
                }
            }
            else -> {
                return PointF(point.x, point.y)
            }
        }
    }

    public override fun toMap(metadata: CharacteristicsHolder): Map<Any?, Any?> {
        return emptyMap()
    }

    /**
     * Kind 0 yields 1; any other kind yields 2.
     */
    override fun getValue(): Int {
        when (kind) {
            0 -> return 1
            else -> return 2
        }
    }
}
