/*
 * Keeps a static volatile instance slot and a hash set of LibraryVersion entries, and gives
 * callers a read-only view of that set.
 */
package app.version;

import j$.util.DesugarCollections;

import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {
    public static volatile LibraryRegistry instance;
    public final HashSet<LibraryVersion> libraries;

    public LibraryRegistry(int variant) {
        this.libraries = new HashSet<>();
    }

    public final Set<LibraryVersion> getLibraries() {
        // Callers get an unmodifiable wrapper rather than the set itself, and the wrapper is
        // created while holding the set's monitor.
        synchronized (this.libraries) {
            return DesugarCollections.unmodifiableSet(this.libraries);
        }
    }
}
