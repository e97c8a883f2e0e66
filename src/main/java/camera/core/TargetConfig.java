/*
 * Declares option keys for a config target's name (a String) and class (a Class), and name lookups
 * with and without a fallback default.
 */
package camera.core;

import app.reflect.CameraOption;

import app.reflect.ConfigSource;

public interface TargetConfig extends ConfigSource {
    public static final CameraOption TARGET_NAME = new CameraOption("camerax.core.target.name", String.class, null);
    public static final CameraOption TARGET_CLASS = new CameraOption("camerax.core.target.class", Class.class, null);

    String getTargetName(String defaultName);

    String getTargetName();
}
