/*
 * Serves as a live Set view over a CompactHashMap: kind 0 acts as the entry set, and any other
 * kind acts as the key set. Each operation first asks the map for a delegate Map. When one exists,
 * the call is forwarded to that map's entrySet or keySet; otherwise it works on the compact arrays
 * directly. Both kinds clear and size the whole map, so changes made through either view show in
 * the map itself.
 */
package app.ui2;

import j$.util.Objects;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapView2 extends AbstractSet {
    public final CompactHashMap map;
    public final int kind;

    public MapView2(CompactHashMap compactHashMap, int i) {
        super();
        this.kind = i;
        this.map = compactHashMap;
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0: {
                CompactHashMap compactHashMap = this.map;
                Map delegate = compactHashMap.getDelegate();
                boolean contains;
                if (delegate != null) {
                    contains = delegate.entrySet().contains(obj);
                } else {
                    // Only Map.Entry objects can match: the key must be present and the stored
                    // value at its index must equal the entry's value; with a mapped to 1, (a,1)
                    // matches but (a,2) does not.
                    if (obj instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) obj;
                        int index = compactHashMap.indexOf(entry.getKey());
                        if (index != -1 && Equality.equal(compactHashMap.getValues()[index], entry.getValue())) {
                            return true;
                        }
                    }
                    contains = false;
                }
                return contains;
            }
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Set, java.util.Collection
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                CompactHashMap compactHashMap = this.map;
                Map delegate = compactHashMap.getDelegate();
                // Entry iteration uses MapIterator mode 1 and key iteration mode 0, so both share
                // the iterator's modification checks.
                return delegate != null ? delegate.entrySet().iterator() : new MapIterator(compactHashMap, 1);
            }
            default: {
                CompactHashMap compactHashMap2 = this.map;
                Map delegate2 = compactHashMap2.getDelegate();
                return delegate2 != null ? delegate2.keySet().iterator() : new MapIterator(compactHashMap2, 0);
            }
        }
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0: {
                CompactHashMap compactHashMap = this.map;
                Map delegate = compactHashMap.getDelegate();
                boolean remove;
                if (delegate != null) {
                    remove = delegate.entrySet().remove(obj);
                } else {
                    if (obj instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) obj;
                        // An uninitialized map has no table to search, so removal falls through to
                        // false.
                        if (!compactHashMap.isUninitialized()) {
                            int mask = compactHashMap.hashTableMask();
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            Object table = compactHashMap.table;
                            Objects.requireNonNull(table);
                            // Returns the slot of an entry matching both key and value, or -1; a
                            // matching key with a different value is left in place.
                            int index = CompactHashing.remove(key, value, mask, table, compactHashMap.entries(), compactHashMap.keys(), compactHashMap.values());
                            if (index != -1) {
                                // After unlinking, the count drops and metadata rises by 32, which
                                // makes any open MapIterator over this map throw on its next call.
                                compactHashMap.removeFromTable(index, mask);
                                compactHashMap.entryCount--;
                                compactHashMap.metadata += 32;
                                return true;
                            }
                        }
                    }
                    remove = false;
                }
                return remove;
            }
            default: {
                CompactHashMap compactHashMap2 = this.map;
                Map delegate2 = compactHashMap2.getDelegate();
                // Key removal reports success whenever removeEntry returns anything other than the
                // NOT_FOUND sentinel.
                return delegate2 != null ? delegate2.keySet().remove(obj) : compactHashMap2.removeEntry(obj) != CompactHashMap.NOT_FOUND;
            }
        }
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
