/*
 * A values() collection that serves two kinds of map, chosen by constructor: mode 0 wraps a
 * CompactHashMap and mode 1 wraps an AuthResult. Each operation switches on mode. Operations not
 * specialised for a mode fall back to AbstractCollection, which works through iterator().
 */
package app.ui2;

import iterators.EntryValueIterator;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValues extends AbstractCollection {
    public final int mode;
    public final AbstractMap backing;

    /**
     * Mode 1 reads from the AuthResult's entrySet, its entries list for size, and its backingMap
     * for bulk removals.
     */
    public MapValues(AuthResult auth) {
        super();
        this.mode = 1;
        this.backing = auth;
    }

    public final void clear() {
        switch (this.mode) {
            case 0:
                ((CompactHashMap) this.backing).clear();
                break;
            default:
                ((AuthResult) this.backing).clear();
                break;
        }
    }

    public boolean contains(Object o) {
        switch (this.mode) {
            case 1:
                return ((AuthResult) this.backing).containsValue(o);
            default:
                return super.contains(o);
        }
    }

    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                CompactHashMap compactHashMap = (CompactHashMap) this.backing;
                Map delegate = compactHashMap.getDelegate();
                // A delegated CompactHashMap iterates its delegate's values directly. Otherwise a
                // MapIterator over the compact slots is used.
                return delegate != null ? delegate.values().iterator() : new MapIterator(compactHashMap, 2);
            default:
                Iterator<Map.Entry> it = ((AuthResult) this.backing).entrySet().iterator();
                return new EntryValueIterator(it);
        }
    }

    public boolean remove(Object o) {
        switch (this.mode) {
            case 1:
                AuthResult auth = (AuthResult) this.backing;
                try {
                    // First tries the iterator-based removal. If that throws
                    // UnsupportedOperationException, it removes through the map by key instead,
                    // and only the first entry whose value matches.
                    return super.remove(o);
                } catch (UnsupportedOperationException unused) {
                    for (Map.Entry entry : (Set<Map.Entry>) auth.entrySet()) {
                        if (Equality.equivalent(o, entry.getValue())) {
                            auth.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(o);
        }
    }

    public boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 1:
                AuthResult auth = (AuthResult) this.backing;
                try {
                    // A null collection throws NullPointerException before the catch can run, so
                    // the fallback always has a non-null collection.
                    if (collection != null) {
                        return super.removeAll(collection);
                    }
                    throw null;
                } catch (UnsupportedOperationException unused) {
                    // Fallback path: collects the keys whose values are in the collection, then
                    // removes those keys through backingMap's key set.
                    HashSet newHashSet = new HashSet<>();
                    for (Map.Entry entry : (Set<Map.Entry>) auth.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            newHashSet.add(entry.getKey());
                        }
                    }
                    return auth.backingMap.keySet().removeAll(newHashSet);
                }
            default:
                return super.removeAll(collection);
        }
    }

    public boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 1:
                AuthResult auth = (AuthResult) this.backing;
                try {
                    if (collection != null) {
                        return super.retainAll(collection);
                    }
                    throw null;
                } catch (UnsupportedOperationException unused) {
                    // Keeps the keys whose values are in the collection, then retains only those
                    // keys in backingMap's key set.
                    HashSet newHashSet = new HashSet<>();
                    for (Map.Entry entry : (Set<Map.Entry>) auth.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            newHashSet.add(entry.getKey());
                        }
                    }
                    return auth.backingMap.keySet().retainAll(newHashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }

    public final int size() {
        switch (this.mode) {
            case 0:
                return ((CompactHashMap) this.backing).size();
            default:
                // Mode 1 counts the AuthResult's entries list rather than calling size() on the
                // map.
                return ((AuthResult) this.backing).entries.size();
        }
    }

    public boolean isEmpty() {
        switch (this.mode) {
            case 1:
                return ((AuthResult) this.backing).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    public MapValues(CompactHashMap map) {
        this.mode = 0;
        this.backing = map;
    }
}
