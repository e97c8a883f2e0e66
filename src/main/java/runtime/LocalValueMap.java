package runtime;

import androidx.compose.runtime.CompositionLocalMap;

/** The current composition-local map (a second name of LocalValues). */
public class LocalValueMap extends LocalValues {
    public LocalValueMap(CompositionLocalMap map) {
        super(map);
    }
}
