/*
 * Coroutine exception handler that wraps each throwable with a fixed prefix and hands it to
 * Telemetry.errorHandler.
 */
package app.tasks2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class TelemetryExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public TelemetryExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        AppStartupController errorHandler = Telemetry.errorHandler;
        // The handler is read on every call; while it is null the exception is dropped, and a
        // throwable with no message shows "null" after the prefix.
        if (errorHandler != null) {
            errorHandler.invoke(new Exception("Caught Exception in Telemetry Scope: " + th.getMessage(), th));
        }
    }
}
