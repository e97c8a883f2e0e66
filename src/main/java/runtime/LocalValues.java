/*
 * Wraps a CompositionLocalMap and forwards each get to it, so the wrapper can stand wherever a map
 * is taken, while real() returns the wrapped map.
 */
package runtime;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import h3.ComposeBridge;

/** The current composition-local map. */
public class LocalValues implements CompositionLocalMap, ComposeBridge.Wrapper {
    public final CompositionLocalMap map;

    public LocalValues(CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }

    @Override
    public Object real() {
        return map;
    }
}
