/*
 * Computes a PointF from a PointSource and an int width.
 */
package app.camera.capture;

import android.graphics.PointF;

import app.camera.core.PointSource;

public interface PointResolver
{
   PointF resolvePoint(PointSource cachedMetadata, int width);
}
