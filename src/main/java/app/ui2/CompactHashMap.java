/*
 * A hash map that keeps entries in parallel arrays of keys, values and packed hash links, filled
 * from slot 0 upward, plus a separate power-of-two bucket table holding 1-based slot numbers,
 * where 0 means empty. Arrays are allocated on the first put. The bucket table grows once the
 * entry count exceeds its mask, and the arrays grow by about half their length. Removal moves the
 * last entry into the freed slot so occupied slots stay dense, which lets serialization and value
 * scans walk slots 0..entryCount-1. When one bucket chain reaches nine entries, the contents move
 * into a LinkedHashMap delegate, and every operation forwards to it until clear().
 */
package app.ui2;

import j$.util.Objects;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CompactHashMap extends AbstractMap implements Serializable {
    /**
     * Sentinel returned by removeEntry when nothing was removed, so a key mapped to null can still
     * be told apart from a missing key.
     */
    public static final Object ABSENT = new Object();
    // Hash table of 1-based entry indices, or a Map delegate after too many collisions.
    public transient Object table;
    // Per entry: high bits of the hash combined with the next entry in the bucket chain.
    public transient int[] hashes;
    public transient Object[] keys;
    public transient Object[] values;
    /**
     * Slots 0..entryCount-1 are occupied and the rest are null. Delegate mode does not reset this
     * count; size() reads the delegate instead.
     */
    public transient int entryCount;
    /**
     * Views are created on first request and cached, so later calls return the same object.
     */
    public transient MapView2 keySetView;
    public transient MapView2 entrySetView;
    public transient MapValues valuesView;
    // Before allocation the expected size; afterwards the low 5 bits hold the table's bit count
    // and the remaining bits count modifications.
    public transient int metadata = Math.min(Math.max(12, 1), 1073741823);

    /**
     * Writes the entry count, then alternating key and value, in delegate iteration order or in
     * slot order. readObject expects exactly this layout.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(size());
        Map delegate = getDelegate();
        if (delegate != null) {
            for (Object o : delegate.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                out.writeObject(e.getKey());
                out.writeObject(e.getValue());
            }
            return;
        }
        for (int i = 0; i < this.entryCount; i++) {
            out.writeObject(getKeys()[i]);
            out.writeObject(getValues()[i]);
        }
    }

    /**
     * Transient fields come back empty, so the count (at least 3) becomes the expected size, and
     * each pair is re-inserted through put. This rebuilds the table, the links and, if a chain
     * grows long, the delegate.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int count = in.readInt();
        this.metadata = Math.min(Math.max(count, 3), 1073741823);
        for (int i = 0; i < count; i++) {
            Object key = in.readObject();
            Object value = in.readObject();
            put(key, value);
        }
    }

    /**
     * Throws NullPointerException when the arrays are not allocated, including after the switch to
     * a delegate, which nulls them.
     */
    public final int[] getHashes() {
        int[] iArr = this.hashes;
        Objects.requireNonNull(iArr);
        return iArr;
    }

    public final Object[] getKeys() {
        Object[] objArr = this.keys;
        Objects.requireNonNull(objArr);
        return objArr;
    }

    public final Object[] getValues() {
        Object[] objArr = this.values;
        Objects.requireNonNull(objArr);
        return objArr;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        if (isUninitialized()) {
            return;
        }
        this.metadata += 32;
        Map delegate = getDelegate();
        if (delegate != null) {
            // The expected size is taken from size() before the delegate is emptied, so the next
            // put allocates compact arrays sized for the former content. Nulling table is what
            // leaves delegate mode.
            this.metadata = Math.min(Math.max(size(), 3), 1073741823);
            delegate.clear();
            this.table = null;
            this.entryCount = 0;
            return;
        }
        // Only slots below entryCount can hold data. Array capacity is kept and the bucket table
        // is zeroed at whatever width it has.
        Arrays.fill(getKeys(), 0, this.entryCount, (Object) null);
        Arrays.fill(getValues(), 0, this.entryCount, (Object) null);
        Object table = this.table;
        Objects.requireNonNull(table);
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
        Arrays.fill(getHashes(), 0, this.entryCount, 0);
        this.entryCount = 0;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.containsKey(key);
        }
        return indexOf(key) != -1;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object o) {
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.containsValue(o);
        }
        // Linear scan in slot order, with no use of the bucket table.
        for (int i = 0; i < this.entryCount; i++) {
            if (Equality.equivalent(o, getValues()[i])) {
                return true;
            }
        }
        return false;
    }

    public final Map getDelegate() {
        Object table = this.table;
        return table instanceof Map ? (Map) table : null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        MapView2 mapView2 = this.entrySetView;
        if (mapView2 != null) {
            return mapView2;
        }
        MapView2 mapView22 = new MapView2(this, 0);
        this.entrySetView = mapView22;
        return mapView22;
    }

    // Moves the last entry into the freed slot and relinks its bucket chain.
    public final void adjustAfterRemove(int index, int hashMask) {
        // size() still counts the removed entry here, because removeEntry decrements entryCount
        // afterwards. So size is the 1-based number of the last slot.
        Object table = this.table;
        Objects.requireNonNull(table);
        int[] entries = getHashes();
        Object[] keyArray = getKeys();
        Object[] valueArray = getValues();
        int size = size();
        int lastIndex = size - 1;
        // Example: with 5 entries, removing slot 1 copies slot 4 into it. Every reference 5 to the
        // moved entry, in the bucket head or in its predecessor's link, becomes 2.
        if (index < lastIndex) {
            int newLink = index + 1;
            Object movedKey = keyArray[index] = keyArray[lastIndex];
            valueArray[index] = valueArray[lastIndex];
            keyArray[lastIndex] = null;
            valueArray[lastIndex] = null;
            entries[index] = entries[lastIndex];
            entries[lastIndex] = 0;
            int bucket = HashUtil.hashObject(movedKey) & hashMask;
            int entry = ErrorCode2.tableGet(table, bucket);
            // When the bucket head is not the moved entry, walk the chain converting each 1-based
            // reference to a 0-based slot. Stop at the predecessor whose link equals size, then
            // replace only its low link bits and keep its stored hash prefix.
            if (entry != size) {
                int link;
                while (true) {
                    entry--;
                    link = entries[entry];
                    int next = link & hashMask;
                    if (next == size) {
                        break;
                    }
                    entry = next;
                }
                entries[entry] = link & ~hashMask | hashMask & newLink;
                return;
            }
            ErrorCode2.tableSet(table, bucket, newLink);
            return;
        }
        // Removing the last slot needs no relinking, only clearing.
        keyArray[index] = null;
        valueArray[index] = null;
        entries[index] = 0;
    }

    public final boolean isUninitialized() {
        return this.table == null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object key) {
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.get(key);
        }
        int index = indexOf(key);
        if (index == -1) {
            return null;
        }
        return getValues()[index];
    }

    public final int getHashMask() {
        // Only the low 5 bits of metadata are used, e.g. 4 gives a mask of 15; the modification
        // count above them is ignored.
        return (1 << (this.metadata & 31)) - 1;
    }

    /**
     * Callers check for a delegate first. The result is a 0-based slot or -1. The stored hash
     * prefix is compared before Equality.equivalent, so most non-matching keys in a chain skip the
     * equality call.
     */
    public final int indexOf(Object key) {
        if (isUninitialized()) {
            return -1;
        }
        int hash = HashUtil.hashObject(key);
        int hashMask = getHashMask();
        Object table = this.table;
        Objects.requireNonNull(table);
        int entry = ErrorCode2.tableGet(table, hash & hashMask);
        if (entry != 0) {
            int prefixMask = ~hashMask;
            int hashPrefix = hash & prefixMask;
            do {
                int index = entry - 1;
                int link = getHashes()[index];
                if ((link & prefixMask) == hashPrefix && Equality.equivalent(key, getKeys()[index])) {
                    return index;
                }
                entry = link & hashMask;
            } while (entry != 0);
        }
        return -1;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Rebuilds the bucket table at newCapacity buckets, relinking every entry in place in the
     * hashes array. Returns the new mask, which put keeps using for the entry it is inserting.
     */
    public final int resizeTable(int oldMask, int newCapacity, int targetHash, int targetEntryIndex) {
        int newMask = newCapacity - 1;
        Object newTable = ErrorCode2.createTable(newCapacity);
        if (targetEntryIndex != 0) {
            // Seeds the bucket of the entry being inserted (1-based) before rehashing. The other
            // entries are pushed in front of it, so it ends up as the chain tail, and put later
            // writes its link as 0.
            ErrorCode2.tableSet(newTable, targetHash & newMask, targetEntryIndex + 1);
        }
        Object oldTable = this.table;
        Objects.requireNonNull(oldTable);
        int[] entries = getHashes();
        for (int bucket = 0; bucket <= oldMask; bucket++) {
            int link;
            for (int entry = ErrorCode2.tableGet(oldTable, bucket); entry != 0; entry = link & oldMask) {
                int index = entry - 1;
                link = entries[index];
                // An entry's low hash bits equal its bucket index and its high bits are stored, so
                // the full hash is rebuilt. Example: oldMask 15, bucket 4 and stored prefix 0x1230
                // give 0x1234, which lands in bucket 0x34 when newMask is 63.
                int hash = ~oldMask & link | bucket;
                int newBucket = hash & newMask;
                int newNext = ErrorCode2.tableGet(newTable, newBucket);
                ErrorCode2.tableSet(newTable, newBucket, entry);
                // Pushes the entry at the head of its new bucket, storing the hash bits above
                // newMask and the previous head as its link.
                entries[index] = ~newMask & hash | newNext & newMask;
            }
        }
        this.table = newTable;
        // Example: newMask 63 gives 6 in the low bits, and the modification count bits are kept.
        this.metadata = 32 - Integer.numberOfLeadingZeros(newMask) & 31 | this.metadata & ~31;
        return newMask;
    }

    /**
     * Does not check for a delegate; remove() does so before calling. The value is read first,
     * then the slots are compacted, the count is decremented and the modification count is bumped.
     */
    public final Object removeEntry(Object key) {
        if (isUninitialized()) {
            return ABSENT;
        }
        int hashMask = getHashMask();
        Object obj = this.table;
        Objects.requireNonNull(obj);
        int index = ErrorCode2.findIndex(key, null, hashMask, obj, getHashes(), getKeys(), null);
        if (index == -1) {
            return ABSENT;
        }
        Object value = getValues()[index];
        adjustAfterRemove(index, hashMask);
        this.entryCount--;
        this.metadata += 32;
        return value;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set keySet() {
        MapView2 mapView2 = this.keySetView;
        if (mapView2 != null) {
            return mapView2;
        }
        MapView2 mapView22 = new MapView2(this, 1);
        this.keySetView = mapView22;
        return mapView22;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        // Lazy allocation. Example with expected size 12: minCapacity 13, highestOneBit gives 8,
        // and 13 > 8 doubles it to 16. The table therefore gets 16 buckets (mask 15) and the
        // arrays get 12 slots.
        if (isUninitialized()) {
            Preconditions2.checkState("Arrays already allocated", isUninitialized());
            int expectedSize = this.metadata;
            int minCapacity = Math.max(expectedSize + 1, 2);
            int tableSize = Integer.highestOneBit(minCapacity);
            // A load factor of 1.0 means doubling only when minCapacity exceeds the power of two.
            // An overflow to a non-positive value caps the table at 2^30.
            if (minCapacity > (int) (tableSize * 1.0d)) {
                tableSize += tableSize;
                if (tableSize <= 0) {
                    tableSize = 1073741824;
                }
            }
            int capacity = Math.max(4, tableSize);
            this.table = ErrorCode2.createTable(capacity);
            this.metadata = ((32 - Integer.numberOfLeadingZeros(capacity - 1)) & 31) | (this.metadata & (-32));
            this.hashes = new int[expectedSize];
            this.keys = new Object[expectedSize];
            this.values = new Object[expectedSize];
        }
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.put(key, value);
        }
        int[] entries = getHashes();
        Object[] keyArray = getKeys();
        Object[] valueArray = getValues();
        int newIndex = this.entryCount;
        int newSize = newIndex + 1;
        int hash = HashUtil.hashObject(key);
        int hashMask = getHashMask();
        int bucket = hash & hashMask;
        Object table = this.table;
        Objects.requireNonNull(table);
        int entry = ErrorCode2.tableGet(table, bucket);
        if (entry != 0) {
            int prefixMask = ~hashMask;
            int hashPrefix = hash & prefixMask;
            int copyIndex = 0;
            int chainLength = 0;
            while (true) {
                entry--;
                int link = entries[entry];
                int entryPrefix = link & prefixMask;
                // An existing key only has its value replaced. The old value is returned, and
                // neither entryCount nor the modification count changes.
                if (entryPrefix == hashPrefix && Equality.equivalent(key, keyArray[entry])) {
                    Object oldValue = valueArray[entry];
                    valueArray[entry] = value;
                    return oldValue;
                }
                int next = link & hashMask;
                chainLength++;
                if (next == 0) {
                    // Reaching the tail after at least nine entries in this chain moves everything
                    // into a LinkedHashMap with load factor 1.0. Slots are copied in order
                    // 0..entryCount-1, the arrays are nulled, and the new pair is put into the
                    // delegate.
                    if (chainLength >= 9) {
                        // Too many collisions in one bucket: switch to a LinkedHashMap delegate.
                        int delegateCapacity = getHashMask() + 1;
                        Map linkedHashMap = new LinkedHashMap<>(delegateCapacity, 1.0F);
                        if (isEmpty()) {
                            copyIndex = -1;
                        }
                        while (copyIndex >= 0) {
                            linkedHashMap.put(getKeys()[copyIndex], getValues()[copyIndex]);
                            copyIndex++;
                            if (copyIndex < this.entryCount) {
                                continue;
                            }
                            copyIndex = -1;
                        }
                        this.table = linkedHashMap;
                        this.hashes = null;
                        this.keys = null;
                        this.values = null;
                        this.metadata += 32;
                        return linkedHashMap.put(key, value);
                    }
                    // The table grows when the new count would exceed the mask: four times while
                    // the mask is below 32, otherwise twice. Example: mask 15 with newSize 16
                    // gives 64 buckets. The tail link is not written because the old table is
                    // discarded.
                    if (newSize > hashMask) {
                        hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), hash, newIndex);
                        break;
                    }
                    // Appends at the chain tail by storing the new entry's 1-based slot in the
                    // tail's low bits, keeping the tail's prefix.
                    entries[entry] = newSize & hashMask | entryPrefix;
                    break;
                }
                entry = next;
            }
        } else if (newSize > hashMask) {
            hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), hash, newIndex);
        } else {
            Object currentTable = this.table;
            Objects.requireNonNull(currentTable);
            ErrorCode2.tableSet(currentTable, bucket, newSize);
        }
        int length = getHashes().length;
        if (newSize > length) {
            // Grows the arrays by about half, forced odd and capped, e.g. 12 becomes 19, then 29.
            // At the cap, newLength equals length and no copy is made.
            int newLength = Math.min(1073741823, Math.max(1, length >>> 1) + length | 1);
            if (newLength != length) {
                this.hashes = Arrays.copyOf(getHashes(), newLength);
                this.keys = Arrays.copyOf(getKeys(), newLength);
                this.values = Arrays.copyOf(getValues(), newLength);
            }
        }
        // The new entry stores only its hash prefix with link 0, since it is always the tail of
        // its chain.
        int hashBits = ~hashMask & hash;
        getHashes()[newIndex] = hashBits;
        getKeys()[newIndex] = key;
        getValues()[newIndex] = value;
        this.entryCount = newSize;
        this.metadata += 32;
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.remove(key);
        }
        // ABSENT is turned into null, as the Map contract requires for a missing key.
        Object objRemove = removeEntry(key);
        if (objRemove == ABSENT) {
            return null;
        }
        return objRemove;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        Map delegate = getDelegate();
        return delegate != null ? delegate.size() : this.entryCount;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        MapValues mapValues = this.valuesView;
        if (mapValues != null) {
            return mapValues;
        }
        MapValues mapValues2 = new MapValues(this);
        this.valuesView = mapValues2;
        return mapValues2;
    }
}
