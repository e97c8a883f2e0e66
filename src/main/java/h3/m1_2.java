/*
 * Wraps the runtime's current CompositionLocalMap in the LocalValueMap type that s_2.l() returns.
 */
package h3;

import androidx.compose.runtime.CompositionLocalMap;

/** The current composition-local map. */
public final class m1_2 extends runtime.LocalValueMap {
    public m1_2(CompositionLocalMap map) {
        super(map);
    }
}
