/*
 * A size-bounded cache over an access-ordered LinkedHashMap. get2 moves a hit to the most recent
 * end. put2 adds the new entry's size, subtracts any replaced one, then trims from the least
 * recently used end until the total fits maxSize. sizeOf and entryRemoved are hooks a subclass can
 * override, and by default each entry counts as 1. Every method that touches the map or size is
 * synchronized on the instance.
 */
package app.util3;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LruCache {
	public final long maxSize;
	public long size;
	// An access-ordered LinkedHashMap, or a TimeUnit when built with the three-argument constructor.
	public final Serializable map;

	public LruCache(long maxSize) {
		// The third argument, true, orders iteration from least recently accessed to most recently
		// accessed, which trimToSize depends on.
		map = new LinkedHashMap(100, 0.75F, true);
		this.maxSize = maxSize;
	}

	public synchronized Object get2(Object key) {
		return ((LinkedHashMap) map).get(key);
	}

	public int sizeOf(Object value) {
		return 1;
	}

	public void entryRemoved(Object key, Object value) {}

	public synchronized Object put2(Object key, Object value) {
		long size = sizeOf(value);
		// A value at least as large as maxSize is never stored: it goes to entryRemoved and null
		// is returned. For example, maxSize 1 with the default sizeOf of 1 rejects every put.
		if(size >= maxSize) {
			entryRemoved(key, value);
			return null;
		}
		if (value != null) {
			this.size = (this.size + size);
		}
		Object previous = ((LinkedHashMap) map).put(key, value);
		if (previous != null) {
			this.size = (this.size - sizeOf(previous));
			// entryRemoved fires for the replaced value only when it is not equal to the new one.
			if (!(previous.equals(value))) {
				entryRemoved(key, previous);
			}
		}
		trimToSize(maxSize);
		return previous;
	}

	public synchronized void trimToSize(long limit) {
		for(;;) {
			// Evicts the head entry one at a time until size is at most limit. For example, with
			// maxSize 3 and a fourth entry of size 1, the size goes from 4 to 3 by dropping the
			// least recently used entry.
			if (size <= limit) {
			}
			else {
				Iterator iterator = ((LinkedHashMap) map).entrySet().iterator();
				Object next = iterator.next();
				Map.Entry entry = (Map.Entry) next;
				Object value = entry.getValue();
				size -= sizeOf(value);
				Object key = entry.getKey();
				iterator.remove();
				entryRemoved(key, value);
				continue;
			}
			return;
		}
	}

	public LruCache(long maxSize, long size, TimeUnit unit) {
		this.maxSize = maxSize;
		this.size = size;
		this.map = unit;
	}
}
