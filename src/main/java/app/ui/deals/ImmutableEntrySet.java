/*
 * Entry set over a map, backed by a flat key and value array. Iteration and bulk copying go
 * through an ImmutableMapEntryList that is built lazily, while membership is answered by looking
 * the key up in the owning map.
 */
package app.ui.deals;

import java.util.Iterator;
import java.util.Map;

import app.collect.ImmutableMapBase;

public final class ImmutableEntrySet extends ImmutableSetBase {
    public final transient Object[] entries;
    public final transient ImmutableMapBase map;
    public final transient int size;

    public ImmutableEntrySet(ImmutableMapBase map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        // size is fixed at 1 regardless of the length of entries, so size, iteration and copying
        // all cover one pair.
        this.size = 1;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        // The entry list is built on first use and cached in cachedList, and the iterator reuses
        // it.
        ImmutableListBase list = this.cachedList;
        if (list == null) {
            list = new ImmutableMapEntryList(this);
            this.cachedList = list;
        }
        return list.copyIntoArray(target);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value never matches. Otherwise (k, v) is found only when v
            // equals map.get(k).
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase list = this.cachedList;
        if (list == null) {
            list = new ImmutableMapEntryList(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

}
