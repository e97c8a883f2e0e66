/*
 * Walks a CompactHashMap's slots by index up to entryCount, yielding keys (mode 0), MapEntry views
 * (mode 1) or values fetched by key (any other mode). The map's metadata counter is snapshotted
 * and rechecked on every next and remove, so a change made elsewhere throws
 * ConcurrentModificationException.
 */
package app.ui2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapIterator implements Iterator {
    public final CompactHashMap expectedTable;
    public int lastReturned;
    public int modCount;
    public int nextIndex;
    public final int mode;
    public final CompactHashMap table;

    public MapIterator(CompactHashMap compactHashMap, int i) {
        this.mode = i;
        this.table = compactHashMap;
        this.expectedTable = compactHashMap;
        this.modCount = compactHashMap.metadata;
        // Starting at -1 for an empty map makes hasNext false at once.
        this.nextIndex = compactHashMap.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        CompactHashMap compactHashMap = this.expectedTable;
        if (compactHashMap.metadata != this.modCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.nextIndex;
        this.lastReturned = i;
        int i2 = this.mode;
        CompactHashMap compactHashMap2 = this.table;
        Object mapEntry = i2 != 0 ? i2 != 1 ? compactHashMap2.get(compactHashMap2.keys()[i]) : new MapEntry(compactHashMap2, i) : compactHashMap2.keys()[i];
        int i3 = this.nextIndex + 1;
        // Past the last slot the cursor becomes -1; with entryCount 3, returning slot 2 ends the
        // walk.
        if (i3 >= compactHashMap.entryCount) {
            i3 = -1;
        }
        this.nextIndex = i3;
        return mapEntry;
    }

    @Override // java.util.Iterator
    public final void remove() {
        CompactHashMap compactHashMap = this.expectedTable;
        if (compactHashMap.metadata != this.modCount) {
            throw new ConcurrentModificationException();
        }
        Preconditions2.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
        // Raises the snapshot by 32, the step MapView2 adds to metadata per removal, so the next
        // check expects the post-removal counter.
        this.modCount += 32;
        compactHashMap.remove(compactHashMap.keys()[this.lastReturned]);
        // Steps back one: after slot 2 was returned the cursor goes from 3 to 2, so slot 2 is read
        // again next.
        this.nextIndex--;
        this.lastReturned = -1;
    }
}
