/*
 * Keeps its own copy of a Bundle: the one-argument constructor clones the given bundle, and the
 * no-argument constructor clones a new empty one. A PerformanceLogger is fetched once, during
 * class initialization.
 */
package app.util3;

import android.os.Bundle;

import app.util5.PerformanceLogger;

public final class BundleHolder {
    public final Bundle bundle;
    public static final PerformanceLogger logger;

    static {
        PerformanceLogger performance = PerformanceLogger.getInstance();
        logger = performance;
    }

    public BundleHolder() {
        this(new Bundle());
    }

    public BundleHolder(Bundle bundle) {
        // Because of the clone, later puts or removes on the caller's bundle do not change this
        // holder's entries.
        Bundle clone = ((Bundle) bundle.clone());
        this.bundle = clone;
    }
}
