/*
 * Forwards rememberSaveable to the runtime's compiled entry point, unwrapping the composer and
 * passing the changed and default bits through as given.
 */
package saveable;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import h3.ComposeBridge;

import kotlin.jvm.functions.Function0;

/** RememberSaveableKt.rememberSaveable(inputs, saver, key, init) as compiled: changed and default bits last. */
public final class Saveables {
    private Saveables() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object rememberSaveable(Object[] inputs, Object saver, String key, Function0 init, Object composer,
            int changed, int defaults) {
        // The casts check only that saver is a Saver and init a Function0; their type arguments
        // are erased and go unchecked.
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ?>) saver, key, (Function0<Object>) init,
                ComposeBridge.real(composer),
                changed, defaults);
    }
}
