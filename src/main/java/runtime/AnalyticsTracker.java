/*
 * Holds a Compose ProvidedValue and hands that same object back from real() for ComposeBridge's
 * wrapper handling.
 */
package runtime;

import androidx.compose.runtime.ProvidedValue;

import h3.ComposeBridge;

/** A provided value (local provides value). */
public class AnalyticsTracker implements ComposeBridge.Wrapper {
    public final ProvidedValue<?> value;

    public AnalyticsTracker(ProvidedValue<?> value) {
        this.value = value;
    }

    @Override
    public final Object real() {
        return value;
    }
}
