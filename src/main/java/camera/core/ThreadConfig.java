/*
 * Declares the config option key under which a background Executor is stored, with a null default.
 */
package camera.core;

import app.reflect.CameraOption;

import app.reflect.ConfigSource;

import java.util.concurrent.Executor;

public interface ThreadConfig extends ConfigSource {
    public static final CameraOption BACKGROUND_EXECUTOR = new CameraOption("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
