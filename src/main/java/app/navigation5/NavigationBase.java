/*
 * Abstract base whose static block creates the dynamic range, focus, flash and zoom features and
 * reads the flash companion and the default transform once, when the class is initialized. Each
 * constructor call builds a lazy value over an ActionInvoker bound to this instance.
 */
package app.navigation5;

import app.dispatch10.ActionInvoker;

import app.camera.defaults.TransformDefaults;
import app.camera.feature.CameraState;
import app.camera.feature.DynamicRangeFeature;
import app.camera.feature.FlashFeature;
import app.camera.feature.FocusFeature;
import app.camera.feature.ZoomFeature;
import app.camera.transform.TransformFeature;

import app.reflect.CameraCapability;

import kotlin.LazyKt;

import app.config.CameraConfig;

public abstract class NavigationBase
{
    static {
        new DynamicRangeFeature();
        new FocusFeature();
        final Object companion = FlashFeature.Companion;
        final TransformFeature transform = TransformDefaults.DEFAULT;
        new FlashFeature();
        new ZoomFeature();
    }
    
    public NavigationBase() {
        LazyKt.lazy(new ActionInvoker(this, 13));
    }
    
    /**
     * Returns true for any config and capability unless a subclass overrides it.
     */
    public boolean accepts(final CameraConfig cameraConfig, final CameraCapability cameraCapability) {
        return true;
    }
    
    public abstract CameraState createState();
}
