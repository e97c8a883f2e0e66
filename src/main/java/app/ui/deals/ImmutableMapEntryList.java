/*
 * Presents an ImmutableEntrySet's flat array as a list of immutable map entries, creating a new
 * entry on each get.
 */
package app.ui.deals;

import java.util.AbstractMap;

public final class ImmutableMapEntryList extends ImmutableListBase {
    public final ImmutableEntrySet source;

    public ImmutableMapEntryList(ImmutableEntrySet immutableEntrySet) {
        this.source = immutableEntrySet;
    }

    @Override
    public final Object get(int i) {
        ImmutableEntrySet immutableEntrySet = this.source;
        DealsDetailViewState.checkElementIndex(i, immutableEntrySet.size);
        // Keys and values alternate in the backing array.
        Object[] entries = immutableEntrySet.entries;
        // Entry i reads slots 2i and 2i + 1, e.g. i = 1 reads 2 and 3. A null key or value there
        // throws NullPointerException.
        int keyIndex = i + i;
        Object key = entries[keyIndex];
        key.getClass();
        Object value = entries[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        // Length follows the set's size field, not the length of the array.
        return this.source.size;
    }
}
