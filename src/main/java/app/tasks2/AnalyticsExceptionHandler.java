/*
 * Coroutine exception handler that forwards each uncaught throwable to
 * ContactInfoUiState.reportError. It passes a fixed message and event name, the value
 * ExceptionsKt.b derives from the throwable, and a MultiActionLambda holding it; the context key
 * comes from the caller.
 */
package app.tasks2;

import kotlin.ExceptionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.compose.bridge.MultiActionLambda;

public final class AnalyticsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public AnalyticsExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        ContactInfoUiState.reportError(
                null,
                th,
                "Caught Exception in Analytics Scope",
                "analytics_mobile.invoke.error",
                ExceptionsKt.b(th),
                new MultiActionLambda(th, 26)
        );
    }
}
