/*
 * Declares the config option key under which an Executor for I/O work is stored, with a null
 * default.
 */
package camera.core;

import app.reflect.CameraOption;

import app.reflect.ConfigSource;

import java.util.concurrent.Executor;

public interface IoExecutorOption extends ConfigSource {
    public static final CameraOption IO_EXECUTOR = new CameraOption("camerax.core.io.ioExecutor", Executor.class, null);
}
