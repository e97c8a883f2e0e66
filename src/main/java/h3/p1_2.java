package h3;

import androidx.compose.runtime.ProvidedValue;

/** A provided value (local provides value). */
public final class p1_2 extends runtime.AnalyticsTracker {
    public p1_2(ProvidedValue<?> value) {
        super(value);
    }
}
