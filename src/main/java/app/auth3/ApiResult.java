/*
 * Pairs an optional value with an optional error list and turns them into either the value or a
 * thrown NetworkException.
 */
package app.auth3;

import app.favoritelocation.MappingFunction;

import java.util.ArrayList;
import java.util.List;

public final class ApiResult<T> {
    public final T value;
    public final List<DqHttpError> errors;

    public ApiResult(T value, List errors) {
        this.value = value;
        this.errors = errors;
    }

    @androidx.annotation.NonNull
    public final T unwrapOrThrow() {
        T obj = this.value;
        if (obj != null) {
            return obj;
        }
        List list = this.errors;
        // Joins the errors into one message with m10.e_2.Q, applying MappingFunction(3) to each
        // element; a null list or a null join result falls back to the fixed text below.
        String message = list != null ? m10.e_2.Q(list, null, null, null, new MappingFunction(3), 31) : null;
        if (message == null) {
            message = "Network failure";
        }
        // NetworkException is checked but the method declares no throws; sneakyThrow throws it
        // unchanged and never returns, and its RuntimeException return type only lets this throw
        // statement compile.
        throw sneakyThrow(new NetworkException(message));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
