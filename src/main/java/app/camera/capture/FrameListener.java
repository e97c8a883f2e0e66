/*
 * Three hooks: reset, queue an indexed surface with its request, and attach a surface.
 */
package app.camera.capture;

import app.reflect.DeferrableSurface;
import app.wrapper.SurfaceRequest;

public interface FrameListener
{
   void reset();

   void queue(int index, DeferrableSurface surface, SurfaceRequest request);

   void attach(DeferrableSurface surface);
}
